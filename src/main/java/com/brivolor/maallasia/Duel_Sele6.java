/*
 * Renders one screen per call to selecion, using state held in the shared BrivoLor object. The
 * screen has a background, two button images, a partial-result banner and an instruction banner.
 * It also shows a page of up to ten card images from duel.lista in a five-by-two grid, with
 * arrows, a highlight and copy counts, and a status line with a total and a sort label. Drawing
 * runs back to front, so each step paints over earlier ones and the optional duel.fondo.pptdibujo
 * overlay comes last. getBmp caches the background and arrow images per size and rotation, both in
 * memory and as duel.piut cache files; every other image is decoded on each call. No duel field is
 * assigned here.
 */
package com.brivolor.maallasia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashSet;
import java.util.Set;

public class Duel_Sele6 implements FDuelSele6 {
	BrivoLor duel = null;
	/**
	 * Scratch slot reassigned by getBmp and by most drawing steps. When getBmp builds a rotated
	 * image, this field still holds the unrotated one, so only getBmp's return value is the
	 * rotated copy.
	 */
	Bitmap bmp = null;
	Bitmap bmpRotate = null;
	/**
	 * Cache keys already confirmed during this object's lifetime. A hit skips the duel.piut check
	 * and loads the cache file directly. Keys are only ever added.
	 */
	Set<String> imagenes = new HashSet<String>();
	
	/**
	 * Replaced with a new Paint partway through each selecion call, and reset between steps so
	 * text size, style and color from one step don't carry into the next.
	 */
	Paint paint;
	Paint auxPaint;
	Matrix mat;


	/**
	 * Every draw reads fields and helpers such as piut, fondo and the resources through this
	 * BrivoLor reference.
	 */
	public Duel_Sele6(BrivoLor brivoLor) {
		this.duel = brivoLor;
		paint = new Paint();
		auxPaint = new Paint();
		mat = new Matrix();
	}
	
	/**
	 * The key combines name, target size and rotation, so each size and angle gets its own cached
	 * copy. For example, "flecha" at 108 by 192 with rotation 180 gives "flecha
	 * 108x192rot180.webp". A key already in imagenes loads straight from the cache file.
	 * Otherwise, if duel.piut.comprobar(key) returns true, the file is loaded and the key is
	 * remembered. If it returns false, the resource idImagen is decoded, fitted to ancho by alto,
	 * rotated when rotation is positive, saved under the key and returned.
	 */
	public Bitmap getBmp(int idImagen, int ancho, int alto, int rotation, String name) {
		if(imagenes.contains(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp")) {
			return bmp = duel.piut.loadFromCacheFile(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp");
		} else {
			if(!duel.piut.comprobar(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp")) {
				// conseguir la imagen desde el drawable
				bmp = BitmapFactory.decodeResource(duel.getResources(), idImagen);
				// redimensionar
				bmp = duel.fondo.redimensionarImagenMaximo(bmp, ancho, alto);
				// rotar la imagen
				if (rotation > 0){
					// Rotation runs after fitting, so a 90 or 270 degree turn swaps the returned
					// image's width and height. A negative rotation fails the test above, so the
					// image is saved unrotated under a key that still carries the negative angle.
					Matrix matrix = new Matrix();
					matrix.postRotate(rotation);
					Bitmap src = bmp;
					Bitmap aux = Bitmap.createBitmap(src, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
					
					// The rotated copy is what gets saved and returned, while bmp keeps the
					// unrotated fitted image.
					duel.piut.saveToCacheFile(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp", aux);
             		imagenes.add(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp");
             		return aux;
				} else {
					duel.piut.saveToCacheFile(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp", bmp);
             		imagenes.add(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp");
					return bmp;
				}
			} else {
				// Adding the key here lets the next call with the same key skip the comprobar
				// call.
				bmp = duel.piut.loadFromCacheFile(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp");
         		imagenes.add(name + " " + ancho + "x" + alto + "rot" + rotation + ".webp");
				return bmp;
			}
		}
	}

	@Override
	public void selecion(Canvas canvas, int z){
		// The three publi tests are separate ifs over disjoint values, so at most one applies.
		// Values 2 or 6 give blue, 4 or 8 green, 0 or 10 red, and anything else keeps black. This
		// paint, with underline on, is used only for the background draw and is reset right after.
		paint.setColor(0xff000000);
		paint.setUnderlineText(true);
		if(duel.publi == 2 || duel.publi == 6){
			paint.setColor(0xff0000ff);
		}
		if(duel.publi == 4 || duel.publi == 8){
			paint.setColor(0xff00ff00);
		}
		if(duel.publi == 0 || duel.publi == 10){
			paint.setColor(0xffff0000);
		}
		
		// Full-canvas background at rotation 0. The key includes the canvas size, so a new canvas
		// size creates and caches a separate file rather than reusing the old one.
		canvas.drawBitmap(bmp = getBmp(R.drawable.fondoy2, canvas.getWidth() * 1, canvas.getHeight() * 1, 0, "fondoy2"), 0, 0, paint);
        
        
        
        paint.reset();
	   	// The exit image is decoded and fitted to at most 12% by 6% of the canvas on every frame,
	   	// then drawn at 60% across on the top edge.
	   	bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.salir);
	   	bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (float)(canvas.getWidth() * 0.12), (float)(canvas.getHeight() * 0.06));
	    canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.6), (int)(canvas.getHeight() * 0), paint);
	   	paint.reset();
	    
	    // btp chooses between two button image pairs, which differ in height limit (15% or 12%)
	    // and top offset (0 or 3% of the height). Within each pair, the smultiidioma answer
	    // selects the variant without or with the _en suffix.
	    if(duel.btp == 0){
	     	if (duel.smultiidioma("Español").equals("Español") || duel.smultiidioma("Español") == "Portugues")
	     		bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.bok);
	     	else
	     		bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.bok_en);
		   	bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (float)(canvas.getWidth() * 0.2), (float)(canvas.getHeight() * 0.15));
		    canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.8), (int)(canvas.getHeight() * 0), paint);
	    }
	    else{
	    	if (duel.smultiidioma("Español").equals("Español") || duel.smultiidioma("Español") == "Portugues")
	    		bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.bokp);
	    	else
	    		bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.bokp_en);
		   	bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (float)(canvas.getWidth() * 0.2), (float)(canvas.getHeight() * 0.12));
		    canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.8), (int)(canvas.getHeight() * 0.03), paint);
	    }
	     
	     // total sums copy counts for the active list. With dot 0 it adds nd[i] for each index
	     // whose totipos2 entry isn't "Fusion": nd {3,2,1} with totipos2
	     // {"Normal","Fusion","Normal"} gives 4. With dot 2 it adds every ns[i]. Any other dot
	     // leaves total at 0, and the status line later prints no total.
	     int total=0;
	     if(duel.dot==0){
	    	 for(int i = 0; i<=duel.nd.length-1; i++){
	    		 if(!duel.totipos2[i].equals("Fusion"))
		     			total=total+duel.nd[i];
		     	}
	     }

	     if(duel.dot==2){
	    	 for(int i = 0; i<=duel.nd.length-1; i++){
		     			// The loop bound is nd.length, so ns must have at least as many entries as
		     			// nd.
		     			total=total+duel.ns[i];
		     	}
	     }

	     paint=null;
	     paint=new Paint();
	     paint.setColor(0xffffffff);
	     // to counts the non-empty entries of lista. It controls the right arrow, guards the grid,
	     // and limits which slots show counts.
	     int to=0;
	     for(int k=0; k<=duel.lista.length-1; k++)
	     	if(!"".equals(duel.lista[k])){
	     		to++;
	     	}
	     paint.reset();
	     
	     // Text sizes here are scaled units multiplied by scaledDensity, so 14 at a density of 3
	     // gives 42 px.
	     float sizeDP = 14f;
	     float scale = duel.getResources().getDisplayMetrics().scaledDensity;
	     paint.setTextSize(sizeDP * scale);
	     paint.setUnderlineText(false);
		// Each banner line is drawn twice at the same spot, first filled white, then stroked in
		// red one pixel wide, which outlines the text.
		for(int i = 0; i < 2; i++){
			if(i==0){
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xffffffff);
			}else{
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(1);
				paint.setColor(0xffff0000);
			}
			int width = 0;
			if (duel.smultiidioma("Español").equals("Español") || duel.smultiidioma("Español").equals("Portugues")) {
				// The banner width comes from a sample line plus " abcd" padding rather than the
				// shown text, so the banner keeps one width whatever result is drawn.
				width = (int)paint.measureText("Resultado Parcial: 'O' 'E' '-' abcd");
		     	
				bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.cartel);
				bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, width, (float)(canvas.getHeight() * 0.08));
				canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.01), (int)(canvas.getHeight() * 0.01), paint);
				
				// tor1 and tor2 map 1 to 'O', 2 to 'X' and 3 to 'E', and tor3 must be 0. Only the
				// listed cases draw text: a single nonzero tor1, two different values, or 3 and 3.
				// Any other combination, such as 1 and 1 or a nonzero tor3, leaves just the empty
				// banner.
				if(duel.tor1 == 1 && duel.tor2 == 0 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'O' '-' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 2 && duel.tor2 == 0 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'X' '-' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 3 && duel.tor2 == 0 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'E' '-' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 1 && duel.tor2 == 2 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'O' 'X' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 2 && duel.tor2 == 1 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'X' 'O' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 1 && duel.tor2 == 3 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'O' 'E' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 2 && duel.tor2 == 3 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'X' 'E' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 3 && duel.tor2 == 1 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'E' 'O' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 3 && duel.tor2 == 2 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'E' 'X' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 3 && duel.tor2 == 3 && duel.tor3 == 0)
					canvas.drawText("Resultado Parcial: 'E' 'E' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);

			} else {
				// Same banner and the same ten cases with the English prefix, used for any
				// language other than Spanish or Portuguese.
				width = (int)paint.measureText("Partial Result: 'O' 'E' '-' abcd");
				bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.cartel);
				
				bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, width, (float)(canvas.getHeight() * 0.08));
				canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.01), (int)(canvas.getHeight() * 0.01), paint);
						
				if(duel.tor1 == 1 && duel.tor2 == 0 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'O' '-' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 2 && duel.tor2 == 0 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'X' '-' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 3 && duel.tor2 == 0 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'E' '-' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 1 && duel.tor2 == 2 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'O' 'X' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 2 && duel.tor2 == 1 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'X' 'O' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 1 && duel.tor2 == 3 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'O' 'E' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 2 && duel.tor2 == 3 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'X' 'E' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 3 && duel.tor2 == 1 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'E' 'O' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 3 && duel.tor2 == 2 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'E' 'X' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
				if(duel.tor1 == 3 && duel.tor2 == 3 && duel.tor3 == 0)
					canvas.drawText("Partial Result: 'E' 'E' '-'", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.05), paint);
			}
		}
		
		// Resetting drops the red stroke so the instruction banner starts from default paint
		// settings.
		paint.reset();
		
	    
	    sizeDP = 14f;
	    scale = duel.getResources().getDisplayMetrics().scaledDensity;
		paint.setTextSize(sizeDP * scale);
		paint.setUnderlineText(true);
		// This banner is sized from the Spanish first line plus padding whatever language is
		// shown. It is drawn at 9% height, behind the two text lines at 10.8% and 13.8%.
		int width = (int)paint.measureText("Cambia cartas del Deck con el Side Deck abcd");
		bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.cartel);
		bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, width, (float)(canvas.getHeight() * 0.06));
		canvas.drawBitmap(bmpRotate, (float)(canvas.getWidth() * 0.01), (float)(canvas.getHeight() * 0.09), paint);
		// Same two-pass outline as above, with a blue fill followed by a 2 px red stroke.
		for(int i = 0; i < 2; i++){
			if(i==0){
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xff0000ff);
			}else{
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(0xffff0000);
			}
				
			// Unlike the button choice, Portuguese gets its own text here, and every other answer
			// falls through to English.
			if (duel.smultiidioma("Español").equals("Español")) {
					canvas.drawText("Cambia cartas del Deck con el Side Deck", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.108), paint);
					canvas.drawText("o puedes continuar con el Duelo !!!", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.138), paint);
			} else if (duel.smultiidioma("Español").equals("Portugues")) {
				canvas.drawText("Troque as cartas do deck com o Side deck", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.108), paint);
				canvas.drawText("ou você pode continuar com o duelo !!!", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.138), paint);
			}
			else{
				canvas.drawText("Swap Deck cards with Side Deck", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.108), paint);
				canvas.drawText("Or you can continue with the Duel !!!", (int)(canvas.getWidth() * 0.03), (int)(canvas.getHeight() * 0.138), paint);
				
			}
		}
		paint.reset();
		// The left arrow shows whenever the page doesn't start at index 0.
		if(duel.ldde>0){
			canvas.drawBitmap(bmp = getBmp(R.drawable.flecha, (int)(canvas.getWidth() * 0.1), (int)(canvas.getHeight() * 0.1), 0, "flecha"), (int)(canvas.getWidth() * 0.0), (int)(canvas.getHeight() * 0.35), paint);
		}
		// The right arrow is the same image turned 180 degrees and cached under its own key. It
		// shows while more than ten filled entries lie at or beyond ldde. With to = 25, ldde 10
		// shows it but ldde 15 does not, since 15 < 15 fails.
		if(duel.ldde<to-10){
			canvas.drawBitmap(bmp = getBmp(R.drawable.flecha, (int)(canvas.getWidth() * 0.1), (int)(canvas.getHeight() * 0.1), 180, "flecha"), (int)(canvas.getWidth() * 0.85), (int)(canvas.getHeight() * 0.35), paint);
		}
		// y fixes the page's first index, and grid slot k shows lista[y + k].
		int y;
		y=duel.ldde;
		if(to>0){
			// The loop reads ten entries from ldde on, so lista must hold at least ldde + 10
			// entries. Empty strings are skipped and leave a gap in the grid.
			for(int ll = duel.ldde; ll <duel.ldde+10; ll++){
				if(!duel.lista[ll].equals("")){
					bmpRotate = duel.fondo.crear_carta(duel.numeracion(duel.lista[ll]), (int)(canvas.getWidth()*0.15), (int)(canvas.getHeight()*0.2), 0);
					// The slot offset k = ll - y puts the card in column k mod 5 (x at 10%, 25%,
					// 40%, 55% or 70% of the width) and row k / 5 (y at 20% or 40% of the height).
					// For example, k = 7 lands at 40% across and 40% down. Each card is built at
					// 15% by 20%, matching the cell pitch.
					if(ll==y)
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.1), (int)(canvas.getHeight() * 0.2), paint);
					if(ll==(y+1))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.25), (int)(canvas.getHeight() * 0.2), paint);
					if(ll==(y+2))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.4), (int)(canvas.getHeight() * 0.2), paint);
					if(ll==(y+3))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.55), (int)(canvas.getHeight() * 0.2), paint);
					if(ll==(y+4))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.7), (int)(canvas.getHeight() * 0.2), paint);
					if(ll==(y+5))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.1), (int)(canvas.getHeight() * 0.4), paint);
					if(ll==(y+6))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.25), (int)(canvas.getHeight() * 0.4), paint);
					if(ll==(y+7))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.4), (int)(canvas.getHeight() * 0.4), paint);
					if(ll==(y+8))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.55), (int)(canvas.getHeight() * 0.4), paint);
					if(ll==(y+9))
						canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.7), (int)(canvas.getHeight() * 0.4), paint);
				}
			}
		}
		// duel.l marks the selected index. When it falls inside the current page, its cell gets a
		// green outline with the same bounds as the card; outside the page, no outline is drawn.
		// After the earlier reset the stroke width is the default 0, which Android draws as a
		// hairline.
		paint.setStyle(Paint.Style.STROKE);
		if(y==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.1), 
					(int)(canvas.getHeight() * 0.2), 
					(int)(canvas.getWidth() * 0.25), 
					(int)(canvas.getHeight() * 0.4), paint);
		}
		if((y+1)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.25), 
					(int)(canvas.getHeight() * 0.2), 
					(int)(canvas.getWidth() * 0.40), 
					(int)(canvas.getHeight() * 0.4), paint);
		}
		if((y+2)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.4), 
					(int)(canvas.getHeight() * 0.2), 
					(int)(canvas.getWidth() * 0.55), 
					(int)(canvas.getHeight() * 0.4), paint);
		}
		if((y+3)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.55), 
					(int)(canvas.getHeight() * 0.2), 
					(int)(canvas.getWidth() * 0.7), 
					(int)(canvas.getHeight() * 0.4), paint);
		}
		if((y+4)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.7), 
					(int)(canvas.getHeight() * 0.2), 
					(int)(canvas.getWidth() * 0.85), 
					(int)(canvas.getHeight() * 0.4), paint);
		}
		if((y+5)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.1), 
					(int)(canvas.getHeight() * 0.4), 
					(int)(canvas.getWidth() * 0.25), 
					(int)(canvas.getHeight() * 0.6), paint);
		}
		if((y+6)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.25), 
					(int)(canvas.getHeight() * 0.4), 
					(int)(canvas.getWidth() * 0.40), 
					(int)(canvas.getHeight() * 0.6), paint);
		}
		if((y+7)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.4), 
					(int)(canvas.getHeight() * 0.4), 
					(int)(canvas.getWidth() * 0.55), 
					(int)(canvas.getHeight() * 0.6), paint);
		}
		if((y+8)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.55), 
					(int)(canvas.getHeight() * 0.4), 
					(int)(canvas.getWidth() * 0.7), 
					(int)(canvas.getHeight() * 0.6), paint);
		}
		if((y+9)==duel.l){
			paint.setColor(0xff00ff00);
			canvas.drawRect((int)(canvas.getWidth() * 0.7), 
					(int)(canvas.getHeight() * 0.4), 
					(int)(canvas.getWidth() * 0.85), 
					(int)(canvas.getHeight() * 0.6), paint);
		}
		// Copy counts are drawn in white at the lower right of each cell, 13% across from the
		// cell's left edge and 2% above its bottom.
		sizeDP = 15f;
	    scale = duel.getResources().getDisplayMetrics().scaledDensity;
		paint.setTextSize(sizeDP * scale);
		paint.setColor(0xffffffff);
		paint.setStyle(Paint.Style.FILL);
		if(duel.dot==0 && to>0){
			// Each test reads lista[y + k] and looks up its count before checking y + k < to. So
			// all ten entries from y on must exist, and numeracion must return a valid nd index
			// even for an empty entry. The to check then hides counts for slots past the filled
			// entries.
			if(duel.nd[duel.numeracion(duel.lista[y])]>0 && y<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y])]), (int)(canvas.getWidth() * 0.23), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+1])]>0 && (y+1)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+1])]), (int)(canvas.getWidth() * 0.38), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+2])]>0 && (y+2)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+2])]), (int)(canvas.getWidth() * 0.53), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+3])]>0 && (y+3)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+3])]), (int)(canvas.getWidth() * 0.68), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+4])]>0 && (y+4)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+4])]), (int)(canvas.getWidth() * 0.83), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+5])]>0 && (y+5)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+5])]), (int)(canvas.getWidth() * 0.23), (int)(canvas.getHeight() * 0.58), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+6])]>0 && (y+6)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+6])]), (int)(canvas.getWidth() * 0.38), (int)(canvas.getHeight() * 0.58), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+7])]>0 && (y+7)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+7])]), (int)(canvas.getWidth() * 0.53), (int)(canvas.getHeight() * 0.58), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+8])]>0 && (y+8)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+8])]), (int)(canvas.getWidth() * 0.68), (int)(canvas.getHeight() * 0.58), paint);
			if(duel.nd[duel.numeracion(duel.lista[y+9])]>0 && (y+9)<to)
				canvas.drawText(String.valueOf(duel.nd[duel.numeracion(duel.lista[y+9])]), (int)(canvas.getWidth() * 0.83), (int)(canvas.getHeight() * 0.58), paint);

		}
		// Same layout when dot is 2, with the side counts taken from ns.
		if(duel.dot==2 && to>0){
			if(duel.ns[duel.numeracion(duel.lista[y])]>0 && y<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y])]), (int)(canvas.getWidth() * 0.23), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+1])]>0 && (y+1)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+1])]), (int)(canvas.getWidth() * 0.38), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+2])]>0 && (y+2)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+2])]), (int)(canvas.getWidth() * 0.53), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+3])]>0 && (y+3)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+3])]), (int)(canvas.getWidth() * 0.68), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+4])]>0 && (y+4)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+4])]), (int)(canvas.getWidth() * 0.83), (int)(canvas.getHeight() * 0.38), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+5])]>0 && (y+5)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+5])]), (int)(canvas.getWidth() * 0.23), (int)(canvas.getHeight() * 0.58), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+6])]>0 && (y+6)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+6])]), (int)(canvas.getWidth() * 0.38), (int)(canvas.getHeight() * 0.58), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+7])]>0 && (y+7)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+7])]), (int)(canvas.getWidth() * 0.53), (int)(canvas.getHeight() * 0.58), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+8])]>0 && (y+8)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+8])]), (int)(canvas.getWidth() * 0.68), (int)(canvas.getHeight() * 0.58), paint);
			if(duel.ns[duel.numeracion(duel.lista[y+9])]>0 && (y+9)<to)
				canvas.drawText(String.valueOf(duel.ns[duel.numeracion(duel.lista[y+9])]), (int)(canvas.getWidth() * 0.83), (int)(canvas.getHeight() * 0.58), paint);

		}


        paint.reset();
    	// A wide status banner, 96% by 5% of the canvas, sits at 15% height under the instruction
    	// lines.
    	bmp = BitmapFactory.decodeResource(duel.getResources(),R.drawable.cartel);
		bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (int)(canvas.getWidth() * 0.96), (float)(canvas.getHeight() * 0.05));
		canvas.drawBitmap(bmpRotate, (int)(canvas.getWidth() * 0.02), (int)(canvas.getHeight() * 0.15), paint);
        
	     float sizeLetra = 0;
	     // The base text size comes from a table of canvas-size buckets. Each test accepts either
	     // orientation, so 540 by 960 and 960 by 540 land in the same bucket. A 1080 by 2160
	     // canvas fails the first two buckets and matches the third, where getOri 0 gives 10, 1
	     // gives 7 and any other value 15. In the first two buckets only getOri 1 is singled out.
	     if((canvas.getWidth()<=540 && canvas.getHeight()<=960)||(canvas.getHeight()<=540 && canvas.getWidth()<=960)){
	    	 if(duel.getOri()==1)
	    		 sizeLetra = 16;
	    	 else
	    		 sizeLetra = 19;
	     } else
	    	 if((canvas.getWidth()<=720 && canvas.getHeight()<=1520)||(canvas.getHeight()<=720 && canvas.getWidth()<=1520)){
	    		 if(duel.getOri()==1)
	    			 sizeLetra = 12;
	    		 else
	    			 sizeLetra = 25;
	     } else
	    	 if((canvas.getWidth()<=1100 && canvas.getHeight()<=2200)||(canvas.getHeight()<=1100 && canvas.getWidth()<=2200)){
	    		 if(duel.getOri()==0)
	    			 sizeLetra = 10;
	    		 else
	    			 if(duel.getOri()==1)
	    				 sizeLetra = 7;
	    		 else
	    			 sizeLetra = 15;
	     } else
	    	 if((canvas.getWidth()<=1500 && canvas.getHeight()<=3000)||(canvas.getHeight()<=1500 && canvas.getWidth()<=3000)){
	    		 if(duel.getOri()==0)
	    			 sizeLetra = 8;
	    		 else
	    			 if(duel.getOri()==1)
	    				 sizeLetra = 5;
	    		 else
	    			 sizeLetra = 15;
	     }
	     else{
	    	 if(duel.getOri()==0)
	    		 sizeLetra = 5;
	    	 else
	    		 if(duel.getOri()==1)
	    			 sizeLetra = 3;
	    	 else
	    		 sizeLetra = 15;
	     }
	    	 
	    sizeDP = sizeLetra;
		scale = duel.getResources().getDisplayMetrics().scaledDensity;
		paint.setTextSize(sizeDP * scale);
		
		// agrandar el texto mientras quepa en el cartel
		for(int t=0;t<2;t++){
			Rect bounds = new Rect();
			// The size is measured with this fixed sample string, not with the text drawn below.
			String text ="Trunk:100/430 (420)----";
			paint.getTextBounds(text, 0, text.length(), bounds);
			int h = bounds.height(); //height of the text
			int w = bounds.width(); //width of the text
			// The size can grow by at most two units, and growth stops early once the sample is
			// wider than 35% of the canvas or taller than 3.5%. The check runs before each
			// increase, so the final size is not measured again.
			if(w > (int)(canvas.getWidth() * 0.35) || h > (int)(canvas.getHeight()*0.035)){
				break;
			}
			// Each step adds one scaled unit to the size. With scaledDensity 2, a 20 px size
			// becomes 22 px.
			sizeDP = paint.getTextSize() / scale + 1;
 		    scale = duel.getResources().getDisplayMetrics().scaledDensity;
 		    paint.setTextSize(sizeDP * scale);
		}

		// Same two-pass outline, with a blue fill and a 2 px red stroke.
		for(int i = 0; i < 2; i++){
			if(i==0){
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xff0000ff);
			}else{
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(0xffff0000);
			}
			// The left half shows the total against 60 for dot 0 or against 15 for dot 2.
			if(duel.dot==0)
				canvas.drawText("Deck:" + total + "/60", (int)(canvas.getWidth() * 0.05), (int)(canvas.getHeight() * 0.187), paint);
			if(duel.dot==2)
     			canvas.drawText("Side Deck:" + total + "/15", (int)(canvas.getWidth() * 0.05), (int)(canvas.getHeight() * 0.187), paint);
			// The right half, starting at 50% of the width, names sort modes ord 0 to 5 through
			// smultiidioma. Any other ord leaves it blank.
			if(duel.ord==0)
     			canvas.drawText(duel.smultiidioma("Sin") + " " + duel.smultiidioma("Orden"), (int)(canvas.getWidth() * 0.5), (int)(canvas.getHeight() * 0.187), paint);
			if(duel.ord==1)
				canvas.drawText(duel.smultiidioma("Orden") + ":ATK", (int)(canvas.getWidth() * 0.5), (int)(canvas.getHeight() * 0.187), paint);
			if(duel.ord==2)
				canvas.drawText(duel.smultiidioma("Orden") + ":DEF", (int)(canvas.getWidth() * 0.5), (int)(canvas.getHeight() * 0.187), paint);
			if(duel.ord==3)
				canvas.drawText(duel.smultiidioma("Orden") + ":" + duel.smultiidioma("Nivel"), (int)(canvas.getWidth() * 0.5), (int)(canvas.getHeight() * 0.187), paint);
			if(duel.ord==4)
				canvas.drawText(duel.smultiidioma("Solo") + " " + duel.smultiidioma("Magica"), (int)(canvas.getWidth() * 0.5), (int)(canvas.getHeight() * 0.187), paint);
			if(duel.ord==5)
				canvas.drawText(duel.smultiidioma("Solo") + " " + duel.smultiidioma("Trampa"), (int)(canvas.getWidth() * 0.5), (int)(canvas.getHeight() * 0.187), paint);
		}

		// pptdibujo runs last, so whatever it draws lies over the rest of the screen.
		if(duel.setppt==1)
			duel.fondo.pptdibujo(canvas);
    }
}
