/*
 * Applies edge-to-edge styling. Both system bars are made transparent, kotlin.ranges.f.N and B.b.x
 * are called on the window, and a window controller is chosen by API level. That controller then
 * sets the status-bar and navigation-bar appearance from the two fallback flags. The v0 style
 * arguments are not read here.
 */
package androidx.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.a2;
import androidx.core.view.x1;
import androidx.core.view.y1;
import androidx.core.view.z1;

import ovh.karewan.knhttp.core.CallbackDelegate;

import java.util.List;

public final class EdgeToEdgeLegacyImpl extends EdgeToEdgeImpl {
  @Override
  public void applyStyle(v0 statusBarStyle,
                                 v0 navigationBarStyle,
                                 Window window,
                                 View view,
                                 boolean statusBarIsDarkFallback,
                                 boolean navigationBarUseDarkColorsFallback) {

    kotlin.ranges.f.N(window, false);
    // Colour 0 is fully transparent, so content drawn behind both bars shows through.
    window.setStatusBarColor(0);
    window.setNavigationBarColor(0);
    ViewGroup hierarchyView = null;
    if(view instanceof ViewGroup) {
      hierarchyView = (ViewGroup)view;
    }

    if(hierarchyView != null) {
      // Stops at the first child whose tag is a list of four insets entries
      for(int index = 0; index < hierarchyView.getChildCount(); index++) {
        View child = hierarchyView.getChildAt(index);
        if(child == null) {
          // getChildAt returns null for an out-of-range index; within 0 to getChildCount()-1 this
          // guard only fires if the child list changes during the scan.
          throw new IndexOutOfBoundsException();
        }

        Object tag = child.getTag();
        if(tag instanceof List) {
          List list = (List)tag;
          if(list.size() == 4 && list.get(0) instanceof androidx.core.view.insets.a_2) {
            for(Object item : (Iterable)tag) {}
            break;
          }
        }
      }
    }

    B.b.x(window);
    CallbackDelegate delegate = new CallbackDelegate(view);
    kotlin.reflect.f0 controller;
    // Picks the newest controller the running SDK supports: one for 35 and up, one for 30 to 34,
    // one for 26 to 29, and one for anything older.
    if(Build.VERSION.SDK_INT >= 35) {
      controller = new a2(window, delegate);
    } else if(Build.VERSION.SDK_INT >= 30) {
      controller = new z1(window, delegate);
    } else if(Build.VERSION.SDK_INT >= 26) {
      controller = new y1(window, delegate);
    } else {
      controller = new x1(window, delegate);
    }

    // Both flags are passed negated, so a status-bar fallback of true calls E(false) and false
    // calls E(true); D receives the navigation flag the same way.
    controller.E(!statusBarIsDarkFallback);
    controller.D(!navigationBarUseDarkColorsFallback);
  }
}
