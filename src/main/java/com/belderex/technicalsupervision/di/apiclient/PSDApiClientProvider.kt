/*
 * Supplies the ApiClient for the PSD base URL: a Retrofit implementation of ApiEndpoint built on a
 * delegated OkHttpClient and Gson. Creating the object also installs a process-wide RxJava error
 * handler that only prints stack traces.
 */
package com.belderex.technicalsupervision.di.apiclient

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
import com.google.gson.Gson

internal object PSDApiClientProvider :
    IndependentProvider<ApiClient>() {

    private val httpClient: OkHttpClient by UnsafeHttpClientProvider()

    private val objectMapper: Gson by ObjectMapperProvider()

    init {
        // RxJavaPlugins holds one global handler, so whichever provider initializes last sets it.
        // Without one, RxJava 2 sends errors it cannot deliver to a subscriber to the thread's
        // uncaught exception handler.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            throwable.printStackTrace()
        }
    }

    override fun initInstance(): ApiClient {
        return ApiClient(
            Retrofit.Builder()
                .baseUrl(BuildConfig.PSD_API_BASE_URL)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(objectMapper))
                .build()
                .create(ApiEndpoint::class.java)
        )
    }
}
