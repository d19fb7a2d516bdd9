/*
 * Runs enableMyCamera only when the camera permission is held, and asks for it otherwise. The
 * answer is routed by outcome: a grant runs enableMyCamera, a plain denial calls
 * onCameraPermissionDenied, and a denial after "don't ask again" calls onNeverAskCameraPermission.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer

import permissions.dispatcher.PermissionUtils

/**
 * This must match the literal 3 used by the rationale request's proceed, so answers from both
 * paths reach the same branch.
 */
private const val REQUEST_ENABLEMYCAMERA = 3

internal val PERMISSION_ENABLEMYCAMERA = arrayOf("android.permission.CAMERA")


fun PhotoForPdfViewerFragment.enableMyCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ENABLEMYCAMERA)) {
        enableMyCamera()
    } else {
        // The rationale is shown first, and the request object passed to it later either asks
        // again or cancels.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ENABLEMYCAMERA)) {
            showRationaleForCamera(PhotoForPdfViewerFragmentEnableMyCameraPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_ENABLEMYCAMERA, REQUEST_ENABLEMYCAMERA)
        }
    }
}


/**
 * This must be called from the fragment's permission result callback. Any other request code is
 * ignored.
 */
fun PhotoForPdfViewerFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ENABLEMYCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                enableMyCamera()
            } else {
                // After a denial, a missing rationale means the user chose not to be asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ENABLEMYCAMERA)) {
                    onNeverAskCameraPermission()
                } else {
                    onCameraPermissionDenied()
                }
            }
        }
    }
}
