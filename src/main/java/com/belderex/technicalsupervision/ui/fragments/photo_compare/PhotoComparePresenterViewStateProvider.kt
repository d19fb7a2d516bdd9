/*
 * Returns a new PhotoCompareView$$State whenever Moxy asks this provider for the presenter's view
 * state.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_compare

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhotoComparePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhotoCompareView$$State`()
    }
}
