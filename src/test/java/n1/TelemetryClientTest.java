/*
 * Builds a TelemetryGmsClient through its builder, wraps a local Binder with
 * createServiceInterface and logs one TelemetryData, then checks the transaction the binder saw:
 * code 1, the one-way flag, a leading 1 and the data's value 3.
 */
package n1;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    @Test
    public void dataReachesTheTelemetryServiceAsOneOneWayCall() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        // A local Binder's transact runs onTransact on the calling thread, so received is filled
        // by the time log returns.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws SecurityException if the interface token doesn't match, failing the test.
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                // Reads fields in the order the proxy wrote them: the int, then the TelemetryData
                // rebuilt from the parcel.
                received.add(code + ":" + flags + ":" + data.readInt() + ":" + TelemetryData.CREATOR.createFromParcel(data).zaa());
                return true;
            }
        };
        // Listeners do nothing; the client is never connected, only asked for its service
        // interface.
        ConnectionCallbacks callbacks = new ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        };
        OnConnectionFailedListener failureListener = (ConnectionResult result) -> { };
        TelemetryGmsClient client = new TelemetryGmsClientBuilder().buildClient(application, Looper.getMainLooper(), ClientSettings.createDefault(application),
                TelemetryLoggingOptions.builder().setApi("Peta").build(), callbacks, failureListener);

        client.createServiceInterface(service).log(new TelemetryData(3, null));

        assertEquals(Arrays.asList("1:" + Binder.FLAG_ONEWAY + ":1:3"), received);
    }
}
