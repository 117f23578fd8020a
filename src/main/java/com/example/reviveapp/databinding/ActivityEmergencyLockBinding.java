/*
 * Holds the emergency-lock layout's LinearLayout root and its single countdown text view. inflate
 * builds the tree and passes it to bind, which looks up countdownTimer and throws
 * NullPointerException naming that resource if it is absent.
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

public final class ActivityEmergencyLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countdownTimer;

  private ActivityEmergencyLockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countdownTimer) {
    this.rootView = rootView;
    this.countdownTimer = countdownTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; a non-null parent still shapes its
    // layout parameters, and the view is attached only through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_emergency_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyLockBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.countdownTimer;
      TextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      return new ActivityEmergencyLockBinding((LinearLayout) rootView, countdownTimer);
    }
    // getResourceName yields the fully qualified package:type/entry name, so the exception message
    // identifies the view by name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
