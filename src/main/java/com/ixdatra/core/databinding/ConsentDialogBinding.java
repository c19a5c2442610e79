/*
 * Ties the consent dialog layout to typed fields for its two button TextViews and its message
 * TextView. inflate always inflates without attaching, adds the view to parent itself when asked,
 * and then hands it to bind. bind passes each id in turn with the view to d_2.j, and builds the
 * binding only when all three results are non-null.
 */
package com.ixdatra.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.internal.service.d_2;
import com.ixdatra.core.R;

/**
 * View binding for ixdatra_dialog_consent, holding its root LinearLayout and three TextViews.
 */
public final class ConsentDialogBinding {
   private final LinearLayout rootView;
   public final TextView buttonAllow;
   public final TextView buttonDeny;
   public final TextView textMessage;

   private ConsentDialogBinding(LinearLayout rootView, TextView buttonAllow, TextView buttonDeny, TextView textMessage) {
      this.rootView = rootView;
      this.buttonAllow = buttonAllow;
      this.buttonDeny = buttonDeny;
      this.textMessage = textMessage;
   }

   public static ConsentDialogBinding bind(View view) {
      // id is set before each call, so when a result is null the message names that resource and
      // later ids are skipped.
      int id = R.id.buttonAllow;
      TextView allow = (TextView)d_2.j(view, id);
      if (allow != null) {
         id = R.id.buttonDeny;
         TextView deny = (TextView)d_2.j(view, id);
         if (deny != null) {
            id = R.id.textMessage;
            TextView message = (TextView)d_2.j(view, id);
            if (message != null) {
               // The root is cast to LinearLayout, so the layout's top-level view must be one.
               return new ConsentDialogBinding((LinearLayout)view, allow, deny, message);
            }
         }
      }

      okio.ThrowHelper.r("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   public static ConsentDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ConsentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.ixdatra_dialog_consent, parent, false);
      // With attachToParent true, parent must be non-null or addView fails.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public View getRoot() {
      return this.getRootView();
   }

   public LinearLayout getRootView() {
      return this.rootView;
   }
}
