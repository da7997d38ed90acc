/*
 * Sends TelemetryData to a remote telemetry service over a raw IBinder: log writes the interface
 * token, the int 1 and the data, makes one one-way transaction with code 1 and no reply parcel,
 * and recycles the parcel even when transact throws.
 */
package n1;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public final class ClientTelemetryServiceProxy implements IInterface {
    private final IBinder remote;

    ClientTelemetryServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void log(TelemetryData data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
            this.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
