package com.belderex.technicalsupervision.service

import android.app.AlarmManager
import android.content.Context
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFusedLocationProviderClient::class])
class LocationServiceTest {

    @Test
    fun positionInWorkingHoursIsKeptAndSentOneOutsideIsNot() {
        AppRun.loginAndSync()
        // the address list started the location service: Android creates it with that intent
        val app = RuntimeEnvironment.getApplication()
        val intent = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, intent.component!!.className)
        Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, 1)
        val preferences by PreferencesProvider()

        onWednesdayAt(10) { ShadowFusedLocationProviderClient.fix(55.75, 37.61) }
        assertEquals(55.75, preferences.locationLat!!, 0.0)
        assertEquals(37.61, preferences.locationLong!!, 0.0)
        alarm()
        AppRun.waitFor { sent().isNotEmpty() }
        assertEquals(listOf(55.75 to 37.61), sent().map { it.get("lat").asDouble to it.get("lon").asDouble })

        onWednesdayAt(22) { ShadowFusedLocationProviderClient.fix(59.93, 30.31) }
        assertEquals(55.75, preferences.locationLat!!, 0.0)
        alarm()
        AppRun.waitFor { sent().size == 2 }
        assertEquals(listOf(55.75 to 37.61, 55.75 to 37.61), sent().map { it.get("lat").asDouble to it.get("lon").asDouble })
    }

    /** Runs [block] with the device clock showing this week's Wednesday at [hour]:00 (the phone's time zone moved so). */
    private fun onWednesdayAt(hour: Int, block: () -> Unit) {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val then = (now.clone() as Calendar).apply {
            set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0)
        }
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(SimpleTimeZone((then.timeInMillis - now.timeInMillis).toInt(), "Wednesday"))
        try {
            block()
            AppRun.idle()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The service's repeating alarm goes off. */
    private fun alarm() {
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        alarms.scheduledAlarms.single().operation!!.send()
        AppRun.idle()
    }

    private fun sent(): List<JsonObject> = synchronized(AppRun.backend) {
        AppRun.backend.table("usertracker").map { it.asJsonObject }.filter { it.get("userid").asInt == 6 }
    }
}
