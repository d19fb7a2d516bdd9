/*
 * Gives Moxy a new AddressWorkListView state object each time the presenter's view state is
 * requested.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressWorkListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressWorkListView$$State`()
    }
}
