package com.belderex.technicalsupervision.ui.dialogs.pdfview_dialog

import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class PdfViewerPresenter : BasePresenterImpl<PdfViewerView>() {
    
    override val view: PdfViewerView = viewState

    private var pageNumber: Int? = null
    private var navigatorPageNumber: Int? = null

    fun updatePageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    fun updateNavigatorPageNumber(pageNumber: Int) {
        this.navigatorPageNumber = pageNumber
    }

    fun loadPdf() {
        // Pages not yet reported start at 0 on first load; each counter falls back on its own, so
        // one may be restored while the other is not.
        view.displayFromAsset(pageNumber ?: 0, navigatorPageNumber ?: 0)
    }

    fun onFullScreenClick(path: String) {
        // Full screen opens at the main viewer's page only; the navigator page is not passed.
        navigator.showPdfFullScreenActivity(path, pageNumber ?: 0)
    }
}
