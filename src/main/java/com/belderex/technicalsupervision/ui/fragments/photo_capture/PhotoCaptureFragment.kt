package com.belderex.technicalsupervision.ui.fragments.photo_capture

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import moxy.ktx.moxyPresenter
import permissions.dispatcher.PermissionRequest

/**
 * Takes the photos of a check or of a work acceptance. The camera writes each shot to a file in
 * FILE_PATH and hands it to the presenter, which keeps the file and records it as a PhotoCheck.
 */
class PhotoCaptureFragment : BaseMvpFragment<PhotoCapturePresenter, PhotoCaptureView>(), PhotoCaptureView {

    public override val presenter: PhotoCapturePresenter by moxyPresenter { PhotoCapturePresenter() }
    override val mvpView: PhotoCaptureView = this
    override val layoutRes = R.layout.fragment_photo_capture

    val preferences: Preferences by PreferencesProvider()
    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title

    lateinit var samplePhoto: ArrayList<Photo>
    lateinit var photo: ArrayList<PhotoCheck>
    var workOnObject: WorkTypeOnObject? = null
    var stage: Stage? = null
    var photoType: RESULT_CHECK_ID = RESULT_CHECK_ID.NONE
    var check: Check? = null
    var fromWhat: NAVIGATION_TO_PHOTO = NAVIGATION_TO_PHOTO.FROM_CHECK

    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.stage = stage
        presenter.check = check
        presenter.workOnObject = workOnObject
        presenter.photoType = photoType
        presenter.photos = photo
        presenter.samplePhotos = samplePhoto
        // One photo per sample; without samples a single photo is taken.
        presenter.necessaryPhotoCount = if (samplePhoto.isNotEmpty()) samplePhoto.size else 1

        view.findViewById<ImageButton>(R.id.cameraImageButton).setOnClickListener { takePhoto() }
        view.findViewById<TextView>(R.id.flashTextView).setOnClickListener { presenter.onFlashButtonClick() }
        view.findViewById<ImageButton>(R.id.zoomImageButton).setOnClickListener { presenter.onZoomButtonClick() }
        view.findViewById<ImageButton>(R.id.deleteImageButton).setOnClickListener { presenter.recapture() }
        view.findViewById<ImageButton>(R.id.confirmImageButton).setOnClickListener {
            presenter.onConfirmPhotoClick(
                view.findViewById<EditText>(R.id.floorEditText).text.toString(),
                view.findViewById<EditText>(R.id.flatEditText).text.toString(),
                view.findViewById<EditText>(R.id.entranceEditText).text.toString()
            )
        }
        presenter.updateFlashButton()
        presenter.initCamera()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun enableMyCamera() {
        startCamera()
    }

    fun showRationaleForCamera(request: PermissionRequest) = showCameraRationale(request)

    fun onCameraPermissionDenied() {
        showMessage(R.string.permissions_location_denied)
    }

    fun onNeverAskCameraPermission() {
        showMessage(R.string.permission_can_be_changed_in_settings)
    }

    override fun tryToEnableLocation() {
        enableMyCameraWithPermissionCheck()
    }

    override fun startCamera() {
        bindBackCamera(requireView().findViewById(R.id.viewFinder), ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY, { showMessage(it) }) { capture, camera ->
            imageCapture = capture
            this.camera = camera
            presenter.updateFlashButton()
        }
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        takePhotoToFile(capture, { presenter.onImageSaved(it) }, { showMessage(it) })
    }

    override fun showCaptureImage(bitmap: Bitmap, number: Int?) {
        requireView().findViewById<ImageView>(R.id.captureImageView).apply {
            setImageBitmap(bitmap)
            visibility = View.VISIBLE
        }
        requireView().findViewById<ImageButton>(R.id.cameraImageButton).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.confirmLayout).visibility = View.VISIBLE
    }

    override fun recapture() {
        requireView().findViewById<ImageView>(R.id.captureImageView).apply {
            setImageBitmap(null)
            visibility = View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.confirmLayout).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.cameraImageButton).visibility = View.VISIBLE
    }

    override fun updatePhotoNumber(photoNumber: Int, necessaryPhotoCount: Int) {
        requireView().findViewById<TextView>(R.id.photoNumberTextView).text = "$photoNumber / $necessaryPhotoCount"
        // The sample photo says which place fields the photo needs; without one all are offered.
        val sample = samplePhoto.getOrNull(photoNumber - 1)
        requireView().findViewById<EditText>(R.id.entranceEditText).visibility =
            if (sample == null || sample.isEntrance == true) View.VISIBLE else View.GONE
        requireView().findViewById<EditText>(R.id.floorEditText).visibility =
            if (sample == null || sample.isFloor == true) View.VISIBLE else View.GONE
        requireView().findViewById<EditText>(R.id.flatEditText).visibility =
            if (sample == null || sample.isFlat == true) View.VISIBLE else View.GONE
    }

    override fun changeFlashMode(flashMode: Int) {
        imageCapture?.flashMode = when (flashMode) {
            1 -> ImageCapture.FLASH_MODE_ON
            2 -> ImageCapture.FLASH_MODE_AUTO
            else -> ImageCapture.FLASH_MODE_OFF
        }
        requireView().findViewById<TextView>(R.id.flashTextView).text = when (flashMode) {
            1 -> "ON"
            2 -> "AUTO"
            else -> "OFF"
        }
    }

    override fun zoomIn() {
        camera?.cameraControl?.setLinearZoom(1f)
    }

    override fun zoomOut() {
        camera?.cameraControl?.setLinearZoom(0f)
    }

    /**
     * From the check list a check's photos go on to their remark, or once fixed to the comparison
     * of before and after, in place of this screen; from elsewhere back to the screen that asked.
     */
    override fun onCompletePhotos() {
        val check = check
        if (fromWhat == NAVIGATION_TO_PHOTO.FROM_CHECK && check != null) {
            navigator.removeFragmentFromStack(1)
            if (photoType == RESULT_CHECK_ID.FIXED) {
                navigator.showPhotoCompareFragment(NAVIGATION_TO_PHOTO.FROM_ISSUE, check, samplePhoto, workOnObject)
            } else {
                navigator.showIssuePhotosFragment(check, workOnObject)
            }
        } else {
            activity?.onBackPressed()
        }
    }
}
