/*
 * Provides Moxy with a new FlatsSummaryView$$State instance as the presenter's view state.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FlatsSummaryPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FlatsSummaryView$$State`()
    }
}
