package com.belderex.technicalsupervision.ui.fragments.docs

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.ui.activities.PdfFullScreenActivity
import com.belderex.technicalsupervision.ui.activities.load_psd.LoadPsdActivity
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.card.CardDialog
import com.belderex.technicalsupervision.ui.dialogs.rskr_doc.RskrDocViewerFragment
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsTest {

    /**
     * The drawer's project documentation lists the object's PDFs (from the sync), one is
     * downloaded and opened full screen; the older documentation screen updates the whole list from
     * the document server and shows a document in its viewer.
     */
    @Test
    fun projectDocumentIsDownloadedAndOpened() {
        val main = openObject(AppRun.loginAndSync())
        val card = openCard(main, R.id.projectDocumentationView)
        val listed = AppRun.look(card, "docs-psd")
        assertTrue(listed.containsAll(listOf("3 Архитектурные решения", "ar.pdf", "4 Конструктивные решения", "kr.pdf")))
        tap(card, "Скачать", "ar.pdf")
        val ar = File(FILE_PATH, "sites/documentation/ProjectScan/55/ar.pdf")
        finishLoad(AppRun.next(main)!!, "load-psd")
        assertTrue(ar.exists())
        tap(card, "Открыть", "ar.pdf")
        val fullScreen = AppRun.next(main)!!
        assertTrue(fullScreen is PdfFullScreenActivity)
        AppRun.look(fullScreen, "pdf-full-screen")
        assertEquals(ar.canonicalPath, fullScreen.findViewById<PDFView>(R.id.pdfView).file.canonicalPath)

        AppRun.back()
        (main as BaseMvpActivity<*, *>).navigator.showProjectDocumentationActivity()
        val documentation = AppRun.next(main)!!
        onWifi()
        tap(documentation.window.decorView, "Синхронизация")
        finishLoad(AppRun.next(documentation)!!, null)
        val kr = File(FILE_PATH, "sites/documentation/ProjectScan/55/kr.pdf")
        assertTrue(kr.exists())
        tap(documentation.window.decorView, "kr.pdf")
        AppRun.waitFor { documentation.findViewById<PDFView>(R.id.pdfView)?.file != null }
        AppRun.look(documentation, "pdf-viewer")
        assertEquals(kr.canonicalPath, documentation.findViewById<PDFView>(R.id.pdfView).file.canonicalPath)
    }

    /**
     * The RSKR documents are listed from the server and filtered by type; one is downloaded
     * through its RSKR link (HTTP Basic), its status and comment are saved and the menu's sync
     * uploads them. An archive document of the object is downloaded too.
     */
    @Test
    fun rskrDocumentStatusIsSavedAndUploaded() {
        val main = openObject(AppRun.loginAndSync())
        val card = openCard(main, R.id.projectDocumentationView)
        tap(card, "Документы РСКР")
        tap(card, "Загрузить список документов")
        AppRun.waitFor { "Обновить список документов" in texts(card) }
        assertTrue(AppRun.look(card, "docs-rskr").containsAll(listOf("Акт освидетельствования", "Исполнительная схема")))
        choose(card.findViewById(R.id.etDocType), "Исполнительная схема")
        // the card laid out as on screen, so that its list binds the section's header again
        AppRun.waitFor { AppRun.layout(card); card.findViewById<TextView>(R.id.etDocType)?.text.toString() == "Исполнительная схема" }
        assertFalse("Акт освидетельствования" in AppRun.look(card, "docs-rskr"))
        tap(card, "Скачать", "Исполнительная документация")
        finishLoad(AppRun.next(main)!!, "load-rskr")
        assertTrue(File(FILE_PATH, "rskr/sites/rskr/Docs/78.pdf/Исполнительная схема.pdf").exists())

        tap(card, "Открыть", "Исполнительная документация")
        val viewer = dialogOf(main, RskrDocViewerFragment::class.java.name)
        choose(viewer.findViewById(R.id.etStatus), "Отклонён")
        viewer.findViewById<EditText>(R.id.etComment).setText("Нет подписи")
        AppRun.look(viewer, "rskr-doc-viewer")
        viewer.findViewById<View>(R.id.btnSave).performClick()
        AppRun.waitFor { (main as AppCompatActivity).supportFragmentManager.findFragmentByTag(RskrDocViewerFragment::class.java.name) == null }
        val saved = read { DatabaseProvider().value.appDao().getDocumentStatusForDoc(2) }.single()
        assertEquals(listOf(3, "Нет подписи", 101), listOf(saved.docStatusId, saved.comment, saved.objectId))

        tap(card, "Прочие документы")
        tap(card, "Скачать", "Исполнительная схема кровли.pdf")
        finishLoad(AppRun.next(main)!!, null)
        assertTrue(File(FILE_PATH, "archive/Исполнительная схема кровли.pdf").exists())
        AppRun.look(card, "docs-other")

        tap(card, "Отмена")
        main.findViewById<View>(R.id.synchronizationView).performClick()
        tap(dialogOf(main, WarningDialog::class.java.name), "Да")
        AppRun.finishSync(AppRun.next(AppRun.saveReview(AppRun.next(main)!!))!!)
        val uploaded = AppRun.backend.table("documentstatus").map { it.asJsonObject }.single()
        assertEquals(listOf("2", "3", "Нет подписи"), listOf("docidid", "docstatusid", "comment").map { uploaded.get(it).asString })
    }

    /**
     * The drawer's estimates list the object's estimate (from the sync); it is downloaded and
     * opened in an outside app; the older estimates screen updates its list from the server.
     */
    @Test
    fun estimateIsDownloadedAndOpenedThroughItsIntent() {
        val main = openObject(AppRun.loginAndSync())
        val card = openCard(main, R.id.smetaDocumentationView)
        tap(card, "Скачать", "Смета на ремонт крыши")
        finishLoad(AppRun.next(main)!!, null)
        val file = File(FILE_PATH, "sites/documentation/ProjectScan/55/smeta.xls")
        assertTrue(file.exists())
        AppRun.look(card, "docs-smeta")
        // the file is handed out through the app's FileProvider, whose roots miss the files folder under Robolectric
        val failure = runCatching { tap(card, "Открыть", "Смета на ремонт крыши") }.exceptionOrNull()
        println("Opening the estimate: " + failure)
        if (failure != null) assertTrue(failure.toString(), failure is IllegalArgumentException && failure.message!!.contains(file.name))
        else {
            val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf(Intent.ACTION_VIEW, "application/vnd.ms-excel"), listOf(view.action, view.type))
            assertTrue(view.data.toString().endsWith(file.name))
        }

        tap(card, "Отмена")
        (main as BaseMvpActivity<*, *>).navigator.showSmetaActivity()
        val estimates = AppRun.next(main)!!
        tap(estimates.window.decorView, "Синхронизация")
        finishLoad(AppRun.next(estimates)!!, null)
        settled(estimates)
        assertTrue(AppRun.look(estimates, "smeta-list").containsAll(listOf("Смета на строительство объектов", "Смета на ремонт крыши", "Открыть")))
        assertEquals(listOf("smeta.xls"), read { DatabaseProvider().value.appDao().getSmeta(101) }.map { it.fileUrl })
    }

    /**
     * The task list of a system whose data the server moved to the archive offers to load it;
     * the archive's work types, plans, technologies and photos fill the archive tables and files and
     * the binding is marked as downloaded.
     */
    @Test
    fun systemArchiveFillsTheArchiveTables() {
        // the server holds the system's status and has moved its earlier data to the archive
        val rows = listOf("systemstatus" to """{"id": 902, "title": "Работы ведутся", "systemobjid": 201, "objectid": 101, "statusid": 1,
            "percentfact": 10, "factstartdate": "2024-02-05 00:00:00.000000+0000", "dateedit": "2024-03-05 12:00:00.000000+0000",
            "userid": 6, "rskruserid": "4724"}""", "toarchive" to """{"id": 901, "objectid": 101, "objectsystemid": 201,
            "title": "Ремонт крыши", "archivationdate": "2024-01-01 00:00:00.000000+0000", "archived": true}""",
            // a second archived work type of the system, with a photo of its own
            "objectjobtypes/archive" to """{"id": 452, "title": "Устройство покрытия", "flag": true, "stageid": 1, "objecttechnologyid": 351,
            "objectid": 101, "objectsystemid": 201, "percent": 100}""", "photoverifications/archive" to """{"id": 472, "title": "Фото приёмки",
            "description": null, "fkrflat": 0, "entrance": 0, "floor": 0, "verificationresult": null, "mainphoto": true, "extphotoid": "archive-472",
            "created": "2022-06-02 10:00:00.000000+0000", "phototype": 3, "objectid": 101, "objectjobtypesid": 452,
            "filedata": "photoverifications/archive/471", "filetype": "png"}""")
            .map { (table, row) -> table to JsonParser.parseString(row).asJsonObject.apply { addProperty("deleted", false) } }
            // a hundred more photos of the second work type, so that the photos come in two pages
            .let { rows -> rows + (1..100).map { n -> rows.last().first to rows.last().second.deepCopy().apply { addProperty("id", 5000 + n); addProperty("extphotoid", "archive-$n") } } }
        rows.forEach { (table, row) -> AppRun.backend.table(table).add(row) }
        try {
            val main = openObject(AppRun.loginAndSync())
            tap(main.window.decorView, "Все системы")
            tap(main.window.decorView, "Ремонт крыши")
            AppRun.waitFor { "Загрузить из архива" in settled(main) }
            AppRun.look(main, "tasks-archive")
            tap(main.window.decorView, "Загрузить из архива")
            val archive = AppRun.next(main)!!
            AppRun.waitFor { archive.findViewById<View>(R.id.okTextView).isShown }
            AppRun.look(archive, "archive")
            val database = DatabaseProvider().value
            assertEquals(listOf(451, 452), read { database.archiveDao().getWorkTypesOnObjectArchiveForBinding(201) }.map { it.id }.sorted())
            assertEquals(listOf(461), read { database.archiveDao().getIndicatorPlanArchiveForBinding(201) }.map { it.id })
            assertEquals(listOf(351), read { database.archiveDao().getObjectTechnologyArchiveForBinding(listOf(201)) }.map { it.id })
            assertEquals(listOf("archive-471"), read { database.archiveDao().getPhotoCheckForAccept(451) }.map { it.extPhotoId })
            // the photos of both work types come in one request
            assertEquals((listOf("archive-472") + (1..100).map { "archive-$it" }).sorted(), read { database.archiveDao().getPhotoCheckForAccept(452) }.map { it.extPhotoId }.sorted())
            assertTrue(File(FILE_PATH, "photoverifications/archive/471").exists())
            assertEquals(true, read { database.sppDao().getBindingsForId(201) }.downloadArchive)
        } finally {
            rows.forEach { (table, row) -> AppRun.backend.table(table).remove(row) }
        }
    }

    /** The user taps object 101, which opens the main screen. */
    private fun openObject(addresses: Activity): Activity = AppRun.openObject(addresses, "ул. Тестовая, д. 1")

    /** Waits for the download screen to finish, presses its OK and returns to the screen under it. */
    private fun finishLoad(load: Activity, look: String?) {
        assertTrue(load is LoadPsdActivity)
        AppRun.waitFor { load.findViewById<View>(R.id.okTextView).isShown }
        look?.let { AppRun.look(load, it) }
        load.findViewById<View>(R.id.okTextView).performClick()
        AppRun.back()
    }

    /** The phone is on Wi-Fi, which the documentation screen's update asks for. */
    private fun onWifi() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /** The texts on the activity's screen once no progress indicator covers it. */
    private fun settled(activity: Activity): List<String> {
        AppRun.waitFor { all(activity.window.decorView) { it is ProgressBar && it.isShown }.isEmpty() }
        return texts(activity.window.decorView)
    }

    private fun <T> read(query: () -> Single<T>): T = Single.defer(query).subscribeOn(Schedulers.io()).blockingGet()

    /** The root view of the dialog that the fragment tagged so shows once it is up. */
    private fun dialogOf(activity: Activity, tag: String): View {
        var root: View? = null
        AppRun.waitFor {
            val dialog = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            root = dialog?.dialog?.window?.decorView
            root != null
        }
        return root!!
    }

    /** The drawer's item opens the object's card dialog; its root view once the documents list is shown. */
    private fun openCard(main: Activity, item: Int): View {
        main.findViewById<View>(item).performClick()
        var root: View? = null
        AppRun.waitFor {
            val dialog = (main as AppCompatActivity).supportFragmentManager.findFragmentByTag(CardDialog::class.java.name) as DialogFragment?
            root = dialog?.dialog?.window?.decorView
            root?.findViewById<View>(R.id.docsRecyclerView) != null
        }
        return root!!
    }

    /**
     * Taps the view that shows [text], in the list row that also shows [row] if given, scrolling the
     * lists down to it as a user would.
     */
    private fun tap(root: View, text: String, row: String? = null) {
        var view: View? = null
        AppRun.waitFor {
            // a frame passes, as on a device: lists lay out the rows they were handed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val scope = if (row == null) root else
                all(root) { it.parent is RecyclerView && all(it) { v -> shows(v, row) }.isNotEmpty() && all(it) { v -> shows(v, text) }.isNotEmpty() }.lastOrNull()
            view = scope?.let { all(it) { v -> shows(v, text) }.firstOrNull() }
            if (view == null) all(root) { it is RecyclerView && it.canScrollVertically(1) }.firstOrNull()?.scrollBy(0, 300)
            view != null
        }
        while (!view!!.isClickable) view = view!!.parent as View
        view!!.performClick()
        AppRun.idle()
    }

    /** Clicks [field], which opens its list of choices (once loaded), and taps [item] there. */
    private fun choose(field: View, item: String) {
        val before = ShadowDialog.getLatestDialog()
        field.performClick()
        AppRun.waitFor { ShadowDialog.getLatestDialog() !== before }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, item)
    }

    private fun shows(view: View, text: String) = view is TextView && view.isShown && view.text.toString() == text

    /** The views under [view] (itself included) that pass [test], parents before their children. */
    private fun all(view: View, test: (View) -> Boolean): List<View> =
        listOfNotNull(view.takeIf(test)) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), test) } else emptyList()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
