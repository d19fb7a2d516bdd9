package com.belderex.technicalsupervision.receiver

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `LocationServiceView$$State` : MvpViewState<LocationServiceView>(), LocationServiceView {
    override fun updateAddress() {
        val command: ViewCommand<LocationServiceView> = UpdateAddressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.updateAddress()
        viewCommands.afterApply(command)
    }
    override fun sendSuccess() {
        val command: ViewCommand<LocationServiceView> = SendSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.sendSuccess()
        viewCommands.afterApply(command)
    }
    override fun runOnUiThread(action: Runnable) {
        val command: ViewCommand<LocationServiceView> = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.runOnUiThread(action)
        viewCommands.afterApply(command)
    }
    override fun closeKeyboard() {
        val command: ViewCommand<LocationServiceView> = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.closeKeyboard()
        viewCommands.afterApply(command)
    }
    override fun showMessage(text: String?) {
        val command: ViewCommand<LocationServiceView> = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.showMessage(text)
        viewCommands.afterApply(command)
    }
    override fun showMessage(textId: Int) {
        val command: ViewCommand<LocationServiceView> = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.showMessage(textId)
        viewCommands.afterApply(command)
    }
    override fun onBackButtonClicked() {
        val command: ViewCommand<LocationServiceView> = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.onBackButtonClicked()
        viewCommands.afterApply(command)
    }
    override fun showProgressIndicator() {
        val command: ViewCommand<LocationServiceView> = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.showProgressIndicator()
        viewCommands.afterApply(command)
    }
    override fun hideProgressIndicator() {
        val command: ViewCommand<LocationServiceView> = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.hideProgressIndicator()
        viewCommands.afterApply(command)
    }
    override fun showError(errorText: String?, errorUrl: String?) {
        val command: ViewCommand<LocationServiceView> = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.showError(errorText, errorUrl)
        viewCommands.afterApply(command)
    }
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command: ViewCommand<LocationServiceView> = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LocationServiceView in views)
            view.showErrorInt(stringId, errorUrl)
        viewCommands.afterApply(command)
    }
    inner class UpdateAddressCommand : ViewCommand<LocationServiceView>("updateAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.updateAddress()
        }
    }
    inner class SendSuccessCommand : ViewCommand<LocationServiceView>("sendSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.sendSuccess()
        }
    }
    inner class RunOnUiThreadCommand(
        val action: Runnable
    ) : ViewCommand<LocationServiceView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.runOnUiThread(action)
        }
    }
    inner class CloseKeyboardCommand : ViewCommand<LocationServiceView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.closeKeyboard()
        }
    }
    inner class ShowMessageCommand(
        val text: String?
    ) : ViewCommand<LocationServiceView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.showMessage(text)
        }
    }
    inner class ShowMessage1Command(
        val textId: Int
    ) : ViewCommand<LocationServiceView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.showMessage(textId)
        }
    }
    inner class OnBackButtonClickedCommand : ViewCommand<LocationServiceView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.onBackButtonClicked()
        }
    }
    inner class ShowProgressIndicatorCommand : ViewCommand<LocationServiceView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.showProgressIndicator()
        }
    }
    inner class HideProgressIndicatorCommand : ViewCommand<LocationServiceView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.hideProgressIndicator()
        }
    }
    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?
    ) : ViewCommand<LocationServiceView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.showError(errorText, errorUrl)
        }
    }
    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?
    ) : ViewCommand<LocationServiceView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationServiceView) {
            view.showErrorInt(stringId, errorUrl)
        }
    }
}
