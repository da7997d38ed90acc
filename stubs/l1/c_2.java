// Stand-in for Google Play services' BaseGmsClient: connect() binds to the action that F() names in
// package com.google.android.gms, with A()'s extras; once bound, s(binder) makes the service that D() gives.
package l1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class c_2 implements ServiceConnection {
    private final Context context;
    private final k1.c_2 callbacks;
    private final k1.h_2 failureListener;
    private IInterface service;

    protected c_2(Context context, k1.c_2 callbacks, k1.h_2 failureListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    protected abstract Bundle A();

    protected abstract String E();

    protected abstract String F();

    protected abstract boolean I();

    protected abstract IInterface s(IBinder iBinder);

    public void connect() {
        Intent intent = new Intent(F()).setPackage("com.google.android.gms").putExtras(A());
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            failureListener.onConnectionFailed();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = s(binder);
        callbacks.onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public IInterface D() throws RemoteException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
