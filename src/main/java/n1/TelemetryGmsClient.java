/*
 * Connects to the Play services client telemetry service through the GmsClient base class, which
 * handles binding on the given looper and reports through the supplied callbacks. The overrides
 * supply the service descriptor and start action, the minimum services version and required
 * features, and the extra request arguments taken from the logging options. Each binder returned
 * is turned into a ClientTelemetryServiceProxy.
 */
package n1;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;

public final class TelemetryGmsClient extends GmsClient<ClientTelemetryServiceProxy> {
    private final TelemetryLoggingOptions options;

    public TelemetryGmsClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        // The constant is passed in the base constructor's service-id position.
        super(context, looper, 270, settings, callbacks, failureListener);
        this.options = options;
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // The Bundle comes from the options given to the constructor and is attached to each
        // service request.
        return this.options.zaa();
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        // The base class compares this value with the installed services version before
        // connecting.
        return 203400000;
    }

    @Override
    protected final ClientTelemetryServiceProxy createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // When the service runs in the same process, its local object is returned directly;
        // otherwise a new proxy wraps the remote binder.
        if (queryLocalInterface instanceof ClientTelemetryServiceProxy) {
            return (ClientTelemetryServiceProxy) queryLocalInterface;
        }
        return new ClientTelemetryServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }
}
