/*
 * Keeps one MapView, which is null until a(MapView) is called; each later call replaces it.
 */
package com.baidu.platform.comapi.walknavi.d;

import com.baidu.mapapi.map.MapView;

/**
 * Holds the map view that the app hands to the navigation; the marker overlays draw on it.
 */
public class a {
    private MapView mapView;

    public void a(MapView mapView) {
        this.mapView = mapView;
    }

    public MapView a() {
        return mapView;
    }
}
