// Stand-in for Google Play services' Api (minified names of the app's build): the builder that makes
// an Api's client, the client type and the client key.
package j1;

import android.content.Context;
import android.os.Looper;

public final class a_2 {
    final a_3 builder;

    public a_2(String name, a_3 builder, g_2 key) {
        this.builder = builder;
    }

    public abstract static class a_3 {
        public abstract f_2 b(Context context, Looper looper, l1.d_2 settings, Object options,
                k1.c_2 callbacks, k1.h_2 failureListener);
    }

    public interface f_2 {
        void connect();

        int f();

        i1.d_2[] v();
    }

    public static final class g_2 {
    }
}
