// Stand-in (stubs/): the ads SDK's RewardItem under its minified name.
package com.google.android.gms.internal.ads;

public final class yk {
    public final int a;
    public final String b;

    public yk(int amount, String type) {
        this.a = amount;
        this.b = type;
    }
}
