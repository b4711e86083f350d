// Stand-in for Google Play Billing's PendingPurchasesParams (not served by Maven Central): members the project's billing manager uses.
package com.android.billingclient.api;

/** Which kinds of pending purchases the app supports. */
public final class PendingPurchasesParams {
    private final boolean oneTimeProducts;
    private final boolean prepaidPlans;

    private PendingPurchasesParams(boolean oneTimeProducts, boolean prepaidPlans) {
        this.oneTimeProducts = oneTimeProducts;
        this.prepaidPlans = prepaidPlans;
    }

    boolean isOneTimeProductsEnabled() {
        return oneTimeProducts;
    }

    boolean isPrepaidPlansEnabled() {
        return prepaidPlans;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;
        private boolean prepaidPlans;

        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            this.oneTimeProducts = true;
            return this;
        }

        public Builder enablePrepaidPlans() {
            this.prepaidPlans = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts, prepaidPlans);
        }
    }
}
