/*
 * Gives Moxy the view state for PhotoForPdfViewerPresenter, creating a new one on each call.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhotoForPdfViewerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhotoForPdfViewerView$$State`()
    }
}
