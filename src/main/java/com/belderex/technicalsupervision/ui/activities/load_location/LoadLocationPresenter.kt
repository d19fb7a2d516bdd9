/*
 * Drives the screen that downloads the location list. On first view attach it marks sync as
 * unfinished, points the host interceptor at the base API URL, then fetches locations, stores them
 * in the local database and records the sync time. All view updates go through viewState, which
 * queues them by their Moxy strategies.
 */
package com.belderex.technicalsupervision.ui.activities.load_location

import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import java.util.Calendar
import moxy.InjectViewState

@InjectViewState
class LoadLocationPresenter : BasePresenterImpl<LoadLocationView>() {
    override val view : LoadLocationView = viewState
    val preferences : Preferences by PreferencesProvider()
    private val database : TechnicalSupervisionDatabase by DatabaseProvider()
    private var currentUrl = BuildConfig.API_BASE_URL

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Named arguments: the sync is shown as neither finished nor successful.
        viewState.showSyncState(isSuccess = false, isFinished = false)

        // The interceptor host is reset to the base URL before the request is issued.
        with(HostInterceptorProvider()) {
            currentUrl = BuildConfig.API_BASE_URL
            value.setHost(currentUrl)
        }

        getLocation()
    }

    private fun getLocation() {
        newApi.getLocations()
                .doOnSubscribe {
                    // The view call is posted to the main looper rather than made on whichever
                    // thread subscribes.
                    runOnMainLooper {
                        viewState.showLoadingString("Загрузка местоположений")
                    }
                }
                .map {
                    // A null data payload skips the insert; otherwise the list is stored in
                    // reverse of the received order.
                    it.data?.let {
                        database.appDao().insertLocation(it.reversed())
                    }
                }.await(false, { onError(it) }) {
                    preferences.lastLocationSynchronizeDate = Calendar.getInstance()
                    viewState.updateComplete()
                }
    }

}
