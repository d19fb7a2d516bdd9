/*
 * Wraps the fragment as a PermissionRequest for the camera rationale: proceed asks the system for
 * the permission, cancel reports a denial, and each does nothing once the fragment has been
 * collected.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// Use a WeakReference to ensure the Fragment can be garbage collected
internal class PhotoForPdfCaptureFragmentEnableMyCameraPermissionRequest(
    target: PhotoForPdfCaptureFragment,
) : PermissionRequest {
    private val weakTarget: WeakReference<PhotoForPdfCaptureFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Code 2 has to equal REQUEST_ENABLEMYCAMERA so that onRequestPermissionsResult sends the
        // answer to the camera branch.
        target.requestPermissions(
            PERMISSION_ENABLEMYCAMERA,
            2,
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraPermissionDenied()
    }

}
