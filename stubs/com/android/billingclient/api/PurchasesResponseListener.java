// Stand-in for Google Play Billing's PurchasesResponseListener (not served by Maven Central): the callback the project's billing manager implements.
package com.android.billingclient.api;

/** Receives the result of queryPurchasesAsync. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
