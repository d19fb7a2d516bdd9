/*
 * Backs the issue photo screen: it loads a check's photos from the local database into `photos`,
 * wraps them in an Issue, pushes it to the view, and follows the shown page through the ViewPager
 * callbacks in currentPhotoPosition. Deleting, starring and page changes all index issue.photos
 * with that position, so they need fetchIssue to have finished first. Saving writes a CheckResult,
 * stamps the not yet linked photos with its mobile id and stores them. When writeSystemStatus is
 * set, saving also updates the latest SystemStatus and the current address before reporting
 * success through the view and EventBus.
 */
package com.belderex.technicalsupervision.ui.fragments.issue_photos

import androidx.viewpager.widget.ViewPager

import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.date.longToDateWithoutTime
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ext.text.generateId
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import io.reactivex.Single

import java.io.File
import java.util.Calendar
import java.util.Date

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

@InjectViewState
class IssuePhotosPresenter : BasePresenterImpl<IssuePhotosView>(), ViewPager.OnPageChangeListener {
    override val view: IssuePhotosView = viewState

    val database: TechnicalSupervisionDatabase by DatabaseProvider()

    val preferences: Preferences by PreferencesProvider()

    /**
     * Set only by fetchIssue; the methods that use issue!! rely on it having run.
     */
    private var issue: Issue? = null
    var workTypeOnObject: WorkTypeOnObject? = null
    private var check: Check? = null
    /**
     * Index into issue.photos of the page the ViewPager shows; onPageSelected sets it and a
     * deletion resets it to 0.
     */
    private var currentPhotoPosition = 0

    /**
     * Refilled in place by fetchIssue (cleared, then added to) and read by saveIssue when it
     * stores the photos.
     */
    var photos = ArrayList<PhotoCheck>()

    fun fetchIssue(check: Check?) {
        this.check = check
        // A check whose resultId is REMARKS queries with the codes 0, 1, 5 and 6; any other check,
        // including a null one, queries with 4 and 5.
        val types = if (check?.resultId == RESULT_CHECK_ID.REMARKS) {
            arrayListOf(0, 1, 5, 6)
        } else {
            arrayListOf(4, 5)
        }
        // Nothing loads when the check or its id is null, although the query itself is keyed by
        // localMobileId.
        check?.id?.let {
            database.photoCheckDao()
                .getPhotoCheckForCurrentStage(check.localMobileId, types)
                .await(
                    onSuccess = {
                        photos.apply {
                            clear()
                            addAll(it)
                        }
                        this.issue = Issue(check.title.orEmpty(), check.prescription.orEmpty(), photos)
                        view.showIssue(issue!!)
                        view.showIssuePhotosList(issue!!.photos)
                        if (photos.isNotEmpty()) {
                            // Photo info is shown only for a non-empty list, since indexing an
                            // empty list would throw.
                            view.updateCurrentPhotoInfo(issue!!.photos[currentPhotoPosition], currentPhotoPosition)
                        }
                    }
                )
        }
    }

    fun zoomCurrentPhoto(path: String) {
        navigator.showZoomPhotoActivity(path)
    }

    /**
     * Wraps the check in a one-element list for insertCheckList; the empty success handler means
     * no caller is told when it finishes.
     */
    fun saveCheck(check: Check?) {
        val single = Single.just(check)
        single.map {
            database.appDao().insertCheckList(arrayListOf(it))
        }.await(onSuccess = {
        })
    }

    fun saveIssue(title: String, description: String) {
        val date = Calendar.getInstance()
        // Reuses the check's local mobile id when it is non-empty and otherwise generates one; the
        // same id goes into the CheckResult and onto the photos stamped below.
        val mobileId: String = check?.localMobileId?.takeIf { it.isNotEmpty() } ?: generateId()
        // The deadline is today plus preferences.eliminationDate days, so a setting of 10 on the
        // 5th gives the 15th.
        val eliminationDate = Calendar.getInstance().apply {
            add(Calendar.DATE, preferences.eliminationDate)
        }
        // checkResult stays null when localStorage has no current user or no check is set; its
        // last argument is today's date formatted without time, using "/" as the separator.
        val checkResult = localStorage.currentUser?.let {
            check?.let { currentCheck ->
                CheckResult(
                    title, date, check!!.resultId, currentCheck.id, description,
                    eliminationDate, null,
                    preferences.currentSystemObjectId, mobileId, androidId(), date,
                    preferences.currentUser?.rskrid ?: "", false, true,
                    preferences.contractorId, preferences.currentUser?.id,
                    workTypeOnObject?.id ?: -1, preferences.object_?.id, false,
                    date.timeInMillis.longToDateWithoutTime("/")
                )
            }
        }
        val single = Single.just(0)
        single.map {
            checkResult?.let { checkResult -> database.checkResultDao().insertCheckResult(checkResult) }
        }.await(onSuccess = {
            preferences.object_?.let { address ->
                val singleUpdate = Single.just(address)
                singleUpdate.map {
                    database.addressDao().updateAddress(it)
                }.await(onSuccess = {
                })
            }
            // This insert starts once the check result insert above has finished.
            val singlePhotos = Single.just(photos)
            singlePhotos.map {
                // Only photos whose verificationResult is still empty get mobileId, so photos
                // already tied to an earlier result keep their link.
                val arrTmp = ArrayList(it.filter { photoCheck -> photoCheck.verificationResult.isNullOrEmpty() })
                arrTmp.forEach { photo ->
                    photo.verificationResult = mobileId
                }
                database.photoCheckDao().insertPhotoCheckList(arrTmp)
            }.await(onSuccess = {
                // Without system status writing, success is reported once the inserts above have
                // completed.
                if (!preferences.writeSystemStatus) {
                    EventBus.getDefault().post(UpdateCompleteEvent())
                    viewState.saveSuccess()
                }
            })
        })
        // In this mode the status chain is started separately from the insert chain above, and
        // only this chain posts UpdateCompleteEvent and saveSuccess.
        if (preferences.writeSystemStatus) {
            // A missing system binding falls back to id 0.
            database.systemStatusDao().getSystemStatusForSystemObject(preferences.currentSystemBinding?.id ?: 0)
                    .map {
                        // With no stored status for this system object, a new one is built from
                        // the binding title and the device id; otherwise the status with the
                        // latest dateEdit is reused, and a null dateEdit counts as the epoch.
                        val systemStatus = if (it.isEmpty()) {
                            SystemStatus(
                                    Calendar.getInstance().timeInMillis,
                                    preferences.currentSystemBinding?.title,
                                    null,
                                    null,
                                    androidId(),
                                    Calendar.getInstance(),
                                    null, null, null, null, null, null, null, null, null, null,
                                    false
                            )
                        } else {
                            // maxByOrNull cannot return null here because this branch runs only
                            // for a non-empty list.
                            it.maxByOrNull { systemStatus -> systemStatus.dateEdit?.time ?: Date(0) }!!
                        }
                        systemStatus.fillFileds(null)
                        systemStatus.systemObjId = preferences.currentSystemBinding?.id
                        if (systemStatus.title.isNullOrEmpty()) {
                            systemStatus.title = preferences.currentSystemBinding?.title
                        }
                        updateBindingObjectSystem(systemStatus)
                        // Stored as "<timestamp> / <user title>", with an empty title when there
                        // is no current user.
                        preferences.lastChanges =
                                "${Calendar.getInstance().timeInMillis.longToDate()} / ${preferences.currentUser?.title.orEmpty()}"
                        // The address is stamped, written back to preferences and then to the
                        // database; with no address only the preference is reassigned.
                        val address = preferences.object_
                        address?.lastChangeDate = Calendar.getInstance()
                        preferences.object_ = address
                        address?.let {
                            database.addressDao().updateAddress(it)
                        }
                    }.await(onSuccess = {
                        EventBus.getDefault().post(UpdateCompleteEvent())
                        viewState.saveSuccess()
                    })
        }
    }

    /**
     * Deletes the database row of the current photo by its extPhotoId and removes it from the
     * in-memory list only after that succeeds; the file on disk is left in place.
     */
    fun deleteCurrentPhoto() {
        Single.just(issue)
                .map {
                    val photoId = it.photos[currentPhotoPosition].extPhotoId
                    database.appDao().deletePhoto(photoId)
                }
                .await(onSuccess = {
                    issue?.photos?.removeAt(currentPhotoPosition)
                    // The list is shown again from its first page.
                    currentPhotoPosition = 0
                    issue?.photos?.let { view.showIssuePhotosList(it) }
                })
    }

    /**
     * Exactly one photo, the current one, ends up flagged as main, and the whole list is then
     * inserted again so the stored flags match.
     */
    fun starCurrentPhoto() {
        issue?.photos?.forEachIndexed { index, photoCheck ->
            photoCheck.mainPhoto = index == currentPhotoPosition
        }
        Single.just(issue)
                .map { database.photoCheckDao().insertPhotoCheckList(it.photos) }
                .await(onSuccess = {
                    view.updateCurrentPhotoInfo(issue!!.photos[currentPhotoPosition], currentPhotoPosition)
                })
    }

    fun launchPhotoCapture() {
        // A check with no result yet opens photo capture as SUCCESS; any other check, including a
        // null one, opens it as REMARKS.
        navigator.showPhotoCaptureFragment(
            if (check?.resultId == RESULT_CHECK_ID.NONE) RESULT_CHECK_ID.SUCCESS else RESULT_CHECK_ID.REMARKS,
            ArrayList(),
            ArrayList(),
            check,
            workTypeOnObject,
            NAVIGATION_TO_PHOTO.FROM_ISSUE,
            null
        )
    }

    /**
     * Only page selection matters here; the scroll callbacks do nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentPhotoPosition = position
        view.updateCurrentPhotoInfo(issue!!.photos[currentPhotoPosition], currentPhotoPosition)
    }

    /**
     * dateEdit is set to now before writing, so this status is the one the next save picks as the
     * latest.
     */
    private fun updateBindingObjectSystem(systemStatus: SystemStatus) {
        val list = arrayListOf<SystemStatus>()
        systemStatus.dateEdit = Calendar.getInstance()
        list.add(systemStatus)
        database.systemStatusDao().updateSystemStatus(list)
    }

    var deletedItems = ArrayList<PhotoCheck>()

    /**
     * Deletes the file of each photo not yet tied to a check result and removes its row only if
     * the file deletion succeeded; deleteSuccess is reported however many deletions succeeded.
     */
    fun deleteUnusedPhotos() {
        Single.just(issue)
                .map { issue ->
                    this.issue!!.photos.forEach { photo ->
                        if (photo.verificationResult.isNullOrEmpty()) {
                            val file = File(photo.fullUrl)
                            if (file.delete()) {
                                database.appDao().deletePhoto(photo.extPhotoId)
                            }
                        }
                    }
                }.await(onSuccess = {
                    viewState.deleteSuccess()
                })
    }
}
