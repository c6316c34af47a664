/*
 * Stand-in for the short-video SDK's environment setup (a native media SDK that no registry serves):
 * the stand-in transcoder needs no native libraries, so there is nothing to load.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    public static void init(Context context) {
    }
}
