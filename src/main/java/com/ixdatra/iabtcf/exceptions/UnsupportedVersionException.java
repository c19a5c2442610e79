package com.ixdatra.iabtcf.exceptions;

/** A TCF string of a version the decoder does not know. */
public class UnsupportedVersionException extends RuntimeException {
    public UnsupportedVersionException(String message) {
        super(message);
    }
}
