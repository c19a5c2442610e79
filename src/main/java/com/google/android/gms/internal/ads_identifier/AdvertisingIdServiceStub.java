/*
 * Abstract binder base for the receiving side of the advertising-ID service.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int a = 0;
}
