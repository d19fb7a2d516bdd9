/*
 * Holds the fragment weakly so that a rationale prompt can later either ask again for the camera
 * permission, using request code 3, or report a denial. Both calls do nothing once the fragment is
 * gone.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class PhotoForPdfViewerFragmentEnableMyCameraPermissionRequest(target: PhotoForPdfViewerFragment) : PermissionRequest {
    private val weakTarget: WeakReference<PhotoForPdfViewerFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_ENABLEMYCAMERA, 3)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraPermissionDenied()
    }

}
