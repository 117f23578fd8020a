/*
 * Holds typed references to the card root, text and status icon of an item_challenge_readonly row,
 * a layout with no checkbox or delete control. inflate creates the tree and defers to bind, which
 * finds both children by ID. Binding fails fast with a NullPointerException naming whichever ID is
 * absent.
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

public final class ItemChallengeReadonlyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView challengeText;

  @NonNull
  public final ImageView statusIcon;

  private ItemChallengeReadonlyBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView challengeText, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.challengeText = challengeText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false picks up the parent's layout params while returning the
    // row itself, unattached; attaching, if asked for, happens only through addView below.
    View root = inflater.inflate(R.layout.item_challenge_readonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeReadonlyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both views are missing the error reports challengeText,
    // and statusIcon is never searched.
    missingId: {
      id = R.id.challengeText;
      TextView challengeText = ViewBindings.findChildViewById(rootView, id);
      if (challengeText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a different root type fails here with
      // ClassCastException even when both children were found.
      return new ItemChallengeReadonlyBinding((MaterialCardView) rootView, challengeText, statusIcon);
    }
    // id still names the lookup that failed, and getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
