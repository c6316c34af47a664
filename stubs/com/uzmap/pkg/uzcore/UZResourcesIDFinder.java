/*
 * Stand-in for the host engine's resource lookup (the engine is served by no registry): finds a
 * resource of the app by name, in the context that the host's page gives it.
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {
    private static Context context;

    static void init(Context pageContext) {
        context = pageContext;
    }

    public static int getResLayoutID(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getResIdID(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
