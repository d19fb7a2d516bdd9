package com.belderex.technicalsupervision.ui.dialogs.meesage_dialog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MessageDialogView$$State` : MvpViewState<MessageDialogView>(), MessageDialogView {
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand: `MessageDialogView$$State`.RunOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.runOnUiThread(action)
        }
        viewCommands.afterApply(runOnUiThreadCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand: `MessageDialogView$$State`.CloseKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.closeKeyboard()
        }
        viewCommands.afterApply(closeKeyboardCommand)
    }

    override fun showMessage(text: String?) {
        val showMessageCommand: `MessageDialogView$$State`.ShowMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.showMessage(text)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    override fun showMessage(textId: Int) {
        val showMessageCommand: `MessageDialogView$$State`.ShowMessage1Command = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.showMessage(textId)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand: `MessageDialogView$$State`.OnBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.onBackButtonClicked()
        }
        viewCommands.afterApply(onBackButtonClickedCommand)
    }

    override fun showProgressIndicator() {
        val showProgressIndicatorCommand: `MessageDialogView$$State`.ShowProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.showProgressIndicator()
        }
        viewCommands.afterApply(showProgressIndicatorCommand)
    }

    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand: `MessageDialogView$$State`.HideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.hideProgressIndicator()
        }
        viewCommands.afterApply(hideProgressIndicatorCommand)
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand: `MessageDialogView$$State`.ShowErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(showErrorCommand)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand: `MessageDialogView$$State`.ShowErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)
        if (hasNotView()) {
            return
        }
        for (item: MessageDialogView in views) {
            item.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(showErrorIntCommand)
    }

    inner class RunOnUiThreadCommand(action: Runnable) : ViewCommand<MessageDialogView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        val action: Runnable

        init {
            this.action = action
        }

        override fun apply(mvpView: MessageDialogView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand() : ViewCommand<MessageDialogView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MessageDialogView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(text: String?) : ViewCommand<MessageDialogView>("showMessage", OneExecutionStateStrategy::class.java) {
        val text: String?

        init {
            this.text = text
        }

        override fun apply(mvpView: MessageDialogView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(textId: Int) : ViewCommand<MessageDialogView>("showMessage", OneExecutionStateStrategy::class.java) {
        val textId: Int

        init {
            this.textId = textId
        }

        override fun apply(mvpView: MessageDialogView) {
            mvpView.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand() : ViewCommand<MessageDialogView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MessageDialogView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand() : ViewCommand<MessageDialogView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MessageDialogView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand() : ViewCommand<MessageDialogView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MessageDialogView) {
            mvpView.hideProgressIndicator()
        }
    }

    inner class ShowErrorCommand(errorText: String?, errorUrl: String?) : ViewCommand<MessageDialogView>("showError", AddToEndSingleStrategy::class.java) {
        val errorText: String?
        val errorUrl: String?

        init {
            this.errorText = errorText
            this.errorUrl = errorUrl
        }

        override fun apply(mvpView: MessageDialogView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(stringId: Int, errorUrl: String?) : ViewCommand<MessageDialogView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        val stringId: Int
        val errorUrl: String?

        init {
            this.stringId = stringId
            this.errorUrl = errorUrl
        }

        override fun apply(mvpView: MessageDialogView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}
