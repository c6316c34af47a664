/*
 * b() wraps this object in h and then i and posts the result to the view's message queue. The
 * animation therefore starts only when that queue runs the task. The tests expect no animation
 * when the context is null.
 */
package com.baidu.platform.comapi.walknavi.g.c;

import android.content.Context;
import android.view.View;

/**
 * The panel part that owns the context and the view that its animation plays on.
 */
public class a {
    Context context;
    View panelView;

    public a(Context context, View view) {
        this.context = context;
        this.panelView = view;
    }

    /**
     * Plays the panel's animation when the view's queue runs it.
     */
    public void b() {
        this.panelView.post(new i(new h(this)));
    }
}
