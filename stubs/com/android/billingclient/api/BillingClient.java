// Stand-in for Google Play Billing's BillingClient (not served by Maven Central): the members this project and its billing manager use,
// plus static setters through which a test (or the app config) plays the part of the Play Store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for a stand-in store. The store knows only the products registered with
 * {@link #setStoreProduct}; connecting succeeds (unless {@link #setConnectionResponseCode} says
 * otherwise); the account owns no purchases; a billing flow ends with USER_CANCELED unless a
 * test has set {@link #setNextPurchase}. All listeners are called on the main thread.
 */
public class BillingClient {

    /** Product types. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Older name of the product types. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Response codes of BillingResult.getResponseCode(). */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    // ---- the stand-in store, shared by all clients ----

    private static final Object STORE = new Object();
    /**
     * These are statics, so every client in the process and every test share the same products and
     * purchases until resetStore runs, whereas the real client asks Google Play about the
     * signed-in account.
     */
    private static final Map<String, ProductDetails> storeProducts = new LinkedHashMap<>();
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static Purchase nextPurchase;
    private static int connectionResponseCode = BillingResponseCode.OK;

    /**
     * Registers (or replaces) a product in the store. productType is "inapp" or "subs";
     * billingPeriod and freeTrialPeriod are ISO 8601 periods (e.g. "P1M", "P3D") and only apply to
     * subscriptions; a null or empty freeTrialPeriod means no trial offer.
     */
    public static void setStoreProduct(String productId, String productType, String formattedPrice,
                                       long priceAmountMicros, String priceCurrencyCode,
                                       String billingPeriod, String freeTrialPeriod) {
        if (productId == null || productId.isEmpty()) {
            throw new IllegalArgumentException("productId must be set");
        }
        ProductDetails details;
        if (ProductType.INAPP.equals(productType)) {
            details = new ProductDetails(productId, productType,
                    new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, priceCurrencyCode),
                    null);
        } else if (ProductType.SUBS.equals(productType)) {
            ProductDetails.PricingPhase recurring = new ProductDetails.PricingPhase(formattedPrice, priceAmountMicros,
                    priceCurrencyCode, billingPeriod, 0, 1);
            List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
            if (freeTrialPeriod != null && !freeTrialPeriod.isEmpty()) {
                ProductDetails.PricingPhase trial = new ProductDetails.PricingPhase("Free", 0L, priceCurrencyCode,
                        freeTrialPeriod, 1, 2);
                List<ProductDetails.PricingPhase> phases = new ArrayList<>();
                phases.add(trial);
                phases.add(recurring);
                // Offer tokens here are built from the product and offer ids, so a test can
                // predict them, whereas Play hands out opaque tokens that an app must take from
                // the returned offers.
                offers.add(new ProductDetails.SubscriptionOfferDetails(productId, "free-trial",
                        "offer:" + productId + ":free-trial", new ProductDetails.PricingPhases(phases)));
            }
            offers.add(new ProductDetails.SubscriptionOfferDetails(productId, null, "offer:" + productId + ":base",
                    new ProductDetails.PricingPhases(Collections.singletonList(recurring))));
            details = new ProductDetails(productId, productType, null, offers);
        } else {
            throw new IllegalArgumentException("productType must be \"inapp\" or \"subs\": " + productType);
        }
        synchronized (STORE) {
            storeProducts.put(productId, details);
        }
    }

    /** Test switch: the purchase the next billing flow reports as bought (once); null for none. */
    public static void setNextPurchase(Purchase purchase) {
        synchronized (STORE) {
            nextPurchase = purchase;
        }
    }

    /** Test switch: a purchase the account already owns, listed by queryPurchasesAsync. */
    public static void addOwnedPurchase(Purchase purchase) {
        synchronized (STORE) {
            ownedPurchases.add(purchase);
        }
    }

    /** Test switch: the response code startConnection reports (OK by default). */
    public static void setConnectionResponseCode(int responseCode) {
        synchronized (STORE) {
            connectionResponseCode = responseCode;
        }
    }

    /** Empties the store: no products, no owned purchases, no next purchase, connections succeed. */
    public static void resetStore() {
        synchronized (STORE) {
            storeProducts.clear();
            ownedPurchases.clear();
            nextPurchase = null;
            connectionResponseCode = BillingResponseCode.OK;
        }
    }

    // ---- the client ----

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No service is contacted: the configured code is read and posted back. Unlike the real
     * client, ready turns true before onBillingSetupFinished runs, and
     * onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener listener) {
        final int code;
        synchronized (STORE) {
            code = connectionResponseCode;
        }
        ready = code == BillingResponseCode.OK;
        final BillingResult result = BillingResult.of(code, ready ? "" : "Billing service unavailable");
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (STORE) {
            for (QueryProductDetailsParams.Product p : params.getProductList()) {
                ProductDetails details = storeProducts.get(p.getProductId());
                if (details != null && details.getProductType().equals(p.getProductType())) {
                    found.add(details);
                }
            }
        }
        post(() -> listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> found = new ArrayList<>();
        synchronized (STORE) {
            for (Purchase purchase : ownedPurchases) {
                if (params.getProductType().equals(typeOf(purchase))) {
                    found.add(purchase);
                }
            }
        }
        post(() -> listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    /**
     * Starts the purchase of the first product in params. Returns OK when the flow started; its
     * outcome arrives at the PurchasesUpdatedListener: the purchase set by setNextPurchase (which
     * then becomes owned), ITEM_ALREADY_OWNED for an owned one-time product, otherwise
     * USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen appears and activity goes unused: the outcome is fixed at once from
        // nextPurchase and the owned list, whereas the real client waits for the user in Play's
        // purchase screen.
        if (!ready) {
            return disconnected();
        }
        BillingFlowParams.ProductDetailsParams first = params.getProductDetailsParamsList().get(0);
        ProductDetails details = first.getProductDetails();
        final Purchase bought;
        final boolean alreadyOwned;
        synchronized (STORE) {
            ProductDetails known = storeProducts.get(details.getProductId());
            if (known == null) {
                return BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
            }
            if (ProductType.SUBS.equals(known.getProductType()) && !hasOffer(known, first.getOfferToken())) {
                return BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Invalid offer token.");
            }
            alreadyOwned = ProductType.INAPP.equals(known.getProductType()) && owns(known.getProductId());
            if (alreadyOwned) {
                bought = null;
            } else {
                bought = nextPurchase;
                nextPurchase = null;
                if (bought != null) {
                    ownedPurchases.add(bought);
                }
            }
        }
        // The purchase given to setNextPurchase is reported unchanged even if its products differ
        // from the one launched, whereas Play reports a purchase of what was actually bought.
        if (bought != null) {
            List<Purchase> list = new ArrayList<>();
            list.add(bought);
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), list));
        } else if (alreadyOwned) {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned."), null));
        } else {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        }
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /** Marks the owned purchase with this token acknowledged; ITEM_NOT_OWNED for an unknown token. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (STORE) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                Purchase p = ownedPurchases.get(i);
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(p.getOriginalJson());
                        json.put("acknowledged", true);
                        ownedPurchases.set(i, new Purchase(json.toString(), p.getSignature()));
                        code = BillingResponseCode.OK;
                    } catch (JSONException e) {
                        code = BillingResponseCode.ERROR;
                    }
                    break;
                }
            }
        }
        final BillingResult result = BillingResult.of(code, "");
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** Removes the owned purchase with this token; ITEM_NOT_OWNED for an unknown token. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        if (!ready) {
            post(() -> listener.onConsumeResponse(disconnected(), token));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (STORE) {
            for (Iterator<Purchase> it = ownedPurchases.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(token)) {
                    it.remove();
                    code = BillingResponseCode.OK;
                    break;
                }
            }
        }
        final BillingResult result = BillingResult.of(code, "");
        post(() -> listener.onConsumeResponse(result, token));
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected.");
    }

    private static boolean hasOffer(ProductDetails details, String offerToken) {
        if (offerToken == null || details.getSubscriptionOfferDetails() == null) {
            return false;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            if (offer.getOfferToken().equals(offerToken)) {
                return true;
            }
        }
        return false;
    }

    private static boolean owns(String productId) {
        for (Purchase p : ownedPurchases) {
            if (p.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    /** The store type of the purchase's first product; "inapp" for a product the store does not know. */
    private static String typeOf(Purchase purchase) {
        if (!purchase.getProducts().isEmpty()) {
            ProductDetails details = storeProducts.get(purchase.getProducts().get(0));
            if (details != null) {
                return details.getProductType();
            }
        }
        return ProductType.INAPP;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesEnabled = params != null && params.isOneTimeProductsEnabled();
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }
}
