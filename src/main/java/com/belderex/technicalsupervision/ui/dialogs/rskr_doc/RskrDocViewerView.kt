/*
 * Declares the display calls made on this view: statuses and the saved status, a save
 * confirmation, systems and contracts with a first choice of each, and the current document type.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskr_doc

import com.belderex.technicalsupervision.data.DocStatusDictionary
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.DocumentStatus
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.ui.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each call here replaces the earlier queued call of the same method and is replayed to views that
 * attach later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RskrDocViewerView : BaseView {

    fun showStatuses(statusList: java.util.ArrayList<DocStatusDictionary>)
    fun showSavedDocumentStatus(documentStatus: DocumentStatus?)
    fun saveSuccess()

    fun showSystems(systems: java.util.ArrayList<SystemObject>)
    fun showFirstSystem(system: SystemObject?)
    fun showContracts(contract: java.util.ArrayList<String>)
    fun showFirstContract(contract: String?)
    fun showCurrentDocType(docType: DocTypes?)
}
