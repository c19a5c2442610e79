/*
 * Draws the duel selection screen onto a given Canvas each time selecion is called, reading all of
 * its state from the shared BrivoLor instance: online and offline mode, sub-screen, server status,
 * language, button states and the two online user tables. The background comes from getBmp, which
 * resizes a drawable and keeps the result as a .webp cache file keyed by name, size and rotation.
 * Every other image is decoded and resized on the spot. Positions and sizes are fractions of the
 * canvas width and height, so the layout scales with the screen. One Paint object is reused for
 * all sections and reset between some of them.
 */
package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the screen for FDuelSele3 and holds no game state of its own. The fields are scratch
 * objects reused on every call, and bmp is shared between getBmp and selecion.
 */
public class Duel_Sele3 implements FDuelSele3 {
    Paint paint;
    Paint painttext;
    BrivoLor duel;
    Bitmap bmp = null;
    Matrix mat;
    Bitmap bmpRotate = null;

    /**
     * Keeps the activity reference that every drawing step reads from, and creates the reusable
     * Paint and Matrix objects once so they are not allocated per call.
     */
    public Duel_Sele3(BrivoLor activityMain) {
        duel = activityMain;
        paint = new Paint();
        painttext = new Paint();
        mat = new Matrix();
    }

    // Loads a drawable resized (and optionally rotated), cached as a .webp file
    public Bitmap getBmp(int resource_ID, int x, int y, int serrot, String nombre) {
        // The same file name is built four times from nombre, x, y and serrot. For example, nombre
        // "fondoy3", x 1080, y 1920 and serrot 0 give "fondoy3 1080x1920rot0.webp". A different
        // size or angle therefore produces a separate cache entry.
        Bitmap bm = null;
        boolean epepe = duel.piut.comprobar(nombre + " " + x + "x" + y + "rot" + serrot + ".webp");
        // The boolean from comprobar chooses the path. When it is false, the image is decoded,
        // resized and, if needed, rotated, then saved under the name. Otherwise the stored file is
        // loaded. Either way the field bmp is overwritten as a side effect.
        if (epepe == false) {
            bmp = BitmapFactory.decodeResource(duel.getResources(), resource_ID);
            bmp = duel.fondo.redimensionarImagenMaximo(bmp, x, y);
            if (serrot > 0) {
                // A fresh local Matrix is used so the rotation does not stack with any earlier
                // rotation. The filter flag true smooths the rotated pixels.
                Matrix mMatrix = new Matrix();
                mMatrix.postRotate(serrot);
                bm = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mMatrix, true);
                duel.piut.saveToCacheFile(nombre + " " + x + "x" + y + "rot" + serrot + ".webp", bm);
            } else {
                bm = bmp;
                duel.piut.saveToCacheFile(nombre + " " + x + "x" + y + "rot" + serrot + ".webp", bm);
            }
        } else {
            bmp = duel.piut.loadFromCacheFile(nombre + " " + x + "x" + y + "rot" + serrot + ".webp");
            bm = bmp;
        }
        return bm;
    }

    @Override
    public void selecion(Canvas canvas, int butsel) {
        // Canvas size drives all placement below. For example, on a 1080-wide canvas, wid * 0.32f
        // is 345.6, which the int cast turns into 345.
        int wid = canvas.getWidth();
        int hei = canvas.getHeight();
        // The checks run in order and each can overwrite the colour set by the ones before it.
        // online == 1 is checked last, so it always ends with green. For example, publi 2 with
        // online 1 gives green, not blue. Any publi value outside the listed ones keeps black.
        paint.setColor(Color.BLACK);
        paint.setUnderlineText(true);
        if (duel.publi == 2 || duel.publi == 6) {
            paint.setColor(Color.BLUE);
        }
        if (duel.publi == 4 || duel.publi == 8) {
            paint.setColor(Color.GREEN);
        }
        if (duel.publi == 0 || duel.publi == 10) {
            paint.setColor(Color.RED);
        }
        if (duel.online == 1) {
            paint.setColor(Color.GREEN);
        }
        // The background is requested at the full canvas size, so the first call for a given
        // screen size decodes and saves it, and later calls read the cached file. It is drawn with
        // the publi-dependent paint, which is then reset so that colour and the underline do not
        // carry into the banner.
        bmp = getBmp(R.drawable.fondoy3, wid * 1, hei * 1, 0, "fondoy3");
        canvas.drawBitmap(bmp, 0, 0, paint);
        paint.reset();


        // The header banner is fitted to 68% of the width starting at 32%. This leaves the
        // top-left corner for the back button, which takes 30% of the width. At width 1080 the
        // button box is 324 pixels wide and the banner starts at x 345. Any value of
        // smultiidioma("Español") other than "Español" or "Portugues" selects the English
        // drawable.
        if (duel.online == 0) {
            if (duel.smultiidioma("Español").equals("Español") == true) {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.duelor);
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.duelor_por);
            } else {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.duelor_en);
            }

            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.68f), (hei * 0.15f));
            canvas.drawBitmap(bmpRotate, (int) (wid * 0.32f), (hei * 0), paint);

        }
        if (duel.online == 1) {
            if (duel.smultiidioma("Español").equals("Español") == true) {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.duelor);
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.duelor_por);
            } else {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.duelor_en);
            }

            // The online header gets only 10% of the height instead of 15%, so it ends before the
            // user-name line drawn at 12%.
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.68f), (hei * 0.1f));
            canvas.drawBitmap(bmpRotate, (int) (wid * 0.32f), (hei * 0), paint);

        }
        if (duel.online == 1) {


            // Text size is scaled by the display's scaledDensity, so 12 becomes 36 pixels at a
            // density of 3. This size is used for the list captions drawn with drawText further
            // down.
            paint.setTextSize(12 * duel.getResources().getDisplayMetrics().scaledDensity);

            if (duel.subsel == 0) {
                if (duel.smultiidioma("Español").equals("Español") == true) {
                    // The shadowed caption bitmap is built from the numbers and colour strings as
                    // they stand. It is then fitted into a box 58% wide and 6% high, passed
                    // through procesar_imagen_relieve, and drawn at 12% height. The user-count
                    // line below uses the same steps at 18% height.
                    bmp = duel.fondo.crear_texto_sombra("Tu Usuario:" + duel.usuario, 400, 60, 20, "FFFFFF", "00FF00");
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.58f), (hei * 0.06f));
                    bmpRotate = duel.fondo.procesar_imagen_relieve(bmpRotate, 1.2f, 1.2f, 0.8f);
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.32f), (hei * 0.12f), paint);
                } else if (duel.smultiidioma("Español").equals("Portugues") == true) {

                    bmp = duel.fondo.crear_texto_sombra("Seu Usuário:" + duel.usuario, 400, 60, 20, "FFFFFF", "00FF00");
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.58f), (hei * 0.06f));
                    bmpRotate = duel.fondo.procesar_imagen_relieve(bmpRotate, 1.2f, 1.2f, 0.8f);
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.32f), (hei * 0.12f), paint);
                } else {
                    bmp = duel.fondo.crear_texto_sombra("Your User: " + duel.usuario, 400, 60, 20, "FFFFFF", "00FF00");
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.58f), (hei * 0.06f));
                    bmpRotate = duel.fondo.procesar_imagen_relieve(bmpRotate, 1.2f, 1.2f, 0.8f);
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.32f), (hei * 0.12f), paint);
                }

                if (duel.smultiidioma("Español").equals("Español") == true) {

                    bmp = duel.fondo.crear_texto_sombra("N° de Usuarios:" + duel.total, 400, 60, 20, "FFFFFF", "00FF00");
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.58f), (hei * 0.06f));
                    bmpRotate = duel.fondo.procesar_imagen_relieve(bmpRotate, 1.2f, 1.2f, 0.8f);
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.32f), (hei * 0.18f), paint);

                } else if (duel.smultiidioma("Español").equals("Portugues") == true) {
                    bmp = duel.fondo.crear_texto_sombra("Nº de Usuários:" + duel.total, 400, 60, 20, "FFFFFF", "00FF00");
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.58f), (hei * 0.06f));
                    bmpRotate = duel.fondo.procesar_imagen_relieve(bmpRotate, 1.2f, 1.2f, 0.8f);
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.32f), (hei * 0.18f), paint);
                } else {
                    bmp = duel.fondo.crear_texto_sombra("N° of Users: " + duel.total, 400, 60, 20, "FFFFFF", "00FF00");
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.58f), (hei * 0.06f));
                    bmpRotate = duel.fondo.procesar_imagen_relieve(bmpRotate, 1.2f, 1.2f, 0.8f);
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.32f), (hei * 0.18f), paint);
                }

                // Counts the first 50 rows of onlinever whose first column fails the != "" test.
                // The result xcon decides whether the right arrow for this list is shown.
                // onlinever must therefore have at least 50 rows.
                int xcon = 0;
                for (int h = 0; h <= 49; h++) {
                    if (duel.onlinever[h][0] != "") {
                        xcon = xcon + 1;
                    }

                }
                // Both branches draw the same left arrow at the left edge, 35% down. It appears
                // when duel.l is above zero, or when duel.l is zero and duel.inicia is above zero.
                if (duel.l > 0) {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.flecha);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.15f), (hei * 0.075f));
                    canvas.drawBitmap(bmpRotate, (wid * 0), (int) (hei * 0.35f), paint);
                } else if (duel.l == 0 && duel.inicia > 0) {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.flecha);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.15f), (hei * 0.075f));
                    canvas.drawBitmap(bmpRotate, (wid * 0), (int) (hei * 0.35f), paint);
                }

                // The right arrow has two rules. When total is 50 or less, it shows if duel.l + 1
                // < xcon, so with xcon 3 it shows for duel.l 0 and 1 but not 2. When total is
                // above 50, it needs duel.l + 1 + duel.inicia < total, more than one counted row,
                // and inicia equal to 0.
                if (duel.l + 1 < xcon && duel.total <= 50) {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.flecha);
                    bmp = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.15f), (hei * 0.075f));
                    // A new Matrix replaces the field before postRotate(180). Reusing the old
                    // matrix would add each rotation onto the previous one and the arrow could end
                    // up unflipped.
                    mat = new Matrix();
                    mat.postRotate(180);
                    bmpRotate = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);

                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.85f), (int) (hei * 0.35f), paint);
                } else if (duel.l + 1 + duel.inicia < duel.total && duel.total > 50 && xcon > 1) {
                    if (duel.inicia == 0) {
                        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.flecha);
                        bmp = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.15f), (hei * 0.075f));
                        mat = new Matrix();
                        mat.postRotate(180);
                        bmpRotate = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);

                        canvas.drawBitmap(bmpRotate, (int) (wid * 0.85f), (int) (hei * 0.35f), paint);
                    }
                }

                // When row 0 of onlinever tests as "", a wider sign is drawn with a no-users
                // message. The message shows the value of duel.actusa in the "updated in" line.
                if (duel.onlinever[0][0] == "") {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel_online);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.65f), (int) (hei * 0.13f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.15f), (int) (hei * 0.27f), paint);
                    paint.setColor(Color.WHITE);

                    paint.setUnderlineText(true);
                    if (duel.smultiidioma("Español").equals("Español") == true) {
                        canvas.drawText("Sin Usuarios", (int) (wid * 0.20f), (int) (hei * 0.30f), paint);
                        canvas.drawText("Se actualizara en " + duel.actusa + "...", (int) (wid * 0.20f), (int) (hei * 0.35f), paint);

                    } else if (duel.smultiidioma("Español").equals("Portugues") == true) {
                        canvas.drawText("Nenhum Usuário", (int) (wid * 0.20f), (int) (hei * 0.30f), paint);
                        canvas.drawText("Será atualizado em " + duel.actusa + "...", (int) (wid * 0.20f), (int) (hei * 0.35f), paint);
                    } else {
                        canvas.drawText("Without Users", (int) (wid * 0.20f), (int) (hei * 0.30f), paint);
                        canvas.drawText("It will be updated in " + duel.actusa + "...", (int) (wid * 0.20f), (int) (hei * 0.35f), paint);
                    }
                }

                // The row shown is onlinever[duel.l], so duel.l must stay inside the array. The
                // number printed is duel.l + 1 + duel.inicia. For example, duel.l 0 with inicia 50
                // prints "(51)". Column 1 of the row is drawn below the caption without underline.
                if (duel.onlinever[duel.l][0] != "" && duel.onlinever[duel.l][1] != "") {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel_online);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.4f), (int) (hei * 0.13f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.3f), (int) (hei * 0.27f), paint);
                    paint.setColor(Color.WHITE);
                    paint.setUnderlineText(true);
                    if (duel.smultiidioma("Español").equals("Español") == true) {
                        canvas.drawText("Usuario:(" + (duel.l + 1 + duel.inicia) + "):", (int) (wid * 0.32f), (int) (hei * 0.30f), paint);
                        paint.setUnderlineText(false);
                        canvas.drawText(duel.onlinever[duel.l][1], (int) (wid * 0.32f), (int) (hei * 0.35f), paint);

                    } else if (duel.smultiidioma("Español").equals("Portugues") == true) {
                        canvas.drawText("Usuário:(" + (duel.l + 1 + duel.inicia) + "):", (int) (wid * 0.32f), (int) (hei * 0.30f), paint);
                        paint.setUnderlineText(false);
                        canvas.drawText(duel.onlinever[duel.l][1], (int) (wid * 0.32f), (int) (hei * 0.35f), paint);
                    } else {
                        canvas.drawText("User(" + (duel.l + 1 + duel.inicia) + "):", (int) (wid * 0.32f), (int) (hei * 0.30f), paint);
                        paint.setUnderlineText(false);
                        canvas.drawText(duel.onlinever[duel.l][1], (int) (wid * 0.32f), (int) (hei * 0.35f), paint);
                    }
                }

                // The three action icons are each fitted to 12% of the width and placed 14% apart.
                // At width 1080 they land at x 324, 475 and 626, 53% down. They are drawn only
                // while row 0 of onlinever passes the test.
                if (duel.onlinever[0][0] != "") {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.batalla);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.12f), (hei * 0.12f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.3f), (int) (hei * 0.53f), paint);

                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.lupa);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.12f), (hei * 0.12f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.44f), (int) (hei * 0.53f), paint);

                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.update);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.12f), (hei * 0.12f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.58f), (int) (hei * 0.53f), paint);

                }
                // Same counting over the first 50 rows of onlinerec. This second list sits lower
                // on the screen, with arrows at 67.5% height, and is paged by duel.l2 alone,
                // without an offset like inicia.
                int xconR = 0;
                for (int h = 0; h <= 49; h++) {
                    if (duel.onlinerec[h][0] != "") {
                        xconR = xconR + 1;
                    }

                }
                if (duel.l2 > 0) {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.flecha);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.15f), (hei * 0.075f));
                    canvas.drawBitmap(bmpRotate, (wid * 0), (int) (hei * 0.675f), paint);
                }

                if (duel.l2 + 1 < xconR) {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.flecha);
                    bmp = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.15f), (hei * 0.075f));
                    mat = new Matrix();
                    mat.postRotate(180);
                    bmpRotate = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);

                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.85f), (int) (hei * 0.675f), paint);
                }
                // The challenger name comes from column 1 of onlinerec[duel.l2], drawn beneath the
                // "challenges you" caption. duel.l2 must be a valid row index.
                if (duel.onlinerec[duel.l2][0] != "" && duel.onlinerec[duel.l2][1] != "") {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel_online);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int) (wid * 0.4f), (int) (hei * 0.11f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.3f), (int) (hei * 0.65f), paint);
                    paint.setColor(Color.WHITE);
                    paint.setUnderlineText(true);
                    if (duel.smultiidioma("Español").equals("Español") == true) {
                        canvas.drawText("Te desafía:", (int) (wid * 0.32f), (int) (hei * 0.68f), paint);
                        paint.setUnderlineText(false);
                        canvas.drawText(duel.onlinerec[duel.l2][1], (int) (wid * 0.32f), (int) (hei * 0.73f), paint);
                    } else if (duel.smultiidioma("Español").equals("Portugues") == true) {
                        canvas.drawText("Desafia você:", (int) (wid * 0.32f), (int) (hei * 0.68f), paint);
                        paint.setUnderlineText(false);
                        canvas.drawText(duel.onlinerec[duel.l2][1], (int) (wid * 0.32f), (int) (hei * 0.73f), paint);
                    } else {
                        canvas.drawText("It challenges you:", (int) (wid * 0.32f), (int) (hei * 0.68f), paint);
                        paint.setUnderlineText(false);
                        canvas.drawText(duel.onlinerec[duel.l2][1], (int) (wid * 0.32f), (int) (hei * 0.73f), paint);
                    }
                }

                // Repeats the icon row for the challenge list at 80% height, gated on row 0 of
                // onlinerec the same way the upper row is gated on onlinever.
                if (duel.onlinerec[0][0] != "") {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.batalla);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.12f), (hei * 0.12f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.3f), (int) (hei * 0.8f), paint);

                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.lupa);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.12f), (hei * 0.12f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.44f), (int) (hei * 0.8f), paint);

                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.update);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.12f), (hei * 0.12f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.58f), (int) (hei * 0.8f), paint);
                }

            }

            // Sub-screen 1 replaces the lists with a green box built by crear_forma at 59% by 26%
            // of the canvas, fitted back to 18% height. usuario2 is then drawn inside the box in
            // white, underlined text at the size set above.
            if (duel.subsel == 1) {
                paint.setColor(Color.WHITE);

                paint.setUnderlineText(true);
                bmp = duel.fondo.crear_forma((int) (wid * 0.59f), (int) (hei * 0.26f), "00BB00", 1);
                bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.59f), (hei * 0.18f));
                canvas.drawBitmap(bmpRotate, (int) (wid * 0.21f), (int) (hei * 0.24f), paint);

                if (duel.smultiidioma("Español").equals("Español") == true) {
                    canvas.drawText("Duelo con " + duel.usuario2, (int) (wid * 0.25f), (int) (hei * 0.32f), paint);
                    canvas.drawText("Presione Duelo !", (int) (wid * 0.25f), (int) (hei * 0.36f), paint);
                } else if (duel.smultiidioma("Español").equals("Portugues") == true) {
                    canvas.drawText("Duelo com " + duel.usuario2, (int) (wid * 0.25f), (int) (hei * 0.32f), paint);
                    canvas.drawText("Clique em Duelo !", (int) (wid * 0.25f), (int) (hei * 0.36f), paint);
                } else {
                    canvas.drawText("Duel with " + duel.usuario2 + " Connected !!!", (int) (wid * 0.25f), (int) (hei * 0.32f), paint);
                    canvas.drawText("Press Duel !", (int) (wid * 0.25f), (int) (hei * 0.36f), paint);
                }

                // btp selects which button drawable is shown. The btp == 0 image is fitted to 15%
                // height and the other to 13%, so the two states differ slightly in size at the
                // same position.
                if (duel.btp == 0) {
                    if (duel.smultiidioma("Español").equals("Español") == true || duel.smultiidioma("Español").equals("Portugues") == true) {

                        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.bok);
                    } else {
                        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.bok_en);
                    }

                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.2f), (hei * 0.15f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.4f), (int) (hei * 0.6f), paint);
                } else {
                    if (duel.smultiidioma("Español").equals("Español") == true) {

                        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.bokp);

                    } else {
                        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.bokp_en);
                    }

                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.2f), (hei * 0.13f));
                    canvas.drawBitmap(bmpRotate, (int) (wid * 0.4f), (int) (hei * 0.6f), paint);
                }
            }
        }

        // Reset clears the text size, colour and underline set by the online branch. This makes
        // the back button, and the local-mode sign below, start from default paint settings.
        paint.reset();
        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.volver);
        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.3f), (hei * 0.15f));
        canvas.drawBitmap(bmpRotate, (wid * 0), (hei * 0), paint);


        // The local mode is drawn only when online is 0 and selecion is above 0. Within it, serv 0
        // and serv 1 are tested separately, so any other serv value draws no sign for sub-screen
        // 0.
        if (duel.online == 0 && duel.selecion > 0) {

            if (duel.subsel == 0) {
                if (duel.serv == 0) {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 1), (hei * 0.28f));
                    canvas.drawBitmap(bmpRotate, (wid * 0), (int) (hei * 0.32f), paint);

                    // The starting size is 6 times scaledDensity. Each pass of the loop adds one
                    // scaledDensity. At a density of 3 this goes 18, 21, 24. Setting dex to 10
                    // ends the loop as soon as the measured text is wider than 55% or taller than
                    // 8% of the canvas.
                    paint.setTextSize(6 * duel.getResources().getDisplayMetrics().scaledDensity);
                    int dex = 0;

                    // Grows the text size at most twice while the sample text still fits
                    while (dex < 2) {
                        Rect bounds = new Rect();
                        // The bounds are taken for a fixed Spanish sample over its full 31
                        // characters, not for the localized lines drawn afterwards, so every
                        // language gets the same size.
                        paint.getTextBounds("El servidor no esta conectado !", 0, 31, bounds);
                        int width = bounds.width();
                        int height = bounds.height();
                        if (width > (int) (wid * 0.55f) || height > (int) (hei * 0.08f)) {
                            dex = 10;
                        } else {
                            paint.setTextSize(paint.getTextSize() + duel.getResources().getDisplayMetrics().scaledDensity);
                            dex = dex + 1;
                        }
                    }
                    paint.setColor(Color.WHITE);

                    paint.setUnderlineText(true);
                    if (duel.smultiidioma("Español").equals("Español") == true) {
                        canvas.drawText("Servidor conectando ...", (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                        canvas.drawText("Espere unos segundos ...", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                    } else if (duel.smultiidioma("Español").equals("Portugues") == true) {
                        canvas.drawText("Conexão do servidor ...", (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                        canvas.drawText("Espere alguns segundos ...", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                    } else {
                        canvas.drawText("Server connecting ...", (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                        canvas.drawText("Wait a few seconds ...", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                    }

                }
                if (duel.serv == 1) {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 1), (hei * 0.28f));
                    canvas.drawBitmap(bmpRotate, (wid * 0), (int) (hei * 0.32f), paint);
                    paint.setTextSize(6 * duel.getResources().getDisplayMetrics().scaledDensity);
                    int dex = 0;

                    while (dex < 2) {
                        Rect bounds = new Rect();
                        // Here the sample is 38 characters long and matches the Spanish waiting
                        // line. The width and height limits are the same as in the serv 0 sign.
                        paint.getTextBounds("Esperando que se una algun cliente ...", 0, 38, bounds);
                        int width = bounds.width();
                        int height = bounds.height();
                        if (width > (int) (wid * 0.55f) || height > (int) (hei * 0.08f)) {
                            dex = 10;
                        } else {
                            paint.setTextSize(paint.getTextSize() + duel.getResources().getDisplayMetrics().scaledDensity);
                            dex = dex + 1;
                        }
                    }
                    paint.setColor(Color.WHITE);

                    paint.setUnderlineText(true);
                    if (duel.smultiidioma("Español").equals("Español") == true) {
                        // The line shows duel.ipdire as held by the activity, with a
                        // language-specific prefix, above the waiting message at 50% height.
                        canvas.drawText("Tu direccion IP es " + duel.ipdire, (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                        canvas.drawText("Esperando que se una algun cliente ...", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                    } else if (duel.smultiidioma("Español").equals("Portugues") == true) {
                        canvas.drawText("Seu endereço IP é " + duel.ipdire, (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                        canvas.drawText("Esperando a adesão de um cliente ...", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                    } else {
                        canvas.drawText("Your IP address is " + duel.ipdire, (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                        canvas.drawText("Waiting for some client to join ...", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                    }
                }
            }

            if (duel.subsel == 1) {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel);
                bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 1), (hei * 0.28f));
                canvas.drawBitmap(bmpRotate, (wid * 0), (int) (hei * 0.32f), paint);
                paint.setTextSize(6 * duel.getResources().getDisplayMetrics().scaledDensity);
                int dex = 0;

                while (dex < 2) {
                    Rect bounds = new Rect();
                    paint.getTextBounds("Esperando que se una algun cliente ...", 0, 38, bounds);
                    int width = bounds.width();
                    int height = bounds.height();
                    if (width > (int) (wid * 0.55f) || height > (int) (hei * 0.08f)) {
                        dex = 10;
                    } else {
                        paint.setTextSize(paint.getTextSize() + duel.getResources().getDisplayMetrics().scaledDensity);
                        dex = dex + 1;
                    }
                }
                paint.setColor(Color.WHITE);

                paint.setUnderlineText(true);
                if (duel.smultiidioma("Español").equals("Español") == true) {
                    canvas.drawText(duel.usuario2 + " Conectado!!!", (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                    canvas.drawText("Presione OK para jugar !", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                } else if (duel.smultiidioma("Español").equals("Portugues") == true) {
                    canvas.drawText(duel.usuario2 + " Conectado!!!", (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                    canvas.drawText("Pressione OK para jogar !", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                } else {
                    canvas.drawText(duel.usuario2 + " Connected !!!", (int) (wid * 0.05f), (int) (hei * 0.40f), paint);
                    canvas.drawText("Press OK to play !", (int) (wid * 0.05f), (int) (hei * 0.50f), paint);
                }


                // Paint is reset again before the OK button so the white underlined text settings
                // are not applied to the bitmap. procesar_imagen_oscura receives 0 or 1 according
                // to btp, and the two states also use different heights.
                paint.reset();
                if (duel.btp == 0) {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.boton_online_ok);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.2f), (hei * 0.15f));
                    canvas.drawBitmap(duel.fondo.procesar_imagen_oscura(bmpRotate, 0), (int) (wid * 0.4f), (int) (hei * 0.6f), paint);

                } else {
                    bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.boton_online_ok);
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (wid * 0.2f), (hei * 0.13f));
                    canvas.drawBitmap(duel.fondo.procesar_imagen_oscura(bmpRotate, 1), (int) (wid * 0.4f), (int) (hei * 0.6f), paint);
                }
            }

        }

        // pptdibujo runs last, so whatever it draws sits on top of everything else on this screen.
        // It runs only when setppt is 1 and the sub-screen is 1, in either online or local mode.
        if (duel.setppt == 1 && duel.subsel == 1) {
            duel.fondo.pptdibujo(canvas);

        }

    }
}
