/*
 * Stand-in for the host engine's module base class (the engine is served by no registry): gives a
 * module its page's activity and runs work for it on that activity.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

public abstract class UZModule {
    protected Activity mContext;

    public UZModule(UZWebView webView) {
        this.mContext = webView.getContext();
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mContext.startActivityForResult(intent, requestCode);
    }

    public void runOnUiThread(Runnable action) {
        mContext.runOnUiThread(action);
    }
}
