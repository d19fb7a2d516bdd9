/*
 * Gates the fragment's camera start behind the Android CAMERA runtime permission, using
 * PermissionsDispatcher helpers. enableMyCameraWithPermissionCheck either starts the camera at
 * once, shows a rationale holding a request object that can ask later, or asks the system
 * directly. The system's answer must then be passed to onRequestPermissionsResult, which starts
 * the camera on a grant or tells a never-ask-again refusal from an ordinary one.
 */
@file:JvmName("PhotoForPdfCaptureFragmentPermissionsDispatcher")

package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ENABLEMYCAMERA = 2

internal val PERMISSION_ENABLEMYCAMERA: Array<String> = arrayOf("android.permission.CAMERA")

fun PhotoForPdfCaptureFragment.enableMyCameraWithPermissionCheck() {
    // requireActivity throws if the fragment is not attached, so call this only while it is.
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_ENABLEMYCAMERA)) {
        enableMyCamera()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ENABLEMYCAMERA)) {
        showRationaleForCamera(PhotoForPdfCaptureFragmentEnableMyCameraPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_ENABLEMYCAMERA, REQUEST_ENABLEMYCAMERA)
    }
}

fun PhotoForPdfCaptureFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Any other request code falls through silently, so the fragment can forward every permission
    // result here.
    when (requestCode) {
        REQUEST_ENABLEMYCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // Permission has been granted, call method requiring permission
                enableMyCamera()
            } else {
                // Permission request was denied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_ENABLEMYCAMERA
                    )
                ) {
                    // Permission request was denied with "Never ask again" checked
                    onNeverAskCameraPermission()
                } else {
                    // Permission request was simply denied
                    onCameraPermissionDenied()
                }
            }
        }
    }
}
