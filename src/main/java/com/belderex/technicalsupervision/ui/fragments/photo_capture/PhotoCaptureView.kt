/*
 * Lists the camera screen's commands that the presenter sends through its Moxy view state; under
 * the interface-level AddToEndSingleStrategy a call is kept for replay to a reattached view,
 * latest per method, while methods marked OneExecutionStateStrategy are delivered once and then
 * dropped.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_capture

import android.graphics.Bitmap

import com.belderex.technicalsupervision.ui.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PhotoCaptureView : BaseView {
    fun tryToEnableLocation()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startCamera()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCompletePhotos()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCaptureImage(bitmap: Bitmap, number: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun recapture()

    fun updatePhotoNumber(photoNumber: Int, necessaryPhotoCount: Int)
    fun changeFlashMode(flashMode: Int)
    fun zoomIn()
    fun zoomOut()
}
