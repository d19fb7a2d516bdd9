package com.belderex.technicalsupervision.api

import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.data.ApiError
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import com.belderex.technicalsupervision.di.apiclient.NewApiClientProvider
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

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
