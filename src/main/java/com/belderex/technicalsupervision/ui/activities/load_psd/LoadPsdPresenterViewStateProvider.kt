/*
 * Gives Moxy the view state for LoadPsdPresenter by creating a new LoadPsdView$$State on each
 * call.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoadPsdPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoadPsdView$$State`()
    }
}
