/*
 * Runs a photo capture screen. It keeps the flash and zoom state and passes it to the view, and it
 * holds the last captured file until the user confirms or retakes it. On confirmation it builds a
 * PhotoCheck record and stores it through the database DAOs inside an Rx Single. Callers set
 * stage, check, workOnObject, necessaryPhotoCount, samplePhotos and photoType before confirming,
 * because the stored photo's type, title, before-id and main flag come from them. savedPhotos
 * counts the photos confirmed in this session, and that count drives the number shown to the user
 * and decides when onCompletePhotos fires.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_capture

import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.PHOTO_TYPE
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.isCameraPermissionGranted
import com.belderex.technicalsupervision.ext.rotateImage
import com.belderex.technicalsupervision.ext.text.generateId
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Calendar

@InjectViewState
class PhotoCapturePresenter : BasePresenterImpl<PhotoCaptureView>() {
    override val view: PhotoCaptureView = viewState

    val preferences: Preferences by PreferencesProvider()

    /**
     * onFlashButtonClick only ever produces 0, 1 or 2, and the value goes to the view unchanged.
     */
    private var flashMode: Int = 0
    private var zoomIn: Boolean = false
    /**
     * Holds the captured file awaiting confirmation. It becomes null after a confirm or a retake,
     * so a confirm with no pending file saves nothing but still resets the view.
     */
    private var lastPhotoFile: File? = null
    var stage: Stage? = null
    var check: Check? = null
    var workOnObject: WorkTypeOnObject? = null
    /**
     * Once savedPhotos.size reaches this count, the confirmed photo is marked as the main photo
     * and a different save path runs.
     */
    var necessaryPhotoCount = 1
    /**
     * Holds the absolute paths of confirmed photos; only its size is read, as the running count.
     */
    private val savedPhotos: ArrayList<String> = ArrayList<String>()

    private val database: TechnicalSupervisionDatabase by DatabaseProvider()

    var photos: ArrayList<PhotoCheck> = ArrayList()
   var samplePhotos :ArrayList<Photo> = ArrayList()
    /**
     * The check result used to pick a PHOTO_TYPE. Inside onConfirmPhotoClick a local variable with
     * the same name shadows it, which is why that method reads it as this.photoType.
     */
    var photoType: RESULT_CHECK_ID = RESULT_CHECK_ID.NONE

    override fun attachView(view: PhotoCaptureView?) {
        super.attachView(view)
        // Re-sends the counter and re-shows any pending photo to a newly attached view.
        updatePhotoNumber()
    }

    fun initCamera() {
        if (!context.isCameraPermissionGranted()) {
            viewState.tryToEnableLocation()
        } else {
            viewState.startCamera()
        }
    }

    fun onFlashButtonClick() {
        // cycles the flash mode 0 -> 1 -> 2 -> 0
        flashMode = when (flashMode) {
            0 -> 1
            1 -> 2
            else -> 0
        }
        updateFlashButton()
    }

    fun updateFlashButton() {
        viewState.changeFlashMode(flashMode)
    }

    fun onZoomButtonClick() {
        // zoomIn records the state before the call and is flipped afterwards, so each click does
        // the opposite of the previous one.
        if (zoomIn) {
            viewState.zoomOut()
        } else {
            viewState.zoomIn()
        }
        zoomIn = !zoomIn
    }

    fun onConfirmPhotoClick(floor: String, flat: String, entrance: String) {
        // The 1-based number of this photo, taken before the add. For example, with one photo
        // already saved it is 2, and the later callbacks keep this value.
        val photoNumberStr = savedPhotos.size + 1
        lastPhotoFile?.let {
            savedPhotos.add(it.absolutePath)
            var photoType = PHOTO_TYPE.REMARK
            var verificationId : Int? = null
            // No check gives ACCEPT. A stage of type WITHOUT_WORKTYPE_RECORD takes priority over
            // the result. Otherwise FIXED, REMARKS and SUCCESS map to FIXED, REMARK and NONE, and
            // any other result keeps REMARK. verificationId is set only when a check exists, and
            // it selects the save branch below.
            if (check == null) {
                photoType = PHOTO_TYPE.ACCEPT
            } else {

                if (stage?.stageType == STAGE_TYPE.WITHOUT_WORKTYPE_RECORD) {
                    photoType = PHOTO_TYPE.PHOTO_THIRD_STAGE
                } else if (this.photoType == RESULT_CHECK_ID.FIXED) {
                    photoType = PHOTO_TYPE.FIXED
                } else if (this.photoType == RESULT_CHECK_ID.REMARKS) {
                    photoType = PHOTO_TYPE.REMARK
                } else if (this.photoType == RESULT_CHECK_ID.SUCCESS) {
                    photoType = PHOTO_TYPE.NONE
                }

                verificationId = check!!.id

            }
            val currentTime = Calendar.getInstance()
            val photoVerificationTitle  = check?.title ?: ""
            val photoVerificationDescription = check?.description ?: ""
            // Empty fields become 0; any other text goes through toInt, which throws
            // NumberFormatException if it is not an integer.
            val photoFlat = if (flat.isEmpty()) 0 else flat.toInt()
            val photoEntrance = if (entrance.isEmpty()) 0 else entrance.toInt()
            val photoFloor = if (floor.isEmpty()) 0 else floor.toInt()
            val mobileVerificationId = check?.localMobileId
            // For example, with necessaryPhotoCount 3 only the third confirmation, where size is
            // 3, is the main photo, and never for ACCEPT photos.
            val isMainPhoto = photoType != PHOTO_TYPE.ACCEPT && savedPhotos.size == necessaryPhotoCount
            val photoId = generateId()
            // The photo number selects the sample photo in the same position.
            val photoBeforeId = setBeforeId(photoNumberStr)
            val changeReason = RESULT_CHECK_ID.NONE
            val objectTitle = preferences.object_?.title ?: ""
            val photoLatitude = preferences.locationLat
            val photoLongitude = preferences.locationLong
            val rskrid = preferences.currentUser?.rskrid ?: ""
            val userId = preferences.currentUser?.id
            val workTypeOnObjectId = workOnObject?.id

            val photoTitle = if(photoType != PHOTO_TYPE.ACCEPT){
                "${workOnObject?.title} ${stage?.title ?: ""} ${check?.title ?: ""}"
            } else {
                workOnObject?.title
            }
            val objectId = preferences.object_?.id
            val isLastPhotoInCheck = false
            val extension = it.extension
            val path = it.absolutePath

            val photo = PhotoCheck(
                0,
                photoVerificationTitle,
                photoVerificationDescription,
                photoFlat,
                photoEntrance,
                photoFloor,
                mobileVerificationId,
                isMainPhoto,
                photoId,
                currentTime,
                photoBeforeId,
                photoType,
                currentTime,
                changeReason,
                "",
                objectTitle,
                photoLatitude,
                photoLongitude,
                currentTime,
                rskrid,
                userId,
                workTypeOnObjectId,
                photoTitle,
                true,
                objectId,
                it.name,
                extension,
                isLastPhotoInCheck,
                path
            )
            // The last required photo is saved one of two ways, depending on whether there is a
            // check; earlier photos are saved by the final branch.
            if (savedPhotos.size == necessaryPhotoCount) {
                if (verificationId == null) {
                    // Inserts the photo, stamps the current address's lastChangeDate in both
                    // preferences and the address table, then stamps and updates the work type if
                    // one is set.
                    val insertSingle = Single.just(photo)
                        .map {
                            database.photoCheckDao().insertPhotoCheck(it)
                            var addressObject = preferences.object_
                            addressObject?.lastChangeDate = Calendar.getInstance()
                            preferences.object_ = addressObject
                            addressObject?.also { address ->
                                database.addressDao().updateAddress(address)
                            }
                            if (workOnObject != null) {

                                workOnObject?.lastChangeDate = Calendar.getInstance()

                                database.worktypesDao().updateWorkTypeOnObject(workOnObject!!)

                            }
                        }
                    insertSingle.await {
                        if (necessaryPhotoCount == photoNumberStr) {
                            // Tells other subscribers that the data changed, then tells the view
                            // that the set is finished.
                            EventBus.getDefault().post(UpdateCompleteEvent())
                            viewState.onCompletePhotos()
                        }
                    }
                } else {
                    // Loads the stage's stored photos with type codes 0, 1 and 4, clears mainPhoto
                    // on each, writes them back and then inserts the new photo, so among those
                    // photos only the new one is main.
                    val updateCheckResultSingle = database.photoCheckDao()
                        .getPhotoCheckForCurrentStage(check?.mobileId ?:"", ArrayList(listOf(0, 1, 4)))
                        .map {
                            for(photo in it){
                                photo.mainPhoto = false
                            }
                            it
                        }
                        .map {
                            database.photoCheckDao().insertPhotoCheckList(ArrayList(it))
                        }
                        .map {
                            database.photoCheckDao().insertPhotoCheck(photo)
                            var addressObject = preferences.object_
                            addressObject?.lastChangeDate = Calendar.getInstance()
                            preferences.object_ = addressObject
                            addressObject?.also { address ->
                                database.addressDao().updateAddress(address)
                            }
                            if (workOnObject != null) {

                                workOnObject!!.lastChangeDate = Calendar.getInstance()

                                database.worktypesDao().updateWorkTypeOnObject(workOnObject!!)

                            }
                        }

                    // Unlike the branch without a check, this one posts no UpdateCompleteEvent.
                    updateCheckResultSingle.await {

                        if (necessaryPhotoCount == photoNumberStr) {
                            viewState.onCompletePhotos()
                        }
                    }
                }

            } else {
                // An intermediate photo is inserted and the address is stamped, but the work type
                // is left untouched. An UpdateCompleteEvent is posted after each save.
                val insertSingle = Single.just(photo)
                    .map {
                        database.photoCheckDao().insertPhotoCheck(it)
                        var addressObject = preferences.object_
                        addressObject?.lastChangeDate = Calendar.getInstance()
                        preferences.object_ = addressObject
                        addressObject?.let { address ->
                            database.addressDao().updateAddress(address)
                        }
                    }
                insertSingle.await {
                    EventBus.getDefault().post(UpdateCompleteEvent())
                    if (necessaryPhotoCount == photoNumberStr) {
                        viewState.onCompletePhotos()
                    }
                }
            }
        }
        // Runs whether or not a file was pending: it clears the pending file, returns the view to
        // capture mode and shows the next number.
        lastPhotoFile = null
        viewState.recapture()
        updatePhotoNumber()
    }


    private fun updatePhotoNumber() {
        val photoNumberStr = savedPhotos.size + 1
        viewState.updatePhotoNumber(photoNumberStr, necessaryPhotoCount)
        // After a confirm this finds no file. After attachView it re-displays a photo that was
        // captured but not yet confirmed.
        lastPhotoFile?.let { onImageSaved(it) }
    }

    /**
     * A file that does not exist is ignored, and any earlier pending file stays as it was.
     * Otherwise the whole file is decoded, passed through rotateImage and shown along with the
     * confirmed count.
     */
    fun onImageSaved(imgFile: File) {
        if (imgFile.exists()) {
            lastPhotoFile = imgFile
            var bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
            bitmap = bitmap.rotateImage(imgFile)
            viewState.showCaptureImage(bitmap, savedPhotos.size)
        }
    }

    fun recapture() {
        lastPhotoFile = null
        viewState.recapture()
    }



    /**
     * Returns an empty string when there is no check. With sample photos it uses the sample at
     * index photoNumber - 1 (photo 2 uses samplePhotos[1]), preferring its devicePhotoId and
     * falling back to its id; a photo number beyond the list size throws
     * IndexOutOfBoundsException. With no samples and userCheck equal to -1 it returns the check's
     * localMobileId; otherwise it returns an empty string.
     */
    private fun setBeforeId(photoNumberStr: Int): String {
        var photoBeforeId = ""
        if (check == null) return ""
        if (samplePhotos.isNotEmpty()) {
            photoBeforeId = if (samplePhotos[photoNumberStr - 1].devicePhotoId.isNotNullOrEmpty()) {
                samplePhotos[photoNumberStr - 1].devicePhotoId.toString()
            } else samplePhotos[photoNumberStr - 1].id.toString()
        } else if (check!!.userCheck == -1) {
            photoBeforeId = check!!.localMobileId
        }
        return photoBeforeId
    }

    /**
     * Requires a pending file. It copies the date/time tags, the GPS latitude and longitude and
     * the sensitivity tag from the pending file's EXIF into the new file, then makes the new file
     * the pending one.
     */
    fun changePhotoFile(file: File) {
        val exif = ExifInterface(lastPhotoFile!!.path);
        val newExif = ExifInterface(file.path);

        newExif.setAttribute(ExifInterface.TAG_DATETIME, exif.getDateTime().toString())
        newExif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, exif.getDateTime().toString())
        newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE))
        newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE))
        newExif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, exif.getDateTime().toString())
        newExif.setAttribute(
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, exif.getAttribute(
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)
        )
        // Only saveAttributes writes the tags to the file; the setAttribute calls above only stage
        // them.
        newExif.saveAttributes()
        lastPhotoFile = file
    }
}
