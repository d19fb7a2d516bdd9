package com.belderex.technicalsupervision.ui.fragments.pdf_list_documentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PdfDocumentationListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PdfDocumentationListView$$State`()
    }
}
