/*
 * Client side of the result-receiver contract: send packs the interface token, the code and the
 * Bundle into a Parcel and fires it one way at the wrapped binder.
 */
package android.support.v4.os;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverProxy implements IResultReceiver {
    /**
     * Must be assigned before send or asBinder is called, because this class never sets it.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /** @noinspection TryFinallyCanBeTryWithResources*/
    @Override
    public final void send(int resultCode, Bundle resultData) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
            _data.writeInt(resultCode);
            _data.writeTypedObject(resultData, 0);
            // Code 1 is the one the stub maps to send. FLAG_ONEWAY returns without waiting, so no
            // reply Parcel is passed and the remote outcome is never seen here.
            binder.transact(1, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Runs even when transact throws, so the pooled Parcel always goes back.
            _data.recycle();
        }
    }
}
