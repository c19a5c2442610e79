/*
 * Provides an xmlutil UnknownChildHandler that returns an empty list for every unknown child it is
 * given. It ignores the reader, input kind, descriptor, name and candidates, so no value is
 * recovered from that child.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp;

import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import kotlin.collections.EmptyList;

import nl.adaptivity.xmlutil.XmlReader;
import nl.adaptivity.xmlutil.serialization.InputKind;
import nl.adaptivity.xmlutil.serialization.UnknownChildHandler;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;

/**
 * Ignores unknown elements.
 */
public final class IgnoringUnknownChildHandler implements UnknownChildHandler {
    @Override public final List handleUnknownChildRecovering(
            XmlReader reader,
            InputKind input,
            XmlDescriptor descriptor,
            QName name,
            Collection candidates
    ) {
        // EmptyList.INSTANCE is Kotlin's shared empty list, so no list is allocated per call.
        return EmptyList.INSTANCE;
    }
}
