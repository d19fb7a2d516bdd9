/*
 * Declares the commands a presenter sends to a screen: messages, progress, errors, keyboard and
 * back handling. Under Moxy, AddToEndSingle commands are kept and replayed to a view that
 * reattaches, while OneExecution ones, such as messages and back clicks, run only once.
 */
package com.belderex.technicalsupervision.ui.base

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BaseView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(text: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(textId: Int)

    fun showProgressIndicator()

    fun hideProgressIndicator()

    fun runOnUiThread(action: Runnable)

    fun closeKeyboard()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(errorText: String?, errorUrl: String? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorInt(stringId: Int, errorUrl: String? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onBackButtonClicked()
}
