/*
 * Moxy view contract for a screen that lists PDF groups; showPdfList keeps only its latest list in
 * view state, and that list is replayed to reattached views.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_documentation

import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.ui.base.BaseView
import java.util.ArrayList
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PdfDocumentationListView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPdfList(list: ArrayList<PdfGroup>)
}
