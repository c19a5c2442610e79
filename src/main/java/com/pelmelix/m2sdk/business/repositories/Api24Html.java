package com.pelmelix.m2sdk.business.repositories;

import android.text.Html;
import android.text.Spanned;

/**
 * Wraps platform calls that exist only from API 24 on; callers check the SDK level first
 * (ConsentDialog's toSpanned).
 */
public final class Api24Html {
    private Api24Html() {
    }

    /**
     * The two-argument Html.fromHtml with the legacy mode, which reads HTML as the one-argument
     * form of older releases does.
     */
    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
