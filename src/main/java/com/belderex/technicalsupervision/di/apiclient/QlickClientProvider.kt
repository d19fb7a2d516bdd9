/*
 * Supplies the ApiClient for the Qlik base URL in the same way as the PSD provider, but over the
 * client from QlikHttpClientProvider and with a Gson built here rather than the shared one. That
 * Gson writes null fields, and it converts calendars and the two status types through registered
 * adapters.
 */
package com.belderex.technicalsupervision.di.apiclient

import com.belderex.technicalsupervision.BuildConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.ApiEndpoint
import com.belderex.technicalsupervision.data.StatusType
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.di.IndependentProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import com.belderex.technicalsupervision.ext.data.IntTypeAdapter
import io.reactivex.plugins.RxJavaPlugins
import java.util.Calendar
import java.util.GregorianCalendar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object QlickClientProvider :
    IndependentProvider<ApiClient>() {

    private val httpClient: OkHttpClient by QlikHttpClientProvider()

    init {
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            throwable.printStackTrace()
        }
    }

    override fun initInstance(): ApiClient {
        return ApiClient(
            Retrofit.Builder()
                .baseUrl(BuildConfig.QLIK_API_BASE_URL)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(createNullableGson()))
                .build()
                .create(ApiEndpoint::class.java)
        )
    }

    /**
     * registerTypeAdapter matches only the exact class, so GregorianCalendar needs its own
     * registration. Without it, a field declared as GregorianCalendar would not reach
     * CalendarTypeAdapter.
     */
    fun createNullableGson(): Gson = with(GsonBuilder()) {
        registerTypeAdapter(Calendar::class.java, ObjectMapperProvider.CalendarTypeAdapter())
        registerTypeAdapter(GregorianCalendar::class.java, ObjectMapperProvider.CalendarTypeAdapter())
        registerTypeAdapter(
            StatusType::class.java,
            IntTypeAdapter(StatusType::id, StatusType.IdMap::get)
        )
        registerTypeAdapter(
            SystemType::class.java,
            IntTypeAdapter(SystemType::id, SystemType.IdMap::get)
        )
        // Gson omits null fields by default. With this setting, null properties are written as
        // JSON null in request bodies.
        serializeNulls()
        return@with create()
    }

}
