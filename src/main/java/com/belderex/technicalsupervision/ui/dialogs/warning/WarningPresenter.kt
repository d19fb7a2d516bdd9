/*
 * Presenter that keeps optional save and cancel callbacks and uses Moxy's view state as its view,
 * so view calls are queued.
 */
package com.belderex.technicalsupervision.ui.dialogs.warning

import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class WarningPresenter : BasePresenterImpl<WarningView>() {
    var saveListener: (() -> Boolean)? = null
    var cancelListener: (() -> Unit)? = null
    override val view: WarningView = viewState
}
