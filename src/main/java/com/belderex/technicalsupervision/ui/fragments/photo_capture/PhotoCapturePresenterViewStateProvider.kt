package com.belderex.technicalsupervision.ui.fragments.photo_capture

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhotoCapturePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhotoCaptureView$$State`()
    }
}
