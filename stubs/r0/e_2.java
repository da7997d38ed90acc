// Stand-in for Google Play Billing's purchases-updated listener.
package r0;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface e_2 {
    void a(BillingResult billingResult, List list);
}
