package com.brivolor.maallasia;

/**
 * Callback interface with one no-argument method, pactivaso.
 */
public interface FActivaOpo {

    public void pactivaso();
}
