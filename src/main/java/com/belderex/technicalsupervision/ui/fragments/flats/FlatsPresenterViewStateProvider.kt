/*
 * Gives the view-state provider base class a new FlatsView$$State instance each time it asks for
 * this presenter's view state.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FlatsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FlatsView$$State`()
}
