// Stand-in (stubs/): the ads SDK's mediation listener binder under its minified name: d() closed, i() opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface iq {
    void d() throws RemoteException;

    void i() throws RemoteException;
}
