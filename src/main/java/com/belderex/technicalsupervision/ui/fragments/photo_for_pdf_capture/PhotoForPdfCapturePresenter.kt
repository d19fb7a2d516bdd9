/*
 * Holds the state of a multi-photo capture session and drives the camera screen through its Moxy
 * view state. The view reports each saved file to onImageSaved, which records its path and shows a
 * rotated preview. The user then either confirms or retakes. Confirming finishes once savedPhotos
 * reaches necessaryPhotoCount, and otherwise asks for the next shot. Retaking drops and deletes
 * the latest file. Flash and zoom are tracked here and pushed to the view.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture

import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.isCameraPermissionGranted
import com.belderex.technicalsupervision.ext.rotateImage
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import java.io.File

import android.graphics.BitmapFactory

import moxy.InjectViewState

@InjectViewState
class PhotoForPdfCapturePresenter : BasePresenterImpl<PhotoForPdfCaptureView>() {

    override val view: PhotoForPdfCaptureView = viewState

    val preferences: Preferences by PreferencesProvider()
    private val database: TechnicalSupervisionDatabase by DatabaseProvider()

    var necessaryPhotoCount = 1
    val savedPhotos = ArrayList<String>()

    private var flashMode: Int = 0
    private var zoomIn: Boolean = false

    private var lastPhotoFile: File? = null

    override fun attachView(view: PhotoForPdfCaptureView) {
        super.attachView(view)
    }

    fun initCamera() {
        if (!context.isCameraPermissionGranted()) {
            viewState.tryToEnableLocation()
        } else {
            viewState.startCamera()
        }
    }

    fun onFlashButtonClick() {
        // Cycles 0 to 1 to 2 and back to 0, and any value other than 0 or 1 also resets to 0.
        flashMode = when (flashMode) {
            0 -> {
                1
            }
            1 -> {
                2
            }
            else -> {
                0
            }
        }
        updateFlashButton()
    }

    fun updateFlashButton() {
        viewState.changeFlashMode(flashMode)
    }

    fun onZoomButtonClick() {
        if (zoomIn) viewState.zoomOut()
        else viewState.zoomIn()
        // The flag flips after the call, so the next click always does the opposite of this one.
        zoomIn = !zoomIn
    }

    fun onConfirmPhotoClick() {
        // With necessaryPhotoCount 3 and two saved paths, the view recaptures and shows photo 3 of
        // 3, and the third confirm completes.
        if (savedPhotos.size >= necessaryPhotoCount) {
            viewState.onCompletePhotos()
        } else {
            viewState.recapture()
            viewState.updatePhotoNumber(savedPhotos.size + 1, necessaryPhotoCount)
        }
    }

    fun onImageSaved(imgFile: File) {
        if (imgFile.exists()) {
            lastPhotoFile = imgFile
            var bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
            bitmap = bitmap.rotateImage(imgFile)
            savedPhotos.add(imgFile.path)
            viewState.showCaptureImage(bitmap, savedPhotos.size)
        }
    }

    fun recapture() {
        // Only the latest photo can be undone: after one call lastPhotoFile is null, so a second
        // call removes and deletes nothing.
        savedPhotos.remove(lastPhotoFile?.path ?: "")
        lastPhotoFile?.delete()
        lastPhotoFile = null
        viewState.recapture()
    }
}
