// Stand-in (stubs/): library code merged under the app's minified name. Here: view binding's
// findChildViewById: j(root, id) finds the view with that id among the root's direct children.
package com.google.android.gms.common.internal.service;

import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    private d_2() {
    }

    public static View j(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
