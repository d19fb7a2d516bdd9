/*
 * Builds the OkHttpClient that sends Basic authentication from the Preferences login and password.
 * Application interceptors run first, adding the Authorization header and rewriting 204 responses.
 * Network interceptors then log the request and print it as a curl command, so both of them see
 * the header and have to mask it. Reads and writes time out after TIMEOUT seconds, and failed
 * connections are retried.
 */
package com.belderex.technicalsupervision.di.apiclient

import com.moczul.ok2curl.CurlInterceptor
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit

object HttpBasicClientProvider : IndependentProvider<OkHttpClient>() {
    val preferences: Preferences by PreferencesProvider()

    private val localStorage: Preferences by PreferencesProvider()

    private val loggingInterceptor = HttpLoggingInterceptor(::println).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    override fun initInstance(): OkHttpClient {
        // Computed once per initInstance call as "Basic " plus the Base64 of login:password, so a
        // changed password is used only by a client built afterwards.
        val credential = Credentials.basic(preferences.login, preferences.password)

        return OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
                .apply { redactHeader("Authorization") }
            ).addNetworkInterceptor(CurlInterceptor { println("Ok2Curl " + it.replace(credential, "***")) })
            .addInterceptor {
                val original = it.request()

                val url = original.url().newBuilder()
                    .build()

                val requestBuilder = original.newBuilder()
                    .url(url)
                // addHeader appends, so a request that already has an Authorization header goes
                // out with both.
                requestBuilder.addHeader("Authorization", credential)

                val request = requestBuilder.build()

                it.proceed(request)
            }
            .addInterceptor(Code204Interceptor())
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    /** Turns "204 No Content" responses into 200 so empty bodies are not treated specially. */
    class Code204Interceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)

            // Retrofit returns a null body for 204 without calling the converter. Here only the
            // status changes to 200, the headers and empty body stay, and the response is
            // converted like any other.
            return if (response.code() == 204)
                response.newBuilder()
                    .code(200)
                    .build()
            else
                response
        }
    }

    /**
     * 300 seconds, five minutes, for reads and writes; the connect timeout keeps the OkHttp
     * default.
     */
    private const val TIMEOUT = 300L
}
