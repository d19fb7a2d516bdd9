package com.belderex.technicalsupervision.ui.dialogs.pdfview_dialog

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Keeps only the latest displayFromAsset call, so a recreated view reloads the last requested
 * pages once.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PdfViewerView : BaseView {

    fun displayFromAsset(pageNumber: Int, navigatorPageNumber: Int)
}
