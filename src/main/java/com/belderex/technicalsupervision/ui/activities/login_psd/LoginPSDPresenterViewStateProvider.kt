/*
 * Gives Moxy a new `LoginPSDView$$State` each time getViewState is called for LoginPSDPresenter.
 */
package com.belderex.technicalsupervision.ui.activities.login_psd

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LoginPSDPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LoginPSDView$$State`()
}
