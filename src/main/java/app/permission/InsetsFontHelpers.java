/*
 * Static pass-throughs to Android platform calls: they set inset types on a WindowInsets.Builder,
 * toggle the system bar contrast flags on a Window, and create font family and custom fallback
 * builders. Insets flow from newWindowInsetsBuilder or newWindowInsetsBuilderFrom through the
 * apply methods to the caller's build. Fonts flow from a Font into a FontFamily.Builder, then the
 * built family seeds a CustomFallbackBuilder, which can take more fallback families and a system
 * fallback name. The platform types here exist from API level 29 on, so callers must check the SDK
 * level first.
 */
package app.permission;

import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.WindowInsets;

/** Wrappers for Android API builders and helpers on window insets, fonts and windows. */
public abstract class InsetsFontHelpers {

  public static void applyMandatorySystemGestureInsets(
      final WindowInsets.Builder insetsBuilder, final Insets insets) {
    insetsBuilder.setMandatorySystemGestureInsets(insets);
  }

  public static void applyStableInsets(final WindowInsets.Builder insetsBuilder, final Insets insets) {
    insetsBuilder.setStableInsets(insets);
  }

  public static void applySystemWindowInsets(
      final WindowInsets.Builder insetsBuilder, final Insets insets) {
    insetsBuilder.setSystemWindowInsets(insets);
  }

  public static void applyTappableElementInsets(
      final WindowInsets.Builder insetsBuilder, final Insets insets) {
    insetsBuilder.setTappableElementInsets(insets);
  }

  public static void applySystemGestureInsets(
      final WindowInsets.Builder insetsBuilder, final Insets insets) {
    insetsBuilder.setSystemGestureInsets(insets);
  }

  /**
   * Passing false lets a transparent status bar be drawn without the scrim the system would add
   * for contrast.
   */
  public static void disableStatusBarContrast(final android.view.Window window) {
    window.setStatusBarContrastEnforced(false);
  }

  public static void enableNavigationBarContrast(final android.view.Window window) {
    // Passing true asks the system to keep contrast behind the navigation bar, for example by
    // adding a scrim.
    window.setNavigationBarContrastEnforced(true);
  }

  public static void noOpFirst() {}

  /**
   * Behaves the same as newFontFamilyBuilderForFont: both seed the builder with the given font.
   */
  public static FontFamily.Builder newFontFamilyBuilder(final Font font) {
    return new FontFamily.Builder(font);
  }
  
  public static void noOpSecond() {}

  /**
   * Each call appends a family after those already added, so the order of calls sets lookup
   * priority for missing glyphs.
   */
  public static void addFontFamilyFallback(
      final Typeface.CustomFallbackBuilder builder, final FontFamily fontFamily) {
    builder.addCustomFallback(fontFamily);
  }

  /**
   * The named system family is searched only after every custom family has been tried.
   */
  public static void setSystemFallbackName(final Typeface.CustomFallbackBuilder builder, final String fallbackName) {
    builder.setSystemFallback(fallbackName);
  }

  public static FontFamily.Builder newFontFamilyBuilderForFont(final Font font) {
    return new FontFamily.Builder(font);
  }

  /**
   * The given family becomes the first and highest-priority entry of the typeface.
   */
  public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(final FontFamily fontFamily) {
    return new Typeface.CustomFallbackBuilder(fontFamily);
  }

  public static WindowInsets.Builder newWindowInsetsBuilder() {
    return new WindowInsets.Builder();
  }

  /**
   * Starts from the values already in base, so only the insets later set on the builder differ
   * from it.
   */
  public static WindowInsets.Builder newWindowInsetsBuilderFrom(final android.view.WindowInsets base) {
    return new WindowInsets.Builder(base);
  }
}
