// Stand-in for Google Play services' connection callbacks: told when the client's service is bound.
package k1;

public interface c_2 {
    void onConnected();
}
