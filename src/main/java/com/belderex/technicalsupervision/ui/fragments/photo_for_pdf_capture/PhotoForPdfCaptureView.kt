/*
 * Declares the commands the photo capture screen accepts and the Moxy replay strategy for each;
 * the $$State class mirrors these annotations.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture

import android.graphics.Bitmap

import com.belderex.technicalsupervision.ui.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation use AddToEndSingleStrategy and are replayed after each view
 * recreation.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PhotoForPdfCaptureView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCaptureImage(bitmap: Bitmap, number: Int?)

    fun updatePhotoNumber(photoNumber: Int, necessaryPhotoCount: Int)

    fun changeFlashMode(flashMode: Int)

    fun zoomOut()

    fun zoomIn()

    fun tryToEnableLocation()

    /**
     * One-shot actions, so they are not repeated when the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun recapture()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startCamera()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onCompletePhotos()

}
