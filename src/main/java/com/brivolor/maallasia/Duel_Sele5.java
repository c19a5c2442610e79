/*
 * Draws a result screen: a background, a back button and a banner chosen by language, then either
 * one card or three cards side by side. The rotacion field runs a short card-back animation. Each
 * selecion call draws a back frame for the current value and then advances it. Once rotacion
 * reaches -1, the faces are built with duel.fondo.crear_carta from the indices in duel.dea looked
 * up in duel.tonombres. Calling j() restarts the animation from its first frame.
 */
package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Duel_Sele5 implements FDuelSele5{
    Bitmap bmp = null;
    Bitmap bmpRotate = null;
    /**
     * Steps 15, 30, 45, 60, 75, 85 and then -1 over successive selecion calls, and stays at -1
     * until j() resets it. That gives six back frames before the faces appear.
     */
    int rotacion=15;
    Paint p1;
    Paint p2;
    Matrix mat;
    BrivoLor duel;
    /** The card backs' turn starts again from its first frame (15). */
    @Override
    public void j() {
        rotacion = 15;
    }

    public Duel_Sele5(BrivoLor duel){
        this.duel = duel;
        p1 = new Paint();
        p2 = new Paint();
        mat = new Matrix();
    }
    /**
     * Cached under "name WxHrot<angle>.webp", decoding, scaling and rotating only on a cache miss.
     */
    public Bitmap getBmp(int bmpRes, int width, int height, int angulord, String archivo) {
        // Intenta cargar el archivo desde la caché
        if (!duel.piut.comprobar(archivo + " " + width + "x" + height + "rot" + angulord + ".webp")) {
            // Redimensiona y rota la imagen y guarda el resultado en la caché
            bmp = BitmapFactory.decodeResource(duel.getResources(), bmpRes);
            bmp = duel.fondo.redimensionarImagenMaximo(bmp, width, height);

            if (angulord > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(angulord);
                Bitmap newRot = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

                // Guarda el archivo en la caché
                duel.piut.saveToCacheFile(archivo + " " + width + "x" + height + "rot" + angulord + ".webp", newRot);
                return newRot;
            }
            duel.piut.saveToCacheFile(archivo + " " + width + "x" + height + "rot" + angulord + ".webp", bmp);
            return bmp;
        }

        // Carga el archivo desde la caché
        this.bmp = duel.piut.loadFromCacheFile(archivo + " " + width + "x" + height + "rot" + angulord + ".webp");
        return this.bmp;
    }
    @Override
    public void selecion(Canvas canvas, int imp) {
        //fondo de imagen
        bmp = getBmp(R.drawable.fondoy2, (canvas.getWidth()*1), (canvas.getHeight()*1), 0, "fondoy2");
        canvas.drawBitmap(bmp, 0, 0, p1);
        p1.reset();
        //boton volver salir
        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.volver );
        p1.reset();
        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(int)(canvas.getWidth() * 0.25), (float)(canvas.getHeight() * 0.12));
        canvas.drawBitmap(bmpRotate, 0, 0 , p1);
        //gana
        if(duel.smultiidioma("Español").equals("Español")) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.gana);} else {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.gana_en);}
        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(int)(canvas.getWidth() * 0.5), (float)(canvas.getHeight() * 0.13));
        // A 50%-wide banner at x = 25% is centred, and it starts at 12% of the height, just below
        // the 12%-tall back button.
        canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.25), (float)(canvas.getHeight() * 0.12), p1);
        p1.reset();
        //dibuja
        if((duel.modtor==1 && duel.dea[0]!=-1) || duel.dea[0]!=-1 && duel.dea[1]!=-1 && duel.dea[2]!=-1){
            if(rotacion!=-1) {
                int resImg;
                // Each step value picks its own back frame. 15, and any other unmatched value,
                // falls to atras15.
                if(rotacion==85) {resImg = R.drawable.atras85;
                }else if(rotacion==75) {resImg = R.drawable.atras75;
                }else if(rotacion==60) {resImg = R.drawable.atras60;
                }else if(rotacion==45) {resImg = R.drawable.atras45;
                }else if(rotacion==30) {resImg = R.drawable.atras30;
                }else {resImg = R.drawable.atras15;}
                //pos 0 c graficos
                bmp = duel.getBmp2(resImg, (int)(canvas.getWidth() * 0.30), (int)(canvas.getHeight() * 0.60), 0,"atras3c" + rotacion);
                // Three 30%-wide columns at x = 0, 35% and 70% leave 5% gaps. Each spans 60% of
                // the height from y = 30%.
                canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0), (int)(canvas.getHeight() * 0.3), p1);
                canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.35), (int)(canvas.getHeight() * 0.3), p1);
                canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.70), (int)(canvas.getHeight() * 0.3), p1);
            }else {
                //pos 0 c bmp
                bmpRotate = duel.fondo.crear_carta(duel.numeracion(duel.tonombres[duel.dea[0]]), (int)(canvas.getWidth() * 0.30), (int)(canvas.getHeight() * 0.60), 0);
                canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0), (int)(canvas.getHeight() * 0.3), p1);
                //pos 1 c bmp
                bmpRotate = duel.fondo.crear_carta(duel.numeracion(duel.tonombres[duel.dea[1]]), (int)(canvas.getWidth() * 0.30), (int)(canvas.getHeight() * 0.60), 0);
                canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.35), (int)(canvas.getHeight() * 0.3), p1);
                //pos 2 c bmp
                bmpRotate = duel.fondo.crear_carta(duel.numeracion(duel.tonombres[duel.dea[2]]), (int)(canvas.getWidth() * 0.30), (int)(canvas.getHeight() * 0.60), 0);
                canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.70), (int)(canvas.getHeight() * 0.3), p1);
            }
        }else if(duel.modtor==0 && duel.dea[0]!=-1 || duel.dea[0]!=-1 && duel.dea[1]==-1 && duel.dea[2]==-1){ //0,-1,-1
            if(rotacion!=-1) {
                int resImg;
                if(rotacion==85) {resImg = R.drawable.atras85;
                }else if(rotacion==75) {resImg = R.drawable.atras75;
                }else if(rotacion==60) {resImg = R.drawable.atras60;
                }else if(rotacion==45) {resImg = R.drawable.atras45;
                }else if(rotacion==30) {resImg = R.drawable.atras30;
                }else {resImg = R.drawable.atras15;}
                //pos 0 c graficos
                bmp = duel.getBmp2(resImg, (int)(canvas.getWidth() * 0.40), (int)(canvas.getHeight() * 0.60), 0,"atras1c" + rotacion);
                canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.30), (int)(canvas.getHeight() * 0.3), p1);
            }else {
                //pos 0 c bmp
                bmpRotate = duel.fondo.crear_carta(duel.numeracion(duel.tonombres[duel.dea[0]]), (int)(canvas.getWidth() * 0.40), (int)(canvas.getHeight() * 0.60), 0);
                canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.30), (int)(canvas.getHeight() * 0.3), p1);
            }
        }
        // The step advances after drawing, so the first call after j() shows frame 15 and leaves
        // rotacion at 30.
        if(rotacion < 75 && rotacion >= 15) {
            rotacion = rotacion + 15;
        }else if(rotacion == 75) {
            rotacion = 85;
        }else {
            rotacion = -1;
        }
    }
}
