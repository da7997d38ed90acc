// Stand-in for Google Play Billing's SKU details response listener.
package r0;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface f_2 {
    void a(BillingResult billingResult, List list);
}
