/*
 * Supplies Moxy with a new VersionDialogView$$State each time a VersionDialogPresenter needs a
 * view state.
 */
package com.belderex.technicalsupervision.ui.dialogs.version_dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VersionDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VersionDialogView$$State`()
    }
}
