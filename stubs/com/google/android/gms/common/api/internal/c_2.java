// Stand-in for Google Play services' TaskApiCall: the remote call that a GoogleApi runs on its client.
// The stand-in's service has every feature, so the features asked for need nothing more.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public final class c_2 {
    private final k1.i_2 remoteCall;

    private c_2(k1.i_2 remoteCall) {
        this.remoteCall = remoteCall;
    }

    public static a_2 a() {
        return new a_2();
    }

    public void run(Object client, I1.j_2 source) throws RemoteException {
        remoteCall.a(client, source);
    }

    public static final class a_2 {
        private k1.i_2 remoteCall;

        public a_2 d(i1.d_2... features) {
            return this;
        }

        public a_2 c(boolean autoResolveMissingFeatures) {
            return this;
        }

        public a_2 b(k1.i_2 remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        public c_2 a() {
            return new c_2(remoteCall);
        }
    }
}
