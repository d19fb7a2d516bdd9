/*
 * Builds the ApiClient around a Retrofit implementation of ApiEndpoint. It uses the OkHttpClient
 * from SimpleHttpClientProvider for transport, the Gson from ObjectMapperProvider for JSON, and
 * RxJava 2 types as call results.
 */
package com.belderex.technicalsupervision.di.apiclient

import com.google.gson.Gson
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.ApiEndpoint
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object YandexApiClientProvider : IndependentProvider<ApiClient>() {

    private val httpClient: OkHttpClient by SimpleHttpClientProvider()

    private val objectMapper: Gson by ObjectMapperProvider()


    init {
        // Errors RxJava cannot deliver, such as those arriving after a subscriber has disposed, go
        // to this handler. Without one they are thrown to the thread's uncaught handler and crash
        // the app; here they are only printed. This runs when the object is first loaded.
        RxJavaPlugins.setErrorHandler { t -> t.printStackTrace() }
    }

    override fun initInstance(): ApiClient {

        val retrofit = Retrofit.Builder().apply {
            // Retrofit requires a base URL whose path ends in "/". Otherwise build() throws.
            baseUrl(BuildConfig.YANDEX_API_BASE_URL)
            client(httpClient)
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Gson handles both request bodies and response parsing, so its settings decide the
            // JSON field mapping.
            addConverterFactory(GsonConverterFactory.create(objectMapper))
        }.build()

        return ApiClient(
            retrofit.create(ApiEndpoint::class.java)
        )
    }
}
