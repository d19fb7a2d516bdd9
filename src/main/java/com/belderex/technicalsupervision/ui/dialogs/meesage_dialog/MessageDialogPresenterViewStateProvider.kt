/*
 * Gives Moxy the view state for MessageDialogPresenter, a new MessageDialogView$$State on each
 * call.
 */
package com.belderex.technicalsupervision.ui.dialogs.meesage_dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MessageDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MessageDialogView$$State`()
    }
}
