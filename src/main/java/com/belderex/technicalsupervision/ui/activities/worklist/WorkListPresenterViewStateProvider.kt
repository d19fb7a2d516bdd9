package com.belderex.technicalsupervision.ui.activities.worklist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
@Suppress("ClassName")
class `WorkListPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Must return the view state class for this presenter; a mismatch breaks the cast Moxy makes
     * when attaching views.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WorkListView$$State`()
    }

}
