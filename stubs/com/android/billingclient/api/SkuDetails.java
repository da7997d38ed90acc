// Stand-in for Google Play Billing's SkuDetails: a product of the store with its price.
package com.android.billingclient.api;

public class SkuDetails {
    final String type;
    private final String sku;
    private final String price;

    SkuDetails(String type, String sku, String price) {
        this.type = type;
        this.sku = sku;
        this.price = price;
    }

    public String a() {
        return price;
    }

    public String b() {
        return sku;
    }
}
