/*
 * Wraps the achievements bottom-sheet layout, a LinearLayout root with a recycler view, a close
 * image and three text views for progress percent, total count and unlocked count. The inflate
 * overloads create the tree and forward it to bind, which finds each of the five children by id
 * and throws NullPointerException naming the first one missing. The binding holds no state beyond
 * these view references.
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

public final class BottomSheetAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView achievementsRecyclerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView unlockedCount;

  /**
   * Private, so the only caller is bind, which supplies each argument after checking it for null.
   */
  private BottomSheetAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView achievementsRecyclerView, @NonNull ImageView closeButton,
      @NonNull TextView progressPercent, @NonNull TextView totalCount,
      @NonNull TextView unlockedCount) {
    this.rootView = rootView;
    this.achievementsRecyclerView = achievementsRecyclerView;
    this.closeButton = closeButton;
    this.progressPercent = progressPercent;
    this.totalCount = totalCount;
    this.unlockedCount = unlockedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView after inflation keeps root as the inflated layout's own view, which
    // bind needs. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.bottom_sheet_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAchievementsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups stop at the first null. If both closeButton and unlockedCount were missing, the
    // message names closeButton, because it is checked second and unlockedCount last.
    missingId: {
      id = R.id.achievementsRecyclerView;
      RecyclerView achievementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (achievementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progressPercent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.unlockedCount;
      TextView unlockedCount = ViewBindings.findChildViewById(rootView, id);
      if (unlockedCount == null) {
        break missingId;
      }

      return new BottomSheetAchievementsBinding((LinearLayout) rootView, achievementsRecyclerView,
          closeButton, progressPercent, totalCount, unlockedCount);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
