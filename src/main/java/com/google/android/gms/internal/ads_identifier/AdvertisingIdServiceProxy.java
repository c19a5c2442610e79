/*
 * Client-side proxy that wraps a remote IBinder and sends raw parcel transactions through it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements AdvertisingIdService, IInterface {
    public final IBinder a;

    public AdvertisingIdServiceProxy(IBinder a) {
        this.a = a;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    /**
     * Sends the parcel synchronously under the given code and returns the reply, which the caller
     * must recycle; the request parcel is recycled in every case.
     */
    public final Parcel h0(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
