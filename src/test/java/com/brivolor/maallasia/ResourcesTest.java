/*
 * Inflates one layout and decodes one card drawable through the application context, using the
 * same R ids the game code uses. The checks confirm that each id exists with the widget type the
 * code casts it to and that the bitmap decodes to real pixels.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's layouts and drawables, looked up by their R ids as the code does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void layoutInflatesWithTheViewsTheCodeLooksUp() {
        Context context = RuntimeEnvironment.getApplication();
        // A null parent is enough here, since only the types of the inner views are checked and
        // not their layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.nombredecks, null);
        assertTrue(view.findViewById(R.id.button1) instanceof Button);
        assertTrue(view.findViewById(R.id.editTextdeck3) instanceof EditText);
    }

    @Test
    public void drawableDecodes() {
        Context context = RuntimeEnvironment.getApplication();
        // decodeResource returns null when the data cannot be decoded, and the width check rejects
        // an empty image.
        Bitmap card = BitmapFactory.decodeResource(context.getResources(), R.drawable.n724);
        assertNotNull(card);
        assertTrue(card.getWidth() > 0);
    }
}
