/*
 * GoogleApi client that logs TelemetryData: the static Api pairs a client key with
 * TelemetryGmsClientBuilder, and log wraps a LogTelemetryCall in a TaskApiCall, submits it as a
 * best-effort write and returns its Task.
 */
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

public final class TelemetryLoggingClientImpl extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    private static final Api.ClientKey<TelemetryGmsClient> CLIENT_KEY;
    private static final Api.AbstractClientBuilder<TelemetryGmsClient, TelemetryLoggingOptions> CLIENT_BUILDER;
    private static final Api<TelemetryLoggingOptions> API;

    static {
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new TelemetryGmsClientBuilder();
        // The key and builder are assigned first because the Api is built from them; in the other
        // order it would receive nulls.
        API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public TelemetryLoggingClientImpl(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData data) {
        TaskApiCall.Builder<TelemetryGmsClient, Void> builder = TaskApiCall.builder();
        builder.setFeatures(zaf.zaa);
        builder.setAutoResolveMissingFeatures(false);
        // A new LogTelemetryCall per log call, so each task sends only its own data.
        builder.run(new LogTelemetryCall(data));
        return doBestEffortWrite(builder.build());
    }
}
