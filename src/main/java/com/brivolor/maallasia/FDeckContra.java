package com.brivolor.maallasia;

/**
 * Takes idopo and the BrivoLor instance the implementer acts on.
 */
public interface FDeckContra {

    public void deckcontra(int idopo, BrivoLor pd);
}
