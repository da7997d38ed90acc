/*
 * Map screen that routes premium subscription work through a BillingManager, connecting it in
 * onCreate, opening its premium dialog from the menu's one item, and ending it in onDestroy.
 */
package com.indotravelers.petamacetbandung;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.core.BillingManager;
import app.core.NativeAdDialog;

public class MapsActivity extends Activity {
    /**
     * Static, so premium state outlives any one activity instance.
     */
    public static boolean isPremium;
    BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingManager = new BillingManager();
        billingManager.connect(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.premium_mode);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        billingManager.showPremiumDialog();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed isn't called, so leaving depends on the dialog.
        new NativeAdDialog(this, null).show();
    }

    @Override
    protected void onDestroy() {
        billingManager.endConnection();
        super.onDestroy();
    }
}
