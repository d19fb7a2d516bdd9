/*
 * Declares the calls a presenter makes on the photo-capture screen, and how Moxy keeps each call
 * for views that attach later. The interface default, AddToEndSingleStrategy, keeps the latest
 * call per method for replay, while OneExecutionStateStrategy methods are delivered once only.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer

import com.belderex.technicalsupervision.ui.base.BaseView

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PhotoForPdfViewerView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun generateDocSuccess(filename: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun recapture()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun zoomIn()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun zoomOut()

    /**
     * These three methods have no annotation of their own, so they use the interface's
     * AddToEndSingleStrategy and are re-sent to every newly attached view.
     */
    fun changeFlashMode(flashMode: Int)

    fun updatePhotoNumber(photoNumber: Int, necessaryPhotoCount: Int)

    fun tryToEnableLocation()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startCamera()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCompletePhotos()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeCropEditor()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPhotoList(savedPhotos: ArrayList<String>)
}
