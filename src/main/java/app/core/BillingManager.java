/*
 * Drives one in-app subscription with the id "premium" through the Play Billing client. connect
 * builds the client with this object as its purchase listener and, once setup reports back, runs
 * restorePurchases. That method reads the owned subscriptions, sets the static
 * MapsActivity.isPremium flag, acknowledges unacknowledged ones and broadcasts the flag; it also
 * starts querySkuDetails, which fills skuDetailsMap and premiumPrice. showPremiumDialog shows that
 * price, and its purchase button calls launchPurchase, whose outcome comes back through
 * onPurchasesUpdated and handlePurchase. connect has to run first, because every other method uses
 * the billingClient and context it stores.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.indotravelers.petamacetbandung.MapsActivity;
import com.indotravelers.petamacetbandung.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Set by connect and used for every toast, dialog, resource lookup and local broadcast;
     * launchPurchase casts it to Activity, so purchasing needs an Activity here.
     */
    Context context;
    /**
     * Formatted price of the "premium" SKU, written only by the querySkuDetails callback; it stays
     * null until that reply arrives.
     */
    String premiumPrice;
    private BillingClient billingClient;
    /**
     * Keyed by SKU id and filled asynchronously by querySkuDetails; launchPurchase can only start
     * a flow for ids already stored here.
     */
    private Map skuDetailsMap = new HashMap();

    // Menghubungkan ke Google Play
    public void connect(Context context) {
        // Stored before the client is built so that callbacks firing later, such as the restore
        // broadcast and the acknowledge toast, have a context.
        this.context = context;
        // Membangun instance billingClient
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();

        // Memulai koneksi ke Play Store
        billingClient.startConnection(new BillingClientStateListener() {
            // Restores purchases whatever response code the setup returned.
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Setelah setup koneksi selesai, pulihkan pembelian
                restorePurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Koneksi terputus
            }
        });
    }

    // Memulihkan pembelian lama
    public void restorePurchases() {
        // Meminta semua langganan aktif dari Play Store
        billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
                Intent intent;
                // With no subscriptions the broadcast still goes out, carrying whatever value
                // isPremium already had, since this branch does not change it.
                if (list.isEmpty()) { // Jika tidak ada langganan
                    Log.d("InAppBilling", "No subscription found");
                    intent = new Intent("com.indotravelers.petamacetbandung.broadcast_premium");
                } else { // Jika ada langganan, periksa statusnya
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Purchase purchase = (Purchase) iterator.next();
                        // Only PURCHASED entries count; pending or unspecified ones are neither
                        // flagged nor acknowledged here.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            // This class only ever sets the flag to true and never clears it, so a
                            // restore that finds no premium purchase leaves an earlier true value
                            // in place.
                            if (purchase.getSkus().contains("premium")) {
                                MapsActivity.isPremium = true;
                            }
                            // Acknowledging is asynchronous; its result shows up only as the
                            // thank-you toast in acknowledge.
                            if (!purchase.isAcknowledged()) { // Jika pembelian belum di-acknowledge
                                acknowledge(purchase);
                            }
                        }
                    }
                    intent = new Intent("com.indotravelers.petamacetbandung.broadcast_premium");
                }
                // Receivers registered for this action read the premium state from this boolean
                // extra.
                intent.putExtra("com.indotravelers.petamacetbandung.premium", MapsActivity.isPremium);
                // LocalBroadcastManager delivers the intent only to receivers inside this app
                // process.
                LocalBroadcastManager.getInstance(BillingManager.this.context).sendBroadcast(intent);
            }
        });
        // Called right after the purchase query starts, not from its callback, so the SKU details
        // and purchase queries run at the same time.
        querySkuDetails();
    }

    // Method untuk meng-acknowledge pembelian
    private void acknowledge(final Purchase purchase) {
        // Membuat parameter untuk acknowledge
        AcknowledgePurchaseParams acknowledgeParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        // Listener untuk hasil acknowledge
        AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                // Only a successful acknowledgement thanks the user. Any other code is ignored,
                // and the purchase stays unacknowledged, so the next restorePurchases tries again.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Toast.makeText(context, context.getResources().getString(R.string.thank_you_message), Toast.LENGTH_LONG).show();
                }
            }
        };

        // Melakukan acknowledge pembelian
        billingClient.acknowledgePurchase(acknowledgeParams, listener);
    }

    // Method untuk membeli produk berdasarkan SKU-nya
    public void launchPurchase(String sku) {
        // Null when querySkuDetails has not answered yet or did not return this id; the error
        // toast below covers both cases.
        SkuDetails skuDetails = (SkuDetails)this.skuDetailsMap.get(sku);
        if (skuDetails != null) {
            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            // Memulai alur pembelian
            this.billingClient.launchBillingFlow((Activity)this.context, purchaseParams);
            // The purchase result is not returned here; the client later delivers it to
            // onPurchasesUpdated.
            return;
        }
        // Pesan error jika produk tidak ditemukan
        Toast.makeText(this.context, "Something wrong with the billing process, please try again later.", Toast.LENGTH_LONG).show();
    }

    // Menangani hasil update pembelian
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The purchase list can be null even with OK, so both checks are needed before looping.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Loop semua pembelian dan proses
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            // Tangani berbagai status error
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A user cancel is only logged, with no message on screen.
                Log.d("InAppBilling", "User Canceled" + billingResult.getResponseCode());
                return;
            }
            // For example, a user who already holds the subscription through the same account sees
            // a toast instead of a new purchase.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // Item sudah dimiliki, misalnya premium aktif di perangkat lain
                Toast.makeText(context, context.getResources().getString(R.string.premium_on_other_device), Toast.LENGTH_LONG).show();
                return;
            }
            // Every other response code, such as service or network errors, is only logged.
            Log.d("InAppBilling", "Other code" + billingResult.getResponseCode());
        }
    }

    // Mengambil detail SKU (Stock Keeping Unit) dari Google Play
    public void querySkuDetails() {
        // Only the "premium" id is requested, as a subscription ("subs") type.
        List skuList = new ArrayList();
        // Daftar ID produk yang akan diquery
        skuList.add("premium");

        // Membuat params query
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // Mengatur tipe produk (langganan)
        params.setSkusList(skuList).setType("subs");

        this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result, List listOfSkuDetails) {
                // Simpan detail SKU yang diquery ke dalam map
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // On OK, each result is stored under its own SKU id, so a repeated query
                    // replaces the earlier entry.
                    for (Iterator iterator = listOfSkuDetails.iterator(); iterator.hasNext();) {
                        SkuDetails skuDetails = (SkuDetails)iterator.next();
                        skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    }
                }
                // The price scan depends only on the list being non-null, not on the response
                // code.
                if (listOfSkuDetails != null) {
                    for (Iterator iterator = listOfSkuDetails.iterator(); iterator.hasNext();) {
                        SkuDetails skuDetails = (SkuDetails) iterator.next();
                        String sku = skuDetails.getSku();
                        String price = skuDetails.getPrice();
                        // Ambil harga untuk ditampilkan di UI
                        if ("premium".equals(sku)) {
                            premiumPrice = price;
                        }
                    }
                }
            }
        });
    }

    // Memutuskan koneksi ke Google Play
    public void endConnection() {
        if (billingClient != null) {
            // The null check lets this be called even if connect never ran.
            billingClient.endConnection();
        }
    }

    // Handle pembelian yang baru dibuat atau dipulihkan
    private void handlePurchase(Purchase purchase) {
        // Jika pembelian berhasil dan sesuai dengan defined SKU 'premium'
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                purchase.getSkus().contains("premium")) {

            // Aktifkan mode premium dan beri tahu pengguna
            MapsActivity.isPremium = true;
            // Sets the same static flag as restorePurchases, so premium takes effect without
            // waiting for a restore.
            Toast.makeText(context, context.getResources().getString(R.string.freed_ads), Toast.LENGTH_LONG).show();

        }
        // Handle status pending pembelian
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // A PENDING payment is not yet complete, so the user is warned in a dialog and
            // isPremium stays unchanged.
            showMessage(context.getResources().getString(R.string.purchase_pending_warning));

            // Berikan notifikasi ke user kalau pembayaran mereka belum di proses.
        }
        // The states are tested one after another, and a purchase matches at most one of them.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            showMessage(context.getResources().getString(R.string.purchase_unspecified_warning));
        }
    }

    // Menampilkan dialog pesan simpel
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null listener on the OK button just lets the dialog close itself when it is tapped.
        builder.setMessage(message);

        // Tambah tombol OK
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    // Menampilkan dialog untuk pembelian Premium
    public void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.premium_mode));
        // The price is concatenated in as-is, so it shows whatever querySkuDetails has stored by
        // the time the dialog opens.
        builder.setMessage(
                context.getResources().getString(R.string.start_ad_free_experience) + ": " +
                        premiumPrice + "\n" +
                        context.getResources().getString(R.string.appreciate_subscription) + "\n" +
                        context.getResources().getString(R.string.cancel_anytime) + "\n\n" +
                        context.getResources().getString(R.string.premium_includes_number_one) + "\n" +
                        context.getResources().getString(R.string.premium_includes_number_two) + "\n" +
                        context.getResources().getString(R.string.premium_includes_number_three) + "\n" +
                        context.getResources().getString(R.string.premium_includes_number_four));
        builder.setPositiveButton(context.getResources().getString(R.string.purchase), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the flow first; if the SKU details are not loaded yet, the user gets the
                // error toast instead.
                launchPurchase("premium");
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(context.getResources().getString(R.string.dismiss), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Opens the platform's subscription management page so the user can cancel there; nothing
        // in this class reacts to a cancellation.
        builder.setNeutralButton(context.getResources().getString(R.string.cancel_subscription), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Buka halaman langganan Google Play
                try {
                    Intent browserIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions")
                    );
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                    // Any failure to start the activity, for example when nothing can handle the
                    // link, is shown as a toast instead of crashing.
                    Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                }
                // The dialog is dismissed whether the page opened or not.
                dialog.dismiss();

            }
        });

        // Tampilkan dialog
        builder.create().show();
    }
}
