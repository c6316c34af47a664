/*
 * Passes the tag and message to Android's debug log through Log.d.
 */
package com.baidu.platform.comapi.wnplatform.d;

import android.util.Log;

public class a {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
