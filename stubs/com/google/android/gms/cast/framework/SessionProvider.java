// Stand-in for Google Cast's SessionProvider (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast.framework;

import android.content.Context;

/** A provider of sessions of one route category, returned by OptionsProvider.getAdditionalSessionProviders. */
public abstract class SessionProvider {
    private final Context context;
    private final String category;

    protected SessionProvider(Context context, String category) {
        this.context = context;
        this.category = category;
    }

    public final Context getContext() {
        return context;
    }

    public final String getCategory() {
        return category;
    }
}
