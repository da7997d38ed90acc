// Stand-in for the Play Store's in-app billing service, which Google Play Billing's BillingClient binds to
// (action com.android.vending.billing.InAppBillingService.BIND in package com.android.vending) and calls
// through IInAppBillingService, named zzd in the library's build. The store's products and the account's
// purchases are held in memory and start empty; only a test's own call adds them. Every purchase flow
// answers unpaid (user canceled).
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzd;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InAppBillingService extends Binder implements zzd {
    private final Map<String, Map<String, Object>> products = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> purchases = new HashMap<>();

    public InAppBillingService() {
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    public void addProduct(String type, String sku, String price) {
        Map<String, Object> product = new HashMap<>();
        product.put("productId", sku);
        product.put("type", type);
        product.put("price", price);
        products.put(sku, product);
    }

    // purchaseState 0 is purchased, 4 pending.
    public void addPurchase(String type, String sku, int purchaseState, String token) {
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("productId", sku);
        purchase.put("purchaseState", purchaseState);
        purchase.put("purchaseToken", token);
        purchase.put("acknowledged", false);
        purchases.computeIfAbsent(type, key -> new ArrayList<>()).add(purchase);
    }

    public boolean isAcknowledged(String token) {
        Map<String, Object> purchase = owned(token);
        return purchase != null && (Boolean) purchase.get("acknowledged");
    }

    private Map<String, Object> owned(String token) {
        for (List<Map<String, Object>> owned : purchases.values()) {
            for (Map<String, Object> purchase : owned) {
                if (purchase.get("purchaseToken").equals(token)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    private static Bundle response(int responseCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        return bundle;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // isBillingSupported: every API version and product type.
    @Override
    public int zzb(int apiVersion, String packageName, String type) {
        // Always 0 here, where the Play Store reports unsupported API versions or types with a
        // nonzero code.
        return 0;
    }

    // getPurchases: the account's purchases of the type, all on one page.
    @Override
    public Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map<String, Object> purchase : purchases.getOrDefault(type, new ArrayList<>())) {
            skus.add((String) purchase.get("productId"));
            data.add(new JSONObject(purchase).toString());
            // Empty signatures, where the Play Store signs each purchase's data.
            signatures.add("");
        }
        Bundle bundle = response(0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    // acknowledgePurchase: 8 (item not owned) for a token that the account doesn't hold.
    @Override
    public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        Map<String, Object> purchase = owned(purchaseToken);
        if (purchase == null) {
            return response(8);
        }
        purchase.put("acknowledged", true);
        return response(0);
    }

    // getSkuDetails: the store's products among the SKUs asked, of the type asked.
    @Override
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extras) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            Map<String, Object> product = products.get(sku);
            if (product != null && product.get("type").equals(type)) {
                details.add(new JSONObject(product).toString());
            }
        }
        Bundle bundle = response(0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    // getBuyIntent: the purchase flow answers 1 (user canceled).
    @Override
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extras) {
        // The Play Store returns a buy intent to launch; this stub never does.
        return response(1);
    }

    // Calls that the app doesn't make, or that the library makes only of older services.
    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skusBundle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int zza(int apiVersion, String packageName, String purchaseToken) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extras) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle zzm(int apiVersion, String packageName, String sku, String type, Bundle extras) {
        throw new UnsupportedOperationException();
    }
}
