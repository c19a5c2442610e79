/*
 * Adapts a UpnpResultCollector to java.util.function.BiConsumer by casting it to a Kotlin
 * Function2 and passing both arguments to invoke.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp;

import java.util.function.BiConsumer;

public final class BiConsumerAdapter implements BiConsumer {

    public final UpnpResultCollector annotation;

    public BiConsumerAdapter(UpnpResultCollector annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void accept(Object r, Object u) {
        ((kotlin.jvm.functions.Function2) this.annotation).invoke(r, u);
    }
}
