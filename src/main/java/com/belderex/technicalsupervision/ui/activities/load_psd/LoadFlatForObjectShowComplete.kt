/*
 * Shows the string resource R.string.complete as the presenter view's loading text when this
 * no-argument function object is invoked.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.R

class LoadFlatForObjectShowComplete(private val presenter: LoadPsdPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view.showLoadingString(presenter.context.getString(R.string.complete))
    }
}
