/*
 * Declares the list screen's contract on top of BaseView's common commands.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_standarts

import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PdfStandartsListView: BaseView {
    /**
     * Only the newest list is kept for replay to a view that attaches later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPdfList(list: ArrayList<FileResponse>)
}
