/*
 * Declares what the regulations presenter can ask its screen to do. The interface-level annotation
 * makes AddToEndSingleStrategy the default, so the latest call of each method is kept and replayed
 * to a re-attached view. The two methods annotated with OneExecutionStateStrategy are delivered
 * only once.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations

import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.GeneratedDoc
import com.belderex.technicalsupervision.data.MASK
import com.belderex.technicalsupervision.data.RegulationDocument
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RegulationsView : BaseView {
	fun showRegulationList(list: List<Pair<String, ArrayList<GeneratedDoc>>>, regulationDocumentType: RegulationDocumentType)
	fun displayFromAsset(pageNumber: Int, item: RegulationDocument)
	fun writeToLog(text: String)
	fun showShareView(visible: Boolean)
	fun generateHtmlSuccess(path: String)
	fun showHtml(path: String, doc: GeneratedDoc)

	/**
	 * One-shot, so a recreated view does not reopen the empty check results.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showEmptyCheckResults(list: Pair<List<CheckResult>, List<WorkTypeOnObject>>)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showSigners(masks: ArrayList<MASK>)
	/**
	 * Uses the default strategy, so the dialog call is replayed on re-attach.
	 */
	fun showEmptyDialog()
}
