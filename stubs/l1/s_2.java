// Stand-in for Google Play services' TelemetryLoggingClient: b(data) logs the data.
package l1;

public interface s_2 {
    I1.i_2 b(q_2 data);
}
