package com.belderex.technicalsupervision.ui.activities.login

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.activities.login.use_case.DbUserSearchUseCase
import com.belderex.technicalsupervision.ui.activities.login.use_case.LoginResult
import com.belderex.technicalsupervision.ui.activities.login.use_case.LoginUseCase
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

/**
 * Keeps the typed credentials, offers saved logins that start with the typed name and logs in
 * through the use case: by the stored hash when this user logged in before, else online.
 */
@InjectViewState
class LoginPresenter : BasePresenterImpl<LoginView>() {

    override val view: LoginView = viewState

    lateinit var loginUseCase: LoginUseCase
    lateinit var dbUserSearchUseCase: DbUserSearchUseCase

    private var userName = ""
    private var password = ""
    private var inProgress = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        view.enableEnterButton(false)
    }

    fun setUserName(userName: String) {
        this.userName = userName
        view.showUserNameEmptyFieldError(false)
        view.setUserNameFieldMessage(0)
        updateEnterButton()
        dbUserSearchUseCase.search(userName) { view.setFoundLoggedUsers(it) }
    }

    fun setPassword(password: String) {
        this.password = password
        view.showPasswordEmptyFieldError(false)
        view.setPasswordFieldMessage(0)
        updateEnterButton()
    }

    fun enter() {
        if (inProgress) return
        if (userName.isEmpty() || password.isEmpty()) {
            if (userName.isEmpty()) {
                view.showUserNameEmptyFieldError(true)
                view.setUserNameFieldMessage(R.string.field_is_empty)
            }
            if (password.isEmpty()) {
                view.showPasswordEmptyFieldError(true)
                view.setPasswordFieldMessage(R.string.field_is_empty)
            }
            return
        }
        setInProgress(true)
        view.showLoggedUsers(false)
        loginUseCase.login(userName, password) { result ->
            setInProgress(false)
            when (result) {
                LoginResult.SUCCESS -> view.loginSuccess()
                LoginResult.ERROR -> view.showErrorDialog()
                LoginResult.REQUEST_ERROR -> view.showUnknownErrorDialog(result.errorMessage)
            }
        }
    }

    private fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        view.showLoader(inProgress)
        view.enableUserNameEdit(!inProgress)
        view.enablePasswordEdit(!inProgress)
        updateEnterButton()
    }

    private fun updateEnterButton() {
        view.enableEnterButton(!inProgress && userName.isNotEmpty() && password.isNotEmpty())
    }

    override fun onDestroy() {
        loginUseCase.onDestroy()
        dbUserSearchUseCase.onDestroy()
        super.onDestroy()
    }
}
