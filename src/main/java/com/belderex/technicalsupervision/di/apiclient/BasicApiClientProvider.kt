/*
 * Builds the ApiClient for ApiEndpoint as ApiClientProvider does, with the Gson from
 * ObjectMapperProvider, but sends every call through the OkHttpClient from
 * HttpBasicClientProvider. That client adds a Basic Authorization header made from the stored
 * login and password.
 */
package com.belderex.technicalsupervision.di.apiclient

import com.belderex.technicalsupervision.BuildConfig
import android.annotation.SuppressLint
import com.google.gson.Gson
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.ApiEndpoint
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BasicApiClientProvider : IndependentProvider<ApiClient>() {
    @SuppressLint("CheckResult")
    override fun initInstance() = Retrofit
        .Builder()
        .baseUrl(BuildConfig.API_BASE_URL)
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(objectMapper))
        .build()
        .create(ApiEndpoint::class.java)
        .let { ApiClient(it) }

    /**
     * The Authorization value inside this client is fixed when
     * HttpBasicClientProvider.initInstance runs, not looked up again for each request.
     */
    private val httpClient: OkHttpClient by HttpBasicClientProvider()

    private val objectMapper: Gson by ObjectMapperProvider()

    init {
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
        }
    }
}
