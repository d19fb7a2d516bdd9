package com.belderex.technicalsupervision.ui.fragments.settings

import com.belderex.technicalsupervision.data.SettingsGroup
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SettingsView : BaseView {
    fun showSettingsList(settings: ArrayList<SettingsGroup>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateItem(bindingId: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeView()
}
