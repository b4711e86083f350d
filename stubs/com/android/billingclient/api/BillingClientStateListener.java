// Stand-in for Google Play Billing's BillingClientStateListener (not served by Maven Central): the callbacks the project's billing manager implements.
package com.android.billingclient.api;

/** Receives the outcome of BillingClient.startConnection and later disconnections. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
