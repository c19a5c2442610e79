/*
 * Server side of the result-receiver contract. Each incoming transaction is checked in onTransact,
 * unpacked in the order the proxy wrote it, and handed to send. If the receiver has a Handler,
 * send posts delivery to it; if not, send calls onReceiveResult directly on the Binder thread.
 */
package android.support.v4.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public final static int defaultValue = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every code in the user range 1 to 16,777,215 must start with the matching interface
        // token, or enforceInterface throws SecurityException before anything is read.
        if (code >= 1 && code <= 16_777_215) data.enforceInterface(IResultReceiver.DESCRIPTOR);
        // Interface descriptor query
        if (code == 1598968902) {
            reply.writeString(IResultReceiver.DESCRIPTOR);
            return true;
        }
        // Codes other than 1 and the descriptor query fall through to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        final int resultCode = data.readInt();
        final Bundle resultData;
        // The int comes first and the typed Bundle second, matching the proxy's write order; the
        // Bundle may be null.
        resultData = data.readTypedObject(Bundle.CREATOR);
        send(resultCode, resultData);
        return true;
    }

    @Override
    public final void send(int resultCode, Bundle resultData) {
        // With a Handler, onReceiveResult runs later on that Handler's thread through a kind-0
        // ResultRunnable; otherwise it runs at once on the calling thread.
        if (this.receiver.mHandler != null) {
            receiver.mHandler.post(new ResultRunnable(receiver, resultCode, resultData, 0));
        } else {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }

}
