/*
 * Supplies Moxy with the view state for CardInfoPresenter, creating a new CardInfoView$$State on
 * every call.
 */
package com.belderex.technicalsupervision.ui.fragments.card_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardInfoPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CardInfoView$$State`()
    }
}
