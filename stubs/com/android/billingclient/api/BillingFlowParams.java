// Stand-in for Google Play Billing's BillingFlowParams: the purchase flow's parameters. The stand-in's
// flow answers unpaid, whatever the product.
package com.android.billingclient.api;

public class BillingFlowParams {
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        public Builder b(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams a() {
            return new BillingFlowParams();
        }
    }
}
