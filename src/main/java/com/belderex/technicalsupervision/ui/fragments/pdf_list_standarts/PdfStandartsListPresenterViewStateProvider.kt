/*
 * Gives Moxy a new, empty PdfStandartsListView$$State each time a view state is needed for the
 * presenter.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_standarts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `PdfStandartsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PdfStandartsListView$$State`()
    }
}
