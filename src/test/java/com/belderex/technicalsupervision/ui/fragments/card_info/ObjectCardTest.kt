package com.belderex.technicalsupervision.ui.fragments.card_info

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.dialogs.card.CardDialog
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The object's card and project settings, both opened from the drawer in the card dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ObjectCardTest {

    private fun openCard(item: Int): Pair<Activity, CardDialog> {
        val main = AppRun.openObject(AppRun.loginAndSync(), "ул. Тестовая, д. 1")
        main.findViewById<View>(item).performClick()
        AppRun.idle()
        val card = (main as AppCompatActivity).supportFragmentManager.findFragmentByTag(CardDialog::class.java.name) as CardDialog
        return main to card
    }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppRun.texts(it) }

    @Test
    fun cardEditIsSavedAndSentByTheNextUpload() {
        val (main, card) = openCard(R.id.objectCardView)
        AppRun.waitFor { card.dialog?.findViewById<EditText>(R.id.etFloors)?.text?.isNotEmpty() == true }
        val window = card.dialog!!
        window.findViewById<EditText>(R.id.etFloors).setText("9")
        window.findViewById<EditText>(R.id.etComission).setText("Сидоров С.С.")
        // the district is chosen from the popup the field opens
        window.findViewById<View>(R.id.etDistrict).performClick()
        AppRun.waitFor { shadowOf(main.application).latestPopupWindow?.isShowing == true }
        val districts = shadowOf(main.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvMeasurement)
        AppRun.waitFor { row(districts, "Тверская застава") != null }
        row(districts, "Тверская застава")!!.performClick()
        println("Card: " + AppRun.look(card.dialog!!.window!!.decorView, "card_info"))
        window.findViewById<View>(R.id.btnSave).performClick()
        AppRun.waitFor { !card.isAdded }

        val saved = DatabaseProvider().value.addressDao().getAddressObject(101).subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(9, saved.floors)
        assertEquals("Сидоров С.С.", saved.comission)
        assertEquals(1401, saved.regionId)
        assertTrue(saved.needUpload == true)

        main.findViewById<View>(R.id.ivUpload).performClick()
        val sync = AppRun.next(AppRun.saveReview(AppRun.next(main)!!))!!
        AppRun.waitFor(60_000) { sync.findViewById<View>(R.id.okTextView).isShown }
        val sent = AppRun.backend.table("objects").map { it.asJsonObject }.single { it["id"].asInt == 101 }
        assertEquals(9, sent["floors"].asInt)
        assertEquals("Сидоров С.С.", sent["comission"].asString)
        assertEquals(1401, sent["regionid"].asInt)
    }

    @Test
    fun switchedOffWorkTypeChangesTheSystemsPercent() {
        val (_, card) = openCard(R.id.projectSettingsView)
        val groups = card.dialog!!.findViewById<RecyclerView>(R.id.settingsRecyclerView)
        AppRun.waitFor { row(groups, "Ремонт стояков ЦО - Д-2024/14") != null }
        row(groups, "Ремонт стояков ЦО - Д-2024/14")!!.findViewById<View>(R.id.ivExpand).performClick()
        AppRun.waitFor { "Монтаж стояков" in AppRun.texts(groups) }
        val workTypes = { row(groups, "Монтаж стояков")!!.findViewById<RecyclerView>(R.id.settingsGroupRecyclerView) }
        assertEquals(listOf("Демонтаж стояков", "40%", "Монтаж стояков", "60%"), AppRun.texts(workTypes()))
        row(workTypes(), "Монтаж стояков")!!.findViewById<View>(R.id.settingSwitch).performClick()
        // the share of the work type switched off goes to the one left on
        AppRun.waitFor { AppRun.texts(workTypes()) == listOf("Демонтаж стояков", "100%", "Монтаж стояков") }
        assertEquals(listOf("Демонтаж стояков", "100%", "Монтаж стояков"), AppRun.texts(workTypes()))
        println("Settings: " + AppRun.look(card.dialog!!.window!!.decorView, "settings"))
        card.dialog!!.findViewById<View>(R.id.btnSave).performClick()
        AppRun.waitFor { !card.isAdded }

        val database = DatabaseProvider().value
        val workType = database.worktypesDao().getWorkTypesOnObjectForBinding(1401).subscribeOn(Schedulers.io()).blockingGet().single { it.id == 1402 }
        assertTrue(!workType.flag && workType.upload == true)
        val binding = database.sppDao().getBindingsForId(listOf(1401)).subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(100, binding.percent)
        assertTrue(binding.upload == true)
        val status = database.systemStatusDao().getSystemStatusForSystemObject(1401).subscribeOn(Schedulers.io()).blockingGet().single()
        assertTrue(status.percent == 100 && status.upload == true)
    }
}
