package n1;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import k1.h_2;

import l1.g_2;
import l1.t_2;

public final class e_2 extends g_2 {
    private final t_2 I;

    public e_2(Context context, Looper looper, l1.d_2 settings, t_2 options, k1.c_2 callbacks, h_2 failureListener) {
        super(context, looper, 270, settings, callbacks, failureListener);
        this.I = options;
    }

    @Override
    protected final Bundle A() {
        return this.I.b();
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String F() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean I() {
        return true;
    }

    @Override
    public final int f() {
        return 203400000;
    }

    @Override
    protected final IInterface s(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof a_2) {
            return (a_2) queryLocalInterface;
        }
        return new a_2(iBinder);
    }

    @Override
    public final i1.d_2[] v() {
        return v1.d_2.b;
    }
}
