/*
 * Presenter for the PSD login screen that writes the entered name and password into localStorage;
 * login only stores the two values and sends nothing back to the view.
 */
package com.belderex.technicalsupervision.ui.activities.login_psd

import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class LoginPSDPresenter : BasePresenterImpl<LoginPSDView>() {

    override val view: LoginPSDView = viewState

    private val database: TechnicalSupervisionDatabase by DatabaseProvider()

    fun login(userName: String, password: String) {
        localStorage.loginPSD = userName
        localStorage.passwordPSD = password
    }
}
