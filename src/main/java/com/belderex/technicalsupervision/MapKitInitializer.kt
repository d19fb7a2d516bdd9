/*
 * Sets MapKit's API key and initializes it once per process.
 */
package com.belderex.technicalsupervision

import android.content.Context
import com.yandex.mapkit.MapKitFactory

object MapKitInitializer {
    /**
     * After the first call, later calls and their arguments are ignored.
     */
    private var initialized = false
    fun initialize(apiKey: String, context: Context) {
        if (!initialized) {
            MapKitFactory.setApiKey(apiKey)
            MapKitFactory.initialize(context)
            initialized = true
        }
    }
}
