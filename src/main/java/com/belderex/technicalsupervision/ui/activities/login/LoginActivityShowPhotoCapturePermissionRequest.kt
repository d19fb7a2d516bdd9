/*
 * Holds the pending camera request that the rationale dialog resolves: proceed asks the system for
 * the camera permission with the shared request code, and cancel reports the denial to the
 * activity.
 */
package com.belderex.technicalsupervision.ui.activities.login

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class LoginActivityShowPhotoCapturePermissionRequest constructor(target: LoginActivity) : PermissionRequest {
    /**
     * A weak reference means this request does not keep the activity alive; once the activity is
     * collected, both methods return without doing anything.
     */
    private val weakTarget: WeakReference<LoginActivity> = WeakReference(target)

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWPHOTOCAPTURE, REQUEST_SHOWPHOTOCAPTURE)
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.onCameraPermissionDenied()
    }
}
