package com.brivolor.maallasia;

/**
 * Callback interface: pactivaso and the activaso handlers the implementation marks as overrides,
 * all without arguments.
 */
public interface FActivaOpo {

    public void pactivaso();
    public void activaso387();
    public void activaso374y375();
    public void activaso373y399();
    public void activaso378();
    public void activaso195y335();
    public void activaso372();
    public void activaso398();
    public void activaso431();
    public void activaso492();
    public void activaso493();
    public void activaso494();
    public void activaso503();
}
