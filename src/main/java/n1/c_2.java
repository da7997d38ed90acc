package n1;

import android.content.Context;
import android.os.Looper;

import k1.h_2;

import l1.t_2;

final class c_2 extends j1.a_2.a_3 {
    @Override
    public final j1.a_2.f_2 b(Context context, Looper looper, l1.d_2 settings, Object obj, k1.c_2 callbacks, h_2 failureListener) {
        t_2 options = (t_2) obj;
        return new e_2(context, looper, settings, options, callbacks, failureListener);
    }
}
