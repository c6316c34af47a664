/*
 * Stand-in for the host engine's per-call context (the engine is served by no registry): one script
 * call's JSON parameters, the page's context, and the script's callback, which keeps receiving
 * results after the call.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext {
    /** The script's callback function(ret, err). */
    public interface Callback {
        void result(JSONObject ret, JSONObject err);
    }

    private final JSONObject params;
    private final Context context;
    private final Callback callback;

    public UZModuleContext(String params, Context context, Callback callback) throws JSONException {
        this.params = new JSONObject(params);
        this.context = context;
        this.callback = callback;
    }

    public String optString(String name, String fallback) {
        return params.optString(name, fallback);
    }

    public int optInt(String name, int fallback) {
        return params.optInt(name, fallback);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The delete flag is ignored here and the callback stays live after every call, whereas the
     * engine drops the script's callback after a call made with delete true.
     */
    public void success(JSONObject ret, boolean delete) {
        callback.result(ret, null);
    }

    public void error(JSONObject err, boolean delete) {
        callback.result(null, err);
    }
}
