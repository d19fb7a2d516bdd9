package com.belderex.technicalsupervision.ui.activities.login

import com.belderex.technicalsupervision.data.NewUser
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every call is recorded before it is forwarded, so a view attached later gets the kept commands
 * replayed.
 */
open class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    override fun enableEnterButton(enable: Boolean) {
        val command: ViewCommand<LoginView> = EnableEnterButtonCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.enableEnterButton(enable)
        viewCommands.afterApply(command)
    }
    override fun enableUserNameEdit(enable: Boolean) {
        val command: ViewCommand<LoginView> = EnableUserNameEditCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.enableUserNameEdit(enable)
        viewCommands.afterApply(command)
    }
    override fun enablePasswordEdit(enable: Boolean) {
        val command: ViewCommand<LoginView> = EnablePasswordEditCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.enablePasswordEdit(enable)
        viewCommands.afterApply(command)
    }
    override fun showLoader(show: Boolean) {
        val command: ViewCommand<LoginView> = ShowLoaderCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showLoader(show)
        viewCommands.afterApply(command)
    }
    override fun setUserName(userName: String) {
        val command: ViewCommand<LoginView> = SetUserNameCommand(userName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.setUserName(userName)
        viewCommands.afterApply(command)
    }
    override fun setPassword(password: String) {
        val command: ViewCommand<LoginView> = SetPasswordCommand(password)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.setPassword(password)
        viewCommands.afterApply(command)
    }
    override fun setUserNameFieldMessage(messageRes: Int) {
        val command: ViewCommand<LoginView> = SetUserNameFieldMessageCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.setUserNameFieldMessage(messageRes)
        viewCommands.afterApply(command)
    }
    override fun setPasswordFieldMessage(messageRes: Int) {
        val command: ViewCommand<LoginView> = SetPasswordFieldMessageCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.setPasswordFieldMessage(messageRes)
        viewCommands.afterApply(command)
    }
    override fun showUserNameEmptyFieldError(show: Boolean) {
        val command: ViewCommand<LoginView> = ShowUserNameEmptyFieldErrorCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showUserNameEmptyFieldError(show)
        viewCommands.afterApply(command)
    }
    override fun showPasswordEmptyFieldError(show: Boolean) {
        val command: ViewCommand<LoginView> = ShowPasswordEmptyFieldErrorCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showPasswordEmptyFieldError(show)
        viewCommands.afterApply(command)
    }
    override fun setFoundLoggedUsers(userList: ArrayList<NewUser>) {
        val command: ViewCommand<LoginView> = SetFoundLoggedUsersCommand(userList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.setFoundLoggedUsers(userList)
        viewCommands.afterApply(command)
    }
    override fun showLoggedUsers(show: Boolean) {
        val command: ViewCommand<LoginView> = ShowLoggedUsersCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showLoggedUsers(show)
        viewCommands.afterApply(command)
    }
    override fun showErrorDialog() {
        val command: ViewCommand<LoginView> = ShowErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showErrorDialog()
        viewCommands.afterApply(command)
    }
    override fun showUnknownErrorDialog(text: String) {
        val command: ViewCommand<LoginView> = ShowUnknownErrorDialogCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showUnknownErrorDialog(text)
        viewCommands.afterApply(command)
    }
    override fun loginSuccess() {
        val command: ViewCommand<LoginView> = LoginSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.loginSuccess()
        viewCommands.afterApply(command)
    }
    override fun runOnUiThread(action: Runnable) {
        val command: ViewCommand<LoginView> = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.runOnUiThread(action)
        viewCommands.afterApply(command)
    }
    override fun closeKeyboard() {
        val command: ViewCommand<LoginView> = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.closeKeyboard()
        viewCommands.afterApply(command)
    }
    override fun showMessage(text: String?) {
        val command: ViewCommand<LoginView> = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showMessage(text)
        viewCommands.afterApply(command)
    }
    override fun showMessage(textId: Int) {
        val command: ViewCommand<LoginView> = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showMessage(textId)
        viewCommands.afterApply(command)
    }
    override fun onBackButtonClicked() {
        val command: ViewCommand<LoginView> = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.onBackButtonClicked()
        viewCommands.afterApply(command)
    }
    override fun showProgressIndicator() {
        val command: ViewCommand<LoginView> = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showProgressIndicator()
        viewCommands.afterApply(command)
    }
    override fun hideProgressIndicator() {
        val command: ViewCommand<LoginView> = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.hideProgressIndicator()
        viewCommands.afterApply(command)
    }
    override fun showError(errorText: String?, errorUrl: String?) {
        val command: ViewCommand<LoginView> = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showError(errorText, errorUrl)
        viewCommands.afterApply(command)
    }
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command: ViewCommand<LoginView> = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginView in views)
            view.showErrorInt(stringId, errorUrl)
        viewCommands.afterApply(command)
    }
    inner class EnableEnterButtonCommand(
        val enable: Boolean
    ) : ViewCommand<LoginView>("enableEnterButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.enableEnterButton(enable)
        }
    }
    inner class EnableUserNameEditCommand(
        val enable: Boolean
    ) : ViewCommand<LoginView>("enableUserNameEdit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.enableUserNameEdit(enable)
        }
    }
    inner class EnablePasswordEditCommand(
        val enable: Boolean
    ) : ViewCommand<LoginView>("enablePasswordEdit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.enablePasswordEdit(enable)
        }
    }
    inner class ShowLoaderCommand(
        val show: Boolean
    ) : ViewCommand<LoginView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showLoader(show)
        }
    }
    inner class SetUserNameCommand(
        val userName: String
    ) : ViewCommand<LoginView>("setUserName", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.setUserName(userName)
        }
    }
    inner class SetPasswordCommand(
        val password: String
    ) : ViewCommand<LoginView>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.setPassword(password)
        }
    }
    inner class SetUserNameFieldMessageCommand(
        val messageRes: Int
    ) : ViewCommand<LoginView>("setUserNameFieldMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.setUserNameFieldMessage(messageRes)
        }
    }
    inner class SetPasswordFieldMessageCommand(
        val messageRes: Int
    ) : ViewCommand<LoginView>("setPasswordFieldMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.setPasswordFieldMessage(messageRes)
        }
    }
    inner class ShowUserNameEmptyFieldErrorCommand(
        val show: Boolean
    ) : ViewCommand<LoginView>("showUserNameEmptyFieldError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showUserNameEmptyFieldError(show)
        }
    }
    inner class ShowPasswordEmptyFieldErrorCommand(
        val show: Boolean
    ) : ViewCommand<LoginView>("showPasswordEmptyFieldError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showPasswordEmptyFieldError(show)
        }
    }
    inner class SetFoundLoggedUsersCommand(
        val userList: ArrayList<NewUser>
    ) : ViewCommand<LoginView>("setFoundLoggedUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.setFoundLoggedUsers(userList)
        }
    }
    inner class ShowLoggedUsersCommand(
        val show: Boolean
    ) : ViewCommand<LoginView>("showLoggedUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showLoggedUsers(show)
        }
    }
    inner class ShowErrorDialogCommand : ViewCommand<LoginView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showErrorDialog()
        }
    }
    inner class ShowUnknownErrorDialogCommand(
        val text: String
    ) : ViewCommand<LoginView>("showUnknownErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showUnknownErrorDialog(text)
        }
    }
    inner class LoginSuccessCommand : ViewCommand<LoginView>("loginSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.loginSuccess()
        }
    }
    inner class RunOnUiThreadCommand(
        val action: Runnable
    ) : ViewCommand<LoginView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.runOnUiThread(action)
        }
    }
    inner class CloseKeyboardCommand : ViewCommand<LoginView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.closeKeyboard()
        }
    }
    inner class ShowMessageCommand(
        val text: String?
    ) : ViewCommand<LoginView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showMessage(text)
        }
    }
    inner class ShowMessage1Command(
        val textId: Int
    ) : ViewCommand<LoginView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showMessage(textId)
        }
    }
    inner class OnBackButtonClickedCommand : ViewCommand<LoginView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.onBackButtonClicked()
        }
    }
    inner class ShowProgressIndicatorCommand : ViewCommand<LoginView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showProgressIndicator()
        }
    }
    inner class HideProgressIndicatorCommand : ViewCommand<LoginView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.hideProgressIndicator()
        }
    }
    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?
    ) : ViewCommand<LoginView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showError(errorText, errorUrl)
        }
    }
    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?
    ) : ViewCommand<LoginView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showErrorInt(stringId, errorUrl)
        }
    }
}
