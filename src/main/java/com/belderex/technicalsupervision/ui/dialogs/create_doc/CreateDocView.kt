/*
 * Declares what the create-document dialog can be told to do beyond BaseView. Calls default to
 * AddToEndSingleStrategy, so the latest of each is replayed to a dialog that reattaches.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_doc

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Template
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateDocView : BaseView {
    fun bindObjectInfo()
    fun closeDialog()

    fun showAlreadyAddedInfo(objectSystem: BindingObjectSystem)

    /**
     * Overrides the default so that a template list is delivered once and not shown again after
     * the dialog reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTemplates(templates: List<Template>)
}
