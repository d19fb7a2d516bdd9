// Stand-in for Yandex MapKit's map.MapObject (an object on the map that takes tap listeners).
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapObject {
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public List<MapObjectTapListener> getTapListeners() {
        return tapListeners;
    }
}
