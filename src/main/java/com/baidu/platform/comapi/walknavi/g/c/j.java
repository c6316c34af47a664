/*
 * Listens to the panel animation on behalf of the i runnable that created it. The example prints
 * this class as the animation's listener.
 */
package com.baidu.platform.comapi.walknavi.g.c;

import android.view.animation.Animation;

class j implements Animation.AnimationListener {
    final i parent;

    j(i parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
