/*
 * Defers a configuration read as a Kotlin Function0. Kind 0 reads a ConfigModel through
 * ConfigModelMapper; every other kind reads a ConfigLoader's server-side flag.
 */
package com.ixdatra.config;

import com.ixdatra.config.models.ConfigModel;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a configuration value; {@code kind} selects how {@code payload} is read.
 */
public final class ConfigThunk implements Function0 {

    public final int kind;
    public final Object payload;

    public ConfigThunk(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ConfigModelMapper.maxCacheAgeSeconds((ConfigModel) this.payload);
            // The payload must match its kind's cast, or invoke throws ClassCastException.
            default:
                return ConfigLoader.serverSideEnabled((ConfigLoader) this.payload);
        }
    }
}
