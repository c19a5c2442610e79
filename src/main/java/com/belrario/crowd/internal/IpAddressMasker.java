/*
 * Reduces an IP address to its network prefix by zeroing every bit past a prefix length, with
 * separate lengths for IPv4 and IPv6. maskAddress turns the string into an address with
 * InetAddress.getByName and sends it to maskIpv4 or maskIpv6 according to its family. Each of
 * those takes the raw bytes, clears them with clearTrailingBytes and rebuilds an address object,
 * which maskAddress then formats back with getHostAddress.
 */
package com.belrario.crowd.internal;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpAddressMasker
{
    private static final String TAG = "I1";
    private static final boolean DEBUG = false;

    public static String maskAddress(final String address, final int ipV4cidr, final int ipV6cidr) {
        InetAddress raw = null;
        try {
            // If the lookup fails, raw stays null and matches neither instanceof check, so the
            // method returns null instead of throwing.
            raw = InetAddress.getByName(address);
        }
        catch (UnknownHostException ex) {}
        InetAddress maskedAddress;
        if (raw instanceof Inet4Address) {
            maskedAddress = maskIpv4((Inet4Address)raw, ipV4cidr);
        }
        else if (raw instanceof Inet6Address) {
            maskedAddress = maskIpv6((Inet6Address)raw, ipV6cidr);
        }
        else {
            maskedAddress = null;
        }
        if (maskedAddress != null) {
            return maskedAddress.getHostAddress();
        }
        return null;
    }

    public static Inet4Address maskIpv4(final Inet4Address addr, final int cidr) {
        try {
            final byte[] bytes = addr.getAddress();
            clearTrailingBytes(bytes, cidr);
            return (Inet4Address)InetAddress.getByAddress(bytes);
        }
        catch (UnknownHostException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Inet6Address maskIpv6(final Inet6Address addr, final int cidr) {
        final byte[] bytes = addr.getAddress();
        clearTrailingBytes(bytes, cidr);
        try {
            return (Inet6Address)InetAddress.getByAddress(bytes);
        }
        catch (UnknownHostException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Keeps the first cidr bits of the address and zeroes the rest; a cidr of the address length
    // or more leaves it unchanged.
    private static void clearTrailingBytes(final byte[] bytes, int cidr) {
        for (int i = 0; i < bytes.length; i++) {
            int keep = Math.max(0, Math.min(8, cidr - 8 * i));
            bytes[i] = (byte) (bytes[i] & (0xFF << (8 - keep)));
        }
    }
}
