/*
 * View contract for a dialog. The doc type and binding lists are delivered once. bindObjectInfo
 * and closeDialog fall under the interface-wide AddToEndSingleStrategy, so they are kept for views
 * that attach later.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_pdf

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreatePdfView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDocTypes(docTypes: List<DocTypes>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBindings(docTypes: List<BindingObjectSystem>)

    fun bindObjectInfo()

    fun closeDialog()
}
