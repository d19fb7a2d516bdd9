/*
 * Takes a message and schedules a task through runOnMainLooper, and that task shows the message as
 * the view's secondary loading text.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.Unit

internal class SynchronizePresenterNewSecondaryMessageHandler(private val presenter: SynchronizePresenterNew) :
    Function1<String, Unit> {
    override fun invoke(message: String) {
        runOnMainLooper(SynchronizePresenterNewSecondaryMessageTask(presenter, message))
    }
}
