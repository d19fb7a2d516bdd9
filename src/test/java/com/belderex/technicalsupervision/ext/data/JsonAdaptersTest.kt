package com.belderex.technicalsupervision.ext.data

import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.StatusType
import com.belderex.technicalsupervision.db.Converters
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class JsonAdaptersTest {

    private val gson = ObjectMapperProvider().value

    @Test
    fun serverDatesRoundTrip() {
        val formats = listOf("2024-01-10 09:00:00.000000+0000", "2024-01-10 12:00:00+03", "2024-01-10 09:00:00")
        val parsed = formats.map { gson.fromJson("\"$it\"", Calendar::class.java) }
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(2024, Calendar.JANUARY, 10, 9, 0, 0) }
        assertEquals(utc.timeInMillis, parsed[0].timeInMillis)
        assertEquals(utc.timeInMillis, parsed[1].timeInMillis)
        assertEquals(parsed[0].timeInMillis, gson.fromJson(gson.toJson(parsed[0]), Calendar::class.java).timeInMillis)
        // a fraction in microseconds is read to the millisecond
        assertEquals(utc.timeInMillis + 123, gson.fromJson("\"2024-01-10 09:00:00.123456+0000\"", Calendar::class.java).timeInMillis)
        assertNull(gson.fromJson("\"10.01.2024\"", Calendar::class.java))
        assertNull(gson.fromJson("null", Calendar::class.java))
    }

    @Test
    fun idEnumsReadAndWriteTheirIds() {
        assertEquals(StatusType.IN_WORK, gson.fromJson("1", StatusType::class.java))
        assertEquals("2", gson.toJson(StatusType.CLOSED))
        assertNull(gson.fromJson("7", StatusType::class.java))
    }

    @Test
    fun roomConvertersRoundTrip() {
        val converters = Converters()
        val now = Calendar.getInstance()
        assertEquals(now.timeInMillis, converters.fromTimestamp(converters.toTimestamp(now))?.timeInMillis)
        assertNull(converters.fromTimestamp(null))
        assertEquals(arrayListOf(1, 2, 3), converters.toIntList(converters.fromIntList(arrayListOf(1, 2, 3))))
        assertEquals(arrayListOf<Int>(), converters.toIntList(converters.fromIntList(null)))
        assertEquals(StatusType.CLOSED, converters.fromIntStatusType(converters.toIntStatusType(StatusType.CLOSED)))
        assertEquals(RequestType.WORK_TYPES_ON_OBJECT_LIST, converters.fromIntRequestType(converters.toIntRequestType(RequestType.WORK_TYPES_ON_OBJECT_LIST)))
        assertEquals(RequestType.STAGE, converters.fromIntRequestType(converters.toIntRequestType(RequestType.STAGE)))
    }
}
