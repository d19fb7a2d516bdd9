/*
 * Tells Moxy which view state backs PhotoForPdfCapturePresenter, returning a new
 * PhotoForPdfCaptureView$$State on every call.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PhotoForPdfCapturePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhotoForPdfCaptureView$$State`()
    }
}
