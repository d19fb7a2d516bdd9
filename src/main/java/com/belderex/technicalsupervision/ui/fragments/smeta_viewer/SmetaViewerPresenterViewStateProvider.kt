/*
 * Supplies Moxy with SmetaViewerPresenter's view state; each getViewState call builds a fresh
 * SmetaViewerView$$State.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_viewer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("UNCHECKED_CAST")
open class `SmetaViewerPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SmetaViewerView$$State`()
    }

}
