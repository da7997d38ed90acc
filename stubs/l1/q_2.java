// Stand-in for Google Play services' TelemetryData: the configuration version and the logged method
// invocations that n1.a_2.E3 sends.
package l1;

import java.util.List;

public final class q_2 {
    public final int version;
    public final List<String> invocations;

    public q_2(int version, List<String> invocations) {
        this.version = version;
        this.invocations = invocations;
    }
}
