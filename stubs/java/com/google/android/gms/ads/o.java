// Stand-in (stubs/): the ads SDK's OnUserEarnedRewardListener under its minified name.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.yk;

public interface o {
    void b(yk reward);
}
