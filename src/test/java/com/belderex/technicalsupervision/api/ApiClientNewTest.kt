package com.belderex.technicalsupervision.api

import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.data.ApiError
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import com.belderex.technicalsupervision.di.apiclient.NewApiClientProvider
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiClientNewTest {

    init {
        AppRun.backend
    }

    private val api by NewApiClientProvider()

    @Test
    fun logsInAfterReauthenticatingOnce() {
        api.userLogin("engineer", "secret").blockingGet()
        AppRun.backend.expireTokens()
        val user = api.userLogin("engineer", "secret").blockingGet().data!!
        assertEquals(6, user.id)
    }

    @Test
    fun wrongPasswordGivesTheServersError() {
        val error = runCatching { api.userLogin("engineer", "wrong").blockingGet() }.exceptionOrNull() as HttpException
        val body = ObjectMapperProvider().value.fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
        assertEquals("Неверный логин или пароль", body.error)
    }

    @Test
    fun aServerThatRefusesTheServiceLoginToo() {
        val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(403, -1); it.close() }
            start()
        }
        val host by HostInterceptorProvider()
        host.setHost("http://127.0.0.1:${refusing.address.port}/")
        try {
            val error = runCatching { api.userLogin("engineer", "secret").blockingGet() }.exceptionOrNull()
            assertEquals(403, (error as HttpException).code())
        } finally {
            host.setHost(BuildConfig.API_BASE_URL)
            refusing.stop(0)
        }
    }

    @Test
    fun pagesThroughAListToTheEnd() {
        val flats = AppRun.backend.table("flats")
        repeat(150) { i -> flats.add(JsonObject().apply { addProperty("id", 9000 + i); addProperty("objectid", 777); addProperty("deleted", false) }) }
        var offset = 0
        val ids = mutableListOf<Int>()
        do {
            val page = api.getFlats(777, offset).blockingGet()
            ids += page.data!!.map { it.id }
            offset += page.dataCount ?: 0
        } while ((page.dataCount ?: 0) == 100)
        assertEquals(150, ids.distinct().size)
        assertTrue(ids.containsAll(listOf(9000, 9149)))
    }
}
