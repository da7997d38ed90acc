package n1;

import I1.j_2;

import android.os.RemoteException;

import k1.i_2;

import l1.q_2;

public final class b_2 implements i_2 {
    public final q_2 a;

    public b_2(q_2 request) {
        this.a = request;
    }

    @Override
    public final void a(Object obj, Object obj2) throws RemoteException {
        l1.c_2 telemetryService = (e_2) obj;
        j_2 completionSource = (j_2) obj2;
        int i = d_2.n;
        ((a_2) telemetryService.D()).E3(this.a);
        completionSource.c(null);
    }
}
