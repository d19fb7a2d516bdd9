/*
 * Supplies the view state for DocsPresenter: each call returns a new `DocsView$$State`.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DocsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DocsView$$State`()
}
