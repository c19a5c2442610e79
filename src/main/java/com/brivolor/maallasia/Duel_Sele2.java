/*
 * Draws a selection screen onto the given canvas on each call to selecion. The background and the
 * language-dependent title banner are composed once into an offscreen bitmap and saved to the
 * duel.piut cache under "fijasele2 WxHrot0.webp"; savecan then switches later calls to reload that
 * file. On top of it the code draws the side arrows, one of 22 images picked by duel.l, a sign
 * sized to the text from duel.lista, an OK button chosen by duel.btp and language, and the back
 * button. getBmp caches scaled and rotated resources under a key built from name, size and angle.
 */
package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Duel_Sele2 implements FDuelSele2 {
    Bitmap bmp;
    Bitmap bmpRotate;
    Paint p1;
    Paint p2;
    Matrix mat;
    BrivoLor duel;
    /**
     * 0 until the first selecion call has composed and cached the static layer, then 1 for the
     * life of this instance.
     */
    int savecan = 0;
    public Duel_Sele2(BrivoLor duel){
        this.duel = duel;
        p1 = new Paint();
        p2 = new Paint();
        mat = new Matrix();
    }
    /**
     * The cache key joins name, size and angle, e.g. "volver", 324x240, angle 0 gives "volver
     * 324x240rot0.webp". On a miss the resource is decoded, scaled by redimensionarImagenMaximo,
     * rotated if needed and saved. On a hit it is loaded straight from the cache, so a different
     * size or angle makes its own entry.
     */
    public Bitmap getBmp(int bmpRes, int width, int height, int angulord, String archivo) {
        // Intenta cargar el archivo desde la caché
        if (!duel.piut.comprobar(archivo + " " + width + "x" + height + "rot" + angulord + ".webp")) {
            // Redimensiona y rota la imagen y guarda el resultado en la caché
            bmp = BitmapFactory.decodeResource(duel.getResources(), bmpRes);
            bmp = duel.fondo.redimensionarImagenMaximo(bmp, width, height);

            // Only a positive angle rotates, so 0 saves the scaled image unchanged, but the angle
            // is still part of the key.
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
    public void selecion(Canvas canvas, int imp){
        if(this.savecan == 0){
            // Crea un nuevo Bitmap con las dimensiones del Canvas
            Bitmap backgroundBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.RGB_565);
            // Crea un Canvas para dibujar en el backgroundBitmap
            Canvas backgroundCanvas = new Canvas(backgroundBitmap);
            backgroundCanvas.setBitmap(backgroundBitmap);
            //fondo de imagen
            bmp = getBmp(R.drawable.fondoy3, (canvas.getWidth()*1), (canvas.getHeight()*1), 0, "fondoy3"); // fondo general
            backgroundCanvas.drawBitmap(bmp, 0, 0, p1);
            p1.reset();
            //cartel de duelos
            if(duel.smultiidioma("Español").equals("Español")){
                bmp = getBmp(R.drawable.dueloi, (int)(canvas.getWidth()*0.68), (int)(canvas.getHeight()*0.15), 0, "dueloi");
            }else if(duel.smultiidioma("Español").equals("Portugues")){
                bmp = getBmp(R.drawable.dueloi, (int)(canvas.getWidth()*0.68), (int)(canvas.getHeight()*0.15), 0, "dueloi_por");
            }else {
                bmp = getBmp(R.drawable.dueloi_en, (int)(canvas.getWidth()*0.68), (int)(canvas.getHeight()*0.15), 0, "dueloi_en");
            }
            // The banner starts at 32% of the width and is 68% wide, so it ends at the right edge
            // (0.32 + 0.68 = 1.0).
            backgroundCanvas.drawBitmap(bmp, (int)(canvas.getWidth()*0.32), canvas.getHeight()*0, p1);
            // The key depends only on canvas size, not on duel.l, so the same composed layer
            // serves every position.
            duel.piut.saveToCacheFile("fijasele2 " + canvas.getWidth() + "x" + canvas.getHeight() + "rot" + 0 + ".webp", backgroundBitmap);
            // Dibuja el Bitmap con el fondo en el Canvas principal
            canvas.drawBitmap(backgroundBitmap, 0, 0, p1);
            this.savecan = 1;
        }else{
            // Each later frame reloads the composed layer from the cache file instead of redrawing
            // its parts.
            bmp = duel.piut.loadFromCacheFile("fijasele2 " + canvas.getWidth() + "x" + canvas.getHeight() + "rot" + 0 + ".webp");
            canvas.drawBitmap(bmp, 0, 0, p1);
        }
        p1.reset();
        //dibuja las flechas
        if (duel.l>0) {
            bmp = getBmp(R.drawable.flecha, (int)(canvas.getWidth()*0.2), (int)(canvas.getHeight()*0.1), 0, "flecha");
            canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0), (int)(canvas.getHeight() * 0.4), p1);
        }
        p1.reset();
        if (duel.l + 1 < 22) {
            // Same arrow image turned 180 degrees to point the other way, cached under a separate
            // name.
            bmp = getBmp(R.drawable.flecha, (int)(canvas.getWidth() * 0.2), (int)(canvas.getHeight() * 0.1), 180, "fecha");
            canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.8), (int)(canvas.getHeight() * 0.4), p1);
        }
        //A partir de aqui determino la imagen a cargar en funcion de la posicion
        p1.reset();
        // Each value 0 to 21 maps to drawable ni1 to ni22. For any other value no branch matches,
        // and bmp keeps the bitmap last assigned above.
        if(duel.l==0) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni1 );}
        if(duel.l==1) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni2 );}
        if(duel.l==2) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni3 );}
        if(duel.l==3) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni4 );}
        if(duel.l==4) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni5 );}
        if(duel.l==5) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni6 );}
        if(duel.l==6) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni7 );}
        if(duel.l==7) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni8 );}
        if(duel.l==8) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni9 );}
        if(duel.l==9) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni10 );}
        if(duel.l==10) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni11 );}
        if(duel.l==11) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni12 );}
        if(duel.l==12) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni13 );}
        if(duel.l==13) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni14 );}
        if(duel.l==14) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni15 );}
        if(duel.l==15) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni16 );}
        if(duel.l==16) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni17 );}
        if(duel.l==17) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni18 );}
        if(duel.l==18) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni19 );}
        if(duel.l==19) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni20 );}
        if(duel.l==20) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni21 );}
        if(duel.l==21) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni22 );}
        // Scaled to fit 30% of each dimension and drawn at x = 35%, which centres it horizontally
        // (0.35 + 0.30 / 2 = 0.5).
        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(float)(canvas.getWidth() * 0.30), (float)(canvas.getHeight() * 0.30));
        canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,(float)(1.3),(float)(1.3), (float)(1.2)), (int)(canvas.getWidth() * 0.35),(int)( canvas.getHeight() * 0.25) , p1);
        p1.reset();
        //cartel superior con el texto a elegir
        p1.setTextSize(14 * duel.getResources().getDisplayMetrics().scaledDensity);
        int long1;
        int w;
        w = (int)((canvas.getWidth()));
        // The sign is as wide as the measured text plus six extra letters, giving padding on both
        // sides of the name.
        long1 = (int) p1.measureText(duel.lista[duel.l]+"abcdef"); //agrega un poco mas
        bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel );
        bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,long1, (float)(canvas.getHeight() * 0.06));
        // Centred by (w - long1) / 2, e.g. w = 1080 and long1 = 400 put the sign at x = 340.
        canvas.drawBitmap(bmpRotate, (int)((w - long1)*0.5), (int)(canvas.getHeight() * 0.16), p1);
        //dibuja el texto sobre el cartel
        p1.setColor(Color.WHITE);
        p1.setUnderlineText(false);
        p1.setShadowLayer(5f, 5f, 5f, Color.parseColor("#000000"));
        // The text starts 2% of the width inside the sign's left edge. Its baseline is at 20% of
        // the height, inside the sign, which starts at 16% and is at most 6% tall.
        canvas.drawText(duel.lista[(duel.l)], (int)((w - long1)*0.5)+(int)(canvas.getWidth()*0.02), (int)(canvas.getHeight() * 0.2), p1);
        //boton segun modo e idioma
        p1.reset();
        // Both button variants are drawn at the same spot. Only the image and the height limit
        // differ (15% versus 13%).
        if(duel.btp==0) {
            if(duel.smultiidioma("Español").equals("Español") || duel.smultiidioma("Español").equals("Portugues")) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.bok); }else {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.bok_en);}
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(float)(canvas.getWidth() * 0.2), (float)(canvas.getHeight() * 0.15));
            canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.40), (int)(canvas.getHeight() * 0.6), p1);
        }else{
            if(duel.smultiidioma("Español").equals("Español") || duel.smultiidioma("Español").equals("Portugues")) {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.bokp); }else {bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.bokp_en);}
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(float)(canvas.getWidth() * 0.2), (float)(canvas.getHeight() * 0.13));
            canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.40), (int)(canvas.getHeight() * 0.6), p1);
        }
        //boton volver salir
        p1.reset();
        // The back button is cached at 30% by 15% of the canvas and drawn in the top-left corner.
        bmp = getBmp(R.drawable.volver, (int)(canvas.getWidth() * 0.3), (int)(canvas.getHeight() * 0.15), 0,"volver");
        canvas.drawBitmap(bmp, (canvas.getWidth() * 0), (canvas.getHeight() * 0), p1);
        //puntero
        if(duel.setppt==1) {
            duel.fondo.pptdibujo(canvas);
        }

        if(duel.cartel==1){
            p2.setColor(Color.RED);
            p2.setUnderlineText(true);
            p2.setUnderlineText(false);
        }
    }
}
