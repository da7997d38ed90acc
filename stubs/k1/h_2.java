// Stand-in for Google Play services' connection-failed listener: told when the service can't be bound.
package k1;

public interface h_2 {
    void onConnectionFailed();
}
