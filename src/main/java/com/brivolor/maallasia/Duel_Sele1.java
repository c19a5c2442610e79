/*
 * Draws a deck-editing screen onto a Canvas from the deck state held by the BrivoLor owner. It
 * paints a background, a language-dependent title, up to ten card thumbnails in a 5x2 grid, a
 * green frame on the selected card, per-card counts, scroll arrows, a deck-number badge, a back
 * button and a status line with a total and the sort mode. selecion is the per-call entry point
 * and calls muestracartadeck once per grid slot. getBmp serves scaled and rotated images through a
 * file cache, and the imagenes set remembers which cache keys are known to exist so later calls
 * load them directly.
 */
package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashSet;
import java.util.Set;

/**
 * bmp and bmpRotate act as scratch fields that each draw step overwrites; they carry no state
 * between screens.
 */
public class Duel_Sele1 implements FDuelSele1 {
    /**
     * Owner that supplies resources, the image helpers piut and fondo, and every deck array and
     * index read in this class.
     */
    BrivoLor duel = null;
    /**
     * p1 is the only paint selecion draws with, and its color, style, stroke and text size are
     * changed in place, so each draw uses whatever settings the earlier steps left behind.
     */
    Paint p1 = null;
    Paint p2 = null;
    Bitmap bmp = null;
    Bitmap bmpRotate = null;
    Bitmap bmpbuf = null;
    Canvas tempCanvas = null;
    Matrix mat = null;
    /**
     * Reused by getTextBounds in the text-fitting loop so that no Rect is allocated per pass.
     */
    Rect bounds = null;
    /**
     * Cache file names that this instance has saved or found on disk; entries are only ever added,
     * and an entry lets getBmp skip the existence check.
     */
    Set<String> imagenes = new HashSet<String>();
    public Duel_Sele1(BrivoLor duel) {
this.duel=duel;
        p1 = null;
        p2 = null;
        mat = null;
        p1 = new Paint();
        p2 = new Paint();
        mat = new Matrix();
        bounds = new Rect();

    }


    /**
     * Returns the drawable sprite scaled by redimensionarImagenMaximo to fit within x by y and
     * rotated by rotate degrees, cached in a file named from recurso, the size and the angle. For
     * example, recurso "flecha" with 108 by 192 and rotation 180 gives the key "flecha
     * 108x192rot180.webp". A key already in imagenes is loaded at once. A file that comprobar
     * finds is loaded and its key is recorded. Otherwise the image is decoded, scaled, rotated if
     * needed, saved and recorded.
     */
    public Bitmap getBmp(int sprite, int x, int y, int rotate, String recurso) {
        if (imagenes.contains((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp")) {
            bmp = duel.piut.loadFromCacheFile((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp");
        } else {
            // The image is built from the resource only when comprobar returns false for the key.
            if (!duel.piut.comprobar((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp")) {
                bmp = BitmapFactory.decodeResource(duel.getResources(), sprite);
                bmp = duel.fondo.redimensionarImagenMaximo(bmp, x, y);
                // Only positive angles rotate; zero or a negative angle saves the scaled bitmap
                // unrotated under a key that still carries that angle.
                if (rotate > 0) {
                    Matrix mat2 = new Matrix();
                    mat2.postRotate(rotate);
                    Bitmap rotada = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat2, true);
                    duel.piut.saveToCacheFile((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp", rotada);
                    imagenes.add((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp");
                    // Returning the rotated copy here leaves the field bmp holding the unrotated
                    // scaled image.
                    return rotada;
                } else {
                    duel.piut.saveToCacheFile((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp", bmp);
                    imagenes.add((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp");
                }

            } else {
                // Recording the key means the next call with the same arguments takes the first
                // branch without calling comprobar.
                bmp = duel.piut.loadFromCacheFile((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp");
                imagenes.add((recurso + " " + x + "x" + y + "rot" + rotate) + ".webp");
            }
        }
        return bmp;
    }

    /**
     * Draws the card at lista[ld] into the grid slot given by the offset ld - l. Offsets 0 to 4
     * fill the top row at 10, 25, 40, 55 and 70 percent of the width, 20 percent down. Offsets 5
     * to 9 fill the same columns at 40 percent down. Each card is 15 percent by 20 percent of the
     * canvas, so neighbouring slots touch. For example, l = 10 and ld = 17 give offset 7, which is
     * drawn at x 40 percent, y 40 percent. Any other offset builds the image but draws nothing.
     */
    public void muestracartadeck(int l ,int ld,Canvas canvas) {
        // lista[ld] must be a readable element; an empty string leaves the slot blank and builds
        // no image.
        if (duel.lista[ld].equals("")){

        }else{
            // crear_carta receives the number that numeracion returns for this entry and a size of
            // 15 percent by 20 percent of the canvas.
            bmpRotate = this.duel.fondo.crear_carta(this.duel.numeracion(this.duel.lista[ld]), (int) (canvas.getWidth() * 0.15), (int) (canvas.getHeight() * 0.2), 0);
            if (ld == l) {
                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.2), p1);
            }
            if (ld == l+1) {
                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.25), (int) (canvas.getHeight() * 0.2), p1);
            }
            if (ld == l+2) {

                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.4), (int) (canvas.getHeight() * 0.2), p1);
            }
            if (ld == l+3) {
                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.55), (int) (canvas.getHeight() * 0.2), p1);
            }
            if (ld == l+4) {

                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.7), (int) (canvas.getHeight() * 0.2), p1);
            }
            if (ld == l+5) {

                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.4), p1);
            }
            if (ld == l+6) {

                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.25), (int) (canvas.getHeight() * 0.4), p1);
            }
            if (ld == l+7) {

                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.4), (int) (canvas.getHeight() * 0.4), p1);
            }
            if (ld == l+8) {

                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.55), (int) (canvas.getHeight() * 0.4), p1);
            }
            if (ld == l+9) {

                canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.7), (int) (canvas.getHeight() * 0.4), p1);
            }


    }}
    @Override
    public void selecion(Canvas canvas, int indiceSele1) {
        p1.setUnderlineText(false);
        p1.setStyle(Paint.Style.FILL);
        p1.setUnderlineText(true);
        // publi 2 or 6 selects blue, 4 or 8 green, and 0 or 10 red; any other value keeps the
        // color p1 already had.
        if (duel.publi == 2 || duel.publi == 6) {
            p1.setColor(Color.BLUE);
        }
        if (duel.publi == 4 || duel.publi == 8) {
            p1.setColor(Color.GREEN);
        }
        if (duel.publi == 0 || duel.publi == 10) {
            p1.setColor(Color.RED);
        }
        // The background is scaled to the full canvas, so each distinct canvas size gets its own
        // cache file.
        bmp = getBmp(R.drawable.fondoy2, 1 * canvas.getWidth(), 1 * canvas.getHeight(), 0, "fondoy2");
        canvas.drawBitmap(bmp, (float) (0), (float) (0), p1);
        // When smultiidioma returns its argument unchanged, the Spanish title is used; any other
        // result selects the English one. Both titles are decoded and scaled on every call instead
        // of going through getBmp.
        if (duel.smultiidioma("Español") .equals("Español")){
            bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.editar);
        }else{
            bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.editar_en);
        }
        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (canvas.getWidth() * 0.65), (float) (canvas.getHeight() * 0.15));
        canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.35), canvas.getHeight() * 0, p1);
        // m1 is the total shown in the status line, and dot picks how it is counted. With dot 0 it
        // sums nd except where totipos2 is "Fusion". With dot 1 it counts entries with nt above
        // zero, filtered by ord. With dot 2 it sums ns. For example, nd {3,1,2} with totipos2
        // {"Normal","Fusion","Normal"} gives 5.
        int m1 = 0;
        if (duel.dot == 0) {
            // The loop runs over nd's length but also indexes totipos2, so totipos2 must be at
            // least as long as nd.
            for (int i = 0; i <= this.duel.nd.length - 1; i++) {
                if (!this.duel.totipos2[i].equals("Fusion") ) {
                    m1 = m1 + this.duel.nd[i];

                }
            }
        }

        if (duel.dot == 1) {
            // The dot 1 loop also runs over nd's length, so nt and tonombres must be at least that
            // long.
            for (int i = 0; i <= this.duel.nd.length - 1; i++) {
                // This counts kinds rather than copies: an nt of 3 adds only 1. With ord 4 only
                // "Magica" entries count, with ord 5 only "Trampa" entries, and with any other ord
                // every entry with nt above zero counts.
                if (duel.ord == 4) {//Magicas
                    if (this.duel.nt[i] > 0 && this.duel.mostrardetalle(1, this.duel.tonombres[i]).equals("Magica")) {
                        m1 = m1 + 1;
                    }
                } else if (duel.ord == 5) {//Trampas
                    if (this.duel.nt[i] > 0 && this.duel.mostrardetalle(1, this.duel.tonombres[i]).equals("Trampa")) {
                        m1 = m1 + 1;
                    }
                } else {
                    if (this.duel.nt[i] > 0) {
                        m1 = m1 + 1;
                    }
                }
            }
        }
        if (duel.dot == 2) {
            // ns is indexed with nd's length, so it must be at least as long.
            for (int i = 0; i <= this.duel.nd.length - 1; i++) {
                m1 = m1 + this.duel.ns[i];
            }
        }
        //Total
        p1.setColor(Color.WHITE);
        // a counts non-empty lista entries. Later checks compare indices against a, so the filled
        // entries are treated as occupying positions 0 to a-1.
        int a = 0;
        for (int i = 0; i <= this.duel.lista.length - 1; i++) {
            if (!"".equals(this.duel.lista[i])) {
                a = a + 1;
            }
        }
        // The left arrow appears once the page has scrolled past the start. The right arrow, a
        // 180-degree copy with its own cache key, appears while more than ten filled entries
        // follow ldde. For example, a = 25 with ldde = 10 shows both arrows, while ldde = 15 shows
        // only the left one.
        if (this.duel.ldde>0) {
            bmp = getBmp(R.drawable.flecha, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.1), 0, "flecha");
            canvas.drawBitmap(bmp, (int) (canvas.getWidth() * 0f), (int) (canvas.getHeight() * 0.350), p1);
        }
        if (this.duel.ldde < a-10) {
            bmp = getBmp(R.drawable.flecha, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.1), 180, "flecha");
            canvas.drawBitmap(bmp, (int) (canvas.getWidth() * 0.85), (int) (canvas.getHeight() * 0.350), p1);
        }
        // ld is passed as the base l to muestracartadeck, so ldde through ldde+9 map to slot
        // offsets 0 to 9.
        int ld=this.duel.ldde;

        //Decks
        if (a > 0) {
            // Ten calls, one per slot; lista must be readable up to index ldde+9.
            muestracartadeck(ld,this.duel.ldde,canvas);
            muestracartadeck(ld,this.duel.ldde+1,canvas);
            muestracartadeck(ld,this.duel.ldde+2,canvas);
            muestracartadeck(ld,this.duel.ldde+3,canvas);
            muestracartadeck(ld,this.duel.ldde+4,canvas);
            muestracartadeck(ld,this.duel.ldde+5,canvas);
            muestracartadeck(ld,this.duel.ldde+6,canvas);
            muestracartadeck(ld,this.duel.ldde+7,canvas);
            muestracartadeck(ld,this.duel.ldde+8,canvas);
            muestracartadeck(ld,this.duel.ldde+9,canvas);
        }
        // Each rectangle repeats one muestracartadeck slot, 15 percent wide and 20 percent tall.
        // The frame is drawn only when the selected index l falls on the visible page.
        p1.setStyle(Paint.Style.STROKE);
        p1.setStrokeWidth(2);
        if (ld == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.2), (int) (canvas.getWidth() * 0.25), (int) (canvas.getHeight() * 0.4), p1);
        }
        if (ld+ 1 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.25), (int) (canvas.getHeight() * 0.2), (int) (canvas.getWidth() * 0.4), (int) (canvas.getHeight() * 0.4), p1);
        }
        if (ld + 2 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.4), (int) (canvas.getHeight() * 0.2), (int) (canvas.getWidth() * 0.55), (int) (canvas.getHeight() * 0.4), p1);
        }
        if (ld + 3 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.55), (int) (canvas.getHeight() * 0.2), (int) (canvas.getWidth() * 0.7), (int) (canvas.getHeight() * 0.4), p1);
        }
        if (ld + 4 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.7), (int) (canvas.getHeight() * 0.2), (int) (canvas.getWidth() * 0.85), (int) (canvas.getHeight() * 0.4), p1);
        }
        if (ld + 5 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.4), (int) (canvas.getWidth() * 0.25), (int) (canvas.getHeight() * 0.6), p1);
        }
        if (ld + 6 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.25), (int) (canvas.getHeight() * 0.4), (int) (canvas.getWidth() * 0.4), (int) (canvas.getHeight() * 0.6), p1);
        }
        if (ld + 7 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.4), (int) (canvas.getHeight() * 0.4), (int) (canvas.getWidth() * 0.55), (int) (canvas.getHeight() * 0.6), p1);
        }
        if (ld + 8 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.55), (int) (canvas.getHeight() * 0.4), (int) (canvas.getWidth() * 0.7), (int) (canvas.getHeight() * 0.6), p1);
        }
        if (ld + 9 == this.duel.l) {
            p1.setColor(Color.GREEN);
            canvas.drawRect((int) (canvas.getWidth() * 0.7), (int) (canvas.getHeight() * 0.4), (int) (canvas.getWidth() * 0.85), (int) (canvas.getHeight() * 0.6), p1);
        }
        // Count labels use a 16 sp size and a green 2-pixel stroke.
        p1.setTextSize(16 * this.duel.getResources().getDisplayMetrics().scaledDensity);
        p1.setStyle(Paint.Style.STROKE);
        p1.setStrokeWidth(2);
        p1.setColor(Color.GREEN);

        // Each label shows the nd value of an entry, placed 13 percent right and 18 percent down
        // from its slot's corner. A label appears only when the value is above zero and the index
        // is below a. The nd lookup runs before the index test, so all ten entries must be
        // readable, and numeracion must return a valid nd index for each of them.
        if (duel.dot == 0 && a > 0) {
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld])] > 0 && ld < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld])], (int) (canvas.getWidth() * 0.23), (int) (canvas.getHeight() * 0.38), p1);
            }
            int l1 = 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.38), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.53), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.68), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.83), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.23), (int) (canvas.getHeight() * 0.58), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.38), (int) (canvas.getHeight() * 0.58), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.53), (int) (canvas.getHeight() * 0.58), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.68), (int) (canvas.getHeight() * 0.58), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nd[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.83), (int) (canvas.getHeight() * 0.58), p1);
            }
        }
        // Same layout and rules as the dot 0 labels, reading nt instead.
        if (duel.dot == 1 && a > 0) {
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld])] > 0 && ld < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld])], (int) (canvas.getWidth() * 0.23), (int) (canvas.getHeight() * 0.38), p1);
            }
            int l1 = 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.38), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.53), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.68), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.83), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.23), (int) (canvas.getHeight() * 0.58), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.38), (int) (canvas.getHeight() * 0.58), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.53), (int) (canvas.getHeight() * 0.58), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.68), (int) (canvas.getHeight() * 0.58), p1);
            }
            l1 = l1 + 1;
            if (this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.nt[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.83), (int) (canvas.getHeight() * 0.58), p1);
            }
        }
        // Same layout and rules, reading ns instead.
        if (duel.dot == 2 && a > 0) {
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld])] > 0 && ld < a) {
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld])], (int) (canvas.getWidth() * 0.23), (int) (canvas.getHeight() * 0.38), p1);
            }
            int l1 = 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.38), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a) {
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.53), (int) (canvas.getHeight() * 0.38), p1);
            }
            l1 = l1 + 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a){
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.68), (int) (canvas.getHeight() * 0.38), p1);
        }
        l1 = l1 + 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a){
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.83), (int) (canvas.getHeight() * 0.38), p1);
        }
        l1 = l1 + 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a){
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.23), (int) (canvas.getHeight() * 0.58), p1);
        }
        l1 = l1 + 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a){
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.38), (int) (canvas.getHeight() * 0.58), p1);
        }
        l1 = l1 + 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a){
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.53), (int) (canvas.getHeight() * 0.58), p1);
        }
        l1 = l1 + 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a){
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.68), (int) (canvas.getHeight() * 0.58), p1);
        }
        l1 = l1 + 1;
            if (this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])] > 0 && ld + l1 < a){
                canvas.drawText("" + this.duel.ns[this.duel.numeracion(this.duel.lista[ld + l1])], (int) (canvas.getWidth() * 0.83), (int) (canvas.getHeight() * 0.58), p1);
        }
    }
        // numdeck below 1 shows numero1, 1 shows numero2 and 2 shows numero3. For 3 or more, bmp
        // still holds the shuffle image, which is then drawn again at 15 percent.
        bmp = getBmp(R.drawable.deck_shuf1, (int) (canvas.getWidth() * 0.18), (int) (canvas.getHeight() * 0.15), 0, "deck_shuf1");
        canvas.drawBitmap(bmp, (int) (canvas.getWidth() * 0.17), (int) (canvas.getHeight() * 0), p1);
        if (this.duel.numdeck < 1) {
            bmp = getBmp(R.drawable.numero1, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.15), 0, "numero1");
        } else {
            if (this.duel.numdeck < 2) {
                bmp = getBmp(R.drawable.numero2, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.15), 0, "numero2");
            } else {
                if (this.duel.numdeck < 3) {
                    bmp = getBmp(R.drawable.numero3, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.15), 0, "numero3");
                }

            }
        }
        canvas.drawBitmap(bmp, (int) (canvas.getWidth() * 0.15), (int) (canvas.getHeight() * 0), p1);

        // Red, non-underlined text at 15 sp is the starting size for the fitting loop below.
        p1.setColor(Color.RED);
        p1.setUnderlineText(false);
        p1.setTextSize(15 * this.duel.getResources().getDisplayMetrics().scaledDensity);
        // The back button sits in the top-left corner at 15 percent by 15 percent.
        bmp = getBmp(R.drawable.volver, (int) (canvas.getWidth() * 0.15), (int) (canvas.getHeight() * 0.15), 0, "volver");
        canvas.drawBitmap(bmp, (int) (canvas.getWidth() * 0), (int) (canvas.getHeight() * 0), p1);
        // The banner strip is 96 percent wide and 5 percent tall at 15 percent down, and it is
        // decoded and scaled on every call.
        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel);
        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (canvas.getWidth() * 0.96), (float) (canvas.getHeight() * 0.05));
        canvas.drawBitmap(bmpRotate, (int) (canvas.getWidth() * 0.02), (int) (canvas.getHeight() * 0.15), p1);
        //Bloque ajustar "Trunk:100/430 (420)----"
        for (int i10 = 0; i10 < 2; i10++) {
            // The loop makes at most two passes. Each pass measures the sample text and stops by
            // forcing i10 to 2 once it exceeds 35 percent of the width or 3.5 percent of the
            // height; otherwise it grows the text. With scaledDensity 2, text starting at 30 px
            // can become 32 and then 34, and the final size is never measured.
            p1.getTextBounds("Trunk:100/430 (420)----", 0, "Trunk:100/430 (420)----".length(), bounds);
            int w = bounds.width();
            int h = bounds.height();
            if (w > (int) (canvas.getWidth() * 0.35) || h > (int) (canvas.getHeight() * 0.035)) {
                i10 = 2;
            } else {
                // The growth adds one scaled pixel to the current pixel size on each pass.
                p1.setTextSize(p1.getTextSize() + this.duel.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        // Texto con relleno y contorno
        for (int i10 = 0; i10 < 2; i10++) {
            // Both passes draw the same strings, a blue fill first and then a red 2-pixel outline
            // on top of it.
            if (i10 == 0) {
                p1.setStyle(Paint.Style.FILL);
                p1.setColor(Color.BLUE);
            } else {
                p1.setStyle(Paint.Style.STROKE);
                p1.setStrokeWidth(2);
                p1.setColor(Color.RED);
            }
            if (duel.dot == 0) {
                // The deck number is shown one-based against a limit of 60.
                canvas.drawText("Deck " + (this.duel.numdeck + 1) + ": " + m1 + "/60", (int) (canvas.getWidth() * 0.05), (int) (canvas.getHeight() * 0.187), p1);
            }
            if (duel.dot == 1) {
                // Shows m1 against totcartas, followed by the selected position l+1 as a one-based
                // number.
                canvas.drawText("Trunk:" + m1 + "/" + this.duel.totcartas + "(" + (this.duel.l + 1) + ")", (int) (canvas.getWidth() * 0.05), (int) (canvas.getHeight() * 0.187), p1);
            }
            if (duel.dot == 2) {
                // The side deck total is shown against a limit of 15.
                canvas.drawText("Side Deck:" + m1 + "/15", (int) (canvas.getWidth() * 0.05), (int) (canvas.getHeight() * 0.187), p1);
            }
            // The sort label is drawn at 50 percent of the width for ord 0 to 5, with its words
            // translated through smultiidioma; any other ord draws no label.
            if (duel.ord == 0) {
                canvas.drawText(duel.smultiidioma("Sin") + " " + duel.smultiidioma("Orden"), (int) (canvas.getWidth() * 0.5), (int) (canvas.getHeight() * 0.187), p1);
            }
            if (duel.ord == 1) {
                canvas.drawText(duel.smultiidioma("Orden") + ":ATK", (int) (canvas.getWidth() * 0.5), (int) (canvas.getHeight() * 0.187), p1);
            }
            if (duel.ord == 2) {
                canvas.drawText(duel.smultiidioma("Orden") + ":DEF", (int) (canvas.getWidth() * 0.5), (int) (canvas.getHeight() * 0.187), p1);
            }
            if (duel.ord == 3) {
                canvas.drawText(duel.smultiidioma("Orden") + ":" + duel.smultiidioma("Nivel"), (int) (canvas.getWidth() * 0.5), (int) (canvas.getHeight() * 0.187), p1);
            }
            if (duel.ord == 4) {
                canvas.drawText(duel.smultiidioma("Solo") + " " + duel.smultiidioma("Magica"), (int) (canvas.getWidth() * 0.5), (int) (canvas.getHeight() * 0.187), p1);
            }
            if (duel.ord == 5) {
                canvas.drawText(duel.smultiidioma("Solo") + " " + duel.smultiidioma("Trampa"), (int) (canvas.getWidth() * 0.5), (int) (canvas.getHeight() * 0.187), p1);
            }
        }
    }
}
