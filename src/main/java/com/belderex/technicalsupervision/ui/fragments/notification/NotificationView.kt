/*
 * Declares the notification screen contract on top of BaseView: the notification list keeps only
 * its latest call for replay, while the error dialog is delivered once.
 */
package com.belderex.technicalsupervision.ui.fragments.notification

import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface NotificationView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotification(notifications: ArrayList<Notification>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorDialog()
}
