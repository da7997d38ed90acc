package n1;

import I1.i_2;

import android.content.Context;

import l1.q_2;
import l1.s_2;
import l1.t_2;

public final class d_2 extends j1.e_2 implements s_2 {
    public static final int n;
    private static final j1.a_2.g_2 k;
    private static final j1.a_2.a_3 l;
    private static final j1.a_2 m;

    static {
        n = 0;
        k = new j1.a_2.g_2();
        l = new c_2();
        m = new j1.a_2("ClientTelemetry.API", l, k);
    }

    public d_2(Context context, t_2 options) {
        super(context, m, options, j1.e_2.a_2.c);
    }

    @Override
    public final i_2 b(q_2 data) {
        com.google.android.gms.common.api.internal.c_2.a_2 builder = com.google.android.gms.common.api.internal.c_2.a();
        builder.d(v1.d_2.a);
        builder.c(false);
        builder.b(new b_2(data));
        return d(builder.a());
    }
}
