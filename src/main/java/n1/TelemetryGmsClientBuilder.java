/*
 * Factory used by the Api in TelemetryLoggingClientImpl to make each TelemetryGmsClient, passing
 * every argument straight to its constructor.
 */
package n1;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class TelemetryGmsClientBuilder extends Api.AbstractClientBuilder<TelemetryGmsClient, TelemetryLoggingOptions> {
    @Override
    public final TelemetryGmsClient buildClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        // It keeps no state, so the one static builder can serve every client the Api builds.
        return new TelemetryGmsClient(context, looper, settings, options, callbacks, failureListener);
    }
}
