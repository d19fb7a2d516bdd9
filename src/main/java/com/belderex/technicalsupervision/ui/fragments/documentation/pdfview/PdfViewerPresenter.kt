/*
 * Keeps the last page of the main view and of the navigation strip. Both are null until first set,
 * and loading or opening full screen uses 0 in their place.
 */
package com.belderex.technicalsupervision.ui.fragments.documentation.pdfview

import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class PdfViewerPresenter : BasePresenterImpl<PdfViewerView>() {

    private var pageNumber : Int ? = null
    private var navigatorPageNumber : Int ? = null

    fun updatePageNumber(pageNumber : Int)
    {
        this.pageNumber = pageNumber
    }

    fun updateNavigatorPageNumber(pageNumber : Int)
    {
        this.navigatorPageNumber = pageNumber
    }

    fun loadPdf() {

            view.displayFromAsset(
                pageNumber?: 0,
                navigatorPageNumber?: 0
            )
    }

    fun onFullScreenClick(path : String)
    {
        navigator.showPdfFullScreenActivity(path, pageNumber?: 0)
    }

    /**
     * Calls go through the Moxy view state, which replays them to views that attach later.
     */
    override val view: PdfViewerView = viewState


}
