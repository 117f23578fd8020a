/*
 * Binds the item_trigger layout, exposing a LinearLayout root and two text views for a trigger's
 * count and name. inflate builds the view tree and passes it to bind, which finds both children by
 * ID. A missing child ends binding with a NullPointerException naming its resource ID.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;

public final class ItemTriggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView triggerCount;

  @NonNull
  public final TextView triggerName;

  private ItemTriggerBinding(@NonNull LinearLayout rootView, @NonNull TextView triggerCount,
      @NonNull TextView triggerName) {
    this.rootView = rootView;
    this.triggerCount = triggerCount;
    this.triggerName = triggerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to, so root is the row; addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.item_trigger, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriggerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // triggerCount is looked up first, so if both views are absent the error names triggerCount
      // and triggerName is never searched.
      id = R.id.triggerCount;
      TextView triggerCount = ViewBindings.findChildViewById(rootView, id);
      if (triggerCount == null) {
        break missingId;
      }

      id = R.id.triggerName;
      TextView triggerName = ViewBindings.findChildViewById(rootView, id);
      if (triggerName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemTriggerBinding((LinearLayout) rootView, triggerCount, triggerName);
    }
    // id still holds the failed lookup's ID when control breaks out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
