package n1;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

public final class d_2 extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    public static final int n;
    private static final Api.ClientKey<e_2> k;
    private static final Api.AbstractClientBuilder<e_2, TelemetryLoggingOptions> l;
    private static final Api<TelemetryLoggingOptions> m;

    static {
        n = 0;
        k = new Api.ClientKey<>();
        l = new c_2();
        m = new Api<>("ClientTelemetry.API", l, k);
    }

    public d_2(Context context, TelemetryLoggingOptions options) {
        super(context, m, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData data) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(zaf.zaa);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new b_2(data));
        return doBestEffortWrite(builder.build());
    }
}
