/*
 * Declares the calls a presenter makes on a menu screen's view (help, video help, address state,
 * notifications, auth results and errors) on top of the base view calls.
 */
package com.belderex.technicalsupervision.ui.base

import com.belderex.technicalsupervision.data.Notification

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation keep only their latest call, which is replayed to a view
 * that attaches later.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BaseMenuItemView: BaseView {
    fun showHelp(path: String)
    fun showVideoHelp(path: String)
    fun haveDisableAdress(haveDisableAddress: Boolean)
    fun showNotifications(notifications: ArrayList<Notification>)
    fun showNotificationCount(count: Int)
    fun needShowVideo(needShow: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun authResult(ticket: String?)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorDialog()
}
