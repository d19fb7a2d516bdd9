package com.belderex.technicalsupervision.di.apiclient

import com.belderex.technicalsupervision.di.IndependentProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The client of the SharePoint and document servers and of Glide; certificates and host names are
 * checked as usual.
 */
object UnsafeHttpClientProvider : IndependentProvider<OkHttpClient>() {

    private const val TIMEOUT = 10.toLong() * 60

    override fun initInstance(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
}
