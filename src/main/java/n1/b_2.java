package n1;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class b_2 implements RemoteCall {
    public final TelemetryData a;

    public b_2(TelemetryData request) {
        this.a = request;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        BaseGmsClient telemetryService = (e_2) obj;
        TaskCompletionSource completionSource = (TaskCompletionSource) obj2;
        int i = d_2.n;
        ((a_2) telemetryService.getService()).E3(this.a);
        completionSource.setResult(null);
    }
}
