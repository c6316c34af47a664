/*
 * Stand-in for the map SDK's map view (a map renderer that no registry serves and that is not
 * rebuilt): the app hands one to the navigation engine, and overlays are drawn on it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;

public class MapView extends View {
    public MapView(Context context) {
        super(context);
    }
}
