/*
 * Single-method interface taking a Canvas and an int selection value.
 */
package com.brivolor.maallasia;

import android.graphics.Canvas;

public interface FDuelSele3 {

    public void selecion( Canvas lienzosele3, int seleccion);
}
