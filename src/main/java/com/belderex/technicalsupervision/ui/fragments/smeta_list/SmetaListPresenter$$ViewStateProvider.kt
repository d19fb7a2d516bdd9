package com.belderex.technicalsupervision.ui.fragments.smeta_list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `SmetaListPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a fresh state, so no queued commands are shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SmetaListView$$State`()
}
