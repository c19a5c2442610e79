package com.ixdatra.iabtcf.exceptions;

/** A TCF string whose bits end before a field does. */
public class ByteParseException extends RuntimeException {
    public ByteParseException(String message) {
        super(message);
    }
}
