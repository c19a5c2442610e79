package com.brivolor.maallasia;

/**
 * This is the type of BrivoLor.Companion. It has no fields or methods.
 */
public final class BrivoLorCompanion {
}
