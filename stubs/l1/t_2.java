// Stand-in for Google Play services' TelemetryLoggingOptions: the API that logs, handed on as a Bundle.
package l1;

import android.os.Bundle;

public final class t_2 {
    private final String api;

    public t_2(String api) {
        this.api = api;
    }

    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putString("api", api);
        return bundle;
    }
}
