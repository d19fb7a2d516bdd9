/*
 * Loads stored user locations, labels each with its employee's name and passes the list to the
 * view; it also sends a user a message through the API and reports success or error. View calls go
 * through the view state, so they reach attached screens or wait in the queue under each command's
 * strategy.
 */
package com.belderex.technicalsupervision.ui.fragments.location_map

import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.UserLocation
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.apiclient.YandexApiClientProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import moxy.InjectViewState

@InjectViewState
class LocationMapPresenter : BasePresenterImpl<LocationMapView>() {
    override val view: LocationMapView = viewState
    private val database: TechnicalSupervisionDatabase by DatabaseProvider()
    private val addressesList = ArrayList<Pair<AddressObject, List<BindingObjectSystem>>>()
    private val client: ApiClient by YandexApiClientProvider()

    fun getLocation() {
        // Fills each location's user title with the matching employee's name
        val function: Function<List<UserLocation>, SingleSource<List<UserLocation>>> =
            Function {
                // Runs only after the locations arrive; it mutates those same location objects and
                // emits the same list.
                database.appDao().getEmployees().map { users ->
                    for (location in it) {
                        // The first employee whose id matches wins; with no match userTitle
                        // becomes null, e.g. a location with userId 7 and no employee 7.
                        val temp = users.firstOrNull {
                            it.id == location.userId
                        }
                        location.userTitle = temp?.fio
                    }
                    return@map it
                }
            }
        val single: Single<List<UserLocation>> =
            database.appDao().getLocation().flatMap(function)

        single.await {
            view.showLocationList(ArrayList(it))
        }
    }

    fun sendMessage(userId: Int, message: String) {
        val api = newApi
        val agentMessageSingle: Single<BaseResponse<Notification>> = api.sendMessage(userId, message)

        // Errors go to onError; on success only sendMessageSuccess runs and the response body is
        // not read.
        agentMessageSingle.await(
            false, {
                onError(it)
            }, {
                view.sendMessageSuccess()
            }
        )
    }
}
