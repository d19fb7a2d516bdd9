package com.belderex.technicalsupervision.ui.fragments.tasks_list

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialog
import com.belderex.technicalsupervision.ui.dialogs.WorksDialog
import com.belderex.technicalsupervision.ui.fragments.check_list.CheckListFragment
import com.belderex.technicalsupervision.ui.fragments.documentation.pdfview.PdfViewerFragment
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The site work of binding 201 ("Ремонт крыши", technology 1, stages 2–4 of the seed) and
 * binding 203 ("Ремонт фасада", two technologies), each from the app's start, on a phone's screen
 * of the size the pictures are drawn at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SiteWorkTest {

    private val database: TechnicalSupervisionDatabase by lazy { DatabaseProvider().value }

    /** The stand-in's tables as the seed left them; an upload changes them for later tests. */
    private val seeded = listOf("systemstatus", "systemsobjectscontractors", "objects", "objectjobtypes", "objecttechnologies",
        "acceptancefact", "acceptanceplan", "modifyplan", "verificationresults", "toarchive")
        .associateWith { AppRun.backend.table(it).deepCopy() }

    @After
    fun restoreStandIn() = seeded.forEach { (name, rows) ->
        AppRun.backend.table(name).run { while (size() > 0) remove(0); addAll(rows) }
    }

    @Test
    fun workStateSavedInTheDialogIsFlaggedAndReachesTheStandInWithTheNextUpload() {
        val main = workList()
        val works = workStateAskedFor(main, cause = "Нет доступа на объект")
        println("Works dialog: " + AppRun.look(works.window!!.decorView, "works_dialog"))
        works.findViewById<View>(R.id.btnSave).performClick()
        AppRun.waitFor { fragments(main).any { it is TasksListFragment } }

        val saved = statuses(201).single()
        assertEquals(1, saved.statusId)
        assertEquals(1, saved.reasonId)
        assertEquals(2024, saved.factStartDate!!.get(Calendar.YEAR))
        assertTrue(saved.upload == true)
        assertNotNull(database.addressDao().getAddressObject(101).subscribeOn(Schedulers.io()).blockingGet().single().lastChangeDate)
        AppRun.waitFor { text(main, R.id.statusTextView) == "Работы ведутся" }
        assertEquals("Работы ведутся", text(main, R.id.statusTextView))

        upload(main)
        val uploaded = stored("systemstatus").single { it["systemobjid"].asInt == 201 }
        assertEquals(1, uploaded["statusid"].asInt)
        assertEquals(1, uploaded["resonid"].asInt)
        assertFalse(statuses(201).single().upload == true)
    }

    @Test
    fun stageFactsGiveThePercentOfTheRulesAndUpdateTheBinding() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var main = taskListOfTheRoof()
        val stages = texts(main.findViewById<View>(R.id.stagesRecyclerView))
        assertEquals(listOf("1", "Устройство стяжки", "2", "Входной контроль материалов", "3", "Уборка кровли "), stages)

        tap(main.window.decorView, "Устройство стяжки")
        var stage = AppRun.next(main)!! as AppCompatActivity
        drawn { rows(stage).childCount == 2 }
        println("Work acceptance: " + AppRun.look(stage, "work_acceptance"))
        enterFact(stage, 0, "60")
        stage.findViewById<View>(R.id.backTextView).performClick()
        AppRun.waitFor { fragments(stage).any { it is ErrorDialog } }
        assertTrue(facts().isEmpty())
        (fragments(stage).single { it is ErrorDialog } as DialogFragment).dismiss()

        enterFact(stage, 0, "40")
        enterFact(stage, 1, "25")
        stage.findViewById<View>(R.id.backTextView).performClick()
        main = AppRun.back(stage) as AppCompatActivity
        assertEquals(listOf(25f, 40f), facts().map { it.fact }.sortedBy { it })
        val workType = database.worktypesDao().getWorkTypesOnObjectForBinding(201).subscribeOn(Schedulers.io()).blockingGet().single { it.id == 402 }
        assertEquals(75.0, workType.percent!!, 0.0)
        assertTrue(workType.upload == true)
        assertEquals(75, binding().percent)
        assertTrue(binding().upload == true)
        assertEquals(75, statuses(201).single().percent)
        drawn { texts(main.findViewById<View>(R.id.stagesRecyclerView)).contains("Выполнено 75%") }
        assertTrue(texts(main.findViewById<View>(R.id.stagesRecyclerView)).contains("Выполнено 75%"))

        tap(main.window.decorView, "Устройство стяжки")
        stage = AppRun.next(main)!! as AppCompatActivity
        drawn { rows(stage).childCount == 2 }
        enterFact(stage, 1, "50")
        stage.findViewById<View>(R.id.backTextView).performClick()
        main = AppRun.back(stage) as AppCompatActivity
        assertEquals(100, binding().percent)
        val finished = statuses(201).single()
        assertEquals(100, finished.percent)
        assertNotNull(finished.factFinishDate)
        val notices = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertTrue(notices.any { it.extras.getString("android.text")!!.startsWith("Установлена дата фактического завершения работ") })
        drawn { main.findViewById<View>(R.id.archiveView).isShown }
        assertTrue(main.findViewById<View>(R.id.archiveView).isShown)
        println("Task list: " + AppRun.look(main, "tasks_list"))
        val due = archive().archivationDate!!.timeInMillis
        main.findViewById<View>(R.id.tvPostpone).performClick()
        AppRun.waitFor { archive().archivationDate!!.timeInMillis > due }
        assertEquals(14L, TimeUnit.MILLISECONDS.toDays(archive().archivationDate!!.timeInMillis - due))

        upload(main)
        assertEquals(listOf(25.0, 40.0, 50.0), stored("acceptancefact").filter { it["acceptanceplanid"].asInt in screedPlans }.map { it["factvalue"].asDouble }.sorted())
        assertEquals(100.0, stored("objectjobtypes").single { it["id"].asInt == 402 }["percent"].asDouble, 0.0)
        assertEquals(100, stored("systemsobjectscontractors").single { it["id"].asInt == 201 }["percent"].asInt)
        assertEquals(100, stored("systemstatus").single { it["systemobjid"].asInt == 201 }["percentfact"].asInt)
    }

    @Test
    fun checkResultSavedFromTheCheckListAndTheInstructionsOpen() {
        var main = taskListOfTheRoof()
        tap(main.window.decorView, "Входной контроль материалов")
        val stage = AppRun.next(main)!! as AppCompatActivity
        AppRun.waitFor { fragments(stage).any { it is CheckListFragment } }
        drawn { rows(stage, R.id.checkListRecyclerView).childCount == 2 }
        tap(rows(stage, R.id.checkListRecyclerView).getChildAt(1), "Хранение рулонов")
        tap(rows(stage, R.id.checkListRecyclerView).getChildAt(1), "СП 17.13330.2017 Кровли")
        AppRun.waitFor { fragments(stage).any { it is PdfViewerFragment } }
        val pdf = fragments(stage).single { it is PdfViewerFragment } as PdfViewerFragment
        assertTrue(pdf.pdfFileName.endsWith("/sites/techsvn/Regulations/sp17.pdf"))
        assertTrue(File(pdf.pdfFileName).exists())
        assertEquals(listOf(2), pdf.highlights.map { it.page })
        stage.onBackPressed()

        drawn { fragments(stage).none { it is PdfViewerFragment } && rows(stage, R.id.checkListRecyclerView).childCount == 2 }
        val list = rows(stage, R.id.checkListRecyclerView)
        tap(list.getChildAt(0), "Сертификаты на материалы")
        list.getChildAt(0).findViewById<View>(R.id.noViolationsTextView).performClick()
        AppRun.waitFor { shown(stage).isNotEmpty() }
        shown(stage).single().dialog!!.findViewById<View>(R.id.btnCancel).performClick()
        AppRun.waitFor { results().isNotEmpty() }
        val result = results().single()
        assertEquals(502, result.verificationId)
        assertEquals(RESULT_CHECK_ID.SUCCESS, result.resultFlagId)
        assertEquals(1, result.contractorId)
        assertTrue(result.upload == true)
        drawn { !rows(stage, R.id.checkListRecyclerView).getChildAt(0).findViewById<View>(R.id.numberTextView).isShown }
        println("Check list: " + AppRun.look(stage, "check_list"))

        stage.onBackPressed()
        main = AppRun.back(stage) as AppCompatActivity
        upload(main)
        val sent = stored("verificationresults").single()
        assertEquals(502, sent["verificationid"].asInt)
        assertEquals(RESULT_CHECK_ID.SUCCESS.id, sent["resultflagid"].asInt)
    }

    @Test
    fun switchingATechnologyOffKeepsTheChosenOneAndShowsItsStages() {
        val main = workList()
        tap(main.window.decorView, "Ремонт фасада")
        AppRun.waitFor { shown(main).any { it is TechnologiesDialog } }
        val dialog = shown(main).single { it is TechnologiesDialog }.dialog!!
        println("Technologies: " + AppRun.look(dialog.window!!.decorView, "technologies_dialog"))
        tap(dialog.window!!.decorView, "Окраска фасада")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        AppRun.waitFor { !dialog.isShowing }
        val technologies = database.objectTechnologyDao().getTechnologyForSPPWithTitle(listOf(203))
            .subscribeOn(Schedulers.io()).blockingGet().associateBy { it.id }
        assertEquals(false, technologies[304]!!.inactive)
        assertEquals(true, technologies[303]!!.inactive)
        assertTrue(technologies.values.all { it.upload == true })
        drawn { texts(main.findViewById<View>(R.id.stagesRecyclerView)) == listOf("1", "Окраска фасада") }
        assertEquals(listOf("1", "Окраска фасада"), texts(main.findViewById<View>(R.id.stagesRecyclerView)))
        upload(main)
        assertEquals(true, stored("objecttechnologies").single { it["id"].asInt == 303 }["inactive"].asBoolean)
    }

    @Test
    fun anArchiveWithoutADateIsPostponedAndKeptForUpload() {
        // the server is to move the roof's data to the archive and has set no date for it yet
        AppRun.backend.table("toarchive").add(JsonParser.parseString("""{"id": 905, "objectid": 101, "objectsystemid": 201,
            "title": "Ремонт крыши", "archivationdate": null, "archived": false, "deleted": false}""").asJsonObject)
        val main = taskListOfTheRoof()
        drawn { main.findViewById<View>(R.id.archiveView).isShown }
        main.findViewById<View>(R.id.tvPostpone).performClick()
        AppRun.waitFor { archive().upload == true }
        assertNull(archive().archivationDate)
    }

    /** The object's work list with its systems unfolded. */
    internal fun workList(): AppCompatActivity {
        val main = AppRun.openObject(AppRun.loginAndSync(), "ул. Тестовая, д. 1") as AppCompatActivity
        AppRun.waitFor { main.findViewById<View>(R.id.cvSystems) != null }
        main.findViewById<View>(R.id.cvSystems).performClick()
        drawn { find(main.window.decorView, "Ремонт фасада") != null }
        return main
    }

    /** The roof's task list, reached as a user does: the missing work state is given first. */
    internal fun taskListOfTheRoof(): AppCompatActivity {
        val main = workList()
        workStateAskedFor(main, cause = null).findViewById<View>(R.id.btnSave).performClick()
        drawn { fragments(main).any { it is TasksListFragment } && rows(main, R.id.stagesRecyclerView).childCount > 0 }
        return main
    }

    /**
     * Taps the roof on the work list, answers the question about its missing work state and fills
     * the work state dialog that follows (not saved yet): fact start 05.02.2024, "Работы ведутся"
     * and, when given, the cause of failure.
     */
    private fun workStateAskedFor(main: AppCompatActivity, cause: String?): Dialog {
        tap(main.window.decorView, "Ремонт крыши")
        AppRun.waitFor { shown(main).isNotEmpty() }
        val question = shown(main).single().dialog!!
        assertTrue(texts(question.window!!.decorView).contains("Не указан статус работ"))
        question.findViewById<View>(R.id.btnSave).performClick()
        AppRun.waitFor { shown(main).any { it is WorksDialog } }
        val works = shown(main).single { it is WorksDialog }.dialog!!
        works.findViewById<View>(R.id.etFactualStartWorks).performClick()
        AppRun.idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2024, 1, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        choose(works, R.id.etStateWorks, "Работы ведутся")
        if (cause != null) choose(works, R.id.etCause, cause)
        return works
    }

    private fun choose(works: Dialog, field: Int, item: String) {
        val before = ShadowDialog.getLatestDialog()
        works.findViewById<View>(field).performClick()
        AppRun.waitFor { ShadowDialog.getLatestDialog() !== before }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, item)
    }

    /** Types [value] into the fact field of row [row] on the app's own keypad, replacing what was there. */
    private fun enterFact(stage: Activity, row: Int, value: String) {
        drawn { rows(stage).getChildAt(row) != null }
        rows(stage).getChildAt(row).findViewById<View>(R.id.factEditText).performClick()
        val keypad = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        keypad.findViewById<View>(R.id.ivClear).performLongClick()
        val keys = listOf(R.id.tvZero, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix,
            R.id.tvSeven, R.id.tvEight, R.id.tvNine)
        value.forEach { keypad.findViewById<View>(keys[it - '0']).performClick() }
        keypad.findViewById<View>(R.id.ivEnter).performClick()
        AppRun.idle()
    }

    /** The upload-only sync a user starts from the icon on the work or task list. */
    internal fun upload(screen: Activity) {
        drawn { screen.findViewById<View>(R.id.ivUpload).isShown }
        screen.findViewById<View>(R.id.ivUpload).performClick()
        AppRun.finishSync(AppRun.next(AppRun.saveReview(AppRun.next(screen)!!))!!)
    }

    internal fun stored(table: String) = AppRun.backend.table(table).map { it.asJsonObject }

    private fun archive() = database.appDao().getArchiveForSPP(201).subscribeOn(Schedulers.io()).blockingGet().single()

    /** As [AppRun.waitFor], with the main looper's clock moving a frame at a time, so layouts pending on screen run. */
    internal fun drawn(done: () -> Boolean) = AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    private fun rows(stage: Activity): RecyclerView = rows(stage, R.id.workParametersRecyclerView)

    internal fun rows(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)

    private fun binding() = database.sppDao().getBindingsForId(201).subscribeOn(Schedulers.io()).blockingGet()

    private fun statuses(binding: Int) =
        database.systemStatusDao().getSystemStatusForSystemObject(binding).subscribeOn(Schedulers.io()).blockingGet()

    /** The screed's facts (object 101 has the risers' fact of the seed too). */
    private fun facts() = database.acceptFactDao().getAcceptFactForObject(101).subscribeOn(Schedulers.io()).blockingGet()
        .filter { it.acceptancePlanId in screedPlans }

    /** The plans of the screed stage (402): its area and thickness. */
    private val screedPlans = listOf(601, 602)

    internal fun results() = database.checkResultDao().getCheckResult().subscribeOn(Schedulers.io()).blockingGet()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    internal fun shown(activity: AppCompatActivity): List<DialogFragment> =
        fragments(activity).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    internal fun fragments(activity: AppCompatActivity): List<Fragment> = all(activity.supportFragmentManager)

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun texts(view: View) = AppRun.texts(view)

    internal fun tap(root: View, text: String) = AppRun.tap(root, text)

    private fun find(view: View, text: String): View? = AppRun.find(view, text)
}
