/*
 * Draws a paged card-collection screen on a Canvas: a background, a header image chosen by
 * language, up to ten entries of duel.lista in a five-by-two grid starting at duel.ldde, arrows
 * for paging, a green frame on the entry at duel.l, the salir image and a banner with totals.
 * getBmp supplies scaled and optionally rotated resource images through duel.piut, keyed by name,
 * size and angle, and records known keys in imagenes so later frames load the stored file.
 * Positions and sizes are fractions of the canvas width and height. The shared paint is reset
 * several times, so each section sets only the state it needs, and the bmp and bmpRotate fields
 * serve as scratch between draws.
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

public class Duel_Sele9 implements FDuelSele9 {

    BrivoLor duel=null;
    Bitmap bmp=null,bmpRotate=null;
    /**
     * Keys already found or written through duel.piut during this object's life; a key here skips
     * the comprobar check and goes straight to loadFromCacheFile.
     */
    Set<String> imagenes=new HashSet< String >();
    Paint paint,paintSecondary;
    Matrix mat;

    public Duel_Sele9(BrivoLor s)
    {
        duel=s;
        paint= new Paint();
        paintSecondary=new Paint();
        mat=new Matrix();

    }

    /**
     * Returns resource bitmapforma fitted by redimensionarImagenMaximo to ancho by alto and
     * rotated by rotate degrees, stored under imagen + " " + ancho + "x" + alto + "rot" + rotate +
     * ".webp"; for example "flecha", 108, 192, 180 gives "flecha 108x192rot180.webp". Because size
     * and angle are in the key, each canvas size and each rotation gets its own file. The bmp
     * field is overwritten as a side effect.
     */
    public Bitmap getBmp(int bitmapforma,int ancho,int alto,int rotate,String imagen)
    {
        if(imagenes.contains(imagen + " " + ancho + "x" + alto +"rot" + rotate + ".webp")==true)
        {
            bmp=duel.piut.loadFromCacheFile(imagen + " " + ancho + "x" + alto +"rot" + rotate +  ".webp");
        }
        else {
            // When comprobar returns false the image is built from the resource and saved, and its
            // key is recorded so the next call takes the first branch.
            if (duel.piut.comprobar(imagen + " " + ancho + "x" + alto +"rot" + rotate + ".webp") == false) {
                bmp = BitmapFactory.decodeResource(duel.getResources(), bitmapforma);
                bmp = duel.fondo.redimensionarImagenMaximo(bmp, ancho, alto);
                // Only positive angles rotate; 0 or a negative value stores the scaled image
                // unchanged. Scaling happens before rotation.
                if(rotate>0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate);

                    Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

                    duel.piut.saveToCacheFile(imagen + " " + ancho + "x" + alto +"rot" + rotate + ".webp", rotatedBitmap);
                    imagenes.add(imagen + " " + ancho + "x" + alto +"rot" + rotate + ".webp");
                    return rotatedBitmap;
                }
                else
                {
                    duel.piut.saveToCacheFile(imagen + " " + ancho + "x" + alto +"rot" + rotate + ".webp", bmp);
                    imagenes.add(imagen + " " + ancho + "x" + alto +"rot" + rotate + ".webp");
                    return bmp;
                }

            }
            else
            {
                // Otherwise the stored file is loaded and its key recorded, so later calls skip
                // comprobar.
                bmp = duel.piut.loadFromCacheFile(imagen + " " + ancho + "x" + alto +"rot" + rotate + ".webp");
                imagenes.add(imagen + " " + ancho + "x" + alto +"rot" + rotate + ".webp");
            }
        }
        return bmp;
    }


    @Override
    public void selecion(Canvas c,int zx){
        // The paint colour before the background draw follows duel.publi: 2 or 6 blue, 4 or 8
        // green, 0 or 10 red, any other value black. The | operator evaluates both comparisons,
        // which gives the same result as || here.
        paint.setColor(Color.BLACK);

        paint.setUnderlineText(true);
if(duel.publi==2 | duel.publi==6) {
    paint.setColor(Color.BLUE);

}
if(duel.publi==4 | duel.publi==8) {
    paint.setColor(Color.GREEN);

}
if(duel.publi==0 | duel.publi==10) {
    paint.setColor(Color.RED);
}

        // The background fills the canvas and is cached per canvas size, so a new size creates a
        // new file.
        bmp = getBmp(R.drawable.fondoy2, c.getWidth() * 1, c.getHeight() * 1, 0, "fondoy2");

        c.drawBitmap(bmp, 0, 0, paint);

        // lista_cartas is used when duel.smultiidioma returns "Español" unchanged,
        // lista_cartas_eng otherwise; it is decoded on every call, not cached, then fitted to full
        // width by 12% height at the top-left.
        if(duel.smultiidioma("Español").equals("Español"))
            {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.lista_cartas);
            }
            else
            {
                bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.lista_cartas_eng);

            }

        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, c.getWidth() * 1, (float) (c.getHeight() * (0.12)));

        c.drawBitmap(bmpRotate, (int) (c.getWidth() * 0.0), (int) (c.getHeight() * 0.0), paint);

        paint.reset();


        // tot counts indices where nd, nt and ns sum above zero; nt and ns are indexed up to nd's
        // length, so they must be at least as long. Example: nd={1,0,0}, nt={0,0,2}, ns={0,0,0}
        // gives tot 2.
        int tot=0;
        for (int t = 0; t <= duel.nd.length - 1; t++) {
            if((duel.nd[t])+( duel.nt[t])+ (duel.ns[t])>0)
            {
                tot++;
            }
        }




        paint.setColor(Color.WHITE);
        int t=0;
        // t ends as the length of the list
        for (t=0;t<=duel.lista.length-1;t++)
        {

        }
        paint.reset();
        float fontSize = 13;

        float scale = duel.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(fontSize*scale);
paint.setUnderlineText(false);
paint.reset();
        // The left arrow appears whenever the page does not start at 0.
        if(duel.ldde>0) {
            bmp = getBmp(R.drawable.flecha, (int) (c.getWidth() * (0.1)), (int) (c.getHeight() * (0.1)), 0, "flecha");
            c.drawBitmap(bmp, (int) (c.getWidth() * (0.0)), (int) (c.getHeight() * (0.35)), paint);

        }
        // The right arrow, the same image turned 180 degrees and cached under its own key, shows
        // only while more than ten entries follow ldde: with 510 entries, ldde 490 shows it and
        // ldde 500 does not.
        if(duel.ldde<t-10) {
            bmp = getBmp(R.drawable.flecha, (int) (c.getWidth() * (0.1)), (int) (c.getHeight() * (0.1)),180,"flecha");
            c.drawBitmap(bmp, (int) (c.getWidth() * (0.85)), (int) (c.getHeight() * (0.35)), paint);
        }
        // desdel holds the page start fixed for the cell and frame checks, while imp walks the ten
        // slots.
        int desdel=duel.ldde;//la posicion inicial de los que se muestran
        int imp=duel.ldde;


// An empty lista draws no cards.
if(t>0) {
    for (imp = duel.ldde; imp < duel.ldde+10; imp++) {
        // Slots at or past totcartas stay blank, so a last partial page shows fewer than ten
        // cards.
        if (imp < duel.totcartas) {
            // An empty name draws the atras back image; otherwise crear_carta builds the card from
            // duel.numeracion of the name, sized 15% by 20% of the canvas.
            if (!duel.lista[imp].equals("")) {
                bmpRotate = duel.fondo.crear_carta(duel.numeracion(duel.lista[imp]), (int) (c.getWidth() * (0.15)), (int) (c.getHeight() * (0.2)), 0);
            } else {
                bmpRotate = getBmp(R.drawable.atras, (int) (c.getWidth() * (0.15)), (int) (c.getHeight() * (0.2)), 0, "atras");
            }


            // Offsets 0 to 4 fill the top row at y 20% and 5 to 9 the second row at y 40%, with x
            // stepping 15% from 10%, equal to the card width, so cards touch.
            if (imp == desdel) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.1)), (int) (c.getHeight() * 0.2), paint);

            }
            if (imp == desdel + 1) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.25)), (int) (c.getHeight() * 0.2), paint);

            }
            if (imp == desdel + 2) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.4)), (int) (c.getHeight() * 0.2), paint);
            }
            if (imp == desdel + 3) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.55)), (int) (c.getHeight() * 0.2), paint);
            }
            if (imp == desdel + 4) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.7)), (int) (c.getHeight() * 0.2), paint);
            }
            if (imp == desdel + 5) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.1)), (int) (c.getHeight() * 0.4), paint);

            }
            if (imp == desdel + 6) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.25)), (int) (c.getHeight() * 0.4), paint);

            }
            if (imp == desdel + 7) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.4)), (int) (c.getHeight() * 0.4), paint);
            }
            if (imp == desdel + 8) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.55)), (int) (c.getHeight() * 0.4), paint);
            }
            if (imp == desdel + 9) {
                c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.7)), (int) (c.getHeight() * 0.4), paint);
            }
        }
    }
}
        paint.setStyle(Paint.Style.STROKE);

        // The green frame uses the same cell bounds as the cards: ldde 20 and l 27 give offset 7,
        // a frame from x 40% to 55% and y 40% to 60%. When l is off this page no frame is drawn.
        if(desdel==duel.l) {

            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.1)),(int)(c.getHeight()*0.2),(int)(c.getWidth()*0.25),(int)(c.getHeight()*0.4), paint);


        }
        if(desdel+1==duel.l) {
            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.25)),(int)(c.getHeight()*0.2),(int)(c.getWidth()*0.4),(int)(c.getHeight()*0.4), paint);

        }
        if(desdel+2==duel.l) {
            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.4)),(int)(c.getHeight()*0.2),(int)(c.getWidth()*0.55),(int)(c.getHeight()*0.4), paint);

        }
        if(desdel+3==duel.l) {
            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.55)),(int)(c.getHeight()*0.2),(int)(c.getWidth()*0.7),(int)(c.getHeight()*0.4), paint);
        }
        if(desdel+4==duel.l) {
            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.7)),(int)(c.getHeight()*0.2),(int)(c.getWidth()*0.85),(int)(c.getHeight()*0.4), paint);
        }
        if(desdel+5==duel.l) {
            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.1)),(int)(c.getHeight()*0.4),(int)(c.getWidth()*0.25),(int)(c.getHeight()*0.6), paint);
        }
        if(desdel+6==duel.l) {
            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.25)),(int)(c.getHeight()*0.4),(int)(c.getWidth()*0.4),(int)(c.getHeight()*0.6), paint);
        }
        if(desdel+7==duel.l) {

            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.4)),(int)(c.getHeight()*0.4),(int)(c.getWidth()*0.55),(int)(c.getHeight()*0.6), paint);
        }
        if(desdel+8==duel.l) {
            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.55)),(int)(c.getHeight()*0.4),(int)(c.getWidth()*0.7),(int)(c.getHeight()*0.6), paint);
        }
        if(desdel+9==duel.l) {

            paint.setColor(Color.GREEN);
            c.drawRect((int)(c.getWidth()*(0.7)),(int)(c.getHeight()*0.4),(int)(c.getWidth()*0.85),(int)(c.getHeight()*0.6), paint);
        }

        float textSize = 15;
        float scale1 = duel.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize*scale1);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.reset();


        // The salir image is decoded on each call, fitted into 12% by 6% and drawn at 44% across,
        // 64% down.
        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.salir);

        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(float) ( c.getWidth() * 0.12), (float)  (c.getHeight() *  0.06));


        c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.44)), (int) (c.getHeight() * (0.64)), paint);

        paint.reset();

        // The banner behind the totals is 96% wide and 5% tall at y 15%; the text baseline at
        // 18.7% falls inside it.
        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel);

        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(int) ( c.getWidth() * 0.96), (float)  (c.getHeight() *  0.05));


        c.drawBitmap(bmpRotate, (int) (c.getWidth() * (0.02)), (int) (c.getHeight() * (0.15)), paint);

        float textSize2 = 11;
        scale1 = duel.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize2*scale1);





//pone el tamaño



        for (int z = 0; z < 2; z++) {

            // Each pass measures a fixed sample string; if it is taller than 3.5% of the canvas
            // height or wider than 35% of its width the loop stops, otherwise the size grows by 1
            // sp. Starting from 11 sp, two passes end at 11, 12 or 13 sp, and the last increase is
            // never measured.
            Rect bounds = new Rect();

            String text = "Trunk:100/430 (420)----";


            paint.getTextBounds(text, 0, text.length(), bounds);
            int H = bounds.width();
            int h = bounds.height();
            if((h>(int) ((c.getHeight()*(0.035)))) | ((H>(int) ((c.getWidth()*(0.35))))))
            {
                break;
            }
            // Dividing by scaledDensity turns the current pixel size back into sp before adding 1.
            textSize2 =paint.getTextSize()/scale1;
            textSize2 += 1;
scale1 = duel.getResources().getDisplayMetrics().scaledDensity;


            paint.setTextSize(textSize2*scale1);

        }


        for (int zz = 0; zz < 2; zz++) {

            // The text is drawn twice at the same spot: blue fill first, then a red 2-pixel
            // outline over it.
            if (zz == 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLUE);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.RED);

            }


            // The percentage is against a fixed 510, not totcartas: tot 51 gives 10.00. The page
            // shown is ldde/10+1 over a fixed 51, so ldde 20 shows "Pag. 3/51". The value is also
            // printed to standard output on both passes.
            float percentage =( (tot * 100f)/ 510f);
            System.out.println("Result float:" + String.format("%.2f", percentage));
            c.drawText("Total:" + tot+ "/" + duel.totcartas + "("+String.format("%.2f", percentage) + "% Total) - Pag. " + (duel.ldde/10+1)+"/51", (int) (c.getWidth() * (0.05)),(int) (c.getHeight() * (0.187)), paint);
        }
    }

}
