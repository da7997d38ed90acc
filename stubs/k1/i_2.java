// Stand-in for Google Play services' RemoteCall: runs with the connected client and a completion source.
package k1;

import android.os.RemoteException;

public interface i_2 {
    void a(Object client, Object source) throws RemoteException;
}
