package com.ixdatra;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value read from AppSettings; {@code kind} selects which one (0 the installer, else
 * the install source).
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
        // Only kind 0 reads the installer; every other kind reads the install source.
        switch (this.kind) {
            case 0:
                return AppSettings.installerIdOf(this.owner);
            default:
                return AppSettings.installSourceOf(this.owner);
        }
    }
}
