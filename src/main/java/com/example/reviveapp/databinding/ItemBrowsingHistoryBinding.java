/*
 * Binds the item_browsing_history layout, a MaterialCardView holding four text views, to typed
 * final fields. inflate produces the view tree and passes it to bind. bind looks up each child by
 * id before constructing the holder, and throws on the first one missing. historyStatusIcon is a
 * TextView like the other three, so the status is shown as text.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A TextView, not an image view, so it is set with text.
   */
  @NonNull
  public final TextView historyStatusIcon;

  @NonNull
  public final TextView historyTime;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView historyUrl;

  private ItemBrowsingHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView historyStatusIcon, @NonNull TextView historyTime,
      @NonNull TextView historyTitle, @NonNull TextView historyUrl) {
    this.rootView = rootView;
    this.historyStatusIcon = historyStatusIcon;
    this.historyTime = historyTime;
    this.historyTitle = historyTitle;
    this.historyUrl = historyUrl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card gets no layout params from its layout_ attributes until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if non-null, only shapes the card's layout
    // params.
    View root = inflater.inflate(R.layout.item_browsing_history, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowsingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is historyStatusIcon, historyTime, historyTitle, historyUrl. If historyTime and
    // historyUrl are both absent, only historyTime is reported.
    missingId: {
      id = R.id.historyStatusIcon;
      // A view of another class under this id throws ClassCastException at this typed assignment.
      TextView historyStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusIcon == null) {
        break missingId;
      }

      id = R.id.historyTime;
      TextView historyTime = ViewBindings.findChildViewById(rootView, id);
      if (historyTime == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.historyUrl;
      TextView historyUrl = ViewBindings.findChildViewById(rootView, id);
      if (historyUrl == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new ItemBrowsingHistoryBinding((MaterialCardView) rootView, historyStatusIcon,
          historyTime, historyTitle, historyUrl);
    }
    // Turns the numeric id into its resource name, for example one ending in id/historyUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
