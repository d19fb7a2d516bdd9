/*
 * Gives Moxy a new AddressesView$$State as the view state for AddressesPresenter.
 */
package com.belderex.technicalsupervision.ui.fragments.addresses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddressesView$$State`()
}
