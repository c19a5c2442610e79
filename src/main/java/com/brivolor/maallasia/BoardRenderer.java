/*
 * Paints a scrolling picker screen: left and right arrows, a picture, a name banner, three
 * two-digit tallies and a button, all onto a canvas supplied by the caller. The constructor runs
 * first and fills background, buffer and the two arrow fields, all loaded through
 * game.getDuelFragment6().loadRotatedBitmap. After that, every call to selecion or draw blits that
 * cached layer and then loads and draws each remaining image again from the current game fields.
 * Every size and position is a fraction of the target canvas, so the layout scales with the
 * surface. The field current is shared scratch space that holds whichever image was loaded last.
 */
package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Objects;

/**
 * Draws the duel selection screen onto a Canvas. The static parts (backdrop, back button, title)
 * are baked once into an offscreen bitmap in the constructor. Everything that depends on
 * the chosen level (l) or counterU is redrawn on every draw call. mode picks the title image at
 * construction.
 */
public final class BoardRenderer implements FDuelSele2, FDuelSele7 {

    /**
     * Every value drawn here is read from this object: board size, the index game.l, counterU,
     * setppt, cartel, the text list, the win/draw/loss records, status and the bitmap loader. It
     * is final, so each constructor branch must assign it exactly once.
     */
    public final BrivoLor game;

    /**
     * 0 draws through drawContents; 1 and any other value draw inline. Both read the level records
     * getLevels/getLevelSettings.
     */
    public final int mode;

    /**
     * The default Paint used by every drawBitmap call. It is reset between sections so that a
     * setting from one section, such as the text size, is not carried into the next.
     */
    public final Paint paint = new Paint();
    /**
     * Touched only when game.cartel is 1. Its colour and underline settings stay in place across
     * frames because nothing here ever resets this paint.
     */
    public final Paint accentPaint = new Paint();

    /**
     * Scratch slot that is reassigned before each blit, both in the constructor and during
     * drawing. After the constructor it holds the title image. After a full draw it holds the duel
     * button image.
     */
    public Bitmap current;

    /**
     * Opaque layer in RGB_565 format, which has no alpha channel and uses two bytes per pixel. It
     * is sized from game.boardWidth and game.boardHeight2 and is blitted first in every frame,
     * beneath everything else.
     */
    public Bitmap background;

    /**
     * Left arrow, 20% of the layer width by 10% of its height. It is drawn at x=0 only while
     * game.l is above zero.
     */
    public Bitmap arrow;
    /**
     * Same drawable and size as arrow. It differs only by passing 180 instead of 0 as the fourth
     * argument to loadRotatedBitmap.
     */
    public Bitmap arrowFlipped;

    /**
     * Canvas that writes into background. Its width and height also size the arrows, so it must
     * exist before the arrow loads at the end of each constructor branch.
     */
    public android.graphics.Canvas buffer;

    /**
     * Both switch branches do the same work: build the cached layer, stack three images on it,
     * then load the two arrows. They differ only in the title drawables: mode 1 uses the duelot
     * images, and every other mode, including 0, uses the dueloi images.
     */
    public BoardRenderer(int mode, BrivoLor game) {
        this.mode = mode;
        // mode is assigned before the switch so the switch can read it. game is assigned inside
        // each branch rather than once above it.
        switch (mode) {
            case 1:
                this.game = game;
                new Matrix();
                // Gives a default Paint before anything is drawn into buffer.
                paint.reset();
                // Background
                if (background == null) {
                    // All fields are null in a new instance, so this block always runs once per
                    // construction. Example: with boardWidth 1080 and boardHeight2 1920, the layer
                    // is 1080x1920 at 2 bytes per pixel, about 4.1 MB.
                    background = Bitmap.createBitmap(game.boardWidth,game.boardHeight2, Bitmap.Config.RGB_565);
                    // requireNonNull makes a null bitmap fail here, at construction, instead of
                    // later when buffer is used.
                    buffer = new Canvas(Objects.requireNonNull(background));
                    // The backdrop is loaded at the full layer size and drawn at the origin first,
                    // so the button and title that follow land on top of it.
                    current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.fondoy3, buffer.getWidth(), buffer.getHeight(), 0,"fondoy3");
                    buffer.drawBitmap(current, 0, 0, paint);
                    // Volver a la seleccion de duelos
                    current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.volver, (int) (buffer.getWidth() * 0.3), (int) (buffer.getHeight() * 0.15), 0,"volver");
                    // On a 1080x1920 layer, the button image is 324x288 (30% by 15%) in the
                    // top-left corner, covering x 0 to 324.
                    buffer.drawBitmap(current, 0, 0, paint);
                    // Duelo en español
                    if (game.battleCounter("Español").equals("Español")){
                        // battleCounter is called with "Español", and its result is compared
                        // against "Español" and then "Portugues". The title is 68% wide at x=32%,
                        // so it ends exactly at the right edge. On a 1080-wide layer that is 734
                        // px starting at x=345, which leaves about 21 px between it and the
                        // button.
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.duelot, (int) (buffer.getWidth() * 0.68), (int) (buffer.getHeight() * 0.15), 0,"duelot");
                        buffer.drawBitmap(current, (int) (buffer.getWidth() * 0.32), 0, paint);
                    }
                    // Duelo en portugues
                    else  if (game.battleCounter("Español").equals("Portugues")){
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.duelot_por, (int) (buffer.getWidth() * 0.68), (int) (buffer.getHeight() * 0.15), 0,"duelot_por");
                        buffer.drawBitmap(current, (int) (buffer.getWidth() * 0.32), 0, paint);
                    }
                    // Duelo en ingles
                    else {
                        // Any other string returned by battleCounter takes this branch.
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.duelot_en, (int) (buffer.getWidth() * 0.68), (int) (buffer.getHeight() * 0.15), 0,"duelot_en");
                        buffer.drawBitmap(current, (int) (buffer.getWidth() * 0.32), 0, paint);
                    }
                }

                // Arrows
                if (arrow == null)
                    arrow = game.getDuelFragment6().loadRotatedBitmap(R.drawable.flecha, (int) (buffer.getWidth() * 0.20), (int) (buffer.getHeight() * 0.10), 0,"flecha");

                // Both arrow sizes come from buffer, not from the canvas later passed to draw. If
                // the two differ in size, the arrows keep their layer-relative size while
                // everything else follows the target canvas.
                if (arrowFlipped == null)
                    arrowFlipped = game.getDuelFragment6().loadRotatedBitmap(R.drawable.flecha, (int) (buffer.getWidth() * 0.20), (int) (buffer.getHeight() * 0.10), 180,"flecha");
                // Without this break, mode 1 would fall into the default branch and rebuild the
                // arrows and title with the other drawables.
                break;
            default:
                this.game = game;
                new Matrix();
                paint.reset();
                // Background
                if (background == null) {
                    // Same sequence as the mode 1 branch, with the dueloi title drawables in place
                    // of duelot.
                    background = Bitmap.createBitmap(game.boardWidth,game.boardHeight2, Bitmap.Config.RGB_565);
                    buffer = new Canvas(Objects.requireNonNull(background));
                    current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.fondoy3, buffer.getWidth(), buffer.getHeight(), 0,"fondoy3");
                    buffer.drawBitmap(current, 0, 0, paint);
                    // Volver a la seleccion de duelos
                    current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.volver, (int) (buffer.getWidth() * 0.3), (int) (buffer.getHeight() * 0.15), 0,"volver");
                    buffer.drawBitmap(current, 0, 0, paint);
                    // Duelo en español
                    if (game.battleCounter("Español").equals("Español")){
                        // Title placement matches mode 1: 68% wide at x=32%, so it also meets the
                        // right edge.
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.dueloi, (int) (buffer.getWidth() * 0.68), (int) (buffer.getHeight() * 0.15), 0,"dueloi");
                        buffer.drawBitmap(current, (int) (buffer.getWidth() * 0.32), 0, paint);
                    }
                    // Duelo en portugues
                    else  if (game.battleCounter("Español").equals("Portugues")){
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.dueloi, (int) (buffer.getWidth() * 0.68), (int) (buffer.getHeight() * 0.15), 0,"dueloi_por");
                        buffer.drawBitmap(current, (int) (buffer.getWidth() * 0.32), 0, paint);
                    }
                    // Duelo en ingles
                    else {
                        // Any string other than the two checked values takes this branch.
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.dueloi_en, (int) (buffer.getWidth() * 0.68), (int) (buffer.getHeight() * 0.15), 0,"dueloi_en");
                        buffer.drawBitmap(current, (int) (buffer.getWidth() * 0.32), 0, paint);
                    }
                }

                // Arrows
                if (arrow == null)
                    arrow = game.getDuelFragment6().loadRotatedBitmap(R.drawable.flecha, (int) (buffer.getWidth() * 0.20), (int) (buffer.getHeight() * 0.10), 0,"flecha");

                // As in mode 1, these sizes come from buffer, which was created in the block just
                // above.
                if (arrowFlipped == null)
                    arrowFlipped = game.getDuelFragment6().loadRotatedBitmap(R.drawable.flecha, (int) (buffer.getWidth() * 0.20), (int) (buffer.getHeight() * 0.10), 180,"flecha");
                // Ends the default branch; after this point the object is ready for draw.
                break;
        }
    }

    /**
     * Draws one frame for mode 0, back to front: the cached layer, the arrows, the picture, the
     * banner, the three plates and their digits, the button, and finally the optional overlay from
     * game.status. Apart from the layer and the arrows, every image is loaded again on each call
     * at a size taken from this canvas.
     */
    private void drawContents(Canvas canvas) {

        // If background were null, the rest would still be drawn over whatever the canvas already
        // held.
        if (background != null)
            canvas.drawBitmap(background, 0,0,paint);

        // Clears the paint before the arrow section.
        paint.reset();
        // Arrows
        if (game.l > 0) {
            // When game.l is 0 the left arrow is not drawn, so the left edge stays bare.
            if (arrow != null) {
                canvas.drawBitmap(arrow, (int) (canvas.getWidth() * 0.0), (int) (canvas.getHeight() * .40),paint);
            }
        }
        // Clears the paint before the right arrow.
        paint.reset();
        // Right arrow only while a next level exists
        if (game.l + 1 < 23 && game.counterU == 0 || game.l + 1 < 5 && game.counterU == 1) {
            // In this test && binds tighter than ||, so it reads as (l+1<23 and counterU 0) or
            // (l+1<5 and counterU 1). Example: with counterU 0 the arrow shows up to l=21 and
            // hides at 22. With counterU 1 it shows up to l=3 and hides at 4. With any other
            // counterU it never shows.
            if (arrowFlipped != null) {
                // At x=80% with a width of 20%, the arrow's right edge meets the canvas edge when
                // the canvas and the layer are the same width.
                canvas.drawBitmap(arrowFlipped, (int) (canvas.getWidth() * .80), (int) (canvas.getHeight() * .40),paint);
            }
        }
        // Clears the paint before the picture.
        paint.reset();
        // Avatar
        if (game.counterU == 0) {
            // With counterU 0, the 23 images ni1 to ni23 map to game.l values 0 to 22. The ifs are
            // independent, but only one can match because game.l holds a single value.
            if (game.l == 0) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni1, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni1");
            }
            if (game.l == 1) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni2, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni2");
            }
            if (game.l == 2) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni3, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni3");
            }
            if (game.l == 3) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni4, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni4");
            }
            if (game.l == 4) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni5, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni5");
            }
            if (game.l == 5) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni6, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni6");
            }
            if (game.l == 6) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni7, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni7");
            }
            if (game.l == 7) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni8, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni8");
            }
            if (game.l == 8) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni9, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni9");
            }
            if (game.l == 9) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni10, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni10");
            }
            if (game.l == 10) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni11, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni11");
            }
            if (game.l == 11) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni12, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni12");
            }
            if (game.l == 12) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni13, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni13");
            }
            if (game.l == 13) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni14, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni14");
            }
            if (game.l == 14) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni15, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni15");
            }
            if (game.l == 15) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni16, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni16");
            }
            if (game.l == 16) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni17, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni17");
            }
            if (game.l == 17) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni18, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni18");
            }
            if (game.l == 18) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni19, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni19");
            }
            if (game.l == 19) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni20, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni20");
            }
            if (game.l == 20) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni21, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni21");
            }
            if (game.l == 21) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni22, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni22");
            }
            if (game.l == 22) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni23, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"ni23");
            }
        }
        // With counterU 1 there are only five images, niking1 to niking5, for game.l values 0 to
        // 4.
        if (game.counterU == 1) {
            if (game.l == 0) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking1, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"niking1");
            }
            if (game.l == 1) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking2, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"niking2");
            }
            if (game.l == 2) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking3, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"niking3");
            }
            if (game.l == 3) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking4, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"niking4");
            }
            if (game.l == 4) {
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking5, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0,"niking5");
            }
        }
        // If no branch above matched (another counterU, or game.l outside its range), current
        // still holds the previous image, and that image is drawn here. The picture spans x 35% to
        // 65% and starts at y=25%.
        canvas.drawBitmap(current, (int)(canvas.getWidth()*.35), (int) (canvas.getHeight() * .25), paint);

        // Clears the paint before the banner section.
        paint.reset();
        // Card
        paint.setTextSize(game.getResources().getDisplayMetrics().scaledDensity * 14);

        // The text size set just above is 14 multiplied by scaledDensity; for example, a
        // scaledDensity of 3.0 gives 42 px. drawBitmap ignores text size. The banner plate is 40%
        // wide at x=30%, spanning 30% to 70%, and 6% tall at y=16%.
        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.cartel, (int) (canvas.getWidth() * 0.40), (int) (canvas.getHeight() * 0.06), 0,"cartel");
        canvas.drawBitmap(current, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.16), paint); // Card

        // The name comes from getLista() at index game.l, so that array must hold at least
        // game.l+1 entries or this call throws. renderTextBitmap receives the numbers 600, 60 and
        // 42, two hex colour strings, and a target size of 55% by 6% of the canvas.
        Bitmap imagen_nombre_bono = game.status.renderTextBitmap(game.getLista()[game.l], 600, 60, 42, "FFFFFF","FFFF00",(int) (canvas.getWidth() * .55),(int) (canvas.getHeight() * .06));
        // At x=26% the 55%-wide text image spans 26% to 81%, wider than the 30% to 70% plate
        // beneath it. It sits half a point lower than the plate.
        canvas.drawBitmap(imagen_nombre_bono, (int) (canvas.getWidth() * .26), (int) (canvas.getHeight() * .165), paint);
        // Clears the paint before the plates.
        paint.reset();
        // Level card
        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.tabla_nivel, (int) (canvas.getWidth() * .14), (int) (canvas.getHeight() * .10), 0,"tabla_nivel");
        // The three 14%-wide plates at x 29%, 43% and 57% sit edge to edge (29 to 43, 43 to 57, 57
        // to 71), all at y=60%.
        canvas.drawBitmap(current, (int) (canvas.getWidth() * .29), (int) (canvas.getHeight() * .6), paint);
        canvas.drawBitmap(current, (int) (canvas.getWidth() * .43), (int) (canvas.getHeight() * .6), paint);
        canvas.drawBitmap(current, (int) (canvas.getWidth() * .57), (int) (canvas.getHeight() * .6), paint);

        // W, D, L text
        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.letra_w, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.04), 0,"letra_w");
        // The letter images sit at x 31%, 44% and 58%, each one to two points right of its plate's
        // left edge, at y=61%.
        canvas.drawBitmap(current, (int) (canvas.getWidth() * .31), (int) (canvas.getHeight() * .61), paint);
        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.letra_d, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.04), 0,"letra_d");
        canvas.drawBitmap(current, (int) (canvas.getWidth() * .44), (int) (canvas.getHeight() * .61), paint);
        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.letra_l, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.04), 0,"letra_l");
        canvas.drawBitmap(current, (int) (canvas.getWidth() * .58), (int) (canvas.getHeight() * .61), paint);

        // Wins come from getLevels() and are replaced by getLevelSettings() when counterU is 1.
        // Both arrays are indexed by game.l, and the array in use must be at least that long.
        String num = String.valueOf(game.getLevels().getWins()[game.l]);
        if (game.counterU == 1) {
            num = String.valueOf(game.getLevelSettings().getWins()[game.l]);
        }

        // Padding ensures at least two characters, so both substrings below are in range. Example:
        // 7 becomes "07" and is drawn as 0 then 7, while 12 stays "12". A value of 100 or more
        // keeps only its first two characters, so 123 shows as 12.
        if(num.length() < 2) {
            num = "0" + num;
        }
        // Each character is parsed back to an int and turned into an image by loadNumberImage. The
        // tens digit is placed at x=31% and the units digit 5 points further right at 36%, both at
        // y=66%.
        Bitmap a_imagen_nombre_bono_1 = game.status.loadNumberImage(Integer.parseInt(num.substring(0, 1)));
        canvas.drawBitmap(a_imagen_nombre_bono_1, (int) (canvas.getWidth() * .31), (int) (canvas.getHeight() * .66), paint);
        Bitmap a_imagen_nombre_bono_2 = game.status.loadNumberImage(Integer.parseInt(num.substring(1, 2)));
        canvas.drawBitmap(a_imagen_nombre_bono_2, (int) (canvas.getWidth() * .36), (int) (canvas.getHeight() * .66), paint);
        // Draw
        String draw_text_res = String.valueOf(game.getLevels().getDraws()[game.l]);
        // Draws use the same source choice and padding as wins; for example, 0 becomes "00". The
        // digits go at x 44% and 49%, under the middle plate.
        if (game.counterU == 1) {
            draw_text_res = String.valueOf(game.getLevelSettings().getDraws()[game.l]);
        }

        if(draw_text_res.length() < 2) {
            draw_text_res = "0" + draw_text_res;
        }
        Bitmap o_imagen_nombre_bono_1 = game.status.loadNumberImage(Integer.parseInt(draw_text_res.substring(0, 1)));
        canvas.drawBitmap(o_imagen_nombre_bono_1, (int) (canvas.getWidth() * .44), (int) (canvas.getHeight() * .66), paint);
        Bitmap o_imagen_nombre_bono_2 = game.status.loadNumberImage(Integer.parseInt(draw_text_res.substring(1, 2)));
        canvas.drawBitmap(o_imagen_nombre_bono_2, (int) (canvas.getWidth() * .49), (int) (canvas.getHeight() * .66), paint);
        // Loss
        String lost_txt_res = String.valueOf(game.getLevels().getLoses()[game.l]);
        // Losses follow the same rule, with digits at x 58% and 63% under the right plate.
        if (game.counterU == 1) {
            lost_txt_res = String.valueOf(game.getLevelSettings().getLoses()[game.l]);
        }
        if(lost_txt_res.length() < 2) {
            lost_txt_res = "0" + lost_txt_res;
        }
        Bitmap i_imagen_nombre_bono_1 = game.status.loadNumberImage(Integer.parseInt(lost_txt_res.substring(0, 1)));
        canvas.drawBitmap(i_imagen_nombre_bono_1, (int) (canvas.getWidth() * .58), (int) (canvas.getHeight() * .66), paint);
        Bitmap i_imagen_nombre_bono_2 = game.status.loadNumberImage(Integer.parseInt(lost_txt_res.substring(1, 2)));
        canvas.drawBitmap(i_imagen_nombre_bono_2, (int) (canvas.getWidth() * .63), (int) (canvas.getHeight() * .66), paint);

        // Clears the paint before the button.
        paint.reset();
        // Duel button
        if (game.battleCounter("Español").equals("Español") || game.battleCounter("Español").equals("Portugues")) {
            // Spanish and Portuguese share one button image; any other string returned by
            // battleCounter selects the English image.
            current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.boton_duelo, (int) (canvas.getWidth() * 0.20), (int) (canvas.getHeight() * 0.15), 0,"boton_duelo");
        } else {
            current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.boton_duelo_eng, (int) (canvas.getWidth() * 0.20), (int) (canvas.getHeight() * 0.15), 0,"boton_duelo_en");
        }
        // The button is 20% wide at x=40%, centred from 40% to 60%, and 15% tall from y=80% to
        // 95%.
        canvas.drawBitmap(current, (int) (canvas.getWidth() * .40), (int) (canvas.getHeight() * .80), paint);

        paint.reset();
        // Checked after all other drawing, so when setppt is 1 the status overlay covers
        // everything drawn before it.
        if (game.setppt == 1){
            game.status.drawRpsChoices(canvas);
        }
        // This changes only accentPaint's colour, to red, and turns underline off. These settings
        // stay after the method returns.
        if (game.cartel == 1){
            accentPaint.setColor(Color.RED);
            accentPaint.setUnderlineText(false);
        }
    }

    /**
     * Dispatches on mode. Mode 0 delegates to drawContents. All other modes use the same layout
     * inline.
     */
    /** Screen 2 (mode 0) or 7 (mode 1), as DuelView asks for it. */
    @Override
    public void selecion(Canvas canvas, int seleccion) {
        // The seleccion argument is never read, so the output depends only on mode and the game
        // fields at call time.
        draw(canvas);
    }

    /**
     * mode is final, so a given instance always takes the same branch. The game fields and the
     * arrays indexed by game.l must already be valid when this is called, because every image
     * after the cached layer is loaded from them during the call.
     */
    public void draw(Canvas canvas) {
        switch (mode) {
            case 0:
                drawContents(canvas);
                break;
            case 1:
            default:
                // From here the steps follow drawContents in the same back-to-front order. A
                // layout change has to be made in both places to keep mode 0 and the other modes
                // in step.
                if (background != null)
                    canvas.drawBitmap(background, 0, 0, paint);
                paint.reset();
                if (game.l > 0) {
                    if (arrow != null) {
                        canvas.drawBitmap(arrow, (int) (canvas.getWidth() * 0.0), (int) (canvas.getHeight() * 0.40), paint);
                    }
                }
                paint.reset();
                // Right arrow only while a next level exists
                if (game.l + 1 < 23 && game.counterU == 0 || game.l + 1 < 5 && game.counterU == 1) {
                    // Same visibility test as in drawContents: the arrow shows up to l=21 with
                    // counterU 0 and up to l=3 with counterU 1.
                    if (arrowFlipped != null) {
                        canvas.drawBitmap(arrowFlipped, (int) (canvas.getWidth() * 0.80), (int) (canvas.getHeight() * 0.40), paint);
                    }
                }
                paint.reset();
                // Avatar
                if (game.counterU == 0) {
                    // Same mapping as drawContents: ni1 to ni23 for game.l values 0 to 22.
                    if (game.l == 0) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni1, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni1");
                    }
                    if (game.l == 1) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni2, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni2");
                    }
                    if (game.l == 2) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni3, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni3");
                    }
                    if (game.l == 3) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni4, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni4");
                    }
                    if (game.l == 4) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni5, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni5");
                    }
                    if (game.l == 5) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni6, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni6");
                    }
                    if (game.l == 6) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni7, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni7");
                    }
                    if (game.l == 7) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni8, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni8");
                    }
                    if (game.l == 8) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni9, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni9");
                    }
                    if (game.l == 9) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni10, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni10");
                    }
                    if (game.l == 10) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni11, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni11");
                    }
                    if (game.l == 11) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni12, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni12");
                    }
                    if (game.l == 12) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni13, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni13");
                    }
                    if (game.l == 13) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni14, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni14");
                    }
                    if (game.l == 14) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni15, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni15");
                    }
                    if (game.l == 15) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni16, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni16");
                    }
                    if (game.l == 16) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni17, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni17");
                    }
                    if (game.l == 17) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni18, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni18");
                    }
                    if (game.l == 18) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni19, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni19");
                    }
                    if (game.l == 19) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni20, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni20");
                    }
                    if (game.l == 20) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni21, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni21");
                    }
                    if (game.l == 21) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni22, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni22");
                    }
                    if (game.l == 22) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.ni23, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "ni23");
                    }
                }
                // niking1 to niking5 cover game.l values 0 to 4 only.
                if (game.counterU == 1) {
                    if (game.l == 0) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking1, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "niking1");
                    }
                    if (game.l == 1) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking2, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "niking2");
                    }
                    if (game.l == 2) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking3, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "niking3");
                    }
                    if (game.l == 3) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking4, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "niking4");
                    }
                    if (game.l == 4) {
                        current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.niking5, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.30), 0, "niking5");
                    }
                }
                // When no branch matched, current still holds the earlier image, which is drawn
                // here at x 35% to 65%.
                canvas.drawBitmap(current, (int) (canvas.getWidth() * .35), (int) (canvas.getHeight() * .25), paint);

                paint.reset();
                // Card
                paint.setTextSize(game.getResources().getDisplayMetrics().scaledDensity * 14);
                String text = game.getLista()[game.l] + "abcdef";
                paint.measureText(text);

                // Same banner plate as in drawContents: 40% wide at x=30%, 6% tall at y=16%.
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.cartel, (int) (canvas.getWidth() * 0.40), (int) (canvas.getHeight() * 0.06), 0, "cartel");
                canvas.drawBitmap(current, (int) (canvas.getWidth() * 0.30), (int) (canvas.getHeight() * 0.16), paint); // Card

                // getLista() must cover index game.l here as well, or this throws before anything
                // below is drawn.
                Bitmap imagen_nombre_bono = game.status.renderTextBitmap(game.getLista()[game.l], 600, 60, 42, "FFFFFF", "FFFF00", (int) (canvas.getWidth() * .55), (int) (canvas.getHeight() * .06));
                canvas.drawBitmap(imagen_nombre_bono, (int) (canvas.getWidth() * .26), (int) (canvas.getHeight() * .165), paint);

                paint.reset();
                // Level card
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.tabla_nivel, (int) (canvas.getWidth() * .14), (int) (canvas.getHeight() * .10), 0, "tabla_nivel");
                // Three edge-to-edge plates at 29%, 43% and 57%, each 14% wide.
                canvas.drawBitmap(current, (int) (canvas.getWidth() * .29), (int) (canvas.getHeight() * .6), paint);
                canvas.drawBitmap(current, (int) (canvas.getWidth() * .43), (int) (canvas.getHeight() * .6), paint);
                canvas.drawBitmap(current, (int) (canvas.getWidth() * .57), (int) (canvas.getHeight() * .6), paint);

                // W, D, L text
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.letra_w, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.04), 0, "letra_w");
                canvas.drawBitmap(current, (int) (canvas.getWidth() * .31), (int) (canvas.getHeight() * .61), paint);
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.letra_d, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.04), 0, "letra_d");
                canvas.drawBitmap(current, (int) (canvas.getWidth() * .44), (int) (canvas.getHeight() * .61), paint);
                current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.letra_l, (int) (canvas.getWidth() * 0.1), (int) (canvas.getHeight() * 0.04), 0, "letra_l");
                canvas.drawBitmap(current, (int) (canvas.getWidth() * .58), (int) (canvas.getHeight() * .61), paint);

                // Wins are read from getLevels(), or from getLevelSettings() when counterU is 1,
                // both indexed by game.l.
                String num = String.valueOf(game.getLevels().getWins()[game.l]);
                if (game.counterU == 1) {
                    num = String.valueOf(game.getLevelSettings().getWins()[game.l]);
                }

                // Same two-digit padding: 5 becomes "05", and values of 100 or more keep only
                // their first two characters.
                if (num.length() < 2) {
                    num = "0" + num;
                }
                Bitmap a_imagen_nombre_bono_1 = game.status.loadNumberImage(Integer.parseInt(num.substring(0, 1)));
                canvas.drawBitmap(a_imagen_nombre_bono_1, (int) (canvas.getWidth() * .31), (int) (canvas.getHeight() * .66), paint);
                Bitmap a_imagen_nombre_bono_2 = game.status.loadNumberImage(Integer.parseInt(num.substring(1, 2)));
                canvas.drawBitmap(a_imagen_nombre_bono_2, (int) (canvas.getWidth() * .36), (int) (canvas.getHeight() * .66), paint);
                // Draw
                String draw_text_res = String.valueOf(game.getLevels().getDraws()[game.l]);
                if (game.counterU == 1) {
                    draw_text_res = String.valueOf(game.getLevelSettings().getDraws()[game.l]);
                }

                if (draw_text_res.length() < 2) {
                    draw_text_res = "0" + draw_text_res;
                }
                Bitmap o_imagen_nombre_bono_1 = game.status.loadNumberImage(Integer.parseInt(draw_text_res.substring(0, 1)));
                canvas.drawBitmap(o_imagen_nombre_bono_1, (int) (canvas.getWidth() * .44), (int) (canvas.getHeight() * .66), paint);
                Bitmap o_imagen_nombre_bono_2 = game.status.loadNumberImage(Integer.parseInt(draw_text_res.substring(1, 2)));
                canvas.drawBitmap(o_imagen_nombre_bono_2, (int) (canvas.getWidth() * .49), (int) (canvas.getHeight() * .66), paint);
                // Loss
                String lost_txt_res = String.valueOf(game.getLevels().getLoses()[game.l]);
                if (game.counterU == 1) {
                    lost_txt_res = String.valueOf(game.getLevelSettings().getLoses()[game.l]);
                }
                if (lost_txt_res.length() < 2) {
                    lost_txt_res = "0" + lost_txt_res;
                }
                Bitmap i_imagen_nombre_bono_1 = game.status.loadNumberImage(Integer.parseInt(lost_txt_res.substring(0, 1)));
                canvas.drawBitmap(i_imagen_nombre_bono_1, (int) (canvas.getWidth() * .58), (int) (canvas.getHeight() * .66), paint);
                Bitmap i_imagen_nombre_bono_2 = game.status.loadNumberImage(Integer.parseInt(lost_txt_res.substring(1, 2)));
                canvas.drawBitmap(i_imagen_nombre_bono_2, (int) (canvas.getWidth() * .63), (int) (canvas.getHeight() * .66), paint);

                paint.reset();
                // Duel button
                if (game.battleCounter("Español").equals("Español") || game.battleCounter("Español").equals("Portugues")) {
                    current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.boton_duelo, (int) (canvas.getWidth() * 0.20), (int) (canvas.getHeight() * 0.15), 0, "boton_duelo");
                } else {
                    current = game.getDuelFragment6().loadRotatedBitmap(R.drawable.boton_duelo_eng, (int) (canvas.getWidth() * 0.20), (int) (canvas.getHeight() * 0.15), 0, "boton_duelo_eng");
                }
                // Centred at x 40% to 60%, y 80% to 95%.
                canvas.drawBitmap(current, (int) (canvas.getWidth() * .40), (int) (canvas.getHeight() * .80), paint);

                paint.reset();
                // The status overlay is drawn last so that it sits above the whole frame.
                if (game.setppt == 1) {
                    game.status.drawRpsChoices(canvas);
                }
                // This only sets accentPaint to red with no underline; the setting outlives this
                // call.
                if (game.cartel == 1) {
                    accentPaint.setColor(Color.RED);
                    accentPaint.setUnderlineText(false);
                }
                break;
        }
    }

}
