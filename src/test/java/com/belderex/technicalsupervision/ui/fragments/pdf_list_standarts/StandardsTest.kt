package com.belderex.technicalsupervision.ui.fragments.pdf_list_standarts

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.ui.fragments.documentation.pdfview.PdfViewerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StandardsTest {

    @Test
    fun searchFindsTheRegulationTheSyncDownloadedAndOpensIt() {
        val main = AppRun.openObject(AppRun.loginAndSync(), "ул. Тестовая, д. 1")
        main.findViewById<View>(R.id.standardsView).performClick()
        val standards = AppRun.next(main)!! as AppCompatActivity
        val list = standards.findViewById<RecyclerView>(R.id.pdfGroupRecyclerView)
        AppRun.waitFor { list.childCount > 0 }
        standards.findViewById<EditText>(R.id.searchEditText).setText("жилые")
        AppRun.waitFor { list.childCount == 1 }
        val shown = AppRun.look(standards, "standards")
        assertTrue("СП 54.13330.2022 Здания жилые многоквартирные" in shown)
        standards.findViewById<EditText>(R.id.searchEditText).setText("кровля")
        AppRun.waitFor { list.childCount == 0 }
        assertEquals(0, list.childCount)

        standards.findViewById<EditText>(R.id.searchEditText).setText("свод правил")
        AppRun.waitFor { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.cardView).performClick()
        AppRun.waitFor { standards.supportFragmentManager.fragments.any { it is PdfViewerFragment } }
        val viewer = standards.supportFragmentManager.fragments.filterIsInstance<PdfViewerFragment>().single()
        assertEquals(File(FILE_PATH, "regulations/1401.pdf").path, viewer.pdfFileName)
        assertTrue(File(viewer.pdfFileName).readText().startsWith("%PDF"))
    }
}
