package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the selection screen on every call, reusing one Paint for text and bitmaps. Its style,
 * colour and alignment carry over between calls, so each section sets what it needs.
 */
public class Duel_Sele0 implements FDuelSele0{
    BrivoLor duel;
    Bitmap bmp=null, bmpRotate=null;
    Paint textPaint,auxPaint;
    Rect bounds=null;
    Matrix mat;
    public Duel_Sele0(BrivoLor duel){
        this.duel=duel;
        textPaint = null;
        auxPaint = null;
        mat=null;
        textPaint = new Paint();
        auxPaint = new Paint();
        mat=new Matrix();
        bounds=new Rect();
    }
    //obtiene el bipmap deseado sin cargarlo al principio solo se cargara si se va a ocupar
    public Bitmap getBmp(int resId, int w, int h, int rot, String file){
        // Cache key holds the file name, target size and rotation, so each canvas size gets its
        // own entry. On a 1080x1920 canvas the top bar is stored as "ti1 864x288rot0.webp".
        if(!duel.piut.comprobar(file+" "+w+"x"+h+"rot"+rot+".webp")) {
            bmp = BitmapFactory.decodeResource(duel.getResources(), resId);
            bmp = duel.fondo.redimensionarImagenMaximo(bmp,w, h);
            // The rotated copy is returned and cached, but the bmp field still holds the unrotated
            // image.
            if(rot>0){
                // Crear matriz de transformación con rotación
                Matrix matrix = new Matrix();
                matrix.postRotate(rot);
                // Crear nuevo Bitmap rotado de la misma resolución
                Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                duel.piut.saveToCacheFile(file+" "+w+"x"+h+"rot"+rot+".webp",rotated);
                return rotated;
            }
            else{
                duel.piut.saveToCacheFile(file+" "+w+"x"+h+"rot"+rot+".webp",bmp);
            }
        }
        else{
            bmp=duel.piut.loadFromCacheFile(file+" "+w+"x"+h+"rot"+rot+".webp");
        }
        return bmp;
    }
    @Override
    public void selecion(Canvas canvas, int k) {
        textPaint.setUnderlineText(false);//este es el no subrayado

        //comun
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint.setTextAlign(Paint.Align.CENTER);//este es el centrado del texto
        //fondo
        bmp = getBmp(R.drawable.fondoy1 , canvas.getWidth(), canvas.getHeight(), 0, "fondoy1");
        canvas.drawBitmap(bmp, 0,0, textPaint);

        //barra superior
        bmp = getBmp(R.drawable.ti1, (int)(canvas.getWidth() * 0.80),(int)(canvas.getHeight() * 0.15),0, "ti1");
        // The bar is 80% wide and starts at 10%, which centres it horizontally.
        canvas.drawBitmap(bmp, (float) (canvas.getWidth() * 0.10),(float)(canvas.getHeight() * 0.025), textPaint);

        //barra de referencia de mas coins
        bmp = getBmp(R.drawable.coin, (int)(canvas.getWidth() * 0.10),(int)(canvas.getHeight() * 0.05),0,"coin");
        // The coin is 10% wide and placed at 90%, so it touches the right edge.
        canvas.drawBitmap(bmp, (float) (canvas.getWidth() * 0.90), 0, textPaint);

        //se escriben los datos de dinero para barra
        //ajustar el texto para los datos de dinero
        float fontSize = duel.getResources().getDisplayMetrics().scaledDensity * 9;//le damos el 9 temporalmente despues ajustaremos con bounds a la medida deseada probando muchos tamaños
        textPaint.setTextSize(fontSize);
        // At most two growth steps. Each step adds one scaled unit. With a scaledDensity of 3: 27,
        // then 30, then 33. The loop stops as
        // soon as "1000  " no longer fits in 10% of the width and 5% of the height.
        for(int u=0;u<2;u++) {
            textPaint.getTextBounds("1000  ", 0, 6, bounds);
            if ((int) (bounds.width()) < (int) (canvas.getWidth() * 0.10) && (int) (bounds.height()) < (int) (canvas.getHeight() * 0.05)) {
                float n = textPaint.getTextSize() / duel.getResources().getDisplayMetrics().scaledDensity + 1;
                n = n * (duel.getResources().getDisplayMetrics().scaledDensity);
                textPaint.setTextSize(n);
            } else {
                break;
            }
        }

        //elaborar el texto de dinero para ponerlo en la barra
        for(int u=0;u<2;u++) {
            if (u == 0) {
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(2);
                textPaint.setColor(Color.RED);
            }

            // Ascent is negative and descent positive. Subtracting their average moves the
            // baseline down so the glyphs centre on 3% of the height. With ascent -30 and descent
            // 8 the offset is -11, so the baseline sits 11 px lower. The value is used as a
            // vertical offset.
            int textoCentradoX = (int) ((textPaint.descent() + textPaint.ascent()) / 2);
            // Right alignment at 90% of the width makes the number end where the coin icon starts.
            // The trailing space leaves a gap before the icon.
            textPaint.setTextAlign(Paint.Align.RIGHT);

            if (duel.tot2coins < 10) {//poner un unico espacio aqui de la izquierda para ajustar este texto
                canvas.drawText(duel.tot2coins + " ", (int) (canvas.getWidth() * (0.90)), (int) (canvas.getHeight() * (0.03) - textoCentradoX), textPaint);
            } else if (duel.tot2coins < 100) {
                canvas.drawText(duel.tot2coins + " ", (int) (canvas.getWidth() * (0.90)), (int) (canvas.getHeight() * (0.03) - textoCentradoX), textPaint);
            } else if (duel.tot2coins < 1000) {
                canvas.drawText(duel.tot2coins + " ", (int) (canvas.getWidth() * (0.90)), (int) (canvas.getHeight() * (0.03) - textoCentradoX), textPaint);
            } else if (duel.tot2coins < 9999) {
                canvas.drawText(duel.tot2coins + " ", (int) (canvas.getWidth() * (0.90)), (int) (canvas.getHeight() * (0.03) - textoCentradoX), textPaint);
            } else {//mas de 9999 hasta lo infinito no se estima que seria posible pero es posible
                canvas.drawText("9999+", (int) (canvas.getWidth() * (0.90)), (int) (canvas.getHeight() * (0.03) - textoCentradoX), textPaint);
            }
        }

        bmp = getBmp(R.drawable.icono_configuration, (int)(canvas.getWidth() * 0.15),(int)(canvas.getHeight() * 0.15),0,"icono_configuration");
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0), (int)(canvas.getHeight() * 0.85), textPaint);

        ///sign in a lado de menu file icono
        if("".equals(duel.usergoogleid)){
            bmp = getBmp(R.drawable.signin, (int)(canvas.getWidth() * 0.2),(int)(canvas.getHeight() * 0.15),0,"signin");
        }
        else{
            bmp = getBmp(R.drawable.signout, (int)(canvas.getWidth() * 0.2),(int)(canvas.getHeight() * 0.15),0,"signout");
        }
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.4), (int)(canvas.getHeight() * 0.85), textPaint);

        //2 opcion a la derecha publicidad
        //sin publickidad
        if(duel.setdiasp==0) {
            bmp = getBmp(R.drawable.no_anuncio, (int)(canvas.getWidth() * 0.15),(int)(canvas.getHeight() * 0.15),0,"no_anuncio");
            canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.85), (int)(canvas.getHeight() * 0.85), textPaint);
        }

        //duel
        if (duel.smultiidioma("Español").equals("Español")) {
            //boton duelo
            bmp = getBmp(R.drawable.boton_duelo, (int)(canvas.getWidth() * 0.18), (int)(canvas.getHeight() * 0.14),0,"boton_duelo");
        } else {
            bmp = getBmp(R.drawable.boton_duelo_eng, (int)(canvas.getWidth() * 0.18), (int)(canvas.getHeight() * 0.14),0,"boton_duelo_eng");
        }
        // The buttons form three rows at 25%, 41% and 57% of the height. Each one is 18% x 14% of
        // the canvas.
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.3), (int)(canvas.getHeight() * 0.25), textPaint);

        //editar deck
        if (duel.smultiidioma("Español").equals("Español")) {
            bmp = getBmp(R.drawable.boton_editardeck, (int)(canvas.getWidth() * 0.18), (int)(canvas.getHeight() * 0.14),0,"boton_editardeck");
        } else {
            bmp = getBmp(R.drawable.boton_editardeck_eng, (int)(canvas.getWidth() * 0.18), (int)(canvas.getHeight() * 0.14),0,"boton_editardeck_eng");
        }
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.5), (int)(canvas.getHeight() * 0.25), textPaint);
        //ganar cartas
        if (duel.smultiidioma("Español").equals("Español")) {
            bmp = getBmp(R.drawable.boton_ganar_cartas, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_ganar_cartas");
        } else {
            bmp = getBmp(R.drawable.boton_ganar_cartas_eng, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_ganar_cartas_eng");
        }
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.2), (int)(canvas.getHeight() * 0.41), textPaint);
        //canjear
        if (duel.smultiidioma("Español").equals("Español")) {
            bmp = getBmp(R.drawable.boton_canjear, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_canjear");
        } else {
            bmp = getBmp(R.drawable.boton_canjear_eng, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_canjear_eng");
        }
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.4), (int)(canvas.getHeight() * 0.41), textPaint);
        //lista de cartas
        if (duel.smultiidioma("Español").equals("Español")) {
            bmp = getBmp(R.drawable.boton_lista_cartas, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_lista_cartas");
        } else {
            bmp = getBmp(R.drawable.boton_lista_cartas_eng, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_lista_cartas_eng");
        }
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.6), (int)(canvas.getHeight() * 0.41), textPaint);
        //compartir los datos
        if (duel.smultiidioma("Español").equals("Español")) {
            bmp = getBmp(R.drawable.boton_compartir, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_compartir");
        } else {
            bmp = getBmp(R.drawable.boton_compartir_eng, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_compartir_eng");
        }
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.2), (int)(canvas.getHeight() * 0.57), textPaint);
        //ayuda
        if (duel.smultiidioma("Español").equals("Español")) {
            bmp = getBmp(R.drawable.boton_ayuda, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_ayuda");
        } else {
            bmp = getBmp(R.drawable.boton_ayuda_eng, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_ayuda_eng");
        }
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.4), (int)(canvas.getHeight() * 0.57), textPaint);
        //salir al menu
        if (duel.smultiidioma("Español").equals("Español")) {
            bmp = getBmp(R.drawable.boton_salir, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_salir");
        } else {
            bmp = getBmp(R.drawable.boton_salir_eng, (int)(canvas.getWidth() * 0.18),(int)(canvas.getHeight() * 0.14),0,"boton_salir_eng");
        }
        canvas.drawBitmap(bmp, (int)(canvas.getWidth() * 0.6), (int)(canvas.getHeight() * 0.57), textPaint);

        // Alignment was left on RIGHT by the coin text, so it is reset here.
        textPaint.setTextAlign(Paint.Align.CENTER);//este es el centrado del texto
    }
}
