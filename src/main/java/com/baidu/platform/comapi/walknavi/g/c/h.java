/*
 * Carries the panel part a into the i runnable that a.b() posts.
 */
package com.baidu.platform.comapi.walknavi.g.c;

class h {
    final a panel;

    h(a panel) {
        this.panel = panel;
    }
}
