/*
 * Static pass-throughs that set a window's display cutout mode, create PrecomputedText parameters
 * from a paint, and add constraints to a JobInfo.Builder.
 */
package app.standby;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

/** Wrappers for Android API calls on display cutouts, precomputed text and job scheduling. */
public abstract class CutoutAndTextHelpers {

  public static void enableCutoutAlways(WindowManager.LayoutParams attrs) {
    // ALWAYS lets the window extend into the cutout on every edge, in both orientations.
    attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
  }

  public static void enableCutoutShortEdges(WindowManager.LayoutParams attrs) {
    // SHORT_EDGES extends the window into the cutout only on the display's short edges.
    attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }

  public static PrecomputedText.Params.Builder createTextParamsBuilder(final TextPaint paint) {
    return new PrecomputedText.Params.Builder(paint);
  }

  public static void setRequiredNetwork(final JobInfo.Builder builder, final NetworkRequest request) {
    // With this set, the job waits until a network matching the request is available.
    builder.setRequiredNetwork(request);
  }

  
  public static void setImportantWhileForeground (final android.app.job.JobInfo.Builder builder) {
    // The flag is set to true, marking the job as important while the app is in the foreground.
    builder.setImportantWhileForeground(true);
  }
  
  public static void buildTextParams(final PrecomputedText.Params.Builder builder) {
    builder.build();
  }
}
