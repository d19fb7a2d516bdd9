package com.belderex.technicalsupervision.ui.custom

import android.content.Context
import android.graphics.Matrix
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import java.lang.ref.WeakReference

/**
 * Builds a CameraX [Preview] for a [PreviewView], matching the aspect ratio
 * and rotation of the view finder's display.
 */
class AutoFitPreviewBuilder private constructor(viewFinderRef: WeakReference<PreviewView>) {

    /** Public instance of preview use-case which can be bound to a lifecycleOwner */
    val preview: Preview

    /** Internal variables used for adjusting the viewfinder */
    private var bufferSize: Size = Size(0, 0)
    private var viewFinderSize: Size = Size(0, 0)
    private var viewFinderRotation: Int = 0

    private val viewFinderDisplayId: Int
    private val displayManager: DisplayManager

    init {
        // The view must still be referenced and attached to a window, since its display is read
        // below and is null when detached.
        val viewFinder = checkNotNull(viewFinderRef.get())
        // Grab system services
        displayManager =
            viewFinder.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

        // Get viewfinder information
        viewFinderDisplayId = viewFinder.display.displayId
        // An unrecognised rotation falls back to 0 degrees.
        viewFinderRotation = getDisplaySurfaceRotation(viewFinder.display) ?: 0

        // Get the real screen size to pick the aspect ratio
        val metrics = DisplayMetrics().also {
            viewFinder.display.getRealMetrics(it)
        }
        // The full physical screen size is used, not the area left after system bars.
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)

        // Initialize public use-case with the given config
        preview = Preview.Builder()
            // We request aspect ratio but no resolution to let CameraX optimize our use cases
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(viewFinder.display.rotation)
            .build()

        viewFinder.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        }

        val displayListener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) = Unit
            override fun onDisplayRemoved(displayId: Int) = Unit
            // The view is reached only through the weak reference, so this listener does not keep
            // it alive; once it is collected the callback does nothing.
            override fun onDisplayChanged(displayId: Int) = viewFinderRef.get()?.let {
                if (displayId != viewFinderDisplayId) {
                    val display = displayManager.getDisplay(displayId)
                    getDisplaySurfaceRotation(display)
                }
            } ?: Unit
        }
        // A null handler delivers callbacks on the calling thread's looper.
        displayManager.registerDisplayListener(displayListener, null)

        // Stop listening for display changes once the view finder is detached
        viewFinder.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
            }

            // Registration happens once in init, so after a detach and re-attach no display
            // changes are received.
            override fun onViewDetachedFromWindow(view: View) =
                displayManager.unregisterDisplayListener(displayListener)
        })




    }

    /** Helper function that fits a camera preview into the given [TextureView] */
    private fun updateTransform(
        textureView: TextureView,
        rotation: Int?,
        newBufferSize: Size,
        newViewFinderSize: Size
    ) {

        // Compare the new rotation with the previous one
        if (rotation == viewFinderRotation &&
            newBufferSize == bufferSize &&
            newViewFinderSize == viewFinderSize
        ) {
            // Nothing has changed, no need to transform output again
            return
        }

        // Valid inputs are stored even when another one is invalid
        var valid = true

        // A null rotation marks the call invalid but keeps the rotation stored earlier.
        if (rotation == null) {
            valid = false
        } else {
            // Update internal field with new inputs
            viewFinderRotation = rotation
        }

        // Zero sizes are rejected, which also keeps the divisions below from dividing by zero.
        if (newBufferSize.width == 0 || newBufferSize.height == 0) {
            valid = false
        } else {
            // Update internal field with new inputs
            bufferSize = newBufferSize
        }

        if (newViewFinderSize.width == 0 || newViewFinderSize.height == 0) {
            valid = false
        } else {
            // Update internal field with new inputs
            viewFinderSize = newViewFinderSize
        }

        // Wait for valid inputs before setting matrix
        if (!valid) {
            // Valid inputs were already stored, so a later call supplying only the missing one
            // completes the transform.
            return
        }

        val matrix = Matrix()

        // Compute the center of the view finder
        val centerX = viewFinderSize.centerWidth
        val centerY = viewFinderSize.centerHeight

        // Correct preview output to account for display rotation
        matrix.postRotate(-viewFinderRotation.toFloat(), centerX, centerY)

        // Buffers are rotated relative to the device's 'natural' orientation: swap width and height
        val (scaledWidth, scaledHeight) =
            bufferSize.scaledToViewFinder(viewFinderSize, viewFinderRotation)

        // Compute the scale value for each axis
        val scaleX = scaledWidth / viewFinderSize.width.toFloat()
        // E.g. view finder 1080x1920 with buffer 1440x1080 at rotation 0 scales to 1440x1920,
        // giving scaleX 1.333 and scaleY 1.
        val scaleY = scaledHeight / viewFinderSize.height.toFloat()

        // Scale input buffers to fill the view finder
        matrix.preScale(scaleX, scaleY, centerX, centerY)

        // Finally, apply transformations to our TextureView
        textureView.setTransform(matrix)
    }

    companion object {
        /**
         * Main entrypoint for users of this class: instantiating an [AutoFitPreviewBuilder] will
         * automatically wire all the listeners and bindings required for autofitting the camera preview
         */
        fun build(viewFinder: PreviewView): Preview =
            AutoFitPreviewBuilder(WeakReference(viewFinder)).preview

        /** Helper function that gets the rotation of a [Display] in degrees */
        internal fun getDisplaySurfaceRotation(display: Display?) = when (display?.rotation) {
            // Maps Surface constants to degrees; a null display or any other value gives null.
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> null
        }
    }
}
