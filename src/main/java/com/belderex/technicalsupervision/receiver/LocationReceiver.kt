package com.belderex.technicalsupervision.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.di.apiclient.NewApiClientProvider
import com.belderex.technicalsupervision.ext.date.longToDateMonthFirstWithTime
import io.reactivex.schedulers.Schedulers

/**
 * Woken by LocationService's alarm: sends the position last stored by the service for the current
 * user. Nothing is sent before the first fix.
 */
class LocationReceiver : BroadcastReceiver() {

    private val preferences: Preferences by PreferencesProvider()
    private val newApi: ApiClientNew by NewApiClientProvider()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "SEND_LOCATION") return
        val date = preferences.locationDate ?: return
        if (preferences.currentUser == null) return
        newApi.sendLocation(preferences.locationLong, preferences.locationLat, date.longToDateMonthFirstWithTime("-"))
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
    }
}
