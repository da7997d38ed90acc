/*
 * Robolectric tests of MapsActivity with its BillingManager: an in-memory InAppBillingService
 * binder answers the billing client, and each test checks isPremium, the premium broadcasts and
 * the dialogs, toasts or started activities that follow. Billing answers arrive on other threads,
 * so helpers poll while idling the main looper; some tests call onPurchasesUpdated directly
 * instead.
 */
package com.indotravelers.petamacetbandung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;

import app.core.NativeAdDialog;

import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Every premium broadcast received, in order; start() waits until it is non-empty.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    /**
     * In-memory store, new for each test since JUnit makes a new instance per test; empty unless
     * the test adds products or purchases.
     */
    private final InAppBillingService store = new InAppBillingService();

    @Before
    public void setUp() {
        // isPremium is static and would carry over from an earlier test.
        MapsActivity.isPremium = false;
        // Local broadcasts of the premium action are collected so tests can read how many were
        // sent and the last state.
        LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("com.indotravelers.petamacetbandung.broadcast_premium"));
    }

    // Puts the Play Store's billing service on the device, as the billing client looks it up and binds to it.
    private void openStore() throws Exception {
        ComponentName component = new ComponentName("com.android.vending", "InAppBillingService");
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        packageManager.addServiceIfNotPresent(component);
        packageManager.addIntentFilterForService(component, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Binding to that component returns store as the binder; tests that skip this have no
        // billing service at all.
        shadowOf(application).setComponentNameAndServiceForBindService(component, store);
    }

    // The billing client answers on its own threads.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; each round idles the main looper so
        // posted callbacks run, and the assert fails the test if time runs out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private ActivityController<MapsActivity> start() throws InterruptedException {
        // setup() takes the activity through create, start and resume; the first broadcast shows
        // the start-up premium check has reported, and tests read isPremium only after it.
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).setup();
        waitFor(() -> !broadcasts.isEmpty());
        return controller;
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private static List<Purchase> purchase(int purchaseState, String token) throws Exception {
        // A one-purchase list built from raw purchase JSON with the given state and token and an
        // empty signature.
        return Arrays.asList(new Purchase("{\"productId\":\"premium\",\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"" + token + "\"}", ""));
    }

    private boolean lastBroadcastPremium() {
        // Defaults to true, so a broadcast missing the extra can't pass an assertFalse.
        return broadcasts.get(broadcasts.size() - 1).getBooleanExtra("com.indotravelers.petamacetbandung.premium", true);
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets work the click posted to the main thread run before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog openPremiumDialog(MapsActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.getItem(0);
        assertEquals(application.getString(R.string.premium_mode), item.getTitle().toString());
        activity.onOptionsItemSelected(item);
        // The premium dialog must be an AlertDialog, or this cast throws.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startWithoutSubscriptionBroadcastsNotPremium() throws Exception {
        // No openStore, so no billing service; the activity still broadcasts once, not premium.
        start();
        assertFalse(MapsActivity.isPremium);
        assertEquals(1, broadcasts.size());
        assertFalse(lastBroadcastPremium());
    }

    @Test
    public void startRestoresAndAcknowledgesOwnedSubscription() throws Exception {
        // An owned subscription, state 0, not yet acknowledged.
        store.addPurchase("subs", "premium", 0, "token-1");
        openStore();
        start();
        assertTrue(MapsActivity.isPremium);
        assertTrue(lastBroadcastPremium());
        // Acknowledgment can come after the broadcast, hence the wait.
        waitFor(() -> store.isAcknowledged("token-1"));
    }

    @Test
    public void premiumDialogShowsPriceAndPurchaseRunsTheFlow() throws Exception {
        store.addProduct("subs", "premium", "Rp 15.000");
        openStore();
        MapsActivity activity = start().get();
        String priced = application.getString(R.string.start_ad_free_experience) + ": Rp 15.000\n";
        // The price loads asynchronously, so the dialog is reopened each round until its message
        // carries it: the prefix, then ': Rp 15.000' and a line break.
        waitFor(() -> shadowOf(openPremiumDialog(activity)).getMessage().toString().startsWith(priced));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message.endsWith(application.getString(R.string.premium_includes_number_four)));
        // The store answers every purchase flow with 1, user canceled: the manager logs it and
        // shows no toast.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowLog.getLogsForTag("InAppBilling").stream().anyMatch(log -> log.msg.equals("User Canceled1")));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(MapsActivity.isPremium);
    }

    @Test
    public void purchaseOfUnknownSkuToastsAndCancelOpensSubscriptions() throws Exception {
        // Registered as an in-app product, so a subscription lookup of premium finds nothing.
        store.addProduct("inapp", "premium", "Rp 15.000");
        openStore();
        MapsActivity activity = start().get();
        // With no product details, buying toasts the error below.
        click(openPremiumDialog(activity), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Something wrong with the billing process, please try again later.", ShadowToast.getTextOfLatestToast());
        // The neutral button opens the Play Store's subscription management page.
        click(openPremiumDialog(activity), DialogInterface.BUTTON_NEUTRAL);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", intent.getDataString());
    }

    @Test
    public void purchaseUpdatesFollowTheirState() throws Exception {
        MapsActivity activity = start().get();
        // Called directly with code 0; state 4 is pending, so a warning dialog shows and premium
        // stays off.
        activity.billingManager.onPurchasesUpdated(result(0), purchase(4, "t4"));
        assertEquals(application.getString(R.string.purchase_pending_warning), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertFalse(MapsActivity.isPremium);
        // State 0 is purchased: premium turns on with a toast.
        activity.billingManager.onPurchasesUpdated(result(0), purchase(0, "t0"));
        assertTrue(MapsActivity.isPremium);
        assertEquals(application.getString(R.string.freed_ads), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseUpdateErrorsOwnedElsewhereOrCanceled() throws Exception {
        MapsActivity activity = start().get();
        // Code 1 is user canceled and shows nothing.
        activity.billingManager.onPurchasesUpdated(result(1), null);
        assertNull(ShadowToast.getLatestToast());
        // Code 7, already owned, toasts that premium is on another device but leaves isPremium
        // false.
        activity.billingManager.onPurchasesUpdated(result(7), null);
        assertEquals(application.getString(R.string.premium_on_other_device), ShadowToast.getTextOfLatestToast());
        assertFalse(MapsActivity.isPremium);
    }

    @Test
    public void destroyEndsTheBillingConnection() throws Exception {
        openStore();
        ActivityController<MapsActivity> controller = start();
        // Destroy ends the connection, so a purchase added later and a restore call afterwards
        // change nothing.
        controller.pause().stop().destroy();
        store.addPurchase("subs", "premium", 0, "token-2");
        controller.get().billingManager.restorePurchases();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MapsActivity.isPremium);
        assertFalse(lastBroadcastPremium());
    }

    @Test
    public void backKeyShowsExitDialogThatContinuesOrFinishes() throws Exception {
        MapsActivity activity = start().get();
        // A key down and up pair goes through normal back handling to onBackPressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NativeAdDialog);
        assertTrue(dialog.isShowing());
        // With a null ad the ad container is hidden.
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.nativeAdDialog).getVisibility());
        // Continue only dismisses; the activity keeps running.
        dialog.findViewById(R.id.native_continue_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Cancel on a fresh exit dialog finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.native_cancel_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogWithAnAdShowsTheTemplate() throws Exception {
        // A non-null ad makes the container visible.
        new NativeAdDialog(start().get(), new NativeAd()).show();
        assertEquals(android.view.View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.nativeAdDialog).getVisibility());
    }
}
