/*
 * Builds the OkHttpClient that the API provider uses as its transport. Two network interceptors
 * are attached. One logs headers and bodies, but only in debug builds. The other prints each
 * request as a curl command in every build. Reads and writes time out after 10 seconds.
 */
package com.belderex.technicalsupervision.di.apiclient

import com.moczul.ok2curl.CurlInterceptor
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object SimpleHttpClientProvider : IndependentProvider<OkHttpClient>() {

    /**
     * Read and write timeouts, in seconds. The connect timeout is not set, so OkHttp's default
     * applies.
     */
    private const val TIMEOUT = 10L

    private val localStorage: Preferences by PreferencesProvider()

    private val loggingInterceptor = HttpLoggingInterceptor { message -> println(message) }.apply {
        this.level = HttpLoggingInterceptor.Level.BODY
    }


    override fun initInstance(): OkHttpClient = with(OkHttpClient.Builder()) {
        addNetworkInterceptor(
            HttpLoggingInterceptor().apply {
                // BODY prints request and response lines, headers and bodies. NONE prints nothing,
                // so release builds get no output from this logger.
                if (BuildConfig.DEBUG) {
                    this.level = HttpLoggingInterceptor.Level.BODY
                } else {
                    this.level = HttpLoggingInterceptor.Level.NONE
                }
            }
        )
            .addNetworkInterceptor(CurlInterceptor { message -> println("Ok2Curl $message") })
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
}
