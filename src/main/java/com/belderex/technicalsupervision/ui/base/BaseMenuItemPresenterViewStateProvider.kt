/*
 * Supplies Moxy with a new `BaseMenuItemView$$State` each time it asks for this presenter's view
 * state.
 */
package com.belderex.technicalsupervision.ui.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BaseMenuItemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseMenuItemView$$State`()
    }
}
