/*
 * Stand-in for the map engine's geographic point (a map renderer that no registry serves); the
 * project builds these but never reads them back, so it keeps nothing.
 */
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    public GeoPoint(double latitude, double longitude) {
    }
}
