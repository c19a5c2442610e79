package com.ixdatra;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value read from AppSettings; {@code kind} selects which one.
 */
public final class ConsentThunk implements Function0 {

    public final AppSettings owner;
    public final int kind;

    public ConsentThunk(final AppSettings owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reads the consent value; every other kind reads the initialization config
        // value.
        switch (this.kind) {
            case 0:
                return AppSettings.consentGivenValue(this.owner);
            default:
                return AppSettings.initializationConfigValue(this.owner);
        }
    }
}
