/*
 * Maps a route guide kind to a pair of drawable ids, with the up image first and the down image
 * second. A null kind throws NullPointerException at the switch.
 */
package com.baidu.platform.comapi.walknavi.g.b;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.shenxu.tongchengqiaoyuwang.R;

public class c {
    /**
     * The guide kind's {up, down} image ids.
     */
    public static int[] a(RouteGuideKind kind) {
        switch (kind) {
            case TurnLeft:
                return new int[]{R.drawable.guide_turn_left_up, R.drawable.guide_turn_left_down};
            case TurnRight:
                return new int[]{R.drawable.guide_turn_right_up, R.drawable.guide_turn_right_down};
            case TurnBack:
                return new int[]{R.drawable.guide_turn_back_up, R.drawable.guide_turn_back_down};
            case Destination:
                return new int[]{R.drawable.guide_destination_up, R.drawable.guide_destination_down};
            // Straight lands here, and so does any kind not listed above, so every other kind gets
            // the straight images.
            default:
                return new int[]{R.drawable.guide_straight_up, R.drawable.guide_straight_down};
        }
    }
}
