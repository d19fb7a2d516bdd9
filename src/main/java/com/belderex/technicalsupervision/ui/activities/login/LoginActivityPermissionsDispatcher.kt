/*
 * Adds the camera permission flow to LoginActivity as extension functions, which Java sees under
 * the class name set here. showPhotoCaptureWithPermissionCheck opens photo capture directly if the
 * permission is held, otherwise shows the rationale dialog or asks the system. The result comes
 * back through onRequestPermissionsResult, matched by request code.
 */
@file:JvmName("LoginActivityPermissionsDispatcher")

package com.belderex.technicalsupervision.ui.activities.login

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request code 0 links the system result to this flow.
 */
internal const val REQUEST_SHOWPHOTOCAPTURE = 0

@JvmField
internal val PERMISSION_SHOWPHOTOCAPTURE = arrayOf(Manifest.permission.CAMERA)

fun LoginActivity.showPhotoCaptureWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWPHOTOCAPTURE)) {
        showPhotoCapture()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWPHOTOCAPTURE)) {
        showRationaleForCamera(LoginActivityShowPhotoCapturePermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWPHOTOCAPTURE, REQUEST_SHOWPHOTOCAPTURE)
    }
}

fun LoginActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // When the permission is refused and no rationale is due, the user chose "never ask
        // again"; otherwise it is an ordinary denial.
        REQUEST_SHOWPHOTOCAPTURE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showPhotoCapture()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWPHOTOCAPTURE)) {
                    onNeverAskCameraPermission()
                } else {
                    onCameraPermissionDenied()
                }
            }
        }
    }
}
