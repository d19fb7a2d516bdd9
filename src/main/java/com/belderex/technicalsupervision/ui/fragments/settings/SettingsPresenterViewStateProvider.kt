/*
 * Gives Moxy a fresh `SettingsView$$State` whenever SettingsPresenter needs its view state.
 */
package com.belderex.technicalsupervision.ui.fragments.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsView$$State`()
    }
}
