package com.belderex.technicalsupervision.ui.fragments.photo_capture

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.PHOTO_TYPE
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.activities.zoom_photo.ZoomPhotoActivity
import com.belderex.technicalsupervision.ui.fragments.check_list.CheckListFragment
import com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragment
import com.belderex.technicalsupervision.ui.fragments.photo_compare.PhotoCompareFragment
import com.belderex.technicalsupervision.ui.fragments.tasks_list.SiteWorkTest
import com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragment
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The photos of object 101's roof (binding 201): its check list (stage 3, checks 502 and 503) and
 * its acceptance stage, from the app's start, taken with the stand-in camera (stubs/camera).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PhotosTest {

    private val database: TechnicalSupervisionDatabase by lazy { DatabaseProvider().value }
    private val site = SiteWorkTest()

    @Test
    fun photoTakenForACheckIsStoredAsAFileAndARowOfTheCheck() {
        // check 502's sample: what a correct photo shows, taken with entrance, floor and flat
        AppRun.backend.table("photosamples").add(JsonParser.parseString("""{"id": 2, "title": "Образец: сертификат",
            "verificationid": 502, "mainphoto": true, "iscorrect": true, "isentrance": true, "isfloor": true, "isflat": true,
            "filedata": "photosamples/2", "filetype": "png"}"""))
        AppRun.backend.putFile("photosamples/2.png", AppRun.backend.file("photosamples/1.png"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val stage = checkList()
        val row = site.rows(stage, R.id.checkListRecyclerView).getChildAt(0)
        site.tap(row, "Сертификаты на материалы")
        row.findViewById<View>(R.id.howToTextView).performClick()
        val zoom = AppRun.next(stage) as ZoomPhotoActivity
        assertTrue(File(zoom.intent.getStringExtra("ARG_IMAGE_URL")!!).exists())
        println("Zoom: " + AppRun.look(zoom, "zoom_photo"))
        AppRun.back()

        row.findViewById<View>(R.id.noViolationsTextView).performClick()
        AppRun.waitFor { site.shown(stage).isNotEmpty() }
        site.shown(stage).single().dialog!!.findViewById<View>(R.id.btnSave).performClick()
        val capture = capture(stage)
        assertEquals("1 / 1", capture.text(R.id.photoNumberTextView))
        assertTrue(listOf(R.id.entranceEditText, R.id.floorEditText, R.id.flatEditText).all { capture.requireView().findViewById<View>(it).isShown })
        val first = shoot(capture)
        val shown = (capture.requireView().findViewById<ImageView>(R.id.captureImageView).drawable as BitmapDrawable).bitmap
        val taken = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(first.path, it) }
        // the sensor's landscape shot, turned upright as its EXIF says
        assertTrue(taken.outWidth > taken.outHeight && shown.height == taken.outWidth && shown.width == taken.outHeight)
        println("Capture: " + AppRun.look(stage, "photo_capture"))
        capture.requireView().findViewById<View>(R.id.deleteImageButton).performClick()
        assertTrue(capture.requireView().findViewById<View>(R.id.cameraImageButton).isShown)
        shoot(capture)
        capture.type(R.id.entranceEditText, "2")
        capture.type(R.id.floorEditText, "5")
        capture.type(R.id.flatEditText, "17")
        capture.requireView().findViewById<View>(R.id.confirmImageButton).performClick()

        val issue = issue(stage)
        println("Issue: " + AppRun.look(stage, "issue_photos"))
        stage.findViewById<View>(R.id.backTextView).performClick()
        AppRun.waitFor { site.results().isNotEmpty() && !site.fragments(stage).contains(issue) }
        val result = site.results().single()
        assertEquals(502, result.verificationId)
        assertEquals(RESULT_CHECK_ID.SUCCESS, result.resultFlagId)
        val photo = photos().single()
        assertEquals(result.generatedId, photo.verificationResult)
        // the check list's stage takes no work type record, so its photos are the third stage's
        assertEquals(PHOTO_TYPE.PHOTO_THIRD_STAGE, photo.photoType)
        assertEquals("2", photo.verificationPhotoBeforeId)
        assertEquals(listOf(2, 5, 17), listOf(photo.entrance, photo.floor, photo.fkrFlat))
        assertTrue(File(photo.path!!).exists() && File(photo.path!!).parentFile == first.parentFile)
    }

    @Test
    fun fixedRemarkComparedWithItsDownloadedPhotoWritesTheFixedResult() {
        // check 502's remark on the server as another tablet uploaded it, with the photo
        // of the violation its sample 3 shows
        mapOf("photosamples" to """{"id": 3, "title": "Образец нарушения", "verificationid": 502, "mainphoto": false,
                "iscorrect": false, "isentrance": false, "isfloor": false, "isflat": false, "filedata": "photosamples/3", "filetype": "png"}""",
            "verificationresults" to """{"id": 801, "title": "Нет сертификатов", "verificationdate": "2024-06-01 10:00:00.000000+0000",
                "resultflagid": 2, "verificationid": 502, "comment": "Запросить сертификаты", "deadline": "2024-06-11 10:00:00.000000+0000",
                "verificationresult": "remark-502", "mobileid": "server", "modified": "2024-06-01 10:00:00.000000+0000",
                "contractorid": 1, "verifiedbyid": 6, "objectjobtypeid": -1, "objectid": 101, "deleted": false}""",
            "photoverifications" to """{"id": 701, "title": "Нет сертификатов", "description": "", "fkrflat": 0, "entrance": 0, "floor": 0,
                "verificationresult": "remark-502", "mainphoto": true, "extphotoid": "remark-photo-701", "created": "2024-06-01 10:00:00.000000+0000",
                "verificationphotobefore": "3", "phototype": 0, "objectid": 101, "objectjobtypesid": -1,
                "filedata": "photoverifications/701.jpg", "filetype": "jpg", "modified": "2024-06-01 10:00:00.000000+0000"}""")
            .forEach { (table, row) -> AppRun.backend.table(table).add(JsonParser.parseString(row)) }
        AppRun.backend.putFile("photosamples/3.png", AppRun.backend.file("photosamples/1.png"))
        AppRun.backend.putFile("photoverifications/701.jpg", AppRun.backend.file("photosamples/1.png"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val stage = checkList()
        // the sync (photos downloaded, as the drawer's switch is on) brought the remark's photo
        assertTrue(File(FILE_PATH, "photoverifications/701.jpg").exists())
        val row = site.rows(stage, R.id.checkListRecyclerView).getChildAt(0)
        site.tap(row, "Нет сертификатов")
        row.findViewById<View>(R.id.eliminateTextView).performClick()
        val capture = capture(stage)
        shoot(capture)
        capture.requireView().findViewById<View>(R.id.confirmImageButton).performClick()

        site.drawn { site.fragments(stage).any { it is PhotoCompareFragment && it.isResumed } }
        val compare = site.fragments(stage).single { it is PhotoCompareFragment } as PhotoCompareFragment
        site.drawn { compare.text(R.id.dateWasTextView).startsWith("01.06.2024") }
        site.drawn { compare.requireView().findViewById<ImageView>(R.id.wasPhotoImageView).drawable != null }
        println("Compare: " + AppRun.look(stage, "photo_compare"))
        stage.findViewById<View>(R.id.backTextView).performClick()
        AppRun.waitFor { site.results().any { it.resultFlagId == RESULT_CHECK_ID.FIXED } && !site.fragments(stage).contains(compare) }
        val fixed = site.results().single { it.resultFlagId == RESULT_CHECK_ID.FIXED }
        assertEquals(502, fixed.verificationId)
        assertEquals("remark-502", fixed.generatedId)
        assertNotNull(fixed.eliminationDate)
        assertTrue(fixed.upload == true)
        val after = photos().single { it.extPhotoId != "remark-photo-701" }
        assertEquals("remark-photo-701", after.verificationPhotoBeforeId)
        assertEquals("remark-502", after.verificationResult)
    }

    @Test
    fun newRemarkWithTwoPhotosIsStoredAsAUserCheckAndUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val stage = checkList()
        stage.findViewById<View>(R.id.anotherViolationView).performClick()
        var capture = capture(stage)
        shoot(capture)
        capture.requireView().findViewById<View>(R.id.confirmImageButton).performClick()
        var issue = issue(stage)
        issue.requireView().findViewById<View>(R.id.cameraImageButton).performClick()
        capture = capture(stage)
        shoot(capture)
        capture.requireView().findViewById<View>(R.id.confirmImageButton).performClick()
        issue = issue(stage)
        site.drawn { issue.requireView().findViewById<View>(R.id.deleteImageButton).isShown }
        issue.type(R.id.issueTitleEditText, "Трещина в стяжке")
        issue.type(R.id.issueEditText, "Заделать трещину у парапета")
        issue.type(R.id.etElimination, "5")
        stage.findViewById<View>(R.id.backTextView).performClick()
        AppRun.waitFor { site.results().isNotEmpty() && photos().all { it.verificationResult == site.results().single().generatedId } }

        val check = database.appDao().getCheck().subscribeOn(Schedulers.io()).blockingGet().single { it.userCheck == -1 }
        assertEquals("Трещина в стяжке", check.title)
        val result = site.results().single()
        assertEquals(RESULT_CHECK_ID.REMARKS, result.resultFlagId)
        assertEquals("Заделать трещину у парапета", result.comment)
        assertEquals(check.localMobileId, result.generatedId)
        assertEquals(5L, TimeUnit.MILLISECONDS.toDays(result.deadline!!.timeInMillis - result.date!!.timeInMillis))
        assertEquals(2, photos().size)

        site.drawn { site.fragments(stage).any { it is CheckListFragment } }
        stage.onBackPressed()
        site.upload(AppRun.back(stage))
        assertEquals("Трещина в стяжке", site.stored("verifications").last()["title"].asString)
        assertEquals(RESULT_CHECK_ID.REMARKS.id, site.stored("verificationresults").single()["resultflagid"].asInt)
        val sent = site.stored("photoverifications")
        assertEquals(2, sent.size)
        assertTrue(sent.all { it["verificationresult"].asString == result.generatedId && AppRun.backend.file(it["filedata"].asString) != null })
    }

    @Test
    fun remarkPhotosLeftWithoutSavingAreDeletedOnBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val stage = checkList()
        val row = site.rows(stage, R.id.checkListRecyclerView).getChildAt(1)
        site.tap(row, "Хранение рулонов")
        row.findViewById<View>(R.id.commitViolationTextView).performClick()
        AppRun.waitFor { site.shown(stage).isNotEmpty() }
        site.shown(stage).single().dialog!!.findViewById<View>(R.id.btnSave).performClick()
        val capture = capture(stage)
        val shot = shoot(capture)
        capture.requireView().findViewById<View>(R.id.confirmImageButton).performClick()
        val issue = issue(stage)
        site.drawn { issue.requireView().findViewById<View>(R.id.deleteImageButton).isShown }
        assertEquals(1, photos().size)

        stage.onBackPressed()
        AppRun.waitFor { site.shown(stage).isNotEmpty() }
        site.shown(stage).single().dialog!!.findViewById<View>(R.id.btnCancel).performClick()
        site.drawn { site.fragments(stage).none { it is IssuePhotosFragment } }
        assertTrue(photos().isEmpty())
        assertTrue(!shot.exists())
        assertTrue(site.results().isEmpty())
    }

    @Test
    fun deniedCameraShowsItsMessagesAndAllowedItTakesTheStagePhoto() {
        val main = site.taskListOfTheRoof()
        site.tap(main.window.decorView, "Устройство стяжки")
        val stage = AppRun.next(main)!! as AppCompatActivity
        site.drawn { site.fragments(stage).any { it is WorkAcceptanceFragment } && stage.findViewById<View>(R.id.cameraImageButton)?.isShown == true }

        stage.findViewById<View>(R.id.cameraImageButton).performClick()
        answer(stage, PackageManager.PERMISSION_DENIED)
        assertEquals("Разрешение можно изменить в настройках", ShadowToast.getTextOfLatestToast())
        stage.onBackPressed()

        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        site.drawn { stage.findViewById<View>(R.id.cameraImageButton)?.isShown == true }
        stage.findViewById<View>(R.id.cameraImageButton).performClick()
        rationale(stage).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        answer(stage, PackageManager.PERMISSION_DENIED)
        assertEquals("Доступ не предоставлен", ShadowToast.getTextOfLatestToast())
        stage.onBackPressed()

        site.drawn { stage.findViewById<View>(R.id.cameraImageButton)?.isShown == true }
        stage.findViewById<View>(R.id.cameraImageButton).performClick()
        rationale(stage).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        answer(stage, PackageManager.PERMISSION_GRANTED)
        val capture = capture(stage)
        shoot(capture)
        capture.requireView().findViewById<View>(R.id.confirmImageButton).performClick()
        site.drawn { site.fragments(stage).none { it is PhotoCaptureFragment } && photos().isNotEmpty() }
        val photo = photos().single()
        assertEquals(PHOTO_TYPE.ACCEPT, photo.photoType)
        assertEquals(402, photo.objectJobTypeId)
        assertTrue(File(photo.path!!).exists())
        assertNotNull(database.worktypesDao().getWorkTypesOnObjectForBinding(201).subscribeOn(Schedulers.io()).blockingGet()
            .single { it.id == 402 }.lastChangeDate)
    }

    /** The check list of the roof's stage "Входной контроль материалов". */
    private fun checkList(): AppCompatActivity {
        val main = site.taskListOfTheRoof()
        site.tap(main.window.decorView, "Входной контроль материалов")
        val stage = AppRun.next(main)!! as AppCompatActivity
        AppRun.waitFor { site.fragments(stage).any { it is CheckListFragment } }
        site.drawn { site.rows(stage, R.id.checkListRecyclerView).childCount == 2 }
        return stage
    }

    /** The photo screen once its camera is bound. */
    private fun capture(stage: AppCompatActivity): PhotoCaptureFragment {
        site.drawn { site.fragments(stage).any { it is PhotoCaptureFragment && it.isResumed } }
        val capture = site.fragments(stage).single { it is PhotoCaptureFragment } as PhotoCaptureFragment
        site.drawn { bound(capture) != null }
        return capture
    }

    private fun bound(capture: PhotoCaptureFragment) =
        PhotoCaptureFragment::class.java.getDeclaredField("imageCapture").apply { isAccessible = true }.get(capture) as ImageCapture?

    /** The shutter pressed, until the shot is shown for confirming; the file the camera wrote. */
    private fun shoot(capture: PhotoCaptureFragment): File {
        val before = FILE_PATH.listFiles().orEmpty().toSet()
        capture.requireView().findViewById<View>(R.id.cameraImageButton).performClick()
        site.drawn { capture.requireView().findViewById<View>(R.id.captureImageView).isShown }
        return (FILE_PATH.listFiles().orEmpty().toSet() - before).single()
    }

    private fun issue(stage: AppCompatActivity): IssuePhotosFragment {
        site.drawn { site.fragments(stage).any { it is IssuePhotosFragment && it.isResumed } }
        return site.fragments(stage).single { it is IssuePhotosFragment } as IssuePhotosFragment
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /** The system's answer to the camera permission request the screen made. */
    private fun answer(stage: AppCompatActivity, grant: Int) {
        var request: ShadowActivity.PermissionsRequest? = null
        site.drawn { request = shadowOf(stage).lastRequestedPermission; request != null && request !== answered }
        answered = request
        stage.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(grant))
        AppRun.idle()
    }

    /** The dialog that explains why the camera is asked for. */
    private fun rationale(stage: AppCompatActivity): AlertDialog {
        site.drawn { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun photos() = database.photoCheckDao().getPhotoCheck().subscribeOn(Schedulers.io()).blockingGet()

    private fun androidx.fragment.app.Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun androidx.fragment.app.Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
}
