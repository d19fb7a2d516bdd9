/*
 * Supplies Moxy with a fresh MapView$$State to hold MapPresenter's queued view commands.
 */
package com.belderex.technicalsupervision.ui.fragments.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MapView$$State`()
}
