package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;

public interface d_2 extends IInterface {
}
