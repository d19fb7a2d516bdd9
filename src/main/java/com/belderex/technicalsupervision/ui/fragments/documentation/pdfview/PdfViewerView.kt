/*
 * Adds displayFromAsset to BaseView; AddToEndSingleStrategy keeps only its latest call for replay.
 */
package com.belderex.technicalsupervision.ui.fragments.documentation.pdfview

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PdfViewerView: BaseView {

    fun displayFromAsset(pageNumber: Int, navigatorPageNumber : Int)

}
