/*
 * Declares what a documents screen must show: one call per kind of document, each handed a whole
 * list, on top of the shared BaseView calls. The interface-level strategy makes Moxy hold each of
 * these calls until a view can take it, then run it only once.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import com.belderex.technicalsupervision.data.ArchiveGroup
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.GroupedFlat
import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.ui.base.BaseView

import java.util.ArrayList

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface DocsView : BaseView {
    fun showExecDocumentation(execDocumentation: ArrayList<ExecDocumentation>)
    fun showPSDGroup(listPSD: ArrayList<PdfGroup>)
    fun showFlatDoc(listDoc: ArrayList<GroupedFlat>)
    fun showSmeta(listSmeta: ArrayList<Smeta>)
    fun showArchiveDocumentation(archiveDocumentation: ArrayList<ArchiveGroup>)
    fun showRscrDocs(listRskrDocs: ArrayList<RskrDoc>)
}
