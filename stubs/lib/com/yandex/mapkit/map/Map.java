// Stand-in for Yandex MapKit's map.Map: camera, gestures and map objects; draws nothing.
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

public class Map {

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final float MAX_ZOOM = 21f;
    private static final double TILE_SIZE = 256.0;

    private final View view;
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);
    private boolean rotateGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    public Map(View view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The camera that shows the whole box in the view (Web Mercator, 256-pixel tiles). */
    public CameraPosition cameraPosition(BoundingBox box) {
        double west = box.getSouthWest().getLongitude();
        double east = box.getNorthEast().getLongitude();
        double south = mercatorY(box.getSouthWest().getLatitude());
        double north = mercatorY(box.getNorthEast().getLatitude());
        double centerLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * ((south + north) / 2)))));
        Point target = new Point(centerLat, (west + east) / 2);
        double xSpan = Math.abs(east - west) / 360.0;
        double ySpan = Math.abs(south - north);
        double zoom = MAX_ZOOM;
        if (xSpan > 0 && view.getWidth() > 0) {
            zoom = Math.min(zoom, log2(view.getWidth() / (TILE_SIZE * xSpan)));
        }
        if (ySpan > 0 && view.getHeight() > 0) {
            zoom = Math.min(zoom, log2(view.getHeight() / (TILE_SIZE * ySpan)));
        }
        return new CameraPosition(target, (float) Math.max(0.0, zoom), cameraPosition.getAzimuth(), cameraPosition.getTilt());
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
