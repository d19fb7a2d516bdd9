package com.belderex.technicalsupervision.ui.activities.login

import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LoginView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableEnterButton(enable: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableUserNameEdit(enable: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enablePasswordEdit(enable: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setUserName(userName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPassword(password: String)

    /**
     * 0 clears the message.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserNameFieldMessage(messageRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPasswordFieldMessage(messageRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUserNameEmptyFieldError(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPasswordEmptyFieldError(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFoundLoggedUsers(userList: ArrayList<NewUser>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoggedUsers(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUnknownErrorDialog(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun loginSuccess()
}
