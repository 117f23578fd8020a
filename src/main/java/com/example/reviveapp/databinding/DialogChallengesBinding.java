/*
 * Binds the challenges dialog layout: a LinearLayout root with a title, a close image button, an
 * add-challenge button, a recycler view and a nested LinearLayout for the empty state. inflate
 * builds the view tree, and bind resolves all five children by id so they are reachable through
 * fields. The first child not found stops bind with a NullPointerException naming it.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;

public final class DialogChallengesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddChallenge;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView dialogTitle;

  /**
   * emptyStateLayout has the same LinearLayout type as the root but is a separate child found by
   * id; it is not the object returned by getRoot.
   */
  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView recyclerViewChallenges;

  private DialogChallengesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddChallenge, @NonNull ImageButton btnClose,
      @NonNull TextView dialogTitle, @NonNull LinearLayout emptyStateLayout,
      @NonNull RecyclerView recyclerViewChallenges) {
    this.rootView = rootView;
    this.btnAddChallenge = btnAddChallenge;
    this.btnClose = btnClose;
    this.dialogTitle = dialogTitle;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerViewChallenges = recyclerViewChallenges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own top view; it is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengesBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups follow field-name order, btnAddChallenge first and recyclerViewChallenges last. A
    // layout missing both btnClose and dialogTitle is therefore reported as missing btnClose.
    missingId: {
      id = R.id.btnAddChallenge;
      MaterialButton btnAddChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChallenge == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewChallenges;
      RecyclerView recyclerViewChallenges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChallenges == null) {
        break missingId;
      }

      // All five children were found; the cast still requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new DialogChallengesBinding((LinearLayout) rootView, btnAddChallenge, btnClose,
          dialogTitle, emptyStateLayout, recyclerViewChallenges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
