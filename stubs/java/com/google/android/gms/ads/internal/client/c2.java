// Stand-in (stubs/): the ads SDK's per-format preload handle under its minified name.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

public final class c2 {
    public final AdFormat format;

    public c2(Context context, AdFormat format) {
        this.format = format;
    }
}
