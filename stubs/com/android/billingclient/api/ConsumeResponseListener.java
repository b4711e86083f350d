// Stand-in for Google Play Billing's ConsumeResponseListener (not served by Maven Central): the callback the project's billing manager implements.
package com.android.billingclient.api;

/** Receives the result of consumeAsync. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
