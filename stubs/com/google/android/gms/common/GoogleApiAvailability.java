// Stand-in for Google Play services' GoogleApiAvailability (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Checks whether Google Play services is present on the device by asking the PackageManager for
 * the services package. A test may force the answer with {@link #setAvailabilityResult(Integer)}.
 */
public class GoogleApiAvailability {
    static final String SERVICES_PACKAGE = "com.google.android.gms";

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static volatile Integer forcedResult;

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Test switch: a ConnectionResult code to report, or null to check the PackageManager again. */
    public static void setAvailabilityResult(Integer result) {
        forcedResult = result;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        Integer forced = forcedResult;
        if (forced != null) {
            return forced;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(SERVICES_PACKAGE, 0);
            return info.enabled ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
