/*
 * Binds the views of the fragment_sos layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload inflates that layout and passes the root to bind. bind
 * looks up eleven child views by id in a fixed order and calls the private constructor only when
 * every one is found. A missing view stops the lookup with an exception naming its id. Once built,
 * the holder only returns what it stores.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSosBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private, so callers reach it only through getRoot, which
   * keeps the LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and set only by the constructor. bind calls the constructor only after
   * every lookup has succeeded, so no field is null on a built instance.
   */
  @NonNull
  public final MaterialButton callContactButton;

  @NonNull
  public final MaterialButton emergencyLockButton;

  @NonNull
  public final MaterialCardView emergencyMessageCard;

  @NonNull
  public final MaterialButton endSessionButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView recommendationsText;

  @NonNull
  public final MaterialCardView urgeLevelCard;

  @NonNull
  public final SeekBar urgeLevelSeekBar;

  @NonNull
  public final TextView urgeLevelText;

  @NonNull
  public final MaterialButton viewQuotesButton;

  /**
   * Private, so an instance comes into being only through bind, which passes arguments already
   * checked for null.
   */
  private FragmentSosBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton callContactButton, @NonNull MaterialButton emergencyLockButton,
      @NonNull MaterialCardView emergencyMessageCard, @NonNull MaterialButton endSessionButton,
      @NonNull ImageView menuButton, @NonNull ImageView profileIcon,
      @NonNull TextView recommendationsText, @NonNull MaterialCardView urgeLevelCard,
      @NonNull SeekBar urgeLevelSeekBar, @NonNull TextView urgeLevelText,
      @NonNull MaterialButton viewQuotesButton) {
    this.rootView = rootView;
    this.callContactButton = callContactButton;
    this.emergencyLockButton = emergencyLockButton;
    this.emergencyMessageCard = emergencyMessageCard;
    this.endSessionButton = endSessionButton;
    this.menuButton = menuButton;
    this.profileIcon = profileIcon;
    this.recommendationsText = recommendationsText;
    this.urgeLevelCard = urgeLevelCard;
    this.urgeLevelSeekBar = urgeLevelSeekBar;
    this.urgeLevelText = urgeLevelText;
    this.viewQuotesButton = viewQuotesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
   * The caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params. Attaching
    // happens by hand below, so the view returned is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sos, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view already inflated from fragment_sos. The root must be a LinearLayout, or
   * the cast at the end throws ClassCastException even after all lookups pass.
   */
  @NonNull
  public static FragmentSosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // first missing view ends the search even when later ones are missing too.
    missingId: {
      id = R.id.callContactButton;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      MaterialButton callContactButton = ViewBindings.findChildViewById(rootView, id);
      if (callContactButton == null) {
        break missingId;
      }

      id = R.id.emergencyLockButton;
      MaterialButton emergencyLockButton = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLockButton == null) {
        break missingId;
      }

      id = R.id.emergencyMessageCard;
      MaterialCardView emergencyMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMessageCard == null) {
        break missingId;
      }

      id = R.id.endSessionButton;
      MaterialButton endSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (endSessionButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.recommendationsText;
      TextView recommendationsText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsText == null) {
        break missingId;
      }

      id = R.id.urgeLevelCard;
      MaterialCardView urgeLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (urgeLevelCard == null) {
        break missingId;
      }

      id = R.id.urgeLevelSeekBar;
      SeekBar urgeLevelSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (urgeLevelSeekBar == null) {
        break missingId;
      }

      id = R.id.urgeLevelText;
      TextView urgeLevelText = ViewBindings.findChildViewById(rootView, id);
      if (urgeLevelText == null) {
        break missingId;
      }

      id = R.id.viewQuotesButton;
      MaterialButton viewQuotesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewQuotesButton == null) {
        break missingId;
      }

      return new FragmentSosBinding((LinearLayout) rootView, callContactButton,
          emergencyLockButton, emergencyMessageCard, endSessionButton, menuButton, profileIcon,
          recommendationsText, urgeLevelCard, urgeLevelSeekBar, urgeLevelText, viewQuotesButton);
    }
    // getResourceName gives the package:id/entry form. For example, if the seek bar is absent, the
    // message ends in id/urgeLevelSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
