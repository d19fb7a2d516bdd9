/*
 * Declares the screen calls LocationMapPresenter makes beyond BaseView's. Both use
 * OneExecutionStateStrategy, so each is delivered once and not replayed when a view reattaches.
 */
package com.belderex.technicalsupervision.ui.fragments.location_map

import com.belderex.technicalsupervision.data.UserLocation
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LocationMapView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLocationList(locationList: ArrayList<UserLocation>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendMessageSuccess()
}
