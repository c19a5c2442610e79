package com.brivolor.maallasia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The game's bitmap cache (BrivoLor.piut): scaled and rotated images kept as files in the app's cache
 * folder under a key that names the image, its size and rotation, so each is composed once.
 * StartupCoroutine empties the folder at start. The newer files call the same three operations
 * exists/hasFile/hasImage, save/saveBitmap/saveImage and load/loadBitmap/loadImage.
 */
public class BitmapCache {
    private final Context context;

    public BitmapCache(Context context) {
        this.context = context;
    }

    private File file(String nombre) {
        return new File(context.getCacheDir(), nombre);
    }

    /** Whether the image is in the cache. */
    public boolean comprobar(String nombre) {
        return file(nombre).isFile();
    }

    /** Stores the image (lossless WebP); a write that fails leaves no file, so it is composed again. */
    public void saveToCacheFile(String nombre, Bitmap bmp) {
        File f = file(nombre);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (!bmp.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out)) {
                throw new IOException("compress returned false");
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("saveToCacheFile " + nombre + ": " + e);
            f.delete();
        }
    }

    /** The cached image, or null when it is not there. */
    public Bitmap loadFromCacheFile(String nombre) {
        File f = file(nombre);
        if (!f.isFile()) return null;
        try (FileInputStream in = new FileInputStream(f)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean exists(String nombre) { return comprobar(nombre); }
    public boolean hasFile(String nombre) { return comprobar(nombre); }
    public boolean hasImage(String nombre) { return comprobar(nombre); }
    public void save(String nombre, Bitmap bmp) { saveToCacheFile(nombre, bmp); }
    public void saveBitmap(String nombre, Bitmap bmp) { saveToCacheFile(nombre, bmp); }
    public void saveImage(String nombre, Bitmap bmp) { saveToCacheFile(nombre, bmp); }
    public Bitmap load(String nombre) { return loadFromCacheFile(nombre); }
    public Bitmap loadBitmap(String nombre) { return loadFromCacheFile(nombre); }
    public Bitmap loadImage(String nombre) { return loadFromCacheFile(nombre); }
}
