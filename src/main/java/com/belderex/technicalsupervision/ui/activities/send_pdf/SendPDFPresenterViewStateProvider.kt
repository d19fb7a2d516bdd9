/*
 * Gives Moxy a new SendPDFView$$State to queue and replay view commands for SendPDFPresenter.
 */
package com.belderex.technicalsupervision.ui.activities.send_pdf

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SendPDFPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `SendPDFView$$State`()
}
