package com.baidu.platform.comapi.walknavi.g.c;

import android.view.animation.Animation;

import com.shenxu.tongchengqiaoyuwang.R;

class i implements Runnable {
    final h parent;

    i(h parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Skipped entirely while the panel's context is null, so nothing animates and no listener j
        // is attached.
        if (this.parent.panel.context != null) {
            Animation animation = com.baidu.platform.comapi.wnplatform.p.a.a.c(this.parent.panel.context, R.anim.panel_slide_in);
            this.parent.panel.panelView.startAnimation(animation);
            animation.setAnimationListener(new j(this));
        }
    }
}
