/*
 * Stand-in for the host engine's page web view (the engine that loads these modules is served by no
 * registry and is not rebuilt). It hands the modules the page's activity, creates each module that
 * assets/uzmap/module.json registers, and calls its jsmethod_ methods as a page script would.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;

import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class UZWebView {
    private final Activity activity;
    private final Map<String, UZModule> modules = new HashMap<>();

    public UZWebView(Activity activity) {
        this.activity = activity;
        UZResourcesIDFinder.init(activity);
    }

    public Activity getContext() {
        return activity;
    }

    /** The script's api.require(name): the registered module, created once per page. */
    public UZModule require(String name) throws Exception {
        if (!modules.containsKey(name)) {
            try (InputStream in = activity.getAssets().open("uzmap/module.json")) {
                JSONArray registered = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                        .getJSONArray("modules");
                for (int i = 0; i < registered.length(); i++) {
                    JSONObject module = registered.getJSONObject(i);
                    if (module.getString("name").equals(name)) {
                        modules.put(name, (UZModule) Class.forName(module.getString("class"))
                                .getConstructor(UZWebView.class).newInstance(this));
                    }
                }
            }
        }
        UZModule module = modules.get(name);
        if (module == null) {
            throw new IllegalArgumentException("no module " + name + " in uzmap/module.json");
        }
        return module;
    }

    /** The script's require(name).method(params, callback). */
    public void call(String name, String method, String params, UZModuleContext.Callback callback) throws Exception {
        UZModule module = require(name);
        module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class)
                .invoke(module, new UZModuleContext(params, activity, callback));
    }
}
