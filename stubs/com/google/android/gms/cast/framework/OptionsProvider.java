// Stand-in for Google Cast's OptionsProvider (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/**
 * Implemented by the app; CastContext instantiates the class named by the manifest meta-data
 * {@link CastContext#OPTIONS_PROVIDER_CLASS_NAME_KEY}.
 */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
