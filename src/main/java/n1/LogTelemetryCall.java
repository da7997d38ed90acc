/*
 * Sends the held TelemetryData through the client's service, then completes the task with null; if
 * log throws RemoteException, setResult is never reached and the exception propagates from accept.
 */
package n1;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LogTelemetryCall implements RemoteCall<TelemetryGmsClient, TaskCompletionSource<Void>> {
    public final TelemetryData data;

    public LogTelemetryCall(TelemetryData request) {
        this.data = request;
    }

    @Override
    public final void accept(TelemetryGmsClient client, TaskCompletionSource<Void> completionSource) throws RemoteException {
        client.getService().log(this.data);
        completionSource.setResult(null);
    }
}
