/*
 * Builds the OkHttpClient that this provider returns from initInstance, configured for the new
 * API. Application interceptors run in the order added: host selection, curl logging, 204
 * rewriting, then the token interceptor. The token interceptor attaches the stored token and
 * handles a 403 by logging in through the API client, storing the new token in preferences and
 * retrying once. The network interceptor runs after all of these, so it logs the final request,
 * including the token header.
 */
package com.belderex.technicalsupervision.di.apiclient

import com.moczul.ok2curl.CurlInterceptor
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.HostSelectionInterceptor
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

internal object NewApiHttpClientProvider : IndependentProvider<OkHttpClient>() {

    /**
     * 10 * 60 = 600 seconds, so both read and write time out after ten minutes.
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
        @Suppress("DuplicatedCode")
        return OkHttpClient.Builder().addInterceptor(hostInterceptor)
            .addNetworkInterceptor(HttpLoggingInterceptor().apply {
                // Only debug builds log full headers and bodies; other builds log nothing.
                level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            })
            .addInterceptor(
                CurlInterceptor { message ->
                    println("Ok2Curl $message")
                }
            )
            .addInterceptor(Code204Interceptor())
            .addInterceptor { chain ->
                val original: Request = chain.request()
                val originalHttpUrl: HttpUrl = original.url()

                val url = originalHttpUrl.newBuilder()
                    .build()

                val requestBuilder: Request.Builder = original.newBuilder()
                    .url(url)

                // The header is added only when the stored token is neither null nor empty, so a
                // first request before login goes out without it.
                localStorage.token.let {
                    if (it.isNotNullOrEmpty()) {
                        requestBuilder.addHeader("x-access-token", localStorage.token)
                    }
                }

                val request: Request = requestBuilder.build()
                val initialResponse: Response = chain.proceed(request)
                // On 403 log in again and retry once with the fresh token; a refused login itself
                // is not retried, and without a token the 403 stands
                if (initialResponse.code() == 403 && !original.url().encodedPath().endsWith("system/auth")) {
                    val apiClient: ApiClientNew by NewApiClientProvider()
                    // The login call runs synchronously on the thread already executing this
                    // request.
                    val call = apiClient.loginCall()
                    val response = call.execute()
                    val token = response.body()
                    // The stored token is overwritten even when login returns no body or no token,
                    // so a failed login clears the saved token.
                    localStorage.token = token?.token
                    if (token?.token == null) return@addInterceptor initialResponse
                    // The first response is closed before the retry so its body and connection are
                    // released.
                    initialResponse.close()
                    // The retry is built from the original request, so the new token is the only
                    // token header it carries.
                    val newAuthenticationRequest: Request = original.newBuilder()
                        .addHeader("x-access-token", localStorage.token)
                        .build()
                    return@addInterceptor chain.proceed(newAuthenticationRequest)
                }
                initialResponse
            }
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }


    // Reports 204 No Content responses as 200
    class Code204Interceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var response = chain.proceed(request)

            if (response.code() == 204) {
                // Only the status code changes; newBuilder carries over the headers and body of
                // the 204 response.
                response = response.newBuilder().code(200).build()
            }

            return response
        }
    }
}
