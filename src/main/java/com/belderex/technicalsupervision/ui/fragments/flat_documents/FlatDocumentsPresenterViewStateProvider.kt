package com.belderex.technicalsupervision.ui.fragments.flat_documents

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FlatDocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy a new FlatDocumentsView$$State to use as this presenter's view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `FlatDocumentsView$$State`()
}
