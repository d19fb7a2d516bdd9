/*
 * Lets Moxy get a new IssuePhotosView$$State for IssuePhotosPresenter each time getViewState is
 * called.
 */
package com.belderex.technicalsupervision.ui.activities.issue_photo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IssuePhotosPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IssuePhotosView$$State`()
}
