/*
 * Draws the duel results screen onto the given Canvas: a black fill under the background, a back
 * button, a localized title, three stacked text rows for record, wins and next, the portrait
 * chosen by duel.l2 and an OK button chosen by duel.btp. Sizes and positions are fractions of the
 * canvas size, and bitmap images go through getBmp's file cache, keyed by name, size and rotation.
 * The text rows are built with fondo.crear_texto_sombra, fitted within half the width, then
 * embossed with procesar_imagen_relieve. p1 is reset between steps so paint settings do not leak
 * into later draws.
 */
package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Duel_Sele8 implements FDuelSele8{

	/**
	 * Shared game object that supplies resources, the piut cache, the fondo image helpers, the
	 * locale lookup and the counters rwins, cwins, l2, btp and setppt.
	 */
	BrivoLor duel=null;
	
	Paint p1=null;
	Paint p2=null;
	
	Matrix mat=null;
	/**
	 * bmp and bmpRotate are reused for every image in a frame; getBmp also writes bmp, so neither
	 * field holds a value between steps.
	 */
	Bitmap bmp=null,bmpRotate=null;
	
	public Duel_Sele8(BrivoLor duel){
		
		this.duel=duel;
		
		p1 = null;
		p2 = null;
		mat = null;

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
    	// The key has the form name, space, WIDTHxHEIGHT, "rot", angle, ".webp", for example
    	// "volver 270x230rot0.webp". A changed canvas size yields a new key, so a fresh resized
    	// file is made rather than reusing one of the wrong size.
    	if(!duel.piut.comprobar(name+" "+width+"x"+height+"rot"+rot+".webp"))
    	{
    	  bmp = BitmapFactory.decodeResource(duel.getResources(), resId);
    	  bmp = duel.fondo.redimensionarImagenMaximo(bmp, width,height);
    	  // A positive angle rotates the resized bitmap before caching, with filtering on; a
    	  // 90-degree turn swaps the stored width and height. Zero or less skips rotation.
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
		
		p1.setColor(Color.BLACK);
		// The whole canvas is filled black before the background goes on top.
		canvas.drawRect(canvas.getWidth()*0, canvas.getHeight()*0, canvas.getWidth(), canvas.getHeight(), p1);
	    bmp=getBmp(R.drawable.fondoy3,canvas.getWidth()*1,canvas.getHeight()*1,0,"fondoy3");
		canvas.drawBitmap(bmp, 0, 0, p1);
		p1.reset();
		
		//Back
		bmp=getBmp(R.drawable.volver,(int)(canvas.getWidth()*0.25),(int)(canvas.getHeight()*0.12),0,"volver");
		canvas.drawBitmap(bmp,0,0, p1);
		
		p1.reset();		
		//Duel
		if(duel.smultiidioma("Español").equals("Español")){	
		    bmp=getBmp(R.drawable.duelos,(int)(canvas.getWidth()*0.65),(int)(canvas.getHeight()*0.12),0,"duelos");
			}else if(duel.smultiidioma("Español").equals("Portugues")){
				 bmp=getBmp(R.drawable.duelos,(int)(canvas.getWidth()*0.65),(int)(canvas.getHeight()*0.12),0,"duelos_por");
			}else{
				 bmp=getBmp(R.drawable.duelos_en,(int)(canvas.getWidth()*0.65),(int)(canvas.getHeight()*0.12),0,"duelos_en");
			}
		canvas.drawBitmap(bmp,(int)(canvas.getWidth()*0.3) , canvas.getHeight()*0, p1);			

		p1.reset();
		//Record
		try {
		if(duel.smultiidioma("Español").equals("Español")){
			// All three language branches build the same "Record:" text from rwins, as a 300x60
			// image at size 20 with the two given colour strings.
			bmp = duel.fondo.crear_texto_sombra("Record:"+duel.rwins, 300, 60, 20,"FFFFFF","00FF00");
		} else if(duel.smultiidioma("Español").equals("Portugues")){
			bmp = duel.fondo.crear_texto_sombra("Record:"+duel.rwins, 300, 60, 20,"FFFFFF","00FF00");
		}else{
			bmp = duel.fondo.crear_texto_sombra("Record:"+duel.rwins, 300, 60, 20,"FFFFFF","00FF00");
		}
			// The row is fitted within half the width and 8% of the height, embossed with factors
			// 1.2, 1.2 and 0.8, and drawn 25% across and 14% down.
			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(int)(canvas.getWidth()*0.5),(float)(canvas.getHeight()*0.08));
		    canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,1.2f,1.2f,0.8f), (int)(canvas.getWidth()*0.25) ,(float)(canvas.getHeight()*0.14), p1);
		} catch(Exception e){
			
		}
		
		p1.reset();
		//ganados
		if(duel.smultiidioma("Español").equals("Español")){
			bmp = duel.fondo.crear_texto_sombra("Ganaste:"+duel.cwins, 300, 60, 20,"FFFFFF","00FF00");	
			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int)(canvas.getWidth()*0.5),(float)(canvas.getHeight()*0.08));
		    canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,1.2f,1.2f,0.8f), (int)(canvas.getWidth()*0.25),(float)(canvas.getHeight()*0.23), p1);
		} else if(duel.smultiidioma("Español").equals("Portugues")){
			bmp = duel.fondo.crear_texto_sombra("Ganho:"+duel.cwins, 300, 60, 20,"FFFFFF","00FF00");	
			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int)(canvas.getWidth()*0.5),(float)(canvas.getHeight()*0.08));
		    canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,1.2f,1.2f,0.8f), (int)(canvas.getWidth()*0.25),(float)(canvas.getHeight()*0.23), p1);
		}else{
			bmp = duel.fondo.crear_texto_sombra("Win:"+duel.cwins, 300, 60, 20,"FFFFFF","00FF00");
			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int)(canvas.getWidth()*0.5),(float)(canvas.getHeight()*0.08));
		    canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,1.2f,1.2f,0.8f), (int)(canvas.getWidth()*0.25),(float)(canvas.getHeight()*0.23), p1);
		}
		   
		p1.reset();		
		
		// The next row is a little shorter, at 7% of the height, and sits at 32% down, completing
		// the vertical stack 0.14, 0.23, 0.32.
		if(duel.smultiidioma("Español").equals("Español")){
			bmp = duel.fondo.crear_texto_sombra("Siguiente", 300, 60, 20,"FFFFFF","00FF00");
			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(int)(canvas.getWidth()*0.5),(float)(canvas.getHeight()*0.07));
			canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,1.2f,1.2f,0.8f), (int)(canvas.getWidth()*0.25),(float)(canvas.getHeight()*0.32), p1);
		} else if(duel.smultiidioma("Español").equals("Portugues")){
			bmp = duel.fondo.crear_texto_sombra("Seguindo", 300, 60, 20,"FFFFFF","00FF00");	
			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int)(canvas.getWidth()*0.5),(float)(canvas.getHeight()*0.07));
			canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,1.2f,1.2f,0.8f), (int)(canvas.getWidth()*0.25),(float)(canvas.getHeight()*0.32), p1);
		}else{
			bmp = duel.fondo.crear_texto_sombra("Next", 300, 60, 20,"FFFFFF","00FF00");	
			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int)(canvas.getWidth()*0.5),(float)(canvas.getHeight()*0.07));
			canvas.drawBitmap(duel.fondo.procesar_imagen_relieve(bmpRotate,1.2f,1.2f,0.8f),(int)(canvas.getWidth()*0.25),(float)(canvas.getHeight()*0.32), p1);
		}	
		p1.reset();	

		// Portraits ni1 to ni22 match l2 from 0 to 21. They are decoded straight from resources
		// each frame and not cached.
		if(duel.l2==0){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni1);}
		if(duel.l2==1){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni2);}
		if(duel.l2==2){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni3);}
		if(duel.l2==3){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni4);}
		if(duel.l2==4){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni5);}
        if(duel.l2==5){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni6);}
		if(duel.l2==6){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni7);}
		if(duel.l2==7){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni8);}
		if(duel.l2==8){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni9);}
		if(duel.l2==9){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni10);}
		if(duel.l2==10){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni11);}
		if(duel.l2==11){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni12);}
		if(duel.l2==12){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni13);}
		if(duel.l2==13){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni14);}
		if(duel.l2==14){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni15);}
		if(duel.l2==15){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni16);}
		if(duel.l2==16){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni17);}
		if(duel.l2==17){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni18);}
		if(duel.l2==18){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni19);}
		if(duel.l2==19){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni20);}
		if(duel.l2==20){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni21);}
		if(duel.l2==21){bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.ni22);}
		
		// The portrait is fitted within 30% of the canvas in each direction and drawn at 35%
		// across and 45% down, below the text rows and without the emboss used for the text.
		bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(float)(canvas.getWidth()*0.3),(float)(canvas.getHeight()*0.3));
		canvas.drawBitmap(bmpRotate,(int)(canvas.getWidth()*0.35) , (int)(canvas.getHeight()*0.45), p1);		
		p1.reset();
		
		// btp 0 selects bok fitted to 15% of the height; any other value selects bokp at 13%. Both
		// sit at 75% down, and Spanish and Portuguese share the non-_en image.
		if (duel.btp == 0) {
			if(duel.smultiidioma("Español").equals("Español")||duel.smultiidioma("Español").equals("Portugues")){
			bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.bok);
			}else{
			bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.bok_en);
			}
			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(float)(canvas.getWidth()*0.2),(float)(canvas.getHeight()*0.15));
			canvas.drawBitmap(bmpRotate,(int)(canvas.getWidth()*0.4),(int)(canvas.getHeight()*0.75),p1);
		 		} else{
		 			if(duel.smultiidioma("Español").equals("Español")||duel.smultiidioma("Español").equals("Portugues")){
		 				bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.bokp);
		 				}else{
		 				bmp=BitmapFactory.decodeResource(duel.getResources(), R.drawable.bokp_en);
		 		    }
		 			bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(float)(canvas.getWidth()*0.2),(float)(canvas.getHeight()*0.13));
					canvas.drawBitmap(bmpRotate,(int)(canvas.getWidth()*0.4),(int)(canvas.getHeight()*0.75),p1);
		 		}
		
		// The overlay is drawn last so it sits above every other element when setppt is 1.
		if(duel.setppt==1){duel.fondo.pptdibujo(canvas);}
		
	}
}
