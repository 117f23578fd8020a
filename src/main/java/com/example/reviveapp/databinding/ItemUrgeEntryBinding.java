/*
 * Holds typed references for an item_urge_entry card: the card root, a LinearLayout details
 * container and seven text views for intensity, location, mood, notes, status, timestamp and
 * trigger name. Fields are public and final, so code that fills a row sets their contents
 * directly. inflate creates the tree and defers to bind, which checks eight IDs one after another
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemUrgeEntryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as LinearLayout, so if the view with this ID is some other type, the assignment in bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView intensityBadge;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView moodText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView statusBadge;

  @NonNull
  public final TextView timestampText;

  @NonNull
  public final TextView triggerName;

  private ItemUrgeEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout detailsContainer, @NonNull TextView intensityBadge,
      @NonNull TextView locationText, @NonNull TextView moodText, @NonNull TextView notesText,
      @NonNull TextView statusBadge, @NonNull TextView timestampText, @NonNull TextView triggerName) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.intensityBadge = intensityBadge;
    this.locationText = locationText;
    this.moodText = moodText;
    this.notesText = notesText;
    this.statusBadge = statusBadge;
    this.timestampText = timestampText;
    this.triggerName = triggerName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrgeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrgeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so root is the card with the parent's layout params, never
    // the parent.
    View root = inflater.inflate(R.layout.item_urge_entry, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrgeEntryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order detailsContainer, intensityBadge, locationText, moodText, notesText,
    // statusBadge, timestampText, triggerName; any absent view ends the search there.
    missingId: {
      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.intensityBadge;
      TextView intensityBadge = ViewBindings.findChildViewById(rootView, id);
      if (intensityBadge == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.moodText;
      TextView moodText = ViewBindings.findChildViewById(rootView, id);
      if (moodText == null) {
        break missingId;
      }

      id = R.id.notesText;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      TextView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.timestampText;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // Reaching this step means the seven earlier lookups all succeeded, so an error from here
      // always names triggerName.
      id = R.id.triggerName;
      TextView triggerName = ViewBindings.findChildViewById(rootView, id);
      if (triggerName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException, even after all
      // eight lookups succeed.
      return new ItemUrgeEntryBinding((MaterialCardView) rootView, detailsContainer, intensityBadge,
          locationText, moodText, notesText, statusBadge, timestampText, triggerName);
    }
    // Example: a layout missing moodText and notesText breaks out at moodText, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
