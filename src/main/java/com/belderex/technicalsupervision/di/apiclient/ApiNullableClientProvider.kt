/*
 * Builds an ApiClientNew over a Retrofit implementation of ApiEndpointNew, using the OkHttpClient
 * from NewApiHttpClientProvider and a Gson made here instead of the shared one from
 * ObjectMapperProvider. createNullableGson is where it differs: it reuses the Calendar adapter,
 * adds a StatusType adapter and writes null fields out.
 */
package com.belderex.technicalsupervision.di.apiclient

import com.belderex.technicalsupervision.BuildConfig
import android.annotation.SuppressLint
import com.google.gson.GsonBuilder
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.api.ApiEndpointNew
import com.belderex.technicalsupervision.data.StatusType
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import com.belderex.technicalsupervision.ext.data.IntTypeAdapter
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar
import java.util.GregorianCalendar

object ApiNullableClientProvider : IndependentProvider<ApiClientNew>() {
    @SuppressLint("CheckResult")
    override fun initInstance() = Retrofit
        .Builder()
        .baseUrl(BuildConfig.API_BASE_URL)
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(createNullableGson()))
        .build()
        .create(ApiEndpointNew::class.java)
        .let { ApiClientNew(it) }

    private val httpClient: OkHttpClient by NewApiHttpClientProvider()

    /**
     * Same handler as in the other providers, so it makes no difference which of them is
     * initialized first.
     */
    init {
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
        }
    }

    /**
     * Each call creates a new Gson. registerTypeAdapter matches the exact type only, so Calendar
     * and GregorianCalendar fields each need their own entry. StatusType is written as its id and
     * read back through StatusType.IdMap. serializeNulls makes null fields appear as JSON null
     * instead of being dropped from the body.
     */
    fun createNullableGson() = GsonBuilder()
        .registerTypeAdapter(Calendar::class.java, ObjectMapperProvider.CalendarTypeAdapter())
        .registerTypeAdapter(GregorianCalendar::class.java, ObjectMapperProvider.CalendarTypeAdapter())
        .registerTypeAdapter(StatusType::class.java, IntTypeAdapter(StatusType::id, StatusType.IdMap::get))
        .serializeNulls()
        .create()
}
