/*
 * A single shared settings object. a(int) stores the marker mode and h() returns it; the mode is 0
 * until it is set. The tests show that mode 2 numbers the way points.
 */
package com.baidu.platform.comapi.wnplatform;

/**
 * The walking-navigation platform's settings; one instance, returned by a().
 */
public class a_2 {
    private static final a_2 instance = new a_2();
    private int markerMode;

    public static a_2 a() {
        return instance;
    }

    /**
     * Sets the marker mode; 2 numbers the way-point markers.
     */
    public void a(int markerMode) {
        this.markerMode = markerMode;
    }

    public int h() {
        return markerMode;
    }
}
