package com.baidu.platform.comapi.walknavi.g.c;

import android.view.animation.Animation;

import com.shenxu.tongchengqiaoyuwang.R;

class i implements Runnable {
    final h a_4;

    i(h parent) {
        this.a_4 = parent;
    }

    @Override
    public void run() {
        // Skipped entirely while l is null, so nothing animates and no listener j is attached.
        if (this.a_4.a_4.l != null) {
            Animation animation = com.baidu.platform.comapi.wnplatform.p.a.a.c(this.a_4.a_4.l, R.anim.panel_slide_in);
            this.a_4.a_4.ah.startAnimation(animation);
            animation.setAnimationListener(new j(this));
        }
    }
}
