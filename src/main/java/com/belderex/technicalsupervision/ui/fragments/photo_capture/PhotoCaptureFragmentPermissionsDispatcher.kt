/*
 * Gates the camera behind the CAMERA permission: enableMyCameraWithPermissionCheck starts it when
 * granted, shows a rationale when the system advises one, or requests the permission; the fragment
 * must pass its result to onRequestPermissionsResult, which maps the answer to start, never-ask or
 * denied.
 */
@file:JvmName("PhotoCaptureFragmentPermissionsDispatcher")

package com.belderex.technicalsupervision.ui.fragments.photo_capture

import permissions.dispatcher.PermissionUtils

/**
 * Also the code that proceed sends, so both request paths land in the branch below.
 */
private const val REQUEST_ENABLEMYCAMERA = 1

internal val PERMISSION_ENABLEMYCAMERA = arrayOf("android.permission.CAMERA")

fun PhotoCaptureFragment.enableMyCameraWithPermissionCheck() {
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_ENABLEMYCAMERA)) {
        enableMyCamera()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ENABLEMYCAMERA)) {
        showRationaleForCamera(PhotoCaptureFragmentEnableMyCameraPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_ENABLEMYCAMERA, REQUEST_ENABLEMYCAMERA)
    }
}

fun PhotoCaptureFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ENABLEMYCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                enableMyCamera()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ENABLEMYCAMERA)) {
                onNeverAskCameraPermission()
            } else {
                onCameraPermissionDenied()
            }
        }
    }
}
