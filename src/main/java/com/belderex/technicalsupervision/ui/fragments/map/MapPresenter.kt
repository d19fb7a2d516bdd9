/*
 * Loads the active addresses from the local database, keeps those that pass checkCurrentUser,
 * fills in missing coordinates by geocoding each title through the Yandex client and saving them
 * back, then pairs each address with its bindings and hands the whole list to the view. All of
 * this runs as one reactive chain started by fetchAddressList. The resulting pairs are cached in
 * addressesList, which is replaced on each successful run.
 */
package com.belderex.technicalsupervision.ui.fragments.map

import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.apiclient.YandexApiClientProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Flowable
import moxy.InjectViewState

@InjectViewState
class MapPresenter : BasePresenterImpl<MapView>() {
    override val view: MapView = viewState

    private val database: TechnicalSupervisionDatabase by DatabaseProvider()

    /**
     * Holds the last loaded address and bindings pairs; the view is given this same list instance.
     */
    private val addressesList = ArrayList<Pair<AddressObject, List<BindingObjectSystem>>>()

    private val client: ApiClient by YandexApiClientProvider()

    fun fetchAddressList() {
        fetchLocalAddressList()
                .map { it.filter { addressObject -> addressObject.checkCurrentUser() } }
                .flattenAsFlowable { it }
                .flatMap { addressObject ->
                    if (addressObject.latitude != null && addressObject.longitude != null) {
                        // An address that already has both coordinates skips the geocoder request.
                        return@flatMap Flowable.just(addressObject)
                    }
                    // Geocode the address and store the coordinates locally
                    client.getLocation("YOUR_YANDEX_GEOCODER_API_KEY", "json", "Москва+" + (addressObject.title?.replace(" ", "+") ?: ""))
                        .map {
                            // The point location is "longitude latitude"
                            val latlng = it.response.geoObjectCollection.listFeatureMember.first().geoObject.point.location.split(" ")
                            // Example: a location of "37.61 55.75" gives latitude 55.75 and
                            // longitude 37.61.
                            addressObject.latitude = latlng[1].toDouble()
                            addressObject.longitude = latlng[0].toDouble()
                            // Saving the coordinates lets the next fetch take the shortcut above
                            // for this address.
                            database.addressDao().updateAddress(addressObject)
                            return@map addressObject
                        }
                        .toFlowable()
                }
                .flatMap { address ->
                    database.sppDao().getBindingsForObject(address.id).toFlowable().map { Pair(address, it) }
                }
                .toList().await(true, this::onError, {
                    // Clearing first makes a repeated fetch replace the previous result instead of
                    // appending to it.
                    addressesList.clear()
                    addressesList.addAll(it)
                    viewState.showAddressList(addressesList)
                }
        )
    }

    private fun fetchLocalAddressList() =
        database.addressDao().getActiveAddresses(true)
}
