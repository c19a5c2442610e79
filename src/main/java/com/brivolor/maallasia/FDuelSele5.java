package com.brivolor.maallasia;

import android.graphics.Canvas;

/**
 * Same shape as FDuelSele0: a Canvas plus an int seleccion.
 */
public interface FDuelSele5 {

    public void selecion( Canvas lienzosele5, int seleccion);

    /** The win animation starts again from its first frame (before screen 5 is shown). */
    public void j();

}
