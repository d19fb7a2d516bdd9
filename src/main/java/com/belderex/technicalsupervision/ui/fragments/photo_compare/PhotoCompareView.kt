/*
 * Declares the photo-compare screen's view contract on top of BaseView. Both methods use
 * AddToEndSingle, so a re-attached view receives only the most recent call of each.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_compare

import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PhotoCompareView: BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showComparePhoto(photoWasList : ArrayList<PhotoCheck>, photoBecameList : ArrayList<PhotoCheck>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateComparePhotoInfo(photoWas : PhotoCheck?, photoBecame : PhotoCheck, position : Int)
}
