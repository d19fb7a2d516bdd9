package com.belderex.technicalsupervision.ui.fragments.map

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.MAP_POPUP_TYPE
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.MainActivity
import com.belderex.technicalsupervision.ui.activities.MapActivity
import com.belderex.technicalsupervision.ui.activities.login.LoginActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTest {

    @Test
    fun theMapGeocodesAndPinsEachObjectOpensOneAndLogsOut() {
        val reload = AppRun.ListReload()
        val addresses = AppRun.loginAndSync()
        reload.await()
        addresses.findViewById<TextView>(R.id.mapTextView).performClick()
        val map = AppRun.next(addresses) as MapActivity
        val placemarks = map.findViewById<MapView>(R.id.mapView).map.mapObjects.objects
        AppRun.waitFor { placemarks.size == 4 }
        println("Map: " + AppRun.look(map, "map"))

        // no object had coordinates: the geocoder's answers are stored and each pin stands there
        val stored = DatabaseProvider().value.addressDao().getActiveAddresses(true).subscribeOn(Schedulers.io()).blockingGet().sortedBy { it.id }
        assertEquals(listOf(55.7558 to 37.6176, 55.7798 to 37.6335, 55.7652 to 37.5946, 55.7795 to 37.5890), stored.map { it.latitude to it.longitude })
        val pins = placemarks.map { it as PlacemarkMapObject }
        val fragment = map.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        val colours = pins.indices.associate { fragment.objects[it].first.id to (pins[it].geometry.latitude to pins[it].geometry.longitude) to fragment.pinTypes[it] }
        // past deadlines are orange, none and a deadline more than a week ahead are blue
        assertEquals(mapOf(101 to (55.7558 to 37.6176) to MAP_POPUP_TYPE.BLUE_PIN, 102 to (55.7798 to 37.6335) to MAP_POPUP_TYPE.YELLOW_PIN,
            103 to (55.7652 to 37.5946) to MAP_POPUP_TYPE.YELLOW_PIN, 104 to (55.7795 to 37.5890) to MAP_POPUP_TYPE.BLUE_PIN), colours)

        // a tap on a pin: the popup once the camera has moved, its button opens the object
        val pin = pins[fragment.objects.indexOfFirst { it.first.id == 104 }]
        pin.tapListeners.single().onMapObjectTap(pin, pin.geometry)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        println("Map popup: " + AppRun.look(popup.rootView, "map-popup"))
        assertEquals("ул. Лесная, д. 7", popup.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("30.06.2099", popup.findViewById<TextView>(R.id.tvDate).text.toString())
        popup.findViewById<Button>(R.id.btnOpen).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(map).nextStartedActivity.component?.className)
        val preferences = PreferencesProvider().value
        assertEquals(104, preferences.object_?.id)

        map.findViewById<TextView>(R.id.exitTextView).performClick()
        AppRun.dialog(map, ErrorDialog::class.java.name)!!.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
        assertTrue(AppRun.next(map) is LoginActivity)
        assertNull(preferences.currentUser)
        assertNull(preferences.token)
    }
}
