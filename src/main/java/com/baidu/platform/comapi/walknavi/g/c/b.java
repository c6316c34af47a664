/*
 * Its subclasses supply the two hooks a() and b().
 */
package com.baidu.platform.comapi.walknavi.g.c;

/**
 * Base of the navigation panels.
 */
public abstract class b {
    protected abstract void a();

    protected abstract void b();
}
