/*
 * Asks for ACCESS_FINE_LOCATION when it is missing, then requests high-accuracy fused location
 * fixes every second and passes each one to onLocationUpdate. Callers begin with
 * startLocationUpdates from an Activity or Fragment. If the permission request is triggered, the
 * host must forward its permission result to the matching onRequestPermissionsResult, which
 * restarts the flow once the permission is granted. The client and callback are created lazily and
 * then reused, so stopLocationUpdates removes the same callback that was registered.
 */
package com.belderex.technicalsupervision

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.belderex.technicalsupervision.di.ContextProvider

class LocationManager(
    context: Context,
    private val onLocationUpdate: (Location) -> Unit,
) {

    /**
     * Created on first use from the application context, not from the context passed in.
     */
    private val client: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context.applicationContext)
    }
    private val callback: LocationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Forwards only the most recent fix of each batch.
                onLocationUpdate(locationResult.lastLocation!!)
            }
        }
    }
    private var mGeofencePendingIntent: PendingIntent? = null

    fun startLocationUpdates(activity: Activity) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is asynchronous: the answer arrives in the activity's callback with
            // REQUEST_CODE_LOCATION and must be passed on to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_LOCATION
            )
        } else {
            startLocationUpdatesInternal()
        }
    }

    fun startLocationUpdates(fragment: Fragment) {
        // Returns without doing anything while the fragment is not attached to an activity.
        val activity = fragment.activity ?: return
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Uses the fragment's own request so the result comes back to that fragment's
            // callback.
            fragment.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_LOCATION
            )
        } else {
            startLocationUpdatesInternal()
        }
    }

    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean = runIfPermissionGranted(requestCode, permissions, grantResults) {
        // Runs the permission check again, which now succeeds and starts updates.
        startLocationUpdates(activity)
    }

    fun onRequestPermissionsResult(
        fragment: Fragment,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean = runIfPermissionGranted(requestCode, permissions, grantResults) {
        startLocationUpdates(fragment)
    }

    private fun runIfPermissionGranted(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        run: () -> Unit
    ): Boolean {

        // Only the first permission and the first result are examined. For example, code 1719 with
        // [ACCESS_FINE_LOCATION] and [PERMISSION_GRANTED] gives true and runs the action. Empty
        // arrays, as in a cancelled request, make firstOrNull return null and so give false.
        val isMatches =
            requestCode == REQUEST_CODE_LOCATION &&
                    permissions.firstOrNull() == Manifest.permission.ACCESS_FINE_LOCATION


        val granted = isMatches &&
                (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)

        if (granted) run.invoke()
        // Returns false for other request codes or for a denial, so the caller can handle those
        // itself.
        return granted
    }

    fun startLocationUpdatesInternal() {
        // The settings check uses the context from ContextProvider, not the caller's activity.
        val locationRequest = newRequest(ContextProvider().value)
        // Callbacks are delivered on the Looper of the thread that calls this method.
        client.requestLocationUpdates(
            locationRequest, callback,
            Looper.myLooper()
        )
    }

    private fun newRequest(
        activity: Context
    ): LocationRequest {
        val locationRequest = LocationRequest()
        locationRequest.interval = UPDATE_INTERVAL_IN_MS
        // With the fastest interval equal to the normal one, updates are not delivered more often
        // than every 1000 ms.
        locationRequest.fastestInterval = UPDATE_INTERVAL_IN_MS
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The settings check starts alongside, and the request is returned without waiting for its
        // outcome.
        checkSettings(locationRequest, activity)
        return locationRequest
    }


    private fun checkSettings(
        builder: LocationRequest,
        activity: Context
    ): Task<LocationSettingsResponse> {
        // Wraps this single request in a LocationSettingsRequest and hands it to the overload
        // below.
        return LocationSettingsRequest.Builder().addLocationRequest(builder)
            .build().run {
                checkSettings(this, activity)
            }
    }

    private fun checkSettings(
        request: LocationSettingsRequest, activity: Context
    ): Task<LocationSettingsResponse> =
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnCompleteListener {

            }

    fun stopLocationUpdates() {
        // Calling this before any start still creates the lazy client and callback.
        client.removeLocationUpdates(callback)
    }

}

/**
 * Must match the code compared in runIfPermissionGranted.
 */
const val REQUEST_CODE_LOCATION = 1719

/**
 * Used for both the interval and the fastest interval.
 */
const val UPDATE_INTERVAL_IN_MS = 1_000L
