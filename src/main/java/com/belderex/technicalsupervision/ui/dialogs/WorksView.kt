/*
 * Declares the calls a presenter makes on the works dialog view. The interface-level
 * AddToEndSingleStrategy makes Moxy keep only the latest call of each method declared here, for
 * replay to a newly attached view.
 */
package com.belderex.technicalsupervision.ui.dialogs

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface WorksView : BaseView {
    /**
     * The status argument may be null; the object system may not.
     */
    fun bindObjectInfo(objectSystem: BindingObjectSystem, systemStatus: SystemStatus?)
    fun showStatuses(statuses: List<StatusObject>)
    fun showCausesOfFailure(causesOfFailure: List<CauseOfFailureObject>)
    fun closeDialog()
    fun showAlreadyAddedInfo(objectSystem: BindingObjectSystem)
    fun saveRecorSuccess()
}
