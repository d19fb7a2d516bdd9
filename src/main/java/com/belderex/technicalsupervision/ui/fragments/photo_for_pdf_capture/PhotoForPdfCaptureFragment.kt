package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture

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
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.fragments.photo_capture.bindBackCamera
import com.belderex.technicalsupervision.ui.fragments.photo_capture.showCameraRationale
import com.belderex.technicalsupervision.ui.fragments.photo_capture.takePhotoToFile
import moxy.ktx.moxyPresenter
import permissions.dispatcher.PermissionRequest

/**
 * Camera screen for the pages of a scanned document; it shares the photo capture layout without
 * the place fields.
 */
class PhotoForPdfCaptureFragment : BaseMvpFragment<PhotoForPdfCapturePresenter, PhotoForPdfCaptureView>(), PhotoForPdfCaptureView {

    public override val presenter: PhotoForPdfCapturePresenter by moxyPresenter { PhotoForPdfCapturePresenter() }
    override val mvpView: PhotoForPdfCaptureView = this
    override val layoutRes = R.layout.fragment_photo_capture

    lateinit var doctype: DocTypes
    lateinit var bindingObjectSystem: BindingObjectSystem

    override val fragmentTitle: CharSequence?
        get() = doctype.title

    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.entranceEditText).visibility = View.GONE
        view.findViewById<EditText>(R.id.floorEditText).visibility = View.GONE
        view.findViewById<EditText>(R.id.flatEditText).visibility = View.GONE

        view.findViewById<ImageButton>(R.id.cameraImageButton).setOnClickListener { takePhoto() }
        view.findViewById<TextView>(R.id.flashTextView).setOnClickListener { presenter.onFlashButtonClick() }
        view.findViewById<ImageButton>(R.id.zoomImageButton).setOnClickListener { presenter.onZoomButtonClick() }
        view.findViewById<ImageButton>(R.id.deleteImageButton).setOnClickListener { presenter.recapture() }
        view.findViewById<ImageButton>(R.id.confirmImageButton).setOnClickListener { presenter.onConfirmPhotoClick() }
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
        bindBackCamera(requireView().findViewById(R.id.viewFinder), ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY, { showMessage(it) }) { capture, camera ->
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
        requireView().findViewById<TextView>(R.id.photoNumberTextView).text = number?.toString() ?: ""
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

    override fun onCompletePhotos() {
        activity?.onBackPressed()
    }
}
