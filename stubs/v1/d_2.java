// Stand-in for Google Play services' telemetry features: a, and b, the client's list of them.
package v1;

public final class d_2 {
    public static final i1.d_2 a = new i1.d_2("CLIENT_TELEMETRY", 1L);
    public static final i1.d_2[] b = {a};
}
