/*
 * Signature dialog view with only BaseView's methods; any without its own strategy annotation
 * defaults to AddToEndSingleStrategy.
 */
package com.belderex.technicalsupervision.ui.dialogs.signature

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SignatureView : BaseView
