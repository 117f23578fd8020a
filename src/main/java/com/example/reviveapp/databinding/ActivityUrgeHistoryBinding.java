/*
 * Binds the urge-history layout: a LinearLayout root holding a back image, total-count,
 * average-intensity and success-rate text views, an empty-state text and a recycler view. inflate
 * builds the tree, and bind resolves the six children by id so callers use typed fields instead of
 * findViewById. If any child is absent, bind throws NullPointerException naming the first one in
 * lookup order, and no binding is created.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;

public final class ActivityUrgeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgIntensity;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView successRatePercent;

  @NonNull
  public final TextView totalUrgesCount;

  @NonNull
  public final RecyclerView urgeHistoryRecyclerView;

  private ActivityUrgeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgIntensity, @NonNull ImageView backButton,
      @NonNull TextView emptyStateText, @NonNull TextView successRatePercent,
      @NonNull TextView totalUrgesCount, @NonNull RecyclerView urgeHistoryRecyclerView) {
    this.rootView = rootView;
    this.avgIntensity = avgIntensity;
    this.backButton = backButton;
    this.emptyStateText = emptyStateText;
    this.successRatePercent = successRatePercent;
    this.totalUrgesCount = totalUrgesCount;
    this.urgeHistoryRecyclerView = urgeHistoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrgeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrgeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the parent, when given, only supplies layout
    // parameters until addView runs for attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_urge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrgeHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // avgIntensity, backButton, successRatePercent and totalUrgesCount use the same R.id
      // constants as the triggers-analytics binding. The search is scoped to this rootView, so
      // only views inside this tree can match.
      id = R.id.avgIntensity;
      TextView avgIntensity = ViewBindings.findChildViewById(rootView, id);
      if (avgIntensity == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.successRatePercent;
      TextView successRatePercent = ViewBindings.findChildViewById(rootView, id);
      if (successRatePercent == null) {
        break missingId;
      }

      id = R.id.totalUrgesCount;
      TextView totalUrgesCount = ViewBindings.findChildViewById(rootView, id);
      if (totalUrgesCount == null) {
        break missingId;
      }

      id = R.id.urgeHistoryRecyclerView;
      RecyclerView urgeHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (urgeHistoryRecyclerView == null) {
        break missingId;
      }

      // Only reached after all six lookups return non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new ActivityUrgeHistoryBinding((LinearLayout) rootView, avgIntensity, backButton,
          emptyStateText, successRatePercent, totalUrgesCount, urgeHistoryRecyclerView);
    }
    // The failing id is turned into its package:type/entry resource name for the message, e.g.
    // naming emptyStateText if that is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
