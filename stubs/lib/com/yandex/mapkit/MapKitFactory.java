// Stand-in for Yandex MapKit's MapKitFactory (API key, initialisation, the MapKit instance).
package com.yandex.mapkit;

import android.content.Context;

public class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new MapKit();
        }
    }

    public static MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
