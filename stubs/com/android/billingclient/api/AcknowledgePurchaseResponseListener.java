// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (not served by Maven Central): the callback the project's billing manager implements.
package com.android.billingclient.api;

/** Receives the result of acknowledgePurchase. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
