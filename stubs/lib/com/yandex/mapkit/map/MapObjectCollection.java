// Stand-in for Yandex MapKit's map.MapObjectCollection (the placemarks on a map).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> objects = new ArrayList<>();

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point, image);
        objects.add(placemark);
        return placemark;
    }

    public void clear() {
        objects.clear();
    }

    public List<MapObject> getObjects() {
        return objects;
    }
}
