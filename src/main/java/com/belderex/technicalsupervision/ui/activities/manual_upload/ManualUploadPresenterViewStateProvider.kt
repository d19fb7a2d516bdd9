/*
 * Gives Moxy a new `ManualUploadView$$State` instance as the view state for ManualUploadPresenter.
 */
package com.belderex.technicalsupervision.ui.activities.manual_upload

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ManualUploadPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ManualUploadView$$State`()
    }
}
