// Stand-in for Google Play Billing's ProductDetailsResponseListener (not served by Maven Central): the callback the project's billing manager implements.
package com.android.billingclient.api;

/** Receives the result of queryProductDetailsAsync. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
