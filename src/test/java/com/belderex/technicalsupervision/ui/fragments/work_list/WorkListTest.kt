package com.belderex.technicalsupervision.ui.fragments.work_list

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.dialogs.WorksDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkListTest {

    @Test
    fun theWorkListShowsTheContractsSystemsAndATapAsksForTheWorkStatus() {
        val main = AppRun.openObject(AppRun.loginAndSync(), "ул. Тестовая, д. 1")
        AppRun.waitFor { main.findViewById<RecyclerView>(R.id.stagesRecyclerView).adapter?.itemCount == 2 }
        main.findViewById<View>(R.id.cvSystems).performClick()
        println("Work list: " + AppRun.look(main, "worklist"))
        // the last check: the latest accept fact on the object (the risers' one), two minutes earlier, by the engineer
        val fact = DatabaseProvider().value.acceptFactDao().getAcceptFactForObject(101).subscribeOn(Schedulers.io()).blockingGet().maxOf { it.modified }
        val checked = (fact.clone() as Calendar).apply { add(Calendar.MINUTE, -2) }.timeInMillis.longToDate()
        assertEquals("Последняя проверка: $checked / Иванов И.И.", main.findViewById<TextView>(R.id.lastCheckTextView).text.toString())
        assertEquals(listOf("ООО \"Подрядчик\" - Д-2024/14" to listOf("Ремонт стояков ЦО", "Благоустройство"),
            "ООО \"Подрядчик\" - Д-2024/1" to listOf("Ремонт крыши", "Ремонт фасада", "Благоустройство")),
            contracts(main).map { (contract, systems) -> contract to systems.map { it.title() } })
        assertEquals(View.GONE, main.findViewById<View>(R.id.cvElevators).visibility)

        // a system without a work status: the question, then the work status dialog
        contracts(main).single { it.first.endsWith(" - Д-2024/1") }.second.first { it.title() == "Ремонт крыши" }.findViewById<View>(R.id.worklistItemCardView).performClick()
        val question = AppRun.dialog(main, WarningDialog::class.java.name)!!
        assertEquals(main.getString(R.string.empty_status), question.dialog!!.findViewById<TextView>(R.id.tvError).text.toString())
        question.dialog!!.findViewById<Button>(R.id.btnSave).performClick()
        assertNotNull(AppRun.dialog(main, WorksDialog::class.java.name))
        assertTrue(PreferencesProvider().value.writeSystemStatus)

        // the percents the sync recomputed (the roof's, the risers' from their fact) wait for upload: the upload icon starts it
        val pending = DatabaseProvider().value.sppDao().getBindingsForUpload(true, 101).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(201, 1401), pending.map { it.id }.sorted())
        val upload = main.findViewById<View>(R.id.ivUpload)
        AppRun.waitFor { upload.isShown }
        assertTrue(upload.isShown)
        upload.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RskrActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("onlyUpload", false))
        assertEquals(101, (intent.getSerializableExtra("address") as AddressObject).id)

        // the phone is turned: the work status dialog is made again for its system
        val works = AppRun.dialog(AppRun.turn(), WorksDialog::class.java.name)!!
        assertEquals("Ремонт крыши", works.dialog!!.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun contractsEndingInTheSameNumberAreBothListed() {
        AppRun.backend.table("systemsobjectscontractors").map { it.asJsonObject }.forEach {
            when (it["id"].asInt) {
                201, 203 -> it.addProperty("dogovor", "КР-14")
                1401 -> it.addProperty("dogovor", "ЦО-14")
            }
        }
        val main = AppRun.openObject(AppRun.loginAndSync(), "ул. Тестовая, д. 1")
        AppRun.waitFor { main.findViewById<RecyclerView>(R.id.stagesRecyclerView).adapter?.itemCount == 2 }
        main.findViewById<View>(R.id.cvSystems).performClick()
        AppRun.look(main, "worklist-same-number")
        assertEquals(setOf("ООО \"Подрядчик\" - КР-14", "ООО \"Подрядчик\" - ЦО-14"), contracts(main).map { it.first }.toSet())
    }

    /** Each contract shown with the rows of its systems. */
    private fun contracts(main: Activity): List<Pair<String, List<View>>> {
        val list = main.findViewById<RecyclerView>(R.id.stagesRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { contract ->
            val rows = contract.findViewById<RecyclerView>(R.id.recyclerView)
            contract.findViewById<TextView>(R.id.titleTextView).text.toString() to (0 until rows.childCount).map { rows.getChildAt(it) }
        }
    }

    private fun View.title() = findViewById<TextView>(R.id.workTitleTextView).text.toString()
}
