// Stand-in for Google Play services' GoogleApi: d(call) builds the Api's client, connects it to the
// service and, once connected, runs the call's remote call; the returned Task ends with it.
package j1;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.c_2;

public class e_2 {
    private final Context context;
    private final j1.a_2 api;
    private final Object options;

    protected e_2(Context context, j1.a_2 api, Object options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    protected I1.i_2 d(c_2 call) {
        I1.j_2 source = new I1.j_2();
        j1.a_2.f_2[] client = new j1.a_2.f_2[1];
        client[0] = api.builder.b(context, context.getMainLooper(), new l1.d_2(), options, () -> {
            try {
                call.run(client[0], source);
            } catch (RemoteException e) {
                source.fail(e);
            }
        }, () -> source.fail(new DeadObjectException()));
        client[0].connect();
        return source.getTask();
    }

    public static class a_2 {
        public static final a_2 c = new a_2();
    }
}
