/*
 * Gives Moxy a new ArchiveView$$State instance as ArchivePresenter's view state whenever one is
 * requested.
 */
package com.belderex.technicalsupervision.ui.activities.archive

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ArchivePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `ArchiveView$$State`()
}
