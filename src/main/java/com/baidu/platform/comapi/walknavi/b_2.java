/*
 * Holds one static instance, built when the class initializes, so every caller of a() gets the
 * same engine. J() returns its single d.a, so a map view set through it is seen by all later
 * callers.
 */
package com.baidu.platform.comapi.walknavi;

/**
 * The walking-navigation engine; one instance, created on the first call to a().
 */
public class b_2 {
    private static final b_2 instance = new b_2();
    private final com.baidu.platform.comapi.walknavi.d.a mapHolder = new com.baidu.platform.comapi.walknavi.d.a();

    public static b_2 a() {
        return instance;
    }

    /**
     * The part that holds the navigation map.
     */
    public com.baidu.platform.comapi.walknavi.d.a J() {
        return mapHolder;
    }
}
