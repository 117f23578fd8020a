/*
 * Binds the item_achievement layout, whose root is a MaterialCardView, to five typed child fields.
 * Callers either go through inflate, which passes the new root to bind, or call bind on a view
 * they inflated themselves. bind resolves the children in a fixed order and throws, naming the
 * first missing id. The instance only stores references and adds no behaviour of its own.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView achievementDescription;

  /**
   * achievementIcon is a TextView, not an ImageView, so it is filled with text. lockIcon is the
   * only image view bound here.
   */
  @NonNull
  public final TextView achievementIcon;

  @NonNull
  public final TextView achievementPoints;

  @NonNull
  public final TextView achievementTitle;

  @NonNull
  public final ImageView lockIcon;

  private ItemAchievementBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView achievementDescription, @NonNull TextView achievementIcon,
      @NonNull TextView achievementPoints, @NonNull TextView achievementTitle,
      @NonNull ImageView lockIcon) {
    this.rootView = rootView;
    this.achievementDescription = achievementDescription;
    this.achievementIcon = achievementIcon;
    this.achievementPoints = achievementPoints;
    this.achievementTitle = achievementTitle;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the eventual parent with attachToParent false gives the card layout params suited to
   * that parent while leaving the attaching to the caller.
   */
  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from achievementDescription through lockIcon. Whichever is first absent sets the
    // id reported below.
    missingId: {
      id = R.id.achievementDescription;
      TextView achievementDescription = ViewBindings.findChildViewById(rootView, id);
      if (achievementDescription == null) {
        break missingId;
      }

      id = R.id.achievementIcon;
      TextView achievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementIcon == null) {
        break missingId;
      }

      id = R.id.achievementPoints;
      TextView achievementPoints = ViewBindings.findChildViewById(rootView, id);
      if (achievementPoints == null) {
        break missingId;
      }

      id = R.id.achievementTitle;
      TextView achievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitle == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a different root class throws ClassCastException here
      // after every child was found.
      return new ItemAchievementBinding((MaterialCardView) rootView, achievementDescription,
          achievementIcon, achievementPoints, achievementTitle, lockIcon);
    }
    // For example, a layout without lockIcon produces a message ending in id/lockIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
