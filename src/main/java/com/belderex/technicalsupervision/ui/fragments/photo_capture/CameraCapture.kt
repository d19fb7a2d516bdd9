package com.belderex.technicalsupervision.ui.fragments.photo_capture

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.ui.custom.AutoFitPreviewBuilder
import java.io.File
import java.util.Calendar
import permissions.dispatcher.PermissionRequest

/**
 * Binds the back camera's preview, a capture in captureMode and the extra use cases to the
 * fragment's view, after layout, because the preview reads the display of the attached view finder.
 */
internal fun Fragment.bindBackCamera(
    viewFinder: PreviewView,
    captureMode: Int,
    onError: (String) -> Unit,
    extraUseCases: () -> List<UseCase> = { listOf() },
    onBound: (ImageCapture, Camera) -> Unit
) {
    viewFinder.post {
        if (view == null) return@post
        try {
            val providerFuture = ProcessCameraProvider.getInstance(requireContext())
            providerFuture.addListener({
                try {
                    val cameraProvider = providerFuture.get()
                    val preview = AutoFitPreviewBuilder.build(viewFinder)
                    preview.setSurfaceProvider(viewFinder.surfaceProvider)
                    val imageCapture = ImageCapture.Builder().setCaptureMode(captureMode).build()
                    val useCases = listOf(preview, imageCapture) + extraUseCases()
                    cameraProvider.unbindAll()
                    val camera = cameraProvider.bindToLifecycle(
                        viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, *useCases.toTypedArray())
                    onBound(imageCapture, camera)
                } catch (e: Exception) {
                    onError(e.localizedMessage ?: e.toString())
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        } catch (e: Exception) {
            onError(e.localizedMessage ?: e.toString())
        }
    }
}

/**
 * Saves a shot as FILE_PATH/<millis>.jpg.
 */
internal fun Fragment.takePhotoToFile(capture: ImageCapture, onSaved: (File) -> Unit, onError: (String) -> Unit) {
    FILE_PATH.mkdirs()
    val file = File(FILE_PATH, "${Calendar.getInstance().timeInMillis}.jpg")
    capture.takePicture(
        ImageCapture.OutputFileOptions.Builder(file).build(),
        ContextCompat.getMainExecutor(requireContext()),
        object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = onSaved(file)

            override fun onError(exception: ImageCaptureException) =
                onError(exception.localizedMessage ?: exception.toString())
        })
}

/**
 * Asks before the system's camera permission prompt; cancelling the dialog cancels the request.
 */
internal fun Fragment.showCameraRationale(request: PermissionRequest) {
    AlertDialog.Builder(requireContext())
        .setMessage(R.string.permission_location_rationale)
        .setPositiveButton(android.R.string.ok) { _, _ -> request.proceed() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> request.cancel() }
        .setOnCancelListener { request.cancel() }
        .show()
}
