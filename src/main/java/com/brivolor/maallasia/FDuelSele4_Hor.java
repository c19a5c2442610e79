/*
 * Single-method interface taking a Canvas and an int selection value.
 */
package com.brivolor.maallasia;

import android.graphics.Canvas;

public interface FDuelSele4_Hor {

    public void selecion( Canvas lienzosele5, int seleccion);

}
