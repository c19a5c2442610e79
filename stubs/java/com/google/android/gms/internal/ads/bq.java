// Stand-in (stubs/): the ads SDK's adapter creator under its minified name, handed to the client.
package com.google.android.gms.internal.ads;

public final class bq {
}
