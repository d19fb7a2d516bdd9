/*
 * Builds an ApiClientNew over a Retrofit implementation of ApiEndpointNew, with the same
 * OkHttpClient source as ApiNullableClientProvider but the shared Gson from ObjectMapperProvider.
 * Null fields are therefore handled as that Gson is configured, not by the serializeNulls set in
 * createNullableGson.
 */
package com.belderex.technicalsupervision.di.apiclient

import com.belderex.technicalsupervision.BuildConfig
import android.annotation.SuppressLint
import com.google.gson.Gson
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.api.ApiEndpointNew
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NewApiClientProvider : IndependentProvider<ApiClientNew>() {
    @SuppressLint("CheckResult")
    override fun initInstance() = Retrofit
        .Builder()
        .baseUrl(BuildConfig.API_BASE_URL)
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(objectMapper))
        .build()
        .create(ApiEndpointNew::class.java)
        .let { ApiClientNew(it) }

    private val httpClient: OkHttpClient by NewApiHttpClientProvider()

    private val objectMapper: Gson by ObjectMapperProvider()

    init {
        // Errors that reach this handler are printed and not rethrown, so they do not end the app
        // through the thread's uncaught-exception path.
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
        }
    }
}
