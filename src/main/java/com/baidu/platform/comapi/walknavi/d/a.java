package com.baidu.platform.comapi.walknavi.d;

import com.baidu.mapapi.map.MapView;

/**
 * Holds the map view that the app hands to the navigation; the marker overlays draw on it.
 */
public class a {
    private MapView a;

    public void a(MapView mapView) {
        this.a = mapView;
    }

    public MapView a() {
        return a;
    }
}
