/*
 * Calls worker.senLogInfo with false and no throwable, only when the shared reference flag is
 * true.
 */
package com.belderex.technicalsupervision.work_manager

import kotlin.jvm.internal.Ref

private class SendSuccessLogInfo constructor(
    private val wasUploadSomething: Ref.BooleanRef,
    private val worker: UploadWorker
) : (Boolean?) -> Unit {
    /**
     * The success value, including null, is ignored; only the flag decides whether anything is
     * logged.
     */
    override fun invoke(success: Boolean?) {
        if (wasUploadSomething.element) {
            worker.senLogInfo(false, null)
        }
    }
}
