package com.belderex.technicalsupervision.receiver

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LocationServiceView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateAddress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendSuccess()
}
