package com.belderex.technicalsupervision.ui.activities.synchronize_new

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.NOTIFICATION_TYPE
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.AddressesActivity
import com.belderex.technicalsupervision.ui.activities.MainActivity
import com.belderex.technicalsupervision.ui.activities.synchronize.SyncErrorsDialog
import com.belderex.technicalsupervision.ui.dialogs.InputDialog
import com.belderex.technicalsupervision.ui.dialogs.TechnologiesShortDialog
import com.belderex.technicalsupervision.ui.dialogs.rskrstatus.RskrDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.NewVesrionDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.belderex.technicalsupervision.ui.fragments.documentation.pdfview.PdfViewerFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncTest {

    private val database get() = DatabaseProvider().value

    /** The address list's row of object 101, the one these syncs work on. */
    private val objectTitle = "ул. Тестовая, д. 1"

    @Test
    fun firstSyncFillsTheTablesAndEndsOnTheAddressList() {
        val rskr = AppRun.next(AppRun.enter("engineer", "secret"))!!
        // the login has sent its own log (AUTH) by now; the sync's comes next
        val logs = AppRun.backend.table("synclog").size()
        val sync = AppRun.next(AppRun.saveReview(rskr))!!
        assertTrue(syncTypes(logs).contains(SYNC_TYPE.FIRST_TIME_IN_DAY.id))
        val addresses = AppRun.next(AppRun.finishSync(sync))!!
        assertTrue(addresses is AddressesActivity)
        println("Addresses: " + AppRun.look(addresses, "addresses"))
        val objects = database.addressDao().getActiveAddresses(true).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(101, 102, 103, 104), objects.map { it.id }.sorted())
        assertNotNull(io { database.appDao().getSyncInfoByType(RequestType.SYSTEM_LIST).lastSuccessSync })
        // the help manual and this version's help video are in the files folder; the drawer's help shows the manual
        val preferences by PreferencesProvider()
        assertArrayEquals(AppRun.backend.file("manuals/main.pdf"), File(preferences.helpPath!!).readBytes())
        assertArrayEquals(AppRun.backend.file("manuals/2.1.0.mp4"), File(preferences.videoHelpPath!!).readBytes())
        addresses.findViewById<View>(R.id.helpView).performClick()
        AppRun.idle()
        assertTrue((addresses as AppCompatActivity).supportFragmentManager.fragments.any { it is PdfViewerFragment })
        // the address list then calculates the percentages once
        AppRun.finishSync(AppRun.next(addresses)!!)
        assertEquals(true, preferences.calculatePercentAfterRelease)
        assertTrue(AppRun.back() is AddressesActivity)
    }

    @Test
    fun aCheckResultTheServerHoldsIsStoredByTheSync() {
        AppRun.backend.table("verificationresults").add(JsonParser.parseString("""{"id": 9101, "verificationresult": "9101",
            "title": "Проверка основания", "verificationdate": "2024-03-01 10:00:00.000000+0000", "resultflagid": 1,
            "verificationid": 501, "objectid": 101, "objectjobtypeid": 401, "verifiedbyid": 7,
            "modified": "2024-03-01 10:00:00.000000+0000"}""").asJsonObject)
        AppRun.loginAndSync()
        val stored = database.checkResultDao().getCheckResult().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("01/03/2024", stored.single { it.generatedId == "9101" }.dateKey)
    }

    @Test
    fun aFailedRequestShowsInTheErrorsListAndItsRepeatSucceeds() {
        val logs = AppRun.backend.table("synclog").size()
        val units = AppRun.backend.table("measureunits")
        val broken = JsonObject().apply { addProperty("id", "x"); addProperty("title", "см") }
        units.add(broken)
        val sync: Activity
        val errors: TextView
        try {
            sync = AppRun.next(AppRun.saveReview(AppRun.next(AppRun.enter("engineer", "secret"))!!))!!
            errors = sync.findViewById(R.id.showErrorsTextView)
            AppRun.waitFor(60_000) { errors.isShown }
            println("Sync: " + AppRun.look(sync, "sync-with-errors"))
        } finally {
            units.remove(broken)
        }
        errors.performClick()
        AppRun.idle()
        AppRun.waitFor { ShadowDialog.getShownDialogs().any { it is SyncErrorsDialog } }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<SyncErrorsDialog>().single()
        val listed = AppRun.look(dialog.window!!.decorView, "sync-errors")
        println("Errors: $listed")
        assertTrue(listed.contains(sync.getString(RequestType.MEASUREMENT.stringId)))
        dialog.findViewById<Button>(R.id.closeButton)!!.performClick()
        sync.findViewById<TextView>(R.id.repeatErrorsRequestsTextView).performClick()
        AppRun.idle()
        val ok = sync.findViewById<TextView>(R.id.okTextView)
        AppRun.waitFor { ok.isShown }
        assertTrue(!errors.isShown)
        assertNotNull(io { database.appDao().getSyncInfoByType(RequestType.MEASUREMENT).lastSuccessSync })
        AppRun.waitFor { syncLogs(logs).count { it.get("synctypeflag").asInt == SYNC_TYPE.FIRST_TIME_IN_DAY.id } == 2 }
        assertEquals(listOf("incorrect", "correct"), syncLogs(logs).filter { it.get("synctypeflag").asInt == SYNC_TYPE.FIRST_TIME_IN_DAY.id }.map { it.get("title").asString })
    }

    @Test
    fun drawerSyncListsANewerServerStatusAndSaveAppliesIt() {
        // the roof's work state on the server, which the first sync brings: the review sets the RSKR's newer one against it
        val state = JsonParser.parseString("""{"id": 601, "title": "Работы ведутся", "factstartdate": "2024-02-05 00:00:00.000000+0000",
            "factfinishdate": null, "dateedit": "2024-02-05 12:00:00.000000+0000", "percentfact": 10, "objectid": 101, "statusid": 1,
            "systemobjid": 201, "userid": 6, "deleted": false}""").asJsonObject
        AppRun.backend.table("systemstatus").add(state)
        val addresses = addressList()
        val statuses = AppRun.backend.table("rskrsystemstatus")
        val change = statuses[0].asJsonObject.deepCopy().apply {
            addProperty("statusid", 2)
            addProperty("statuschangeddate", now())
            addProperty("created", now())
        }
        statuses.add(change)
        try {
            val logs = AppRun.backend.table("synclog").size()
            // Cancel closes the review; no sync starts
            var rskr = drawerSync(addresses)
            val review = review(rskr)
            println("Review: " + AppRun.look(review.dialog!!.window!!.decorView, "rskr-review"))
            review.dialog!!.findViewById<Button>(R.id.btnCancel).performClick()
            AppRun.idle()
            assertTrue(rskr.isFinishing)
            assertNull(shadowOf(rskr).nextStartedActivity)
            // Save applies the ticked change and flags it; the sync sends it
            rskr = drawerSync(AppRun.back())
            review(rskr).dialog!!.findViewById<CheckBox>(R.id.cbStatus).performClick()
            sync(rskr)
            val local = io { database.systemStatusDao().getSystemStatusForSystemObjectNotReactive(201) }.maxByOrNull { it.dateEdit!! }!!
            assertEquals(2, local.statusId)
            assertTrue(local.upload != true)
            assertTrue(AppRun.backend.table("systemstatus").map { it.asJsonObject }
                .any { it.get("systemobjid").asInt == 201 && it.get("statusid").asInt == 2 })
            assertEquals(listOf(SYNC_TYPE.MENU.id), syncTypes(logs))
        } finally {
            statuses.remove(change)
            AppRun.backend.table("systemstatus").remove(state)
        }
    }

    @Test
    fun uploadOnlySyncOfAnObjectSendsAFlaggedRowAndClearsItsFlag() {
        val reload = AppRun.ListReload()
        val addresses = addressList {
            reload.await()
            // the engineer's recorded work: a stage at 50 %, flagged for upload, and the object's change time
            val workType = database.worktypesDao().getWorkTypesOnObjectForObject(101).subscribeOn(Schedulers.io()).blockingGet().single { it.id == 401 }
            workType.percent = 50.0
            workType.upload = true
            io { database.worktypesDao().updateWorkTypeOnObject(workType) }
            val address = database.addressDao().getAddressObject(101).subscribeOn(Schedulers.io()).blockingGet().single()
            address.lastChangeDate = Calendar.getInstance()
            io { database.addressDao().updateAddress(address) }
            // as the work screens announce a saved change: the list reads its objects again
            EventBus.getDefault().post(UpdateCompleteEvent())
        }
        val logs = AppRun.backend.table("synclog").size()
        // the object's row shows the upload icon, which the user taps
        var upload: TextView? = null
        AppRun.waitFor {
            upload = AppRun.addressRow(addresses, objectTitle).findViewById(R.id.checkDateTextView)
            upload!!.compoundDrawablesRelative[2] != null
        }
        upload!!.performClick()
        sync(AppRun.next(addresses)!!)
        val sent = AppRun.backend.table("objectjobtypes").map { it.asJsonObject }.single { it.get("id").asInt == 401 }
        assertEquals(50.0, sent.get("percent").asDouble, 0.0)
        val local = database.worktypesDao().getWorkTypesOnObjectForObject(101).subscribeOn(Schedulers.io()).blockingGet().single { it.id == 401 }
        assertEquals(false, local.upload)
        assertEquals(listOf(SYNC_TYPE.SYNC_BUTTON.id), syncTypes(logs))
    }

    @Test
    fun cityWorkAndPorchEntrancesAreCreatedOnTheServerAndComeBackInTheWorkList() {
        val main = AppRun.openObject(addressList(), objectTitle)
        assertTrue(main is MainActivity)
        main.findViewById<View>(R.id.cvSystems).performClick()
        // the contract's city work that does not exist yet (id -1): confirmed, created, synced in
        click(contract(main, "Д-2024/1"), main.getString(R.string.build_city))
        tap(main, WarningDialog::class.java.name, R.id.btnSave)
        sync(AppRun.next(main)!!)
        assertTrue(AppRun.backend.table("systemsobjectscontractors").map { it.asJsonObject }
            .any { it.get("systemid").asInt == 23 && it.get("dogovor").asString == "Д-2024/1" })
        val city = bindings().single { it.systemId == 23 }
        assertTrue(city.id != -1)
        // the porch contract's entrances: three, from the input dialog
        click(main, "Д-2024/2")
        var input: DialogFragment? = null
        AppRun.waitFor { input = dialogs(main).firstOrNull { it is InputDialog }; input?.dialog != null }
        input!!.dialog!!.findViewById<EditText>(R.id.etInput).setText("3")
        tap(main, InputDialog::class.java.name, R.id.btnSave)
        sync(AppRun.next(main)!!)
        assertEquals(3, AppRun.backend.table("objects").map { it.asJsonObject }.single { it.get("id").asInt == 101 }.get("entrances").asInt)
        assertEquals(listOf("Подъезд 1", "Подъезд 2", "Подъезд 3"), bindings().mapNotNull { it.rskrName }.filter { it.startsWith("Подъезд") }.sorted())
        // the work list shows them under the contract
        val entrances = main.findViewById<RecyclerView>(R.id.entrancesRecyclerView)
        AppRun.waitFor { entrances.childCount > 0 }
        entrances.getChildAt(0).performClick()
        val shown = AppRun.look(main, "work-list-entrances")
        println("Work list: $shown")
        assertTrue(shown.containsAll(listOf("Подъезд 1", "Подъезд 2", "Подъезд 3")))
    }

    @Test
    fun porchWorkWithoutATechnologyOffersThePorchTechnologiesAndItsEntrancesGetTheChosenOne() {
        // the porch contract's work has no technology of its own, and the porch system has two
        val links = AppRun.backend.table("objecttechnologies")
        links.remove(links.single { it.asJsonObject.get("id").asInt == 302 })
        AppRun.backend.table("technologies").add(JsonParser.parseString("""{"id": 7, "title": "Ремонт подъезда с заменой дверей",
            "activity": true, "isgarant": false, "systemid": 21, "modified": "2024-01-10 09:00:00.000000+0000"}""").asJsonObject)
        val main = AppRun.openObject(addressList(), objectTitle)
        main.findViewById<View>(R.id.cvSystems).performClick()
        click(main, "Д-2024/2")
        var input: DialogFragment? = null
        AppRun.waitFor { input = dialogs(main).firstOrNull { it is InputDialog }; input?.dialog != null }
        input!!.dialog!!.findViewById<EditText>(R.id.etInput).setText("2")
        tap(main, InputDialog::class.java.name, R.id.btnSave)
        var choice: DialogFragment? = null
        AppRun.waitFor { choice = dialogs(main).firstOrNull { it is TechnologiesShortDialog }; choice?.dialog != null }
        println("Technologies: " + AppRun.look(choice!!.dialog!!.window!!.decorView, "porch-technologies"))
        click(choice!!.dialog!!.window!!.decorView, "Ремонт подъезда с заменой дверей")
        choice!!.dialog!!.findViewById<View>(R.id.btnSave).performClick()
        sync(AppRun.next(main)!!)
        val entrances = AppRun.backend.table("systemsobjectscontractors").map { it.asJsonObject }
            .filter { it.get("rskrname").asString.startsWith("Подъезд") }.map { it.get("id").asInt }
        assertEquals(2, entrances.size)
        assertEquals(listOf(7, 7), AppRun.backend.table("objecttechnologies").map { it.asJsonObject }
            .filter { it.get("objectsystemid").asInt in entrances }.map { it.get("technologyid").asInt })
    }

    @Test
    fun drawerReDownloadOfTheObjectBringsAChangeAnUpdateSkips() {
        val main = AppRun.openObject(addressList(), objectTitle)
        // renamed on the server without a newer modification time, so only a full download sees it
        val binding = AppRun.backend.table("systemsobjectscontractors").map { it.asJsonObject }.single { it.get("id").asInt == 201 }
        val name = binding.get("rskrname")
        binding.addProperty("rskrname", "Ремонт крыши, этап 2")
        try {
            val logs = AppRun.backend.table("synclog").size()
            main.findViewById<View>(R.id.addressSynchronizationView).performClick()
            tap(main, WarningDialog::class.java.name, R.id.btnSave)
            sync(AppRun.next(main)!!)
            assertEquals("Ремонт крыши, этап 2", bindings().single { it.id == 201 }.rskrName)
            assertEquals(listOf(SYNC_TYPE.FULL_UPLOAD_FOR_OBJECT.id), syncTypes(logs))
        } finally {
            binding.add("rskrname", name)
        }
    }

    @Test
    fun switchedOffObjectsAreSwitchedOnBySyncs() {
        val addresses = addressList()
        val preferences by PreferencesProvider()
        // one object: off from its switch, then on again, which downloads it
        switchObject(addresses, R.id.tvOff)
        AppRun.waitFor { enabled() == false }
        switchObject(addresses, R.id.tvOn)
        tap(addresses, WarningDialog::class.java.name, R.id.btnSave)
        val logs = AppRun.backend.table("synclog").size()
        sync(AppRun.next(addresses)!!)
        assertEquals(true, enabled())
        assertEquals(listOf(SYNC_TYPE.OBJECT_ON.id), syncTypes(logs))
        // all disabled objects at once, from the drawer, without photos
        switchObject(addresses, R.id.tvOff)
        AppRun.waitFor { enabled() == false && (addresses as AddressesActivity).haveDisableAddress }
        addresses.findViewById<View>(R.id.enableAllPhotoView).performClick()
        sync(AppRun.next(addresses)!!)
        assertEquals(true, enabled())
        assertEquals(false, preferences.downloadPhoto)
    }

    @Test
    fun aDictionaryNotificationSyncsTheDictionariesItNames() {
        val addresses = addressList()
        // new on the server: a system, which the notification names, and a status, which it does not
        val system = JsonObject().apply { addProperty("id", 6); addProperty("title", "Фасад"); addProperty("number", 6) }
        val status = JsonObject().apply { addProperty("id", 3); addProperty("title", "Работы приостановлены"); addProperty("color", 3) }
        AppRun.backend.table("systems").add(system)
        AppRun.backend.table("status").add(status)
        try {
            // the notification as the notification worker stores and announces it
            val notification = Notification(900, "Справочники", "Обновлён справочник систем", Calendar.getInstance(),
                subjectIds = "systems", notificationTypeId = NOTIFICATION_TYPE.DICTIONARY.id)
            io { database.appDao().insertNotification(listOf(notification)) }
            EventBus.getDefault().post(NewNotification())
            click(addresses, "Справочники")
            tap(addresses, WarningDialog::class.java.name, R.id.btnSave)
            val logs = AppRun.backend.table("synclog").size()
            sync(AppRun.next(addresses)!!)
            assertTrue(database.appDao().getSystems().subscribeOn(Schedulers.io()).blockingGet().any { it.systemType == 6 })
            assertTrue(database.appDao().getStatuses().subscribeOn(Schedulers.io()).blockingGet().none { it.id == 3 })
            assertTrue(database.appDao().getAllNotification().subscribeOn(Schedulers.io()).blockingGet().none { it.id == 900 })
            assertEquals(listOf(SYNC_TYPE.NOTIFICATION.id), syncTypes(logs))
        } finally {
            AppRun.backend.table("systems").remove(system)
            AppRun.backend.table("status").remove(status)
        }
    }

    @Test
    fun aNewerVersionBringsTheDialogAndItsDownloadGoesToTheInstaller() {
        val versions = AppRun.backend.table("appversions")
        val version = JsonObject().apply {
            addProperty("id", 1)
            addProperty("title", "2.2.0")
            addProperty("filedata", "apk/app-2.2.0.apk")
            addProperty("filetype", "apk")
            addProperty("modified", now())
        }
        val apk = byteArrayOf(0x50, 0x4b, 0x03, 0x04)
        AppRun.backend.putFile("apk/app-2.2.0.apk", apk)
        versions.add(version)
        try {
            val sync = AppRun.next(AppRun.saveReview(AppRun.next(AppRun.enter("engineer", "secret"))!!))!!
            AppRun.finishSync(sync)
            val dialog = dialogs(sync).single { it is NewVesrionDialog }
            println("New version: " + AppRun.look(dialog.dialog!!.window!!.decorView, "new-version"))
            tap(sync, WarningDialog::class.java.name, R.id.btnDownloadSP)
            val ok = sync.findViewById<TextView>(R.id.okTextView)
            AppRun.waitFor { ok.isShown }
            // saved where the installer reads it from (handing it over through the FileProvider fails under Robolectric)
            assertArrayEquals(apk, File(FILE_PATH, "apk/app-2.2.0.apk").readBytes())
        } finally {
            versions.remove(version)
        }
    }

    /** The login and its first sync; [meanwhile] runs then, as the engineer's own work would. */
    private fun addressList(meanwhile: () -> Unit = {}): Activity = AppRun.loginAndSync().also { meanwhile() }

    /** The drawer's synchronization item, confirmed: the RSKR screen it opens. */
    private fun drawerSync(from: Activity): Activity {
        from.findViewById<View>(R.id.synchronizationView).performClick()
        tap(from, WarningDialog::class.java.name, R.id.btnSave)
        return AppRun.next(from)!!
    }

    /** The RSKR review once its list has loaded. */
    private fun review(rskr: Activity): DialogFragment {
        var dialog: DialogFragment? = null
        AppRun.waitFor {
            dialog = dialogs(rskr).firstOrNull { it is RskrDialog }
            dialog?.dialog?.findViewById<Button>(R.id.btnSave)?.isEnabled == true
        }
        return dialog!!
    }

    /** The RSKR screen on to its sync, which is run and, once its log has reached the server, closed; the screen below it comes back. */
    private fun sync(rskr: Activity): Activity {
        val logs = AppRun.backend.table("synclog").size()
        val sync = AppRun.next(AppRun.saveReview(rskr))!!
        AppRun.waitFor(60_000) { syncLogs(logs).isNotEmpty() }
        AppRun.finishSync(sync)
        return AppRun.back()
    }

    /** Taps [button] of the dialog tagged [tag] that [activity] or one of its fragments shows. */
    private fun tap(activity: Activity, tag: String, button: Int) {
        var view: View? = null
        AppRun.waitFor { view = dialogs(activity).firstOrNull { it.tag == tag }?.dialog?.findViewById(button); view != null }
        view!!.performClick()
        AppRun.idle()
    }

    private fun dialogs(activity: Activity): List<DialogFragment> = dialogs((activity as AppCompatActivity).supportFragmentManager)

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.flatMap { listOfNotNull(it as? DialogFragment) + dialogs(it.childFragmentManager) }

    /** Clicks the view showing [text] on [activity]'s screen, or the nearest clickable view around it. */
    private fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** Clicks the view under [root] showing [text], or the nearest clickable view around it. */
    private fun click(root: View, text: String) {
        var found: View? = null
        AppRun.waitFor { found = find(root, text); found != null }
        var view = found!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppRun.idle()
    }

    /** The work list's row of the contract [number], once it is shown. */
    private fun contract(main: Activity, number: String): View {
        val list = main.findViewById<RecyclerView>(R.id.stagesRecyclerView)
        var row: View? = null
        AppRun.waitFor {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.titleTextView).text.endsWith(" - $number") }
            row != null
        }
        return row!!
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The on/off switch of object 101's address row, and the popup's [item]. */
    private fun switchObject(addresses: Activity, item: Int) {
        AppRun.addressRow(addresses, objectTitle).findViewById<View>(R.id.psdTextView).performClick()
        AppRun.idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        AppRun.idle()
    }

    private fun enabled(): Boolean? = database.addressDao().getAddressObject(101).subscribeOn(Schedulers.io()).blockingGet().single().isUpdated

    private fun bindings() = database.sppDao().getBindingsForObject(101).subscribeOn(Schedulers.io()).blockingGet()

    /** The sync types of the add/synclog rows since there were [from], once one has come. */
    private fun syncTypes(from: Int): List<Int> {
        AppRun.waitFor { syncLogs(from).isNotEmpty() }
        return syncLogs(from).map { it.get("synctypeflag").asInt }
    }

    /** The rows add/synclog received since there were [from]. */
    private fun syncLogs(from: Int): List<JsonObject> =
        AppRun.backend.table("synclog").drop(from).map { it.asJsonObject }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSZ", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)

    private fun <T> io(call: () -> T): T = Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet()
}
