/*
 * Wraps an inflated item_challenge layout so callers reach its card root, checkbox, text and
 * delete icon through typed fields instead of repeated lookups. Either inflate overload creates
 * the view tree and hands it to bind. bind can also be called on a view inflated elsewhere; it
 * looks up each required child by ID and builds the immutable holder. A lookup that finds nothing
 * stops binding at once and throws a NullPointerException naming that resource, so the layout and
 * this class must stay in step.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox challengeCheckbox;

  @NonNull
  public final TextView challengeText;

  @NonNull
  public final ImageView deleteButton;

  private ItemChallengeBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckBox challengeCheckbox, @NonNull TextView challengeText,
      @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.challengeCheckbox = challengeCheckbox;
    this.challengeText = challengeText;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // attaching, which keeps root as the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      // @Nullable notwithstanding, attachToParent true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.challengeCheckbox;
      CheckBox challengeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (challengeCheckbox == null) {
        break missingId;
      }

      id = R.id.challengeText;
      TextView challengeText = ViewBindings.findChildViewById(rootView, id);
      if (challengeText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemChallengeBinding((MaterialCardView) rootView, challengeCheckbox, challengeText,
          deleteButton);
    }
    // Example: with the delete icon absent, id is R.id.deleteButton when control reaches this
    // line, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
