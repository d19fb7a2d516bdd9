package com.belderex.technicalsupervision.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun keepsValuesAcrossInstances() {
        val first = LocalStorage(context)
        assertTrue(first.downloadPhoto)
        assertNull(first.currentUser)
        assertFalse(first.isLogin)

        val date = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 10, 9, 30, 15); set(Calendar.MILLISECOND, 0) }
        first.currentUser = NewUser("4724", "Инженер", 6, "hash", date, "engineer", "engineer", "1")
        first.lastSynchronizeCalendarDate = date
        first.downloadPhoto = false
        first.login = "engineer"
        first.password = "secret"

        val second = LocalStorage(context)
        assertEquals("engineer", second.currentUser?.login)
        assertEquals(date.timeInMillis, second.currentUser?.lastSynchronizeDate?.timeInMillis)
        assertEquals(date.timeInMillis, second.lastSynchronizeCalendarDate?.timeInMillis)
        assertFalse(second.downloadPhoto)
        assertTrue(second.isLogin)
        assertEquals(10, second.eliminationDate)
    }
}
