/*
 * Sends one work type: posts a loading message, appends its string form to saveObjectToFile, then
 * sends its id, flag and percent. The response is mapped through UploadWorkTypeHandler.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ext.runOnMainLooper
import org.reactivestreams.Publisher

internal class UploadWorkTypeSender(private val presenter: SynchronizePresenterNew) :  (WorkTypeOnObject) -> Publisher<out Boolean>{
        override fun invoke(workType: WorkTypeOnObject): Publisher<out Boolean> {

            runOnMainLooper(UploadWorkTypeLoading(presenter))

            // Appended when invoke runs, so the text is added even if the returned stream is never
            // subscribed or fails.
            presenter.saveObjectToFile += "$workType\n"

            return presenter.newApi
                .sendWorktypeOnObject(workType.id, workType.flag, workType.percent)
                .map(UploadWorkTypeHandler(workType, presenter))
                .toFlowable()
        }
}
