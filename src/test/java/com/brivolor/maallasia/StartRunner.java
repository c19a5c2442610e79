package com.brivolor.maallasia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start command (README "Start the app"): launches BrivoLor from the launcher intent through its
 * lifecycle with the manifest's application, lets the game loop run, saves what the screen shows as a
 * PNG (the window drawn onto a Bitmap's Canvas) and prints the screen number. Runs only when the
 * system property start.png names the picture file.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    @BeforeClass
    public static void onlyWhenAsked() {
        Assume.assumeTrue("set -Dstart.png=<file> to run the start command", System.getProperty("start.png") != null);
    }

    @Test
    public void start() throws Exception {
        String png = System.getProperty("start.png");
        long runMillis = Long.getLong("start.millis", 3000L);

        Robolectric.setupContentProvider(InitializationProvider.class, "com.brivolor.maallasia.androidx-startup");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class, launch).setup().get();

        long end = System.currentTimeMillis() + runMillis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View screen = game.getWindow().getDecorView();
        int w = game.getResources().getDisplayMetrics().widthPixels;
        int h = game.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, w, h);
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        drawSurfaces(screen, canvas);
        File file = new File(png).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("application=" + game.getApplication().getClass().getName());
        System.out.println("picture=" + file);
        System.out.println("selecion=" + game.selecion);
    }

    /** A SurfaceView is skipped when its window is drawn; the game view draws itself onto the canvas. */
    private static void drawSurfaces(View view, Canvas canvas) {
        if (view instanceof SurfaceView) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            view.draw(canvas);
            canvas.restore();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) drawSurfaces(group.getChildAt(i), canvas);
        }
    }
}
