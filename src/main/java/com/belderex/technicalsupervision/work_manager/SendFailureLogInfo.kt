/*
 * Calls worker.senLogInfo with false and the throwable, but only while the shared reference flag
 * holds true.
 */
package com.belderex.technicalsupervision.work_manager

import kotlin.jvm.internal.Ref

private class SendFailureLogInfo constructor(
    private val wasUploadSomething: Ref.BooleanRef,
    private val worker: UploadWorker
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // The flag is a mutable box, so its value is read when this runs, not when the object is
        // built.
        if (wasUploadSomething.element) {
            worker.senLogInfo(false, throwable)
        }
    }
}
