// Stand-in for Google Play Billing's BillingClient (minified names of the app's build): a store and an
// account held in memory instead of the Play Store's billing service. The store starts with no products
// and the account with no purchases; only a test's own call adds them. The purchase flow answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final Map<String, SkuDetails> products = new HashMap<>();
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();

    private final r0.e_2 purchasesUpdatedListener;
    private boolean connected;

    private BillingClient(r0.e_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static void addProduct(String type, String sku, String price) {
        products.put(sku, new SkuDetails(type, sku, price));
    }

    public static void addPurchase(String type, Purchase purchase) {
        purchases.computeIfAbsent(type, key -> new ArrayList<>()).add(purchase);
    }

    public static void reset() {
        products.clear();
        purchases.clear();
    }

    public static Builder d(Context context) {
        return new Builder();
    }

    private BillingResult result(int responseCode) {
        return new BillingResult(connected ? responseCode : -1);
    }

    public void g(r0.c_2 listener) {
        connected = true;
        listener.a(result(0));
    }

    public void e(String type, r0.d_2 listener) {
        List<Purchase> owned = connected ? purchases.get(type) : null;
        listener.a(result(0), owned == null ? new ArrayList<>() : new ArrayList<>(owned));
    }

    public void a(r0.a_2 params, r0.b_2 listener) {
        for (List<Purchase> owned : purchases.values()) {
            for (Purchase purchase : owned) {
                if (purchase.c().equals(params.token)) {
                    purchase.acknowledged |= connected;
                    listener.a(result(0));
                    return;
                }
            }
        }
        listener.a(result(8));
    }

    public void f(SkuDetailsParams params, r0.f_2 listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails product = products.get(sku);
            if (connected && product != null && product.type.equals(params.type)) {
                details.add(product);
            }
        }
        listener.a(result(0), details);
    }

    public void c(Activity activity, BillingFlowParams params) {
        purchasesUpdatedListener.a(result(1), null);
    }

    public void b() {
        connected = false;
    }

    public static class Builder {
        private r0.e_2 listener;

        public Builder d(r0.e_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public BillingClient a() {
            return new BillingClient(listener);
        }
    }
}
