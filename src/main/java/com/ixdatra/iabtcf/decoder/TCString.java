package com.ixdatra.iabtcf.decoder;

import com.ixdatra.iabtcf.exceptions.ByteParseException;
import com.ixdatra.iabtcf.exceptions.UnsupportedVersionException;

import java.util.Set;

/** A decoded IAB TCF consent string: its version, the purposes and the vendors consented to. */
public interface TCString {
    static TCString decode(String tcString, DecoderOption... options)
            throws IllegalArgumentException, ByteParseException, UnsupportedVersionException {
        return TCStringDecoder.decode(tcString, options);
    }

    int getVersion();

    Set<Integer> getPurposesConsent();

    Set<Integer> getVendorConsent();
}
