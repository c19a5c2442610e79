/*
 * Receives the app set id result from the service over Binder. Transaction 1 is unpacked into an
 * optional status and optional id info, and both go to a_2.K together with the completion stored
 * at construction.
 */
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.j_2;

public final class f extends Binder implements IInterface {
    public final j_2 a;

    public f(j_2 completion) {
        this.a = completion;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        com.google.android.gms.appset.b idInfo;
        // Codes above 16777215 (0xFFFFFF) go to Binder's own handling first. User codes must carry
        // this interface's descriptor, or enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Only transaction 1 is handled here; any other code returns false.
        if (code != 1) {
            return false;
        }
        int flag = a_2.a;
        // Transaction 1 carries an optional status followed by an optional id parcel.
        Status status = (Status) (data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data));
        zzc parcelInfo = (zzc) (data.readInt() == 0 ? null : zzc.CREATOR.createFromParcel(data));
        // A missing id parcel gives null id info, which is still passed on with the status.
        if (parcelInfo == null) {
            idInfo = null;
        } else {
            // The id info is built from zzb first and then zza.
            idInfo = new com.google.android.gms.appset.b(parcelInfo.zzb(), parcelInfo.zza());
        }
        _COROUTINE.a_2.K(status, idInfo, this.a);
        return true;
    }
}
