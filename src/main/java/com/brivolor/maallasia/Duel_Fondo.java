package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The drawing helpers the older screens reach through duel.fondo: bitmaps resized to a box, embossed
 * or darkened, shadowed text, card images by card number, the dice/deck/coin animation frames and the
 * rock-paper-scissors overlay. The newer release draws the same things in DuelView (scaleBitmap,
 * applyEmboss, renderShadowedText, loadDaImage, drawRpsChoices); these work on the BrivoLor alone.
 */
public class Duel_Fondo {

    BrivoLor duel;

    public Duel_Fondo(BrivoLor duel) {
        this.duel = duel;
    }

    /** bmp scaled to exactly w x h (callers pass int or float sizes). */
    public Bitmap redimensionarImagenMaximo(Bitmap bmp, Number w, Number h) {
        Matrix m = new Matrix();
        m.postScale(w.floatValue() / bmp.getWidth(), h.floatValue() / bmp.getHeight());
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
    }

    /** An embossed copy of img, lit from the direction (x, y, z). */
    public Bitmap procesar_imagen_relieve(Bitmap img, float x, float y, float z) {
        Bitmap out = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setMaskFilter(new EmbossMaskFilter(new float[]{x, y, z}, 0.4f, 6f, 3.5f));
        new Canvas(out).drawBitmap(img, 0f, 0f, paint);
        return out;
    }

    /** oscura 1: a darkened copy of img (a button that cannot be pressed yet); 0: img unchanged. */
    public Bitmap procesar_imagen_oscura(Bitmap img, int oscura) {
        if (oscura == 0) {
            return img;
        }
        Bitmap out = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix cm = new ColorMatrix();
        cm.setScale(0.4f, 0.4f, 0.4f, 1f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(img, 0f, 0f, paint);
        return out;
    }

    /** text in color with a shadow in sombra, on a transparent w x h bitmap. */
    public Bitmap crear_texto_sombra(String text, int w, int h, int size, String color, String sombra) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setColor(Color.parseColor("#" + color));
        paint.setShadowLayer(5f, 5f, 5f, Color.parseColor("#" + sombra));
        paint.setTextAlign(Paint.Align.LEFT);
        new Canvas(out).drawText(text, (int) (w * 0.2), (int) (h * 0.65), paint);
        return out;
    }

    /** As crear_texto_sombra; cambio is the direction of a changed value: 1 up (green), -1 down (red). */
    public Bitmap crear_texto_sombra2(String text, int w, int h, int size, String color, String sombra, int cambio) {
        if (cambio > 0) {
            color = "00FF00";
        } else if (cambio < 0) {
            color = "FF0000";
        }
        return crear_texto_sombra(text, w, h, size, color, sombra);
    }

    /** A w x h panel filled with color; redondo 1 rounds its corners. */
    public Bitmap crear_forma(int w, int h, String color, int redondo) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#" + color));
        float r = redondo == 1 ? Math.min(w, h) * 0.15f : 0f;
        new Canvas(out).drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        return out;
    }

    /** The image of card number n at w x h, turned by rot degrees; kept in the file cache. */
    public Bitmap crear_carta(int n, int w, int h, int rot) {
        String nombre = "carta" + n + "_" + w + "x" + h + "_rot" + rot + ".webp";
        if (duel.piut.comprobar(nombre)) {
            return duel.piut.loadFromCacheFile(nombre);
        }
        Bitmap bmp = crear_cartasincache(n, w, h, rot);
        duel.piut.saveToCacheFile(nombre, bmp);
        return bmp;
    }

    /** crear_carta without the file cache. */
    public Bitmap crear_cartasincache(int n, int w, int h, int rot) {
        // card number n is drawable n<n+1> (as BrivoLorInfo.carta and XteaCipher.getDrawable map them)
        int id = duel.getResources().getIdentifier("n" + (n + 1), "drawable", duel.getPackageName());
        Bitmap bmp = redimensionarImagenMaximo(BitmapFactory.decodeResource(duel.getResources(), id), w, h);
        if (rot > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rot);
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
        }
        return bmp;
    }

    /** Frame n (1..31) of the dice animation. */
    public Bitmap reidado(int n) {
        return marco("da", n, 31);
    }

    /** Frame n (1..5) of the deck-shuffle animation. */
    public Bitmap reideck(int n) {
        return marco("deck_shuf", n, 5);
    }

    /** Frame n (1..14) of the coin animation. */
    public Bitmap reimoneda(int n) {
        return marco("mo", n, 14);
    }

    Bitmap marco(String familia, int n, int max) {
        if (n < 1 || n > max) {
            n = 1;
        }
        int id = duel.getResources().getIdentifier(familia + n, "drawable", duel.getPackageName());
        return BitmapFactory.decodeResource(duel.getResources(), id);
    }

    /** Names the phase banner of duel.nphase (0..5 the red banners, 6..11 the white ones). */
    public void fases() {
        String[] nombres = {"draw_phase", "standby_phase", "main_phase1", "battle_phase", "main_phase2", "end_phase"};
        if (duel.nphase >= 0 && duel.nphase < 12) {
            duel.bottomSlotTexts = nombres[duel.nphase % 6] + (duel.nphase < 6 ? "_red" : "_white");
        }
    }

    /**
     * The rock-paper-scissors overlay (as DuelView.drawRpsChoices): the question mark until the
     * opponent has chosen (oppt), then its choice once the player's (mppt) is in; the three choices in a
     * row below.
     */
    public void pptdibujo(Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        Paint p = new Paint();
        int[] ids = {R.drawable.piedra, R.drawable.papel, R.drawable.tijera};
        Bitmap bmp = null;
        if (duel.oppt == -1) {
            bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ppt_pregunta);
        } else if (duel.mppt > -1 && duel.oppt >= 0 && duel.oppt <= 2) {
            bmp = BitmapFactory.decodeResource(duel.getResources(), ids[duel.oppt]);
        }
        if (bmp != null) {
            canvas.drawBitmap(redimensionarImagenMaximo(bmp, (int) (w * 0.1), (int) (h * 0.1)), (int) (w * 0.45), (int) (h * 0.3), p);
        }
        for (int i = 0; i < 3; i++) {
            bmp = BitmapFactory.decodeResource(duel.getResources(), ids[i]);
            canvas.drawBitmap(redimensionarImagenMaximo(bmp, (int) (w * 0.1), (int) (h * 0.1)), (int) (w * (0.25 + 0.2 * i)), (int) (h * 0.45), p);
        }
    }

    /** Ends the game: the Activity finishes (the exit dialog then ends the process). */
    public void terminarjuego() {
        duel.finish();
    }
}
