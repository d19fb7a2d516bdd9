/*
 * Shows earlier photos of a check next to the photos taken later, lets the user page through,
 * star, delete and zoom the later ones, and records the check's outcome. fetchPhoto loads the
 * check's photo records and splits them into list1 and list2. Each list2 entry finds its partner
 * in list1 when its verificationPhotoBeforeId equals that entry's extPhotoId. The selected pager
 * page sets currentPhotoPosition, which every later action reads as an index into list2.
 * fixedClick and unFixedClick store a CheckResult, bind the unbound list2 photos to it, optionally
 * write a SystemStatus, then post UpdateCompleteEvent and pop one fragment.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_compare

import androidx.viewpager.widget.ViewPager

import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO
import com.belderex.technicalsupervision.data.PHOTO_TYPE
import com.belderex.technicalsupervision.data.Photo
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

import java.util.Calendar
import java.util.Date

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

/**
 * Also serves as the ViewPager page listener, so page selection drives which list2 entry the other
 * actions use.
 */
@InjectViewState
class PhotoComparePresenter : BasePresenterImpl<PhotoCompareView>(),
    ViewPager.OnPageChangeListener {

    val preferences: Preferences by PreferencesProvider()
    /**
     * Commands are sent to the Moxy view state taken at construction, not to a directly attached
     * view.
     */
    override val view: PhotoCompareView = viewState
    /**
     * Earlier photos, found by extPhotoId when a list2 entry points at them through
     * verificationPhotoBeforeId.
     */
    private val list1 = arrayListOf<PhotoCheck>()
    /**
     * A var because fetchPhoto replaces it with a deduplicated copy; pager positions index into
     * it.
     */
    private var list2 = arrayListOf<PhotoCheck>()
    /**
     * fetchPhoto does not reset this, so a reload keeps the previously selected index.
     */
    private var currentPhotoPosition = 0

    /**
     * Must be set before fetchPhoto, either click handler or launchPhotoCapture, or the lateinit
     * access throws.
     */
    lateinit var check: Check
    /**
     * Each entry's devicePhotoId, turned into a string, is matched against a record's extPhotoId
     * in fetchPhoto.
     */
    var sampleList = ArrayList<Photo>()
    var workTypeOnObject: WorkTypeOnObject? = null
    val database: TechnicalSupervisionDatabase by DatabaseProvider()

    /**
     * Picks which side of a pair the sampleList photos are taken to be in fetchPhoto.
     */
    var fromWhat: NAVIGATION_TO_PHOTO = NAVIGATION_TO_PHOTO.FROM_CHECK

    fun fetchPhoto() {
        // Only records with these photo type codes are requested for the check's localMobileId.
        val types = arrayListOf(0, 1, 5, 6)
        // Both lists are cleared first, so calling this again rebuilds them instead of appending.
        database.photoCheckDao().getPhotoCheckForCurrentStage(check.localMobileId, types).await(onSuccess = { photoList ->
                list1.clear()
                list2.clear()
                sampleList.forEach {
                    // From an issue, the sample photo is the earlier one; for example,
                    // devicePhotoId 42 puts the record with extPhotoId "42" in list1 and the
                    // record whose verificationPhotoBeforeId is "42" in list2.
                    if (fromWhat == NAVIGATION_TO_PHOTO.FROM_ISSUE) {
                        val item1 =
                            photoList.firstOrNull { photoCheck -> photoCheck.extPhotoId == it.devicePhotoId.toString() }
                        if (item1 != null) {
                            list1.add(item1)
                        }
                        val item2 =
                            photoList.firstOrNull { photoCheck -> photoCheck.verificationPhotoBeforeId == (item1?.extPhotoId ?: "") }
                        if (item2 != null) {
                            list2.add(item2)
                        }
                        // Also adds every FIXED record with no earlier link that is not in list1;
                        // this repeats for each sample, so duplicates pile up until distinct
                        // below.
                        list2.addAll(photoList.filter { photoCheck ->
                            photoCheck.verificationPhotoBeforeId.isNullOrEmpty() &&
                                    list1.contains(photoCheck).not() && photoCheck.photoType == PHOTO_TYPE.FIXED
                        })
                    } else {
                        // Otherwise the sample photo is the later one, and its earlier partner is
                        // found through its verificationPhotoBeforeId.
                        val item2 =
                            photoList.firstOrNull { photoCheck -> photoCheck.extPhotoId == it.devicePhotoId.toString() }
                        if (item2 != null) {
                            list2.add(item2)
                        }
                        val item1 =
                            photoList.firstOrNull { photoCheck -> photoCheck.extPhotoId == item2?.verificationPhotoBeforeId }
                        if (item1 != null) {
                            list1.add(item1)
                        }
                        list2.addAll(photoList.filter { photoCheck ->
                            photoCheck.verificationPhotoBeforeId.isNullOrEmpty() &&
                                    list1.contains(photoCheck).not() && photoCheck.photoType == PHOTO_TYPE.FIXED
                        })
                    }
                }
                list1.forEach { item ->
                    list2.remove(item)
                }
                list2 = ArrayList(list2.distinct())
                view.showComparePhoto(list1, list2)
                if (list2.isNotEmpty()) {
                    // Shows the selected later photo with its earlier partner, or null when it has
                    // none.
                    view.updateComparePhotoInfo(
                        list1.firstOrNull { list2[currentPhotoPosition].verificationPhotoBeforeId == it.extPhotoId },
                        list2[currentPhotoPosition], currentPhotoPosition
                    )
                }
            })
    }

    /**
     * Sets the elimination date to today plus preferences.eliminationDate days; for example, 14
     * gives a date two weeks from now.
     */
    fun fixedClick() {
        val currentDateTime = Calendar.getInstance()
        val dateWithOffset = Calendar.getInstance()
        dateWithOffset.add(Calendar.DATE, preferences.eliminationDate)
        // Serves as the result id and as verificationResult for newly bound photos; it is the
        // check's mobileId, or a newly generated id if that is null.
        val preId = check.mobileId ?: generateId()
        // Stays null when localStorage has no current user, and then the insert is skipped but the
        // rest of the chain still runs.
        val checkResult =
            localStorage.currentUser?.let {
                CheckResult(
                    check.title ?: "",
                    currentDateTime,
                    RESULT_CHECK_ID.FIXED,
                    check.id,
                    check.description ?: "",
                    dateWithOffset,
                    currentDateTime,
                    preferences.currentSystemObjectId,
                    preId,
                    androidId(),
                    currentDateTime,
                    rskrUser = preferences.currentUser?.rskrid ?: "",
                    false,
                    true,
                    contractorId = preferences.contractorId,
                    verifiedById = preferences.currentUser?.id,
                    objectJobTypeId = workTypeOnObject?.id ?: -1,
                    objectId = preferences.object_?.id,
                    false,
                    dateKey = currentDateTime.timeInMillis.longToDateWithoutTime("/")
                )
            }
        // Stores the result, stamps the change time on the address, then binds the photos, all in
        // order inside one Single.
        Single.just(0).map {
                checkResult?.let { result ->
                    database.checkResultDao().insertCheckResult(result)
                }
                // Stored as "<date> / <user title>", with an empty title when no user is set.
                preferences.lastChanges =
                    "${currentDateTime.timeInMillis.longToDate()} / ${preferences.currentUser?.title ?: ""}"
                val address = preferences.object_
                address?.let {
                    it.lastChangeDate = Calendar.getInstance()
                }
                // The stamped address is written back to preferences and to the database.
                preferences.object_ = address
                address?.let { database.addressDao().updateAddress(it) }

            }.map { list2 }.map {
                val newList = arrayListOf<PhotoCheck>()
                // Only photos with no verificationResult get preId and are saved; photos already
                // bound keep their result and are not written again.
                newList.addAll(it.filter { photoCheck -> photoCheck.verificationResult.isNullOrEmpty() })
                // photos not yet bound to a result get the id of this check result
                newList.forEach { photoCheck ->
                    photoCheck.verificationResult = preId
                }
                database.photoCheckDao().insertPhotoCheckList(newList)
            }.await(onSuccess = {
                // Without status writing the screen closes once the result and its photos are
                // stored. Otherwise it closes after the status write completes.
                if (preferences.writeSystemStatus.not()) {
                    EventBus.getDefault().post(UpdateCompleteEvent())
                    navigator.removeFragmentFromStack(1)
                }
            })
        // This chain starts right away, not after the chain above, and when it runs it is the only
        // one that closes the screen.
        if (preferences.writeSystemStatus) {
            // Looks up statuses for the current system binding, or for id 0 if there is none.
            database.systemStatusDao()
                    .getSystemStatusForSystemObject(preferences.currentSystemBinding?.id ?: 0)
                    .map {
                        val currentSystemStatus =
                            if (it.isNullOrEmpty()) {
                                // With no stored status, a new one is built from the current time,
                                // the binding title and this device's id.
                                SystemStatus(
                                    Calendar.getInstance().timeInMillis,
                                    preferences.currentSystemBinding?.title,
                                    null,
                                    null,
                                    tabletID = androidId(),
                                    dateEdit = Calendar.getInstance(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    objectId = preferences.object_?.id,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false
                                )
                            } else {
                                // Otherwise takes the most recently edited status, treating a
                                // missing dateEdit as the epoch; the list is non-empty here, so an
                                // element is returned.
                                it.maxByOrNull { status -> status.dateEdit?.time ?: Date(0L) }!!
                            }
                        currentSystemStatus.fillFileds(null)
                        // The binding id always overwrites systemObjId, but the title is filled
                        // only when it is empty.
                        currentSystemStatus.systemObjId = preferences.currentSystemBinding?.id
                        if (currentSystemStatus.title.isNullOrEmpty()) {
                            currentSystemStatus.title = preferences.currentSystemBinding?.title
                        }
                        updateBindingObjectSystem(currentSystemStatus)
                    }.await(onSuccess = {
                    EventBus.getDefault().post(UpdateCompleteEvent())
                    navigator.removeFragmentFromStack(1)
                })

        }
    }

    /**
     * Follows fixedClick step for step but records RESULT_CHECK_ID.REMARKS and passes null as the
     * seventh CheckResult argument where fixedClick passes the current time.
     */
    fun unFixedClick() {
        val currentDateTime = Calendar.getInstance()
        val dateWithOffset = Calendar.getInstance()
        dateWithOffset.add(Calendar.DATE, preferences.eliminationDate)
        val preId = check.mobileId ?: generateId()
        val checkResult =
            localStorage.currentUser?.let {
                CheckResult(
                    check.title ?: "",
                    currentDateTime,
                    RESULT_CHECK_ID.REMARKS,
                    check.id,
                    check.description ?: "",
                    dateWithOffset,
                    null,
                    preferences.currentSystemObjectId,
                    preId,
                    androidId(),
                    currentDateTime,
                    rskrUser = preferences.currentUser?.rskrid ?: "",
                    false,
                    true,
                    contractorId = preferences.contractorId,
                    verifiedById = preferences.currentUser?.id,
                    objectJobTypeId = workTypeOnObject?.id ?: -1,
                    objectId = preferences.object_?.id,
                    false,
                    dateKey = currentDateTime.timeInMillis.longToDateWithoutTime("/")
                )
            }
        Single.just(0).map {
                checkResult?.let { result ->
                    database.checkResultDao().insertCheckResult(result)
                }
                preferences.lastChanges =
                    "${currentDateTime.timeInMillis.longToDate()} / ${preferences.currentUser?.title ?: ""}"
                val address = preferences.object_
                address?.let {
                    it.lastChangeDate = Calendar.getInstance()
                }
                preferences.object_ = address
                address?.let { database.addressDao().updateAddress(it) }

            }.map { list2 }.map {
                val newList = arrayListOf<PhotoCheck>()
                newList.addAll(it.filter { photoCheck -> photoCheck.verificationResult.isNullOrEmpty() })
                // photos not yet bound to a result get the id of this check result
                newList.forEach { photoCheck ->
                    photoCheck.verificationResult = preId
                }
                database.photoCheckDao().insertPhotoCheckList(newList)
            }.await(onSuccess = {
                if (preferences.writeSystemStatus.not()) {
                    EventBus.getDefault().post(UpdateCompleteEvent())
                    navigator.removeFragmentFromStack(1)
                }
            })
        if (preferences.writeSystemStatus) {
            database.systemStatusDao()
                    .getSystemStatusForSystemObject(preferences.currentSystemBinding?.id ?: 0)
                    .map {
                        val currentSystemStatus =
                            if (it.isNullOrEmpty()) {
                                SystemStatus(
                                    Calendar.getInstance().timeInMillis,
                                    preferences.currentSystemBinding?.title,
                                    null,
                                    null,
                                    tabletID = androidId(),
                                    dateEdit = Calendar.getInstance(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    objectId = preferences.object_?.id,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false
                                )
                            } else {
                                it.maxByOrNull { status -> status.dateEdit?.time ?: Date(0L) }!!
                            }
                        currentSystemStatus.fillFileds(null)
                        currentSystemStatus.systemObjId = preferences.currentSystemBinding?.id
                        if (currentSystemStatus.title.isNullOrEmpty()) {
                            currentSystemStatus.title = preferences.currentSystemBinding?.title
                        }
                        updateBindingObjectSystem(currentSystemStatus)
                    }.await(onSuccess = {
                    EventBus.getDefault().post(UpdateCompleteEvent())
                    navigator.removeFragmentFromStack(1)
                })

        }
    }

    /**
     * Not used; only page selection matters here.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Not used.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Assumes position is a valid index into list2; the view then gets that photo and its earlier
     * partner.
     */
    override fun onPageSelected(position: Int) {
        currentPhotoPosition = position
        view.updateComparePhotoInfo(
            list1.firstOrNull { list2[currentPhotoPosition].verificationPhotoBeforeId == it.extPhotoId },
            list2[currentPhotoPosition], currentPhotoPosition
        )
    }

    /**
     * An empty list returns at once, so the index below always exists.
     */
    fun deleteCurrentPhoto() {
        if (list2.isEmpty()) return
        // The entry is captured now, and the database delete uses its extPhotoId.
        Single.just(list2[currentPhotoPosition]).map {
            database.appDao().deletePhoto(it.extPhotoId)
        }.await(onSuccess = {
            list2.removeAt(currentPhotoPosition)
            if (currentPhotoPosition > list2.lastIndex) currentPhotoPosition = maxOf(list2.lastIndex, 0)
            if (list2.isNotEmpty()) view.updateComparePhotoInfo(
                list1.firstOrNull { list2[currentPhotoPosition].verificationPhotoBeforeId == it.extPhotoId },
                list2[currentPhotoPosition], currentPhotoPosition
            ) else {
                // With nothing left, the pager is refreshed with the now empty list2.
                view.showComparePhoto(list1, list2)
            }
        })
    }

    /**
     * Marks only the selected entry as the main photo, clears the flag on all others, then saves
     * the whole list2.
     */
    fun starCurrentPhoto() {
        list2.forEachIndexed { index, comparePhoto ->
            comparePhoto.mainPhoto = index == currentPhotoPosition
        }
        Single.just(list2).map {
            database.photoCheckDao().insertPhotoCheckList(it)
        }.await(onSuccess = {
            view.updateComparePhotoInfo(
                list1.firstOrNull { list2[currentPhotoPosition].verificationPhotoBeforeId == it.extPhotoId },
                list2[currentPhotoPosition], currentPhotoPosition
            )
        })
    }

    /**
     * Opens capture as a FIXED result reached from an issue, with empty starting lists.
     */
    fun launchPhotoCapture() {
        navigator.showPhotoCaptureFragment(RESULT_CHECK_ID.FIXED, arrayListOf(), arrayListOf(), check, workTypeOnObject, NAVIGATION_TO_PHOTO.FROM_ISSUE, null)
    }

    /**
     * Zooms the earlier partner of the selected photo, and does nothing when it has no partner.
     */
    fun zoomWasPhoto() {
        val wasPhoto =
            list1.firstOrNull { list2[currentPhotoPosition].verificationPhotoBeforeId == it.extPhotoId }
        if (wasPhoto != null) {
            navigator.showZoomPhotoActivity(wasPhoto.fullUrl)
        }
    }

    /**
     * Needs a non-empty list2, since it indexes it directly.
     */
    fun zoomBecamePhoto() {
        navigator.showZoomPhotoActivity(list2[currentPhotoPosition].fullUrl)
    }

    /**
     * The DAO takes a list, so the single status is wrapped in one.
     */
    private fun updateBindingObjectSystem(systemStatus: SystemStatus) {
        val list = ArrayList<SystemStatus>()
        list.add(systemStatus)
        database.systemStatusDao().updateSystemStatus(list)
    }
}
