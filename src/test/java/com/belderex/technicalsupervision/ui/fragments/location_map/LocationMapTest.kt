package com.belderex.technicalsupervision.ui.fragments.location_map

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.activities.LocationActivity
import com.belderex.technicalsupervision.ui.activities.load_location.LoadLocationActivity
import com.belderex.technicalsupervision.ui.dialogs.meesage_dialog.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationMapTest {

    @Test
    fun engineersMapShowsTheColleaguesPositionAndMessagesHim() {
        // the colleague's phone reported its position (the seed's usertracker row) just now
        synchronized(AppRun.backend) {
            AppRun.backend.table("usertracker").single { it.asJsonObject.get("userid").asInt == 7 }.asJsonObject
                .addProperty("created", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()))
        }
        val addresses = AppRun.loginAndSync()
        val item = addresses.findViewById<LinearLayout>(R.id.locationView)
        assertEquals(View.VISIBLE, item.visibility)
        item.performClick()
        val load = AppRun.next(addresses)!!
        assertTrue(load is LoadLocationActivity)
        val map = AppRun.next(load)!!
        assertTrue(map is LocationActivity)
        val fragment = (map as AppCompatActivity).supportFragmentManager.fragments.single { it is LocationMapFragment } as LocationMapFragment
        AppRun.waitFor { fragment.marks.isNotEmpty() }
        assertEquals(listOf(55.7601 to 37.6187), fragment.marks.map { it.geometry.latitude to it.geometry.longitude })
        assertEquals(listOf("Петров Пётр Петрович"), fragment.engineers.single().map { it.userTitle })
        println("Engineers' map: " + AppRun.look(map, "engineers-map"))

        // a tap on the mark lists the engineer there; choosing him opens the message dialog
        val mark = fragment.marks.single()
        mark.tapListeners.single().onMapObjectTap(mark, mark.geometry)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val engineers = popup.contentView.findViewById<RecyclerView>(R.id.rvEngineer)
        engineers.measure(0, 0); engineers.layout(0, 0, 1000, 1000)
        engineers.getChildAt(0).performClick()
        AppRun.idle()
        val dialog = map.supportFragmentManager.findFragmentByTag(MessageDialog::class.java.name) as DialogFragment
        dialog.dialog!!.findViewById<EditText>(R.id.etMessage).setText("Позвоните, пожалуйста")
        dialog.dialog!!.findViewById<View>(R.id.btnSave).performClick()
        AppRun.waitFor { messages().isNotEmpty() }
        val message = messages().single()
        assertEquals("Позвоните, пожалуйста", message.get("text").asString)
        assertEquals(6, message.get("fromuserid").asInt)

        // opened again later, the load writes the positions over the stored ones
        map.findViewById<LinearLayout>(R.id.locationView).performClick()
        val again = AppRun.next(AppRun.next(map)!!) as AppCompatActivity
        val fragmentAgain = again.supportFragmentManager.fragments.single { it is LocationMapFragment } as LocationMapFragment
        AppRun.waitFor { fragmentAgain.marks.isNotEmpty() }
        assertEquals(listOf("Петров Пётр Петрович"), fragmentAgain.engineers.single().map { it.userTitle })
    }

    private fun messages() = synchronized(AppRun.backend) {
        AppRun.backend.table("notifications").map { it.asJsonObject }.filter { it.get("tousersid").asJsonArray.any { u -> u.asInt == 7 } }
    }
}
