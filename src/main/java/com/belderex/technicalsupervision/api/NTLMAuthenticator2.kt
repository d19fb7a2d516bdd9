package com.belderex.technicalsupervision.api

import jcifs.ntlmssp.NtlmFlags
import jcifs.ntlmssp.Type1Message
import jcifs.ntlmssp.Type2Message
import jcifs.ntlmssp.Type3Message
import jcifs.util.Base64
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers the server's NTLM challenge: a type 1 message first, then a type 3 message built from the
 * server's type 2 challenge. Gives up when the type 3 answer is refused too.
 */
class NTLMAuthenticator2(
    private val login: String,
    private val password: String,
    private val domain: String,
    private val workstation: String
) : Authenticator {

    private val flags = NtlmFlags.NTLMSSP_NEGOTIATE_NTLM or NtlmFlags.NTLMSSP_NEGOTIATE_UNICODE or
            NtlmFlags.NTLMSSP_REQUEST_TARGET

    override fun authenticate(route: Route?, response: Response): Request? {
        val challenge = response.headers("WWW-Authenticate").firstOrNull { it.startsWith("NTLM ") }
        val sent = response.request().header("Authorization")
        val answer = when {
            challenge == null && sent == null -> Type1Message(flags, domain, workstation).toByteArray()
            challenge != null && sent != null && isType1(sent) ->
                Type3Message(Type2Message(Base64.decode(challenge.substring(5))), password, domain, login,
                    workstation, flags).toByteArray()
            else -> return null
        }
        return response.request().newBuilder().header("Authorization", "NTLM " + Base64.encode(answer)).build()
    }

    private fun isType1(header: String) =
        header.startsWith("NTLM ") && Base64.decode(header.substring(5)).getOrNull(8) == 1.toByte()
}
