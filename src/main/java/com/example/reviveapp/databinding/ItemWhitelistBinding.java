/*
 * Binds the item_whitelist card layout, giving typed access to its delete icon and the category
 * and URL text views. inflate builds the tree and passes it to bind, which looks up each child by
 * ID. A missing child makes bind throw a NullPointerException naming the first ID it could not
 * find.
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

public final class ItemWhitelistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView deleteWhitelistItem;

  @NonNull
  public final TextView whitelistCategory;

  @NonNull
  public final TextView whitelistUrl;

  private ItemWhitelistBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView deleteWhitelistItem, @NonNull TextView whitelistCategory,
      @NonNull TextView whitelistUrl) {
    this.rootView = rootView;
    this.deleteWhitelistItem = deleteWhitelistItem;
    this.whitelistCategory = whitelistCategory;
    this.whitelistUrl = whitelistUrl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhitelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the row takes layout params from parent but stays detached, so root is the card;
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_whitelist, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, despite @Nullable; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhitelistBinding bind(@NonNull View rootView) {
    int id;
    // The order is deleteWhitelistItem, whitelistCategory, whitelistUrl; a missing delete icon is
    // reported even if the text views are missing too.
    missingId: {
      id = R.id.deleteWhitelistItem;
      ImageView deleteWhitelistItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteWhitelistItem == null) {
        break missingId;
      }

      id = R.id.whitelistCategory;
      TextView whitelistCategory = ViewBindings.findChildViewById(rootView, id);
      if (whitelistCategory == null) {
        break missingId;
      }

      id = R.id.whitelistUrl;
      TextView whitelistUrl = ViewBindings.findChildViewById(rootView, id);
      if (whitelistUrl == null) {
        break missingId;
      }

      // The cast needs a MaterialCardView root; otherwise it throws ClassCastException instead of
      // reporting a missing view.
      return new ItemWhitelistBinding((MaterialCardView) rootView, deleteWhitelistItem,
          whitelistCategory, whitelistUrl);
    }
    // Example: with only whitelistUrl absent, id equals R.id.whitelistUrl here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
