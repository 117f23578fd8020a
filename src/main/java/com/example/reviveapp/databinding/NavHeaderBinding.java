/*
 * Binds the nav_header layout to a holder with a ConstraintLayout root and its profile and streak
 * views: streak count and user name text, a profile card with image, a streak badge card, and a
 * user info section. inflate creates the tree and passes it to bind, which resolves six children
 * by ID in a fixed order. Any child not found ends binding with a NullPointerException carrying
 * that ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.card.MaterialCardView;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerStreakCount;

  @NonNull
  public final TextView headerUserName;

  /**
   * Unlike a card root, profileCard and streakBadge are children found by ID, so either one can be
   * missing and trigger the error path.
   */
  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final MaterialCardView streakBadge;

  @NonNull
  public final LinearLayout userInfoSection;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerStreakCount, @NonNull TextView headerUserName,
      @NonNull MaterialCardView profileCard, @NonNull ImageView profileImage,
      @NonNull MaterialCardView streakBadge, @NonNull LinearLayout userInfoSection) {
    this.rootView = rootView;
    this.headerStreakCount = headerStreakCount;
    this.headerUserName = headerUserName;
    this.profileCard = profileCard;
    this.profileImage = profileImage;
    this.streakBadge = streakBadge;
    this.userInfoSection = userInfoSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; false keeps the header detached so root is the
    // ConstraintLayout itself.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run headerStreakCount, headerUserName, profileCard, profileImage, streakBadge,
    // userInfoSection; the first one that fails is the only one reported.
    missingId: {
      id = R.id.headerStreakCount;
      TextView headerStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (headerStreakCount == null) {
        break missingId;
      }

      id = R.id.headerUserName;
      TextView headerUserName = ViewBindings.findChildViewById(rootView, id);
      if (headerUserName == null) {
        break missingId;
      }

      id = R.id.profileCard;
      // If the view with this ID is not a MaterialCardView, the assignment throws
      // ClassCastException; the same holds for streakBadge.
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.streakBadge;
      MaterialCardView streakBadge = ViewBindings.findChildViewById(rootView, id);
      if (streakBadge == null) {
        break missingId;
      }

      id = R.id.userInfoSection;
      LinearLayout userInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root throws ClassCastException here after
      // all six lookups have passed.
      return new NavHeaderBinding((ConstraintLayout) rootView, headerStreakCount, headerUserName,
          profileCard, profileImage, streakBadge, userInfoSection);
    }
    // Example: a header without userInfoSection passes five lookups, and the message then names
    // userInfoSection's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
