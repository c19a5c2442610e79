/*
 * Draws one selection screen of the duel mode onto the given Canvas, with all sizes and positions
 * as fractions of the canvas width and height. The screen shows a background, a localized title,
 * browse arrows, a portrait and name plate chosen by duel.l, an OK button chosen by duel.btp, a
 * back button and an optional overlay. getBmp keeps scaled bitmaps in a file cache so each frame
 * can skip decoding and resizing. Paint p1 is reset between steps so a colour or underline set for
 * one element does not carry into the next.
 */
package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Duel_Sele7 implements FDuelSele7{

	/**
	 * Shared game object that supplies resources, the cache helper piut, the image helper fondo
	 * and the state read on each frame: publi, l, lista, btp and setppt.
	 */
	BrivoLor duel=null;
	
	Paint p1=null;
	Paint p2=null;
	
	Matrix mat=null;
	/**
	 * bmp is overwritten by getBmp and by almost every drawing step, so it only holds the latest
	 * image; bmpRotate holds the resized copy that is actually drawn.
	 */
	Bitmap bmp=null,bmpRotate=null;
	
	public Duel_Sele7(BrivoLor duel){
		
		this.duel=duel;
		
		p1 = new Paint();
		p2 = new Paint();
		mat = new Matrix();
			
	}
	
    /**
     * Carga un recurso escalado (y rotado si rot>0), usando la caché en disco
     * identificada por nombre, tamaño y rotación.
     */
    public Bitmap getBmp(int resId,int width,int height,int rot,String name)
    { 	
    	// The cache key joins name, size and rotation, so the same resource at another size or
    	// angle gets its own file: name "flecha", 216x192, rot 180 gives "flecha
    	// 216x192rot180.webp". Only when piut.comprobar returns false is the resource decoded,
    	// resized and saved under that key; otherwise the stored file is loaded and returned
    	// unchanged.
    	if(!duel.piut.comprobar(name+" "+width+"x"+height+"rot"+rot+".webp"))
    	{
    	  bmp = BitmapFactory.decodeResource(duel.getResources(), resId);
    	  bmp = duel.fondo.redimensionarImagenMaximo(bmp, width,height);
    	  // Only a positive angle rotates the image, and the cache file holds the rotated result.
    	  // A zero or negative rot saves the plain resized bitmap, though the key still records
    	  // the given rot.
    	  if(rot>0){
    		  Matrix matrix = new Matrix();
    		  matrix.postRotate(rot);
    		  Bitmap bmps = Bitmap.createBitmap(bmp,0,0,bmp.getWidth(),bmp.getHeight(),matrix,true);
    		  duel.piut.saveToCacheFile(name+" "+width+"x"+height+"rot"+rot+".webp",bmps);
    		  return bmps;
    		}else{
    			duel.piut.saveToCacheFile(name+" "+width+"x"+height+"rot"+rot+".webp",bmp);
    			return bmp;
    		}
    	}else{
    		bmp=duel.piut.loadFromCacheFile(name+" "+width+"x"+height+"rot"+rot+".webp");
    		return bmp;
    	}
    }

	@Override
	public void selecion(Canvas canvas, int screenw) {
		
		// p1 starts black with underline; publi 2 or 6 switches it to blue, 4 or 8 to green, and 0
		// or 10 to red before the background is drawn with it.
		p1.setColor(Color.BLACK);
		p1.setUnderlineText(true);
		if(duel.publi==2||duel.publi==6){p1.setColor(Color.BLUE);}
		if(duel.publi==4||duel.publi==8){p1.setColor(Color.GREEN);}
		if(duel.publi==0||duel.publi==10){p1.setColor(Color.RED);}
		
		
		// Either branch loads the same "fondoy3" background at full canvas size, so publi only
		// changes the paint used.
		if(duel.publi==2||duel.publi==4||duel.publi==6||duel.publi==8||duel.publi==10){		
		    bmp=getBmp(R.drawable.fondoy3,canvas.getWidth()*1,canvas.getHeight()*1,0,"fondoy3");
			canvas.drawBitmap(bmp, 0,0, p1);
		}else{			
		    bmp=getBmp(R.drawable.fondoy3,canvas.getWidth()*1,canvas.getHeight()*1,0,"fondoy3");
			canvas.drawBitmap(bmp,  0,0, p1);
		}
		
		p1.reset();
		
		 // Spanish and Portuguese use the same duelot resource but different cache names ("duelot"
		 // and "duelot_por"); any other language uses duelot_en.
		 if(duel.smultiidioma("Español").equals("Español")){
			 bmp=getBmp(R.drawable.duelot,(int)(canvas.getWidth()*0.68),(int)(canvas.getHeight()*0.15),0,"duelot");
			} else if(duel.smultiidioma("Español").equals("Portugues")){
			 bmp=getBmp(R.drawable.duelot,(int)(canvas.getWidth()*0.68),(int)(canvas.getHeight()*0.15),0,"duelot_por");
			}else{
				 bmp=getBmp(R.drawable.duelot_en,(int)(canvas.getWidth()*0.68),(int)(canvas.getHeight()*0.15),0,"duelot_en");
			}
		
		canvas.drawBitmap(bmp,(int)(canvas.getWidth()*0.32),canvas.getHeight()*0, p1);
		
		p1.reset();	

		// Arrows appear only where browsing can continue: with l = 0 only the right arrow is
		// drawn, and with l = 21 only the left one.
		if (duel.l > 0) {
			bmp=getBmp(R.drawable.flecha,(int)(canvas.getWidth()*0.2),(int)(canvas.getHeight()*0.1),0,"flecha");
            canvas.drawBitmap(bmp,(int)(canvas.getWidth()*(0.0)),(int)(canvas.getHeight()*(0.4)),p1);     
		}

		p1.reset();

		if (duel.l+1 < 22) {
			// The right arrow is the same resource turned 180 degrees, cached apart from the
			// unrotated left arrow by its "rot180" key.
			bmp=getBmp(R.drawable.flecha,(int)(canvas.getWidth()*0.2),(int)(canvas.getHeight()*0.1),180,"flecha");
            canvas.drawBitmap(bmp,(int)(canvas.getWidth()*(0.8)),(int)(canvas.getHeight()*(0.4)),p1);     
		}
		p1.reset();
		
		// Portraits ni1 to ni22 match l from 0 to 21, the same range the arrows allow. These
		// decodes bypass the cache.
		if (duel.l == 0){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni1);}
		if (duel.l == 1){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni2);}
		if (duel.l == 2){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni3);}
		if (duel.l == 3){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni4);}
		if (duel.l == 4){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni5);}
		if (duel.l == 5){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni6);}
		if (duel.l == 6){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni7);}
		if (duel.l == 7){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni8);}
		if (duel.l == 8){		    bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni9);}
		if (duel.l == 9){			bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni10);}
		if (duel.l == 10){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni11);}
		if (duel.l == 11){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni12);}
		if (duel.l == 12){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni13);}
		if (duel.l == 13){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni14);}
		if (duel.l == 14){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni15);}
		if (duel.l == 15){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni16);}
		if (duel.l == 16){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni17);}
		if (duel.l == 17){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni18);}
		if (duel.l == 18){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni19);}
		if (duel.l == 19){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni20);}
		if (duel.l == 20){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni21);}
		if (duel.l == 21){	bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni22);}
		
		// The portrait is fitted within 30% of the canvas width and height, then passed through
		// procesar_imagen_relieve before it is drawn at 35% across and 25% down.
		bmpRotate=duel.fondo.redimensionarImagenMaximo(bmp, (float)(canvas.getWidth()*0.3),(float)(canvas.getHeight()*0.3));
		
        canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,1.3f,1.3f,1.2f), (int)(canvas.getWidth()*0.35), (int)(canvas.getHeight()*0.25), p1);
		
		p1.reset();
		
		//Nombre
		
		int size=14;
		// A 14-unit text size is multiplied by scaledDensity so the name follows the device's text
		// scaling.
		float scale = duel.getResources().getDisplayMetrics().scaledDensity;
		int size_font=0; 
		p1.setTextSize(size*scale);
		// The plate width is the measured width of the name plus "abcdef", which leaves margin
		// around the text. For a 1080-wide canvas and size_font 400 the plate starts at x = 340.
		size_font=(int)p1.measureText(duel.lista[duel.l]+"abcdef");
		  			
		bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.cartel);
		
		bmpRotate=duel.fondo.redimensionarImagenMaximo(bmp, size_font,(float)(canvas.getHeight()*0.06));

		canvas.drawBitmap(bmpRotate,(int)((canvas.getWidth()-size_font)*0.5), 
				              (int)(canvas.getHeight()*0.16), p1);
		
		p1.setColor(Color.WHITE);p1.setUnderlineText(false); p1.setShadowLayer(5f, 5f, 5f, Color.parseColor("#000000"));		
		// The name starts 2% of the width past the plate's left edge, so in the example above it
		// sits at 340 + 21 = 361, drawn in white with a black shadow.
		canvas.drawText(duel.lista[duel.l],(int)((canvas.getWidth()-size_font)*0.5)+(int)(canvas.getWidth()*0.02), (int)(canvas.getHeight()*0.20),p1);
		
		p1.reset();
				
		// btp 0 draws the bok button at up to 15% of the height; any other value draws bokp at up
		// to 13%. Spanish and Portuguese share one image, and other languages use the _en variant.
		if (duel.btp == 0) {
			bmp = null;		
			mat = null;
			bmpRotate = null;

			if(duel.smultiidioma("Español").equals("Español")||duel.smultiidioma("Español").equals("Portugues")){
			bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.bok);
			}else{
			bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.bok_en);
			}
			bmpRotate=duel.fondo.redimensionarImagenMaximo(bmp, (float)(canvas.getWidth()*0.2),(float)(canvas.getHeight()*0.15));
			canvas.drawBitmap( bmpRotate, (int)(canvas.getWidth()*0.4), 
		              (int)(canvas.getHeight()*0.60), p1);			
		 		} else{
		 			if(duel.smultiidioma("Español").equals("Español")||duel.smultiidioma("Español").equals("Portugues")){
		 				bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.bokp);
		 				}else{
		 				bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.bokp_en);
		 		    }
		 			bmpRotate=duel.fondo.redimensionarImagenMaximo(bmp, (float)(canvas.getWidth()*0.2),(float)(canvas.getHeight()*0.13));
					canvas.drawBitmap( bmpRotate, (int)(canvas.getWidth()*0.4), 
				              (int)(canvas.getHeight()*0.60), p1);
		 		}
		
		p1.reset();
		
		bmp = BitmapFactory.decodeResource(duel.getResources(), R.drawable.volver);
		bmpRotate=duel.fondo.redimensionarImagenMaximo(bmp, (float)(canvas.getWidth()*0.3),(float)(canvas.getHeight()*0.15));
		canvas.drawBitmap(bmpRotate,(int)(canvas.getWidth()*(0)),(int)(canvas.getHeight()*(0)),p1);
		
		// The overlay from pptdibujo is drawn after everything else, so it covers the screen when
		// setppt is 1.
		if(duel.setppt==1){duel.fondo.pptdibujo(canvas);}
		
		Paint pp2 = new Paint();
		if(duel.cartel==1){			
			pp2.setColor(Color.RED);
			pp2.setUnderlineText(true);
			pp2.setUnderlineText(false);
		}	
	}
}
