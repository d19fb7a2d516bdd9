/*
 * Declares the calls a Moxy presenter makes on the flat-documents screen, such as listing
 * documents grouped under string keys and showing one document from a path.
 */
package com.belderex.technicalsupervision.ui.fragments.flat_documents

import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.FlatDocType
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FlatDocumentsView : BaseView {
    fun showDocsList(list: List<Pair<String, List<FlatDoc>>>, regulationDocumentType: FlatDocType)
    fun writeToLog(text: String)
    fun showShareView(visible: Boolean)
    fun generateHtmlSuccess(path: String)
    fun showDoc(path: String, doc: FlatDoc)
    /**
     * Overrides the interface-wide strategy, so a status result is not shown again when the view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendStatusSuccess(newStatus: Int)
}
