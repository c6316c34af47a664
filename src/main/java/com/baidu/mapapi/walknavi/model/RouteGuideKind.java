/*
 * Kind numbers run from 0 for Straight to 4 for Destination, and the tests expect kind 5 to be
 * skipped.
 */
package com.baidu.mapapi.walknavi.model;

/**
 * The guide kinds of a walking route, in the order of the kind numbers that the route gives.
 */
public enum RouteGuideKind {
    Straight,
    TurnLeft,
    TurnRight,
    TurnBack,
    Destination
}
