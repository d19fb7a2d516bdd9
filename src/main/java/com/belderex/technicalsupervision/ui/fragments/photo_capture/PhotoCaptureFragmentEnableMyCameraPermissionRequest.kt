/*
 * Pending camera request handed to showRationaleForCamera: proceed asks the system for the
 * permission, cancel reports denial, and the fragment is held weakly, so both do nothing once it
 * has been collected.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_capture

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class PhotoCaptureFragmentEnableMyCameraPermissionRequest(
    target: PhotoCaptureFragment
) : PermissionRequest {

    private val weakTarget: WeakReference<PhotoCaptureFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Same request code as the dispatcher's camera request
        target.requestPermissions(
            PERMISSION_ENABLEMYCAMERA,
            1
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraPermissionDenied()
    }
}
