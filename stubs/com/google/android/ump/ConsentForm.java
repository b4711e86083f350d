// Stand-in for Google UMP's ConsentForm (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /** formError is null when the form was shown and closed normally. */
        void onConsentFormDismissed(FormError formError);
    }
}
