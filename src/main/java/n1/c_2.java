package n1;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class c_2 extends Api.AbstractClientBuilder<e_2, TelemetryLoggingOptions> {
    @Override
    public final e_2 buildClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        return new e_2(context, looper, settings, options, callbacks, failureListener);
    }
}
