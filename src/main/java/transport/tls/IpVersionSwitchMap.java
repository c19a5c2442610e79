package transport.tls;

import sdk.network.data.remote.doh.IpVersion;

/**
 * Lookup table from IpVersion ordinals to switch case numbers: V4 maps to 1, V6 to 2, and any
 * other constant to 0.
 */
public abstract class IpVersionSwitchMap {
    public static final int[] $SwitchMap$sdk$network$data$remote$doh$IpVersion;

    static {
        int[] map = new int[IpVersion.values().length];
        // Each entry is filled separately, so a NoSuchFieldError for one constant still leaves the
        // rest of the table built.
        try {
            map[IpVersion.V4.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[IpVersion.V6.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sdk$network$data$remote$doh$IpVersion = map;
    }
}
