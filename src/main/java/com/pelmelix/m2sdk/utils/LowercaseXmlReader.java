/*
 * Wraps another XmlReader and forwards every call to it; only the element and attribute local-name
 * and prefix getters change what they return. The wrapper keeps no state of its own. next, nextTag
 * and hasNext move the delegate, and each getter reads whatever event the delegate is on. QName
 * results, namespace URIs, attribute values and every argument passed in go through unchanged. A
 * caller that mixes the lowercased strings with these can therefore see different case for the
 * same name.
 */
package com.pelmelix.m2sdk.utils;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.EventType;
import nl.adaptivity.xmlutil.XmlReader;

// Delegating reader that reports local names and prefixes in lower case
public final class LowercaseXmlReader implements XmlReader {
    /**
     * The wrapped reader; close closes it, so the wrapper and the delegate share one lifetime.
     */
    public final XmlReader delegate;

    public LowercaseXmlReader(XmlReader delegate) {
        this.delegate = delegate;
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final void close() {
        this.delegate.close();
    }

    @Override // java.util.Iterator
    public final void forEachRemaining(Consumer consumer) {
        // Iterating through here advances the delegate itself past its remaining events.
        this.delegate.forEachRemaining(consumer);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final int getAttributeCount() {
        return this.delegate.getAttributeCount();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getAttributeLocalName(int index) {
        // Locale.ROOT gives the same result on every device; under a Turkish default locale,
        // "TITLE" would lowercase with a dotless i instead.
        String lowerCase = this.delegate.getAttributeLocalName(index).toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final QName getAttributeName(int index) {
        // The QName comes back as the delegate built it, so its local part keeps the document's
        // case, unlike getAttributeLocalName.
        return this.delegate.getAttributeName(index);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getAttributeNamespace(int index) {
        return this.delegate.getAttributeNamespace(index);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getAttributePrefix(int index) {
        String lowerCase = this.delegate.getAttributePrefix(index).toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getAttributeValue(int index) {
        return this.delegate.getAttributeValue(index);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getAttributeValue(QName name) {
        return this.delegate.getAttributeValue(name);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getAttributeValue(String nsUri, String localName) {
        // The name is passed on as given, so the delegate matches it against the document's
        // original case, not the lowercased form.
        return this.delegate.getAttributeValue(nsUri, localName);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final int getDepth() {
        return this.delegate.getDepth();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getEncoding() {
        return this.delegate.getEncoding();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final EventType getEventType() {
        return this.delegate.getEventType();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getLocalName() {
        // An element written as <Item> reports "item" here.
        String lowerCase = this.delegate.getLocalName().toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getLocationInfo() {
        return this.delegate.getLocationInfo();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final QName getName() {
        // As with getAttributeName, the original case is kept here.
        return this.delegate.getName();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final nl.adaptivity.xmlutil.IterableNamespaceContext getNamespaceContext() {
        return this.delegate.getNamespaceContext();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final List getNamespaceDecls() {
        return this.delegate.getNamespaceDecls();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getNamespacePrefix(String nsUri) {
        return this.delegate.getNamespacePrefix(nsUri);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getNamespaceURI() {
        // Only prefixes are lowercased; the namespace URI comes back exactly as the delegate
        // reports it.
        return this.delegate.getNamespaceURI();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getNamespaceURI(String prefix) {
        return this.delegate.getNamespaceURI(prefix);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getPiData() {
        return this.delegate.getPiData();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getPiTarget() {
        return this.delegate.getPiTarget();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getPrefix() {
        String lowerCase = this.delegate.getPrefix().toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final Boolean getStandalone() {
        return this.delegate.getStandalone();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getText() {
        return this.delegate.getText();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final String getVersion() {
        return this.delegate.getVersion();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final boolean isCharacters() {
        return this.delegate.isCharacters();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final boolean isEndElement() {
        return this.delegate.isEndElement();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final boolean isStartElement() {
        return this.delegate.isStartElement();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final boolean isStarted() {
        return this.delegate.isStarted();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final boolean isWhitespace() {
        return this.delegate.isWhitespace();
    }

    @Override // java.util.Iterator
    public final EventType next() {
        return this.delegate.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // This always throws, because events cannot be removed from the stream being read.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final EventType nextTag() {
        return this.delegate.nextTag();
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final void require(EventType type, String nsUri, String localName) throws nl.adaptivity.xmlutil.XmlException {
        // The delegate checks against its own names, so the expected local name must use the
        // document's case, not the lowercased form the getters return.
        this.delegate.require(type, nsUri, localName);
    }

    @Override // nl.adaptivity.xmlutil.XmlReader
    public final void require(EventType type, QName qName) throws nl.adaptivity.xmlutil.XmlException {
        this.delegate.require(type, qName);
    }
}
