// Stand-in for AppsFlyer purchase connector's PurchaseClient (not served by Maven Central): only the members this project calls, written from its callers.
package com.appsflyer.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Observes store transactions for AppsFlyer. This stand-in reports nothing anywhere: it keeps its
 * configuration and whether it is observing, and asks the data sources for extra event data when
 * a caller hands it purchase events with {@link #onNewSubscriptionPurchases} /
 * {@link #onNewInAppPurchases}.
 */
public class PurchaseClient {

    /** Supplies extra parameters for subscription purchase events. */
    public interface SubscriptionPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchaseEvents);
    }

    /** Supplies extra parameters for in-app purchase events. */
    public interface InAppPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchaseEvents);
    }

    private final Store store;
    private final boolean logSubscriptions;
    private final boolean autoLogInApps;
    private final boolean sandbox;
    private final SubscriptionPurchaseEventDataSource subscriptionDataSource;
    private final InAppPurchaseEventDataSource inAppDataSource;
    private boolean observing;

    private PurchaseClient(Builder b) {
        this.store = b.store;
        this.logSubscriptions = b.logSubscriptions;
        this.autoLogInApps = b.autoLogInApps;
        this.sandbox = b.sandbox;
        this.subscriptionDataSource = b.subscriptionDataSource;
        this.inAppDataSource = b.inAppDataSource;
    }

    public synchronized void startObservingTransactions() {
        observing = true;
    }

    public synchronized void stopObservingTransactions() {
        observing = false;
    }

    /** True once startObservingTransactions has been called, until stopObservingTransactions. */
    public synchronized boolean isObservingTransactions() {
        return observing;
    }

    /**
     * Extra event data for new subscription purchases: what the subscription data source returns,
     * or an empty map when subscriptions are not logged, the client is not observing or no source
     * is set.
     */
    public Map<String, Object> onNewSubscriptionPurchases(List<?> purchaseEvents) {
        if (!isObservingTransactions() || !logSubscriptions || subscriptionDataSource == null) {
            return Collections.emptyMap();
        }
        Map<String, Object> data = subscriptionDataSource.onNewPurchases(purchaseEvents);
        return data == null ? Collections.<String, Object>emptyMap() : data;
    }

    /** As {@link #onNewSubscriptionPurchases}, for in-app purchases (needs autoLogInApps). */
    public Map<String, Object> onNewInAppPurchases(List<?> purchaseEvents) {
        if (!isObservingTransactions() || !autoLogInApps || inAppDataSource == null) {
            return Collections.emptyMap();
        }
        Map<String, Object> data = inAppDataSource.onNewPurchases(purchaseEvents);
        return data == null ? Collections.<String, Object>emptyMap() : data;
    }

    public static class Builder {
        private final Store store;
        private boolean logSubscriptions;
        private boolean autoLogInApps;
        private boolean sandbox;
        private SubscriptionPurchaseEventDataSource subscriptionDataSource;
        private InAppPurchaseEventDataSource inAppDataSource;

        public Builder(Context context, Store store) {
            if (context == null || store == null) {
                throw new IllegalArgumentException("context and store must be set");
            }
            this.store = store;
        }

        public Builder logSubscriptions(boolean logSubscriptions) {
            this.logSubscriptions = logSubscriptions;
            return this;
        }

        public Builder autoLogInApps(boolean autoLogInApps) {
            this.autoLogInApps = autoLogInApps;
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            return this;
        }

        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource dataSource) {
            this.subscriptionDataSource = dataSource;
            return this;
        }

        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource dataSource) {
            this.inAppDataSource = dataSource;
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient(this);
        }
    }
}
