// Stand-in for Google Play Billing's purchases response listener.
package r0;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface d_2 {
    void a(BillingResult billingResult, List list);
}
