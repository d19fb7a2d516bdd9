// Stand-in for the phone's GPS behind play-services' FusedLocationProviderClient, a device these machines lack:
// under Robolectric it keeps the callbacks the app registers and hands them the positions a test gives, as fixes.
package com.belderex.technicalsupervision.service

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        callbacks[callback] = looper ?: Looper.getMainLooper()
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        callbacks.remove(callback)
        return Tasks.forResult(null)
    }

    companion object {
        private val callbacks = LinkedHashMap<LocationCallback, Looper>()

        /** A GPS fix at lat/lon, delivered on each registered callback's looper. */
        fun fix(lat: Double, lon: Double) {
            val location = Location("gps").apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }
            callbacks.forEach { (callback, looper) -> Handler(looper).post { callback.onLocationResult(LocationResult.create(listOf(location))) } }
        }

        @Resetter
        @JvmStatic
        fun reset() = callbacks.clear()
    }
}
