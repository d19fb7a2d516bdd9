// Stand-in for Yandex MapKit's MapKit (started and stopped with the screen).
package com.yandex.mapkit;

public class MapKit {
    private boolean started;

    MapKit() {
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
