/*
 * Binds the item_blocklist layout to two text views and one image view under a MaterialCardView
 * root. Control runs from inflate into bind, which resolves each child by id and only then calls
 * the private constructor. A missing child ends bind with a NullPointerException carrying its
 * resource name.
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

public final class ItemBlocklistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set once by the constructor; non-null on any instance bind returns.
   */
  @NonNull
  public final TextView blockItemName;

  @NonNull
  public final TextView blockItemType;

  @NonNull
  public final ImageView deleteBlockItem;

  private ItemBlocklistBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView blockItemName, @NonNull TextView blockItemType,
      @NonNull ImageView deleteBlockItem) {
    this.rootView = rootView;
    this.blockItemName = blockItemName;
    this.blockItemType = blockItemType;
    this.deleteBlockItem = deleteBlockItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlocklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params from the root's layout_ attributes are not created;
    // the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view the card itself,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.item_blocklist, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlocklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Stops at the first missing id in the order blockItemName, blockItemType, deleteBlockItem.
    missingId: {
      id = R.id.blockItemName;
      TextView blockItemName = ViewBindings.findChildViewById(rootView, id);
      if (blockItemName == null) {
        break missingId;
      }

      id = R.id.blockItemType;
      TextView blockItemType = ViewBindings.findChildViewById(rootView, id);
      if (blockItemType == null) {
        break missingId;
      }

      id = R.id.deleteBlockItem;
      ImageView deleteBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteBlockItem == null) {
        break missingId;
      }

      // The cast needs the root to be a MaterialCardView, or it throws ClassCastException.
      return new ItemBlocklistBinding((MaterialCardView) rootView, blockItemName, blockItemType,
          deleteBlockItem);
    }
    // For example, with deleteBlockItem absent, the message ends in id/deleteBlockItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
