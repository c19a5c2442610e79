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
            // A literal address is parsed directly, but a host name may be looked up through DNS.
            // If it cannot be resolved, raw stays null and the method returns null.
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
            kotlin.reflect.jvm.internal.w1.f(e);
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
            kotlin.reflect.jvm.internal.w1.f(e);
            return null;
        }
    }

    // Zeroes the last n bytes of the address.
    private static void clearTrailingBytes(final byte[] bytes, int n) {
        // n must not exceed the array length (4 for IPv4, 16 for IPv6), or indexing fails. An n of
        // zero or less leaves the address unchanged.
        while (n > 0) {
            bytes[bytes.length - n] = 0;
            --n;
        }
    }
}
