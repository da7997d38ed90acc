// Stand-in for Google Play Billing's client state listener: set up (a) and disconnected (b).
package r0;

import com.android.billingclient.api.BillingResult;

public interface c_2 {
    void a(BillingResult billingResult);

    void b();
}
