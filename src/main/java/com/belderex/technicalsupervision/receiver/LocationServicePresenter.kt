package com.belderex.technicalsupervision.receiver

import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class LocationServicePresenter : BasePresenterImpl<LocationServiceView>() {

    override val view: LocationServiceView = viewState
}
