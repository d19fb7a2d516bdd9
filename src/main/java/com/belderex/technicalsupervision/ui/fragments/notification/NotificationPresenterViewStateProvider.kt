package com.belderex.technicalsupervision.ui.fragments.notification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name.
open class `NotificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * This always returns a new NotificationView$$State, which Moxy uses to record and replay view
     * commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationView$$State`()
    }
}
