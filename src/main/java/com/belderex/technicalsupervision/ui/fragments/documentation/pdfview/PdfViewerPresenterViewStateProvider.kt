/*
 * Gives PdfViewerPresenter a new `PdfViewerView$$State` to record and replay its view calls.
 */
package com.belderex.technicalsupervision.ui.fragments.documentation.pdfview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PdfViewerPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PdfViewerView$$State`()
}
