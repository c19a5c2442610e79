/*
 * Ties the item layout to typed name and status TextViews. inflate inflates the layout without
 * attaching, adds the view to parent when asked, and passes it to bind. bind checks both ids in
 * order and builds the binding only when neither result is null.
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
 * View binding for ixdatra_item_adapter, holding its root LinearLayout plus name and status
 * TextViews.
 */
public final class ItemAdapterBinding {
   private final LinearLayout rootView;
   public final TextView textName;
   public final TextView textStatus;

   private ItemAdapterBinding(LinearLayout rootView, TextView textName, TextView textStatus) {
      this.rootView = rootView;
      this.textName = textName;
      this.textStatus = textStatus;
   }

   public static ItemAdapterBinding bind(View view) {
      // Tracking id lets the message name the first view that was not found.
      int id = R.id.textName;
      TextView name = (TextView)d_2.j(view, id);
      if (name != null) {
         id = R.id.textStatus;
         TextView status = (TextView)d_2.j(view, id);
         if (status != null) {
            // The root view must be a LinearLayout for this cast to succeed.
            return new ItemAdapterBinding((LinearLayout)view, name, status);
         }
      }

      okio.ThrowHelper.r("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   public static ItemAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.ixdatra_item_adapter, parent, false);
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
