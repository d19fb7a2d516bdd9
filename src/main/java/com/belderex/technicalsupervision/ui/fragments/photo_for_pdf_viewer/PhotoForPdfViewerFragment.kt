package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.send_pdf.SendPDFActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.fragments.photo_capture.bindBackCamera
import com.belderex.technicalsupervision.ui.fragments.photo_capture.showCameraRationale
import com.belderex.technicalsupervision.ui.fragments.photo_capture.takePhotoToFile
import com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.doc_detector.DBoundsOverlay
import com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.doc_detector.DObjectDetector
import com.yalantis.ucrop.use_case.SaveBitmapUseCase
import java.io.File
import java.io.Serializable
import moxy.ktx.moxyPresenter
import permissions.dispatcher.PermissionRequest

/**
 * Scans the pages of a paper document: each shot is cropped to the detected document, the pages
 * are listed below the camera and "done" joins them into one PDF that goes to SendPDFActivity.
 */
class PhotoForPdfViewerFragment : BaseMvpFragment<PhotoForPdfViewerPresenter, PhotoForPdfViewerView>(), PhotoForPdfViewerView {

    public override val presenter: PhotoForPdfViewerPresenter by moxyPresenter { PhotoForPdfViewerPresenter() }
    override val mvpView: PhotoForPdfViewerView = this
    override val layoutRes = R.layout.fragment_photo_for_pdf_viewer

    lateinit var docType: DocTypes
    lateinit var bindingObjectSystem: BindingObjectSystem

    val preferences: Preferences by PreferencesProvider()
    override val fragmentTitle: CharSequence?
        get() = docType.title

    private lateinit var imageAdapter: ImageAdapter
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    private var documentBounds: List<RectF> = listOf()
    private var capturedFile: File? = null
    private var croppedBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageAdapter = ImageAdapter { position, path ->
            presenter.savedPhotos.removeAt(position)
            File(path).delete()
            setPhotoList(presenter.savedPhotos)
        }
        view.findViewById<RecyclerView>(R.id.photosRecyclerView).adapter = imageAdapter

        view.findViewById<ImageButton>(R.id.cameraImageButton).setOnClickListener { takePhoto() }
        view.findViewById<TextView>(R.id.flashTextView).setOnClickListener { presenter.onFlashButtonClick() }
        view.findViewById<ImageButton>(R.id.zoomImageButton).setOnClickListener { presenter.onZoomButtonClick() }
        view.findViewById<ImageButton>(R.id.confirmImageButton).setOnClickListener {
            val file = capturedFile ?: return@setOnClickListener
            val bitmap = croppedBitmap ?: return@setOnClickListener
            presenter.saveCroppedPhoto(file, SaveBitmapUseCase(bitmap, file))
        }
        view.findViewById<ImageButton>(R.id.deleteImageButton).setOnClickListener {
            capturedFile?.delete()
            closeCropEditor()
            recapture()
        }
        view.findViewById<TextView>(R.id.generatePdfTextView).setOnClickListener {
            if (presenter.savedPhotos.isEmpty()) {
                showMessage(R.string.warning_make_photo)
            } else {
                presenter.generatePdf(
                    ArrayList(presenter.savedPhotos),
                    bindingObjectSystem.id,
                    docType.title ?: "",
                    bindingObjectSystem.dogovor ?: "",
                    bindingObjectSystem.systemTitle ?: ""
                )
            }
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
        val viewFinder = requireView().findViewById<PreviewView>(R.id.viewFinder)
        val overlay = requireView().findViewById<DBoundsOverlay>(R.id.boundsOverlay)
        bindBackCamera(viewFinder, ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY, { showMessage(it) }, {
            val detector = DObjectDetector(viewFinder.width, viewFinder.height).apply {
                listener = object : DObjectDetector.Listener {
                    override fun onDocumentsDetected(bounds: List<RectF>) {
                        documentBounds = bounds
                        overlay.drawBounds(bounds)
                    }

                    override fun onError(exception: Exception) {
                        overlay.drawBounds(listOf())
                    }
                }
            }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), detector)
            listOf(analysis)
        }) { capture, camera ->
            imageCapture = capture
            this.camera = camera
            presenter.updateFlashButton()
        }
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // Bounds seen when the shutter is pressed, in view finder coordinates.
        val bounds = documentBounds
        takePhotoToFile(capture, { showCropEditor(it, bounds) }, { showMessage(it) })
    }

    /**
     * Shows the shot cut to the largest detected document; without a detection the whole shot is
     * kept.
     */
    fun showCropEditor(file: File, bounds: List<RectF>) {
        var bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        val rotation = ExifInterface(file.absolutePath).rotationDegrees
        if (rotation != 0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
        }
        val overlay = requireView().findViewById<DBoundsOverlay>(R.id.boundsOverlay)
        val largest = bounds.maxByOrNull { it.width() * it.height() }
        if (largest != null && overlay.width > 0 && overlay.height > 0) {
            val scaleX = bitmap.width.toFloat() / overlay.width
            val scaleY = bitmap.height.toFloat() / overlay.height
            val left = (largest.left * scaleX).toInt().coerceIn(0, bitmap.width - 1)
            val top = (largest.top * scaleY).toInt().coerceIn(0, bitmap.height - 1)
            val right = (largest.right * scaleX).toInt().coerceIn(left + 1, bitmap.width)
            val bottom = (largest.bottom * scaleY).toInt().coerceIn(top + 1, bitmap.height)
            bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        }
        capturedFile = file
        croppedBitmap = bitmap
        requireView().findViewById<ImageView>(R.id.cropImageView).setImageBitmap(bitmap)
        requireView().findViewById<LinearLayout>(R.id.cropLayout).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.cameraImageButton).visibility = View.GONE
    }

    override fun closeCropEditor() {
        capturedFile = null
        croppedBitmap = null
        requireView().findViewById<ImageView>(R.id.cropImageView).setImageBitmap(null)
        requireView().findViewById<LinearLayout>(R.id.cropLayout).visibility = View.GONE
    }

    override fun recapture() {
        requireView().findViewById<ImageButton>(R.id.cameraImageButton).visibility = View.VISIBLE
    }

    override fun setPhotoList(savedPhotos: ArrayList<String>) {
        imageAdapter.items = ArrayList(savedPhotos)
    }

    override fun generateDocSuccess(filename: String) {
        startActivity(Intent(requireContext(), SendPDFActivity::class.java).apply {
            putExtra(SendPDFActivity.PATH_EXTRA, filename)
            putExtra(SendPDFActivity.OBJECT_EXTRA, preferences.object_ as Serializable?)
            putExtra(SendPDFActivity.OBJECT_SYSTEM_EXTRA, bindingObjectSystem.id)
            putExtra(SendPDFActivity.DOGOVOR_EXTRA, bindingObjectSystem.dogovor ?: "")
            putExtra(SendPDFActivity.SYSTEM_EXTRA, bindingObjectSystem.systemTitle)
            putExtra(SendPDFActivity.TYPE_EXTRA, docType.id)
            putExtra(SendPDFActivity.TYPE_TITLE_EXTRA, docType.title)
        })
    }

    override fun updatePhotoNumber(photoNumber: Int, necessaryPhotoCount: Int) {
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
