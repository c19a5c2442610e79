/*
 * Binder stub that routes incoming transactions to one of three abstract handlers, chosen by a
 * fixed variant number set at construction. Codes above the user range go to Binder's own handling
 * first, and user codes must carry the matching interface descriptor.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder implements IInterface {
    public final int a;

    /**
     * attachInterface lets queryLocalInterface return this object directly to callers in the same
     * process.
     */
    public BaseStub(String descriptor, int variant) {
        this.a = variant;
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Default handler for variant 1 reports every code as unhandled.
     */
    public boolean F0(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Variant 0 uses D0, 1 uses F0, and any other value, such as 2 or -1, uses H0.
        switch (this.a) {
            case 0:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Throws SecurityException when the caller's interface token does not match
                    // this stub's descriptor.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                handled = D0(code, data, reply);
                break;
            case 1:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                handled = F0(code, data, reply);
                break;
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                handled = H0(data, code);
                break;
        }
        return handled;
    }

    public abstract boolean D0(int code, Parcel data, Parcel reply);

    public abstract boolean H0(Parcel data, int code);
}
