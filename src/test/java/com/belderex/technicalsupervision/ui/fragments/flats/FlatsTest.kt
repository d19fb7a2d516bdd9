package com.belderex.technicalsupervision.ui.fragments.flats

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.di.DatabaseProvider
import io.reactivex.schedulers.Schedulers
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.DataFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The flats register of the seeded object, opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlatsTest {

    private fun openFlats(): Activity {
        val main = AppRun.openObject(AppRun.loginAndSync(), "ул. Тестовая, д. 1")
        main.findViewById<View>(R.id.flatsView).performClick()
        return AppRun.next(main)!!
    }

    /** The view under [root] showing exactly [text]. */
    private fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView -> root.takeIf { it.text.toString() == text }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps flat [number] in the table and waits for its panel. */
    private fun openFlat(flats: Activity, number: String) {
        val table = flats.findViewById<View>(R.id.rvGroupedRooms)
        AppRun.waitFor { find(table, number) != null }
        find(table, number)!!.performClick()
        AppRun.waitFor { find(flats.window.decorView, "Стояки ХВС, шт") != null }
    }

    @Test
    fun flatsTableShowsItsFlatsAndExportsThemToExcel() {
        val flats = openFlats()
        openFlat(flats, "5")
        val shown = AppRun.look(flats, "flats")
        assertTrue(shown.containsAll(listOf("Подъезд 1", "5", "1", "Смирнова А.А.", "Кухня", "Санузел", "20.03.2024")))
        flats.findViewById<View>(R.id.ivLegend).performClick()
        val legend = shadowOf(flats.application).latestPopupWindow
        println("Legend: " + AppRun.look(legend.contentView.rootView, "flats_legend"))
        legend.dismiss()

        flats.findViewById<View>(R.id.tvUpload).performClick()
        // the summary's table is filled once every flat's rooms, indicators and dates are loaded
        AppRun.waitFor { find(flats.window.decorView, "Доступ, работы ведутся") != null }
        println("Summary: " + AppRun.look(flats, "flats_summary"))
        // the mail hands the file out through the app's FileProvider, whose roots miss Robolectric's
        // Downloads folder (README); the file is written before that
        val mail = runCatching { flats.findViewById<View>(R.id.tvUpload).performClick() }
        if (mail.isSuccess) assertEquals(Intent.ACTION_CHOOSER, shadowOf(flats).nextStartedActivity.action)
        else assertTrue(mail.exceptionOrNull() is IllegalArgumentException)

        val file = File(FILE_PATH, "Шахматка").listFiles()!!.single { it.name.startsWith("101_") && it.name.endsWith(".xls") }
        val cells = HSSFWorkbook(file.inputStream()).use { book ->
            book.flatMap { sheet -> sheet.flatMap { row -> row.map { DataFormatter().formatCellValue(it) } } }
        }
        assertTrue(cells.containsAll(listOf("1", "5", "ХВС", "ЦО")))
    }

    @Test
    fun aFloorNamedWithoutDigitsIsListedWithTheOthers() {
        AppRun.backend.table("floors").map { it.asJsonObject }.single { it["id"].asInt == 1 }.addProperty("number", "Подвал")
        val flats = openFlats()
        openFlat(flats, "5")
        assertNotNull(find(flats.findViewById(R.id.rvGroupedRooms), "Подвал"))
    }

    @Test
    fun flatDocumentApprovalReachesTheStandInAndIsKeptLocallyWhenItIsDown() {
        val flats = openFlats()
        openFlat(flats, "5")
        flats.findViewById<View>(R.id.btnDocuments).performClick()
        AppRun.waitFor { find(flats.window.decorView, "21.03.2024") != null }
        println("Documents: " + AppRun.look(flats, "flat_documents"))
        // the first document is shown: the user approves it
        flats.findViewById<View>(R.id.btnConfirm).performClick()
        val documents = AppRun.backend.table("flatdocuments").map { it.asJsonObject }
        AppRun.waitFor { documents.single { it["id"].asInt == 1401 }["approved"].asInt == 1 }
        assertEquals(1, documents.single { it["id"].asInt == 1401 }["approved"].asInt)

        // the second one is refused while the stand-in is down
        val second = find(flats.window.decorView, "21.03.2024")!!.parent as ViewGroup
        AppRun.backend.down()
        try {
            second.findViewById<View>(R.id.ivDoc).performClick()
            AppRun.idle()
            flats.findViewById<View>(R.id.btnRefuse).performClick()
            val database = DatabaseProvider().value
            val kept = { database.appDao().getLocalFlatDocStatus(101, 1402).subscribeOn(Schedulers.io()).blockingGet() }
            AppRun.waitFor { kept().isNotEmpty() }
            assertEquals(listOf(1402 to 2), kept().map { it.idDocument to it.status })
        } finally {
            AppRun.backend.up()
        }
        assertEquals(0, documents.single { it["id"].asInt == 1402 }["approved"].asInt)
    }
}
