package com.belderex.technicalsupervision.ui.fragments.settings

import com.belderex.technicalsupervision.data.SettingsGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {
    override fun showSettingsList(settings: ArrayList<SettingsGroup>) {
        val command = ShowSettingsListCommand(settings)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSettingsList(settings)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSettingsListCommand(val settings: ArrayList<SettingsGroup>) :
        ViewCommand<SettingsView>("showSettingsList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showSettingsList(settings)
        }
    }

    override fun updateItem(bindingId: Int?) {
        val command = UpdateItemCommand(bindingId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.updateItem(bindingId)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateItemCommand(val bindingId: Int?) :
        ViewCommand<SettingsView>("updateItem", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.updateItem(bindingId)
        }
    }

    override fun closeView() {
        val command = CloseViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.closeView()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseViewCommand() :
        ViewCommand<SettingsView>("closeView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.closeView()
        }
    }

    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.runOnUiThread(action)
        }
        viewCommands.afterApply(command)
    }

    inner class RunOnUiThreadCommand(val action: Runnable) :
        ViewCommand<SettingsView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.runOnUiThread(action)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand() :
        ViewCommand<SettingsView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String?) :
        ViewCommand<SettingsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showMessage(text)
        }
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMessage(textId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<SettingsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showMessage(textId)
        }
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }

    inner class OnBackButtonClickedCommand() :
        ViewCommand<SettingsView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.onBackButtonClicked()
        }
    }

    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressIndicatorCommand() :
        ViewCommand<SettingsView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showProgressIndicator()
        }
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressIndicatorCommand() :
        ViewCommand<SettingsView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.hideProgressIndicator()
        }
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
        ViewCommand<SettingsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
        ViewCommand<SettingsView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}
