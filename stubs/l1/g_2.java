// Stand-in for Google Play services' GmsClient: a base client that is an Api's client.
package l1;

import android.content.Context;
import android.os.Looper;

public abstract class g_2 extends c_2 implements j1.a_2.f_2 {
    protected g_2(Context context, Looper looper, int serviceId, d_2 settings, k1.c_2 callbacks,
            k1.h_2 failureListener) {
        super(context, callbacks, failureListener);
    }
}
