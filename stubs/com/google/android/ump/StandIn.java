// Stand-in control panel for the UMP consent stand-ins (not part of the real SDK): the consent state a test sets, and how the forms answer.
package com.google.android.ump;

import android.app.Activity;

/**
 * One consent state per process, kept here:
 * <ul>
 * <li>consent required: default false. requestConsentInfoUpdate also treats it as required when
 * the request's debug geography is EEA or a regulated US state.</li>
 * <li>canRequestAds(): true when consent is not required, or once it was given.</li>
 * <li>requestConsentInfoUpdate succeeds, calling its success listener at once, unless
 * {@link #setInfoUpdateSucceeds(boolean)} was given false (then INTERNET_ERROR).</li>
 * <li>A consent form "shown" (loadAndShowConsentFormIfRequired, ConsentForm.show,
 * showPrivacyOptionsForm) closes at once: with {@link #setUserConsents(boolean)} true (default)
 * consent is obtained; false leaves it refused (canRequestAds stays false while required).
 * {@link #setFormError(FormError)} makes the forms fail with that error instead.</li>
 * </ul>
 * All listeners are called synchronously on the caller's thread.
 */
public final class StandIn {
    private StandIn() {
    }

    private static boolean consentRequired;
    private static boolean infoUpdateSucceeds = true;
    private static boolean userConsents = true;
    private static FormError formError;

    private static boolean requiredByDebugGeography;
    private static boolean consentGiven;
    private static int formsShown;

    // ---- switches for tests ----

    public static synchronized void setConsentRequired(boolean required) {
        consentRequired = required;
    }

    public static synchronized void setInfoUpdateSucceeds(boolean succeeds) {
        infoUpdateSucceeds = succeeds;
    }

    public static synchronized void setUserConsents(boolean consents) {
        userConsents = consents;
    }

    /** Error the forms report; null (default) lets them succeed. */
    public static synchronized void setFormError(FormError error) {
        formError = error;
    }

    /** How many consent or privacy forms were shown. */
    public static synchronized int getFormsShown() {
        return formsShown;
    }

    /** Back to the defaults: not required, no answer given, nothing shown. */
    public static synchronized void reset() {
        consentRequired = false;
        infoUpdateSucceeds = true;
        userConsents = true;
        formError = null;
        clearAnswer();
        formsShown = 0;
    }

    // ---- used by the stand-in classes ----

    static synchronized void clearAnswer() {
        requiredByDebugGeography = false;
        consentGiven = false;
    }

    static synchronized boolean isRequired() {
        return consentRequired || requiredByDebugGeography;
    }

    static synchronized boolean canRequestAds() {
        return !isRequired() || consentGiven;
    }

    static synchronized int consentStatus() {
        if (!isRequired()) {
            return ConsentInformation.ConsentStatus.NOT_REQUIRED;
        }
        return consentGiven ? ConsentInformation.ConsentStatus.OBTAINED : ConsentInformation.ConsentStatus.REQUIRED;
    }

    static synchronized boolean infoUpdate(ConsentRequestParameters params) {
        if (!infoUpdateSucceeds) {
            return false;
        }
        ConsentDebugSettings debug = params == null ? null : params.getConsentDebugSettings();
        int geography = debug == null ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                : debug.getDebugGeography();
        if (geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                || geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_REGULATED_US_STATE) {
            requiredByDebugGeography = true;
        } else if (geography != ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED) {
            requiredByDebugGeography = false;
        }
        return true;
    }

    /** Shows a form: returns its error, or null after recording the user's answer. */
    static synchronized FormError showForm() {
        formsShown++;
        if (formError != null) {
            return formError;
        }
        consentGiven = userConsents;
        return null;
    }

    static void showForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FormError error = showForm();
        if (listener != null) {
            listener.onConsentFormDismissed(error);
        }
    }
}
