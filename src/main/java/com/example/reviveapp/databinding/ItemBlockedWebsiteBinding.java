/*
 * Binds the item_blocked_website layout, a MaterialCardView root with one image view and two text
 * views, to typed final fields. inflate creates the layout and hands it to bind. bind finds the
 * three children by id, then builds the holder, or throws naming the first id it could not find.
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

public final class ItemBlockedWebsiteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An ImageView; any click handling is attached by the code that uses the binding, not here.
   */
  @NonNull
  public final ImageView removeWebsiteButton;

  @NonNull
  public final TextView websiteAddedDate;

  @NonNull
  public final TextView websiteUrl;

  private ItemBlockedWebsiteBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView removeWebsiteButton, @NonNull TextView websiteAddedDate,
      @NonNull TextView websiteUrl) {
    this.rootView = rootView;
    this.removeWebsiteButton = removeWebsiteButton;
    this.websiteAddedDate = websiteAddedDate;
    this.websiteUrl = websiteUrl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false below, so the card is added by hand only when attachToParent
   * is true. In that case parent must not be null.
   */
  @NonNull
  public static ItemBlockedWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blocked_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedWebsiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // removeWebsiteButton is checked first. A layout missing both it and websiteUrl therefore
    // reports removeWebsiteButton.
    missingId: {
      id = R.id.removeWebsiteButton;
      ImageView removeWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (removeWebsiteButton == null) {
        break missingId;
      }

      id = R.id.websiteAddedDate;
      TextView websiteAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (websiteAddedDate == null) {
        break missingId;
      }

      id = R.id.websiteUrl;
      TextView websiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (websiteUrl == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView; otherwise the cast throws.
      return new ItemBlockedWebsiteBinding((MaterialCardView) rootView, removeWebsiteButton,
          websiteAddedDate, websiteUrl);
    }
    // The message gives the full resource name, for example ending in id/websiteDate when
    // websiteAddedDate is missing is not possible: it ends in id/websiteAddedDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
