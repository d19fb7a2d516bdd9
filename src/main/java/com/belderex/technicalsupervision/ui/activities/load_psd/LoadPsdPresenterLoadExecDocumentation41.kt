/*
 * Shows the localized R.string.complete string as the view's loading message when the execution
 * documentation load ends.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.R

private class LoadPsdPresenterLoadExecDocumentation41(private val presenter: LoadPsdPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view.showLoadingString(presenter.context.getString(R.string.complete))
    }
}
