/*
 * Wraps the block-screen layout, a LinearLayout root holding two text views and two buttons, so
 * callers reach each view through a final field instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind, which resolves all four children by id and
 * stops with an exception if any is absent. bind can also be called directly on a view inflated
 * elsewhere.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;

public final class ActivityBlockScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockMessage;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button goBackButton;

  private ActivityBlockScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockMessage, @NonNull TextView blockTitle,
      @NonNull Button continueButton, @NonNull Button goBackButton) {
    this.rootView = rootView;
    this.blockMessage = blockMessage;
    this.blockTitle = blockTitle;
    this.continueButton = continueButton;
    this.goBackButton = goBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only shapes the layout
    // parameters and the returned view is the layout's own root, which bind needs. Attaching
    // happens through addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_block_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result, so the code after
    // the block reports the first view missing in this order. If blockTitle and goBackButton were
    // both absent, the message would name blockTitle.
    missingId: {
      id = R.id.blockMessage;
      TextView blockMessage = ViewBindings.findChildViewById(rootView, id);
      if (blockMessage == null) {
        break missingId;
      }

      id = R.id.blockTitle;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      Button goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityBlockScreenBinding((LinearLayout) rootView, blockMessage, blockTitle,
          continueButton, goBackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
