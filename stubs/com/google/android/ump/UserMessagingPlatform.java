// Stand-in for Google UMP's UserMessagingPlatform (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Behaviour: see {@link StandIn}. */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // The stub answers synchronously on the caller's thread without a network request,
            // while the real SDK asks its consent server and calls the listener back later.
            if (StandIn.infoUpdate(params)) {
                if (onSuccess != null) {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            } else if (onFailure != null) {
                onFailure.onConsentInfoUpdateFailure(new FormError(FormError.ErrorCode.INTERNET_ERROR,
                        "Error making request."));
            }
        }

        @Override
        public boolean canRequestAds() {
            return StandIn.canRequestAds();
        }

        @Override
        public int getConsentStatus() {
            return StandIn.consentStatus();
        }

        @Override
        public boolean isConsentFormAvailable() {
            return StandIn.isRequired();
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return StandIn.isRequired() ? PrivacyOptionsRequirementStatus.REQUIRED
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void reset() {
            StandIn.clearAnswer();
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** Shows the consent form when consent is required and not yet given; otherwise reports null at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (StandIn.isRequired() && !StandIn.canRequestAds()) {
            StandIn.showForm(activity, listener);
        } else if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }

    /** Shows the privacy options form when it is required; otherwise reports INVALID_OPERATION. */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (StandIn.isRequired()) {
            StandIn.showForm(activity, listener);
        } else if (listener != null) {
            listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION,
                    "Privacy options form is not required."));
        }
    }

    /** Loads a consent form: available only when consent is required. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        if (StandIn.isRequired()) {
            if (onSuccess != null) {
                onSuccess.onConsentFormLoadSuccess(new ConsentForm() {
                    @Override
                    public void show(Activity activity, OnConsentFormDismissedListener listener) {
                        // The stub draws no UI on the activity: the form closes at once with the
                        // answer set in StandIn, while the real form shows a dialog and waits for
                        // the user.
                        StandIn.showForm(activity, listener);
                    }
                });
            }
        } else if (onFailure != null) {
            onFailure.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INVALID_OPERATION,
                    "No available form can be built."));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
