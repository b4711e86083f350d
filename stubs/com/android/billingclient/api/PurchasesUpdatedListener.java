// Stand-in for Google Play Billing's PurchasesUpdatedListener (not served by Maven Central): the callback the project's billing manager implements.
package com.android.billingclient.api;

/** Receives the result of a purchase flow; purchases is null unless the response is OK. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
