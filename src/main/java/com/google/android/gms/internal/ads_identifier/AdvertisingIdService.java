/*
 * Marker interface shared by the advertising-ID service's binder proxy and stub.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {
}
