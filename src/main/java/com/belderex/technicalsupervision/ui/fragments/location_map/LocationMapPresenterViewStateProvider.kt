/*
 * Gives Moxy the view state for LocationMapPresenter, returning a new LocationMapView$$State on
 * each call.
 */
package com.belderex.technicalsupervision.ui.fragments.location_map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LocationMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LocationMapView$$State`()
    }
}
