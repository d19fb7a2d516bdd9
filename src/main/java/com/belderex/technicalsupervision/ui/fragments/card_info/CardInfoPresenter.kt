/*
 * Loads the card screen's data from the database and pushes each result to the view state: all
 * areas, districts for a given id, and the current address object. Results come only through await
 * callbacks. Saving writes an address object back and posts a SaveCardEvent on success.
 */
package com.belderex.technicalsupervision.ui.fragments.card_info

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.SaveCardEvent
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl

import io.reactivex.Single

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

@InjectViewState
class CardInfoPresenter : BasePresenterImpl<CardInfoView>() {

    val preferences: Preferences by PreferencesProvider()

    override val view: CardInfoView = viewState
    private val database: TechnicalSupervisionDatabase by DatabaseProvider()

    fun getArea() {
        database.appDao().getArea().await(onSuccess = {
                viewState.showAreas(ArrayList(it))
            }
        )
    }

    fun getDistrict(id: Int) {
        database.appDao().getDistrictWithDistrictId(id).await(onSuccess = {
            viewState.showDistricts(ArrayList(it))
        })
    }

    /**
     * map ignores the emitted value and updates the captured addressObject; SaveCardEvent is
     * posted only on success, and errors go to onError.
     */
    fun saveObject(addressObject: AddressObject) {
        Single.just(addressObject).run {
                map {
                    database.addressDao().updateAddress(addressObject)
                }
            }.await(
            false,
            onError = {
                onError(it)
            },
            onSuccess = {
                EventBus.getDefault().post(SaveCardEvent())
            }
        )
    }

    /**
     * Queries by localStorage.object_'s id, or 0 when unset; only the first match reaches the
     * view, and an empty result shows nothing.
     */
    fun getCurrentObject() {
        database.addressDao().getAddressObject(
                localStorage.object_?.id ?: 0
            ).await(
            onSuccess = {
                it.firstOrNull()?.let { addressObject -> viewState.showObjectInfo(addressObject) }
            }
        )
    }
}
