/*
 * Builds the OkHttpClient behind the Qlik API client, with host selection, timeout reporting,
 * request logging, NTLM authentication, ten-minute read and write timeouts, and TLS using a client
 * certificate and trust anchors read from app assets. Application interceptors run in the order
 * added and before the network interceptors, so the host interceptor sees each request first and
 * the loggers see it as sent.
 */
package com.belderex.technicalsupervision.di.apiclient

import android.content.Context
import com.moczul.ok2curl.CurlInterceptor
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.HostSelectionInterceptor
import com.belderex.technicalsupervision.api.NTLMAuthenticator2
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import java.io.InputStream
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

internal object QlikHttpClientProvider : IndependentProvider<OkHttpClient>() {

    /**
     * 10 * 60 = 600 seconds. It applies only to read and write, so connecting still uses OkHttp's
     * default timeout.
     */
    private const val TIMEOUT = 10.toLong() * 60

    private val localStorage: Preferences by PreferencesProvider()

    private val hostInterceptor: HostSelectionInterceptor by HostInterceptorProvider()

    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(
        object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                println(message)
            }
        }
    ).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    override fun initInstance(): OkHttpClient {
        // OkHttp calls the authenticator when a response comes back 401, and it may return a new
        // request carrying credentials, which OkHttp then sends.
        val ntlmAuthenticator = NTLMAuthenticator2(
            "sample-user",
            "PASSWORD_PLACEHOLDER",
            "sample-domain",
            ""
        )
        val pair = testKeystores()
        return OkHttpClient.Builder().addInterceptor(hostInterceptor)
            .addNetworkInterceptor(HttpLoggingInterceptor().apply {
                // As a network interceptor this logs every attempt actually sent, including
                // redirects and the authenticator's retries. BODY prints headers and bodies, and
                // release builds log nothing.
                level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            })
            .addNetworkInterceptor(
                CurlInterceptor { message ->
                println("Ok2Curl $message")
                }
            )
            .addInterceptor { chain ->
                val original: Request = chain.request()
                val originalHttpUrl: HttpUrl = original.url()

                val url = originalHttpUrl.newBuilder()
                    .build()

                val requestBuilder: Request.Builder = original.newBuilder()
                    .url(url)

                val request: Request = requestBuilder.build()
                return@addInterceptor chain.proceed(request)
            }
            // Rethrows timeouts with the decoded request URL as the message
            .addInterceptor { chain ->
                try {
                    // Only SocketTimeoutException is caught, and other IOExceptions propagate
                    // unchanged. The original trace is printed first because the replacement
                    // carries only a message, not the original as its cause.
                    return@addInterceptor chain.proceed(chain.request())
                } catch (exception: SocketTimeoutException) {
                    exception.printStackTrace()
                    // The message is the decoded URL, so a query like q=a%20b reads q=a b.
                    // URLDecoder also turns + into a space.
                    throw SocketTimeoutException(
                        URLDecoder.decode(
                            chain.request().url().toString(),
                            "UTF-8"
                        )
                    )
                }
            }
            .sslSocketFactory(pair.first, pair.second)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .authenticator(ntlmAuthenticator)
            .build()
    }

    /**
     * Loads client.bks into a KeyManagerFactory to present a client certificate and root.bks into
     * a TrustManagerFactory. It then returns the SSLContext's socket factory together with the
     * trust manager, since OkHttp's sslSocketFactory needs both to match.
     */
    fun testKeystores(): Pair<SSLSocketFactory, X509TrustManager> {
        val context: Context by ContextProvider()
        val proxyCertPass = "KEYSTORE_PASSWORD_PLACEHOLDER"
        val rootCertPass = "KEYSTORE_PASSWORD_PLACEHOLDER"

        val ks = KeyStore.getInstance("BKS")
        val proxyStream: InputStream =
            context.assets.open("client.bks")
        ks.load(proxyStream, proxyCertPass.toCharArray())
        // set-up the key manager factory
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, proxyCertPass.toCharArray())
        // set-up the trust manager
        val sslContext = SSLContext.getInstance("SSL")

        val ksTrust = KeyStore.getInstance("BKS")
        val rootStream: InputStream =
            context.assets.open("root.bks")
        ksTrust.load(rootStream, rootCertPass.toCharArray())
        val tmf =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Built from root.bks alone, this trusts only the certificates in that file, not the
        // device's system CAs.
        tmf.init(ksTrust)

        // set-up the SSL context
        sslContext.init(kmf.keyManagers, tmf.trustManagers, null)

        val sslSocketFactory = sslContext.socketFactory
        val trustManager = tmf.trustManagers[0] as X509TrustManager
        return Pair(sslSocketFactory, trustManager)
    }
}
