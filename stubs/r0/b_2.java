// Stand-in for Google Play Billing's acknowledge-purchase response listener.
package r0;

import com.android.billingclient.api.BillingResult;

public interface b_2 {
    void a(BillingResult billingResult);
}
