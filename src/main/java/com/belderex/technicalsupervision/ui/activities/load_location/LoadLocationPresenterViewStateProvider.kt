/*
 * Hands Moxy the LoadLocationView$$State instance that queues view commands for
 * LoadLocationPresenter.
 */
package com.belderex.technicalsupervision.ui.activities.load_location

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoadLocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LoadLocationView$$State`()
}
