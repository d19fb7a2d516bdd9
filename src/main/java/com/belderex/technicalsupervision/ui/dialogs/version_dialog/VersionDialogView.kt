/*
 * Adds two commands to BaseView for the version dialog: show help for an optional path, and switch
 * video display on or off.
 */
package com.belderex.technicalsupervision.ui.dialogs.version_dialog

import com.belderex.technicalsupervision.ui.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface VersionDialogView : BaseView {

    fun showHelp(path: String?)
    fun needShowVideo(showVideo: Boolean)


}
