/*
 * Supplies Moxy with a fresh RegulationsView$$State whenever the regulations presenter needs a
 * view state.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegulationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RegulationsView$$State`()
}
