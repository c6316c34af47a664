/*
 * Stand-in for the map SDK's marker overlay (a map renderer that no registry serves): it keeps the
 * markers added to it, in order, instead of drawing them on the map.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay {
    private final List<MarkerOptions> items = new ArrayList<>();

    /**
     * Ignores both arguments, unlike the SDK overlay, which draws on mapView.
     */
    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
    }

    public void addItem(MarkerOptions item) {
        items.add(item);
    }

    public void removeAll() {
        items.clear();
    }

    public List<MarkerOptions> getAllItem() {
        return new ArrayList<>(items);
    }
}
