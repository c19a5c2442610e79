package com.ixdatra.iabtcf.decoder;

/** LAZY leaves the fields to be decoded when first read. */
public enum DecoderOption {
    LAZY
}
