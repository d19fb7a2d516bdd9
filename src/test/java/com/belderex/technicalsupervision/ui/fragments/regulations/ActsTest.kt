package com.belderex.technicalsupervision.ui.fragments.regulations

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.GeneratedDoc
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.card.CardDialog
import com.belderex.technicalsupervision.ui.dialogs.create_doc.CreateDocDialog
import com.belderex.technicalsupervision.ui.dialogs.create_pdf.CreatePdfDialog
import com.belderex.technicalsupervision.ui.dialogs.signature.SignatureDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.PhotoForPdfViewerFragment
import com.belderex.technicalsupervision.ui.fragments.tasks_list.TasksListFragment
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * Acts and scans from the app's start: the city work's act made from the template the sync
 * downloaded, signed, listed and mailed; paper pages photographed for a PDF. On a phone's screen
 * of the size the pictures are drawn at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ActsTest {

    private val database by lazy { DatabaseProvider().value }

    @Test
    fun cityActFromTheTemplateHoldsTheObjectsDataAndItsSignersIsListedAgainAndMailed() {
        // the city work of its own contract, as system/create/soc leaves one on the server
        AppRun.backend.table("systemsobjectscontractors").add(JsonParser.parseString("""{"id": 204, "dogovor": "Д-2024-5",
            "title": "Благоустройство", "startdate": "2024-02-01 00:00:00.000000+0000", "finishdate": "2024-09-30 00:00:00.000000+0000",
            "percent": 0, "objectid": 101, "systemid": 23, "contractorid": 1}"""))
        AppRun.backend.table("technologies").add(JsonParser.parseString(
            """{"id": 23, "title": "Благоустройство территории", "activity": true, "isgarant": false, "systemid": 23}"""))
        AppRun.backend.table("objecttechnologies").add(JsonParser.parseString("""{"id": 305, "title": "Благоустройство территории",
            "technologyid": 23, "objectsystemid": 204, "objectid": 101, "inactive": false}"""))
        val main = cityTaskList()
        main.findViewById<View>(R.id.tvPrepareAct).performClick()
        var acts = AppRun.next(main)!! as AppCompatActivity
        drawn { fragments(acts).any { it is RegulationsFragment } }
        acts.findViewById<View>(R.id.createTextView).performClick()

        fill(acts, CreateDocDialog::class.java.name, "Акт благоустройства", "Акт благоустройства (шаблон)", R.id.btnSave, "create_doc_dialog")

        val signature = AppRun.dialog(acts, SignatureDialog::class.java.name)!!.dialog!!
        sign(signature, "Петров П.П.", look = "signature_dialog")
        sign(signature, "Сидоров С.С.")

        AppRun.waitFor { docs().isNotEmpty() }
        val doc = docs().single()
        assertEquals(listOf("Д-2024-5", "Благоустройство", "ООО \"Подрядчик\"", "204"),
            listOf(doc.dogovor, doc.system, doc.contractor, doc.objectSystemId.toString()))
        // each signer's drawing stands above their name
        val filled = XWPFDocument(File(doc.path + ".docx").inputStream()).use { document ->
            document.paragraphs.map { p -> if (p.runs.any { it.embeddedPictures.isNotEmpty() }) "[подпись]" else p.text }.filter { it.isNotBlank() }
        }
        val today = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())
        assertEquals(listOf("АКТ БЛАГОУСТРОЙСТВА", "Адрес: ул. Тестовая, д. 1", "Район: ${district()}", "Договор: Д-2024-5",
            "Подрядчик: ООО \"Подрядчик\"", "Дата акта: $today", "Срок устранения:  - ", "Составил: Иванов И.И.",
            "Технадзор:", "[подпись]", "Петров П.П.", "Представитель подрядчика:", "[подпись]", "Сидоров С.С."), filled)
        assertTrue(File(doc.path + ".html").readText().contains("ул. Тестовая, д. 1"))
        drawn { preview(acts) == "file:///${doc.path}.html" }
        println("Acts: " + AppRun.look(acts, "regulations"))

        // listed again when the act screen is opened anew
        AppRun.back()
        main.findViewById<View>(R.id.tvPrepareAct).performClick()
        acts = AppRun.next(main)!! as AppCompatActivity
        drawn { preview(acts) == "file:///${doc.path}.html" }
        assertTrue(AppRun.texts(acts.findViewById(R.id.regulationsRecyclerView)).contains(today))

        // the Word file mailed through the FileProvider
        acts.findViewById<View>(R.id.shareButton).performClick()
        acts.findViewById<View>(R.id.sendWordTextView).performClick()
        val chooser = shadowOf(acts).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val attached = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val word = File(doc.path + ".docx")
        // the app's FileProvider serves that very file
        val served = acts.contentResolver.query(attached, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
        }
        assertEquals(word.name to word.length(), served)
    }

    @Test
    fun anActOfViolationNeedsRemarks() {
        val main = AppRun.openObject(AppRun.loginAndSync(), "ул. Тестовая, д. 1") as AppCompatActivity
        main.findViewById<View>(R.id.hamburgerButton).performClick()
        main.findViewById<View>(R.id.regulationsView).performClick()
        val card = AppRun.dialog(main, CardDialog::class.java.name)!!.dialog!!
        drawn { AppRun.find(card.window!!.decorView, "Акты о нарушениях") != null }
        AppRun.tap(card.window!!.decorView, "Акты о нарушениях")
        val acts = AppRun.next(main)!! as AppCompatActivity
        drawn { fragments(acts).any { it is RegulationsFragment && it.isResumed } }
        acts.findViewById<View>(R.id.createTextView).performClick()
        // no check of the object has remarks, so there is nothing to make the act of
        val warning = AppRun.dialog(acts, WarningDialog::class.java.name)!!.dialog!!
        assertTrue(AppRun.texts(warning.window!!.decorView).contains("По этой системе нет замечаний"))
        warning.findViewById<View>(R.id.btnSave).performClick()
        drawn { fragments(acts).none { it is RegulationsFragment } }
        assertTrue(fragments(acts).none { it is RegulationsFragment })
        assertTrue(database.appDao().getGeneratedDoc().subscribeOn(Schedulers.io()).blockingGet().isEmpty())
    }

    @Test
    fun twoScannedPagesReachThePdfStepInOrder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = AppRun.openObject(AppRun.loginAndSync(), "ул. Тестовая, д. 1") as AppCompatActivity
        main.findViewById<View>(R.id.hamburgerButton).performClick()
        main.findViewById<View>(R.id.scanView).performClick()
        fill(main, CreatePdfDialog::class.java.name, "Исполнительная схема", "Д-2024/1 - Ремонт крыши", R.id.btnNext, "create_pdf_dialog")

        val scan = AppRun.next(main)!! as AppCompatActivity
        var viewer: PhotoForPdfViewerFragment? = null
        drawn { viewer = fragments(scan).filterIsInstance<PhotoForPdfViewerFragment>().firstOrNull(); viewer?.let { bound(it) } != null }
        val pages = listOf(page(viewer!!), page(viewer!!))
        println("Scan: " + AppRun.look(scan, "scan_pages"))
        assertEquals(pages.map { it.path }, viewer!!.presenter.savedPhotos)
        // no document was found in the shot (no analysis frames here), so each page is the whole 1280×960 shot, turned upright
        pages.forEach { assertEquals(960 to 1280, BitmapFactory.decodeFile(it.path).let { b -> b.width to b.height }) }

        // the pages go to PdfDocument, which has no native part under Robolectric: its first page fails and the app says so
        scan.findViewById<View>(R.id.generatePdfTextView).performClick()
        val error = AppRun.dialog(scan, ErrorDialog::class.java.name)!!.dialog!!
        println("PDF step: " + AppRun.look(error.window!!.decorView, "scan_pdf_error"))
        assertTrue(AppRun.texts(error.window!!.decorView).any { it.contains("document is closed") })
    }

    /** The city work's task list, reached from the work list as a user does. */
    private fun cityTaskList(): AppCompatActivity {
        val addresses = AppRun.loginAndSync()
        val main = AppRun.openObject(addresses, "ул. Тестовая, д. 1") as AppCompatActivity
        AppRun.waitFor { main.findViewById<View>(R.id.cvSystems) != null }
        main.findViewById<View>(R.id.cvSystems).performClick()
        var contract: View? = null
        drawn { contract = contractCard(main.window.decorView, "Д-2024-5"); contract != null }
        AppRun.tap(contract!!, "Благоустройство")
        drawn { fragments(main).any { it is TasksListFragment } && main.findViewById<View>(R.id.tvPrepareAct)?.isShown == true }
        return main
    }

    /** The work list's card of [contract]: the nearest view around its title that holds a list. */
    private fun contractCard(root: View, contract: String): View? {
        var view: View? = AppRun.find(root, contract) ?: return null
        while (view != null && view.findViewById<View>(R.id.recyclerView) == null) view = view.parent as? View
        return view
    }

    /** Draws a stroke on the signature pad, gives the signer's name and goes on; [look] draws the dialog before. */
    private fun sign(dialog: android.app.Dialog, name: String, look: String? = null) {
        val pad = dialog.findViewById<View>(R.id.viewDraw)
        drawn { pad.width > 0 }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 220f).forEach { (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, x / 3, 0))
        }
        dialog.findViewById<EditText>(R.id.etSignerFIO).setText(name)
        if (look != null) println("Signature: " + AppRun.look(dialog.window!!.decorView, look))
        dialog.findViewById<View>(R.id.tvNext).performClick()
        AppRun.idle()
    }

    /** Photographs a page and keeps it: the shot the crop editor shows is saved as the page. */
    private fun page(viewer: PhotoForPdfViewerFragment): File {
        val before = FILE_PATH.listFiles().orEmpty().toSet()
        viewer.requireView().findViewById<View>(R.id.cameraImageButton).performClick()
        drawn { viewer.requireView().findViewById<View>(R.id.cropLayout).isShown }
        viewer.requireView().findViewById<View>(R.id.confirmImageButton).performClick()
        val count = viewer.presenter.savedPhotos.size
        drawn { viewer.presenter.savedPhotos.size > count && viewer.requireView().findViewById<View>(R.id.cameraImageButton).isShown }
        return (FILE_PATH.listFiles().orEmpty().toSet() - before).single()
    }

    private fun bound(viewer: PhotoForPdfViewerFragment) =
        PhotoForPdfViewerFragment::class.java.getDeclaredField("imageCapture").apply { isAccessible = true }.get(viewer) as ImageCapture?

    /** In the dialog tagged [tag]: the document type [type] and the [second] choice picked, drawn as [look], then [button]. */
    private fun fill(activity: Activity, tag: String, type: String, second: String, button: Int, look: String) {
        val dialog = AppRun.dialog(activity, tag)!!.dialog!!
        choose(dialog, R.id.etDocType, type)
        choose(dialog, R.id.etTemplate, second)
        println("$look: " + AppRun.look(dialog.window!!.decorView, look))
        dialog.findViewById<View>(button).performClick()
    }

    /** Opens the chooser list of [field] and taps [item] in it. */
    private fun choose(dialog: android.app.Dialog, field: Int, item: String) {
        val before = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(field).performClick()
        drawn { ShadowDialog.getLatestDialog() !== before && AppRun.find(ShadowDialog.getLatestDialog().window!!.decorView, item) != null }
        AppRun.tap(ShadowDialog.getLatestDialog().window!!.decorView, item)
        assertEquals(item, dialog.findViewById<TextView>(field).text.toString())
    }

    private fun docs(): List<GeneratedDoc> = database.appDao().getGeneratedDocWithType(RegulationDocumentType.ACT_OF_CITY.id, 101)
        .subscribeOn(Schedulers.io()).blockingGet()

    private fun district() = database.addressDao().getAddressObject(101).subscribeOn(Schedulers.io()).blockingGet().single().districtTitle

    private fun preview(acts: Activity): String? = shadowOf(acts.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    /** As [AppRun.waitFor], with the main looper's clock moving a frame at a time, so layouts pending on screen run. */
    private fun drawn(done: () -> Boolean) = AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    private fun fragments(activity: AppCompatActivity): List<Fragment> = all(activity.supportFragmentManager)

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
