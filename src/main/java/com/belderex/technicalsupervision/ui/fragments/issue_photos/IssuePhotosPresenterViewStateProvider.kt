/*
 * Supplies Moxy with the IssuePhotosView$$State instance that holds view commands for
 * IssuePhotosPresenter.
 */
package com.belderex.technicalsupervision.ui.fragments.issue_photos

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IssuePhotosPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IssuePhotosView$$State`()
    }
}
