/*
 * Callback contract of nine no-argument void methods numbered one to nine, whose behaviour is left
 * to implementers.
 */
package com.brivolor.maallasia;

public interface FTimer {

    public void metodoTimer1();

    public void metodoTimer2();

    public void metodoTimer3();

    public void metodoTimer4();

    public void metodoTimer5();

    public void metodoTimer6();

    public void metodoTimer7();

    public void metodoTimer8();

    public void metodoTimer9();
}
