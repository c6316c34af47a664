/*
 * Loads an animation resource by id through AnimationUtils; an unknown id throws
 * Resources.NotFoundException.
 */
package com.baidu.platform.comapi.wnplatform.p.a;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class a {
    public static Animation c(Context context, int animId) {
        return AnimationUtils.loadAnimation(context, animId);
    }
}
