/*
 * Supplies Moxy with a new SignatureView$$State each time a SignaturePresenter needs a view state
 * to record and replay commands.
 */
package com.belderex.technicalsupervision.ui.dialogs.signature

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignaturePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SignatureView$$State`()
    }
}
