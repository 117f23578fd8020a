/*
 * Binds the fragment_home layout into one object whose fields give direct, typed references to its
 * ten named child views. Both inflate overloads inflate the layout, attach it when asked to, and
 * pass the root to bind. bind looks up every view by id in a fixed order. It either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; only a LinearLayout root is accepted, through the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addChallengeButton;

  /**
   * Only the RecyclerView is looked up here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView challengesRecyclerView;

  @NonNull
  public final MaterialCardView emergencyLockCard;

  @NonNull
  public final MaterialCardView logUrgeCard;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final MaterialCardView parentsControlCard;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final MaterialCardView sosCard;

  @NonNull
  public final TextView streakDaysText;

  @NonNull
  public final ImageView streakIcon;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addChallengeButton,
      @NonNull RecyclerView challengesRecyclerView,
      @NonNull MaterialCardView emergencyLockCard, @NonNull MaterialCardView logUrgeCard,
      @NonNull ImageView menuButton, @NonNull MaterialCardView parentsControlCard,
      @NonNull ImageView profileIcon, @NonNull MaterialCardView sosCard,
      @NonNull TextView streakDaysText, @NonNull ImageView streakIcon) {
    this.rootView = rootView;
    this.addChallengeButton = addChallengeButton;
    this.challengesRecyclerView = challengesRecyclerView;
    this.emergencyLockCard = emergencyLockCard;
    this.logUrgeCard = logUrgeCard;
    this.menuButton = menuButton;
    this.parentsControlCard = parentsControlCard;
    this.profileIcon = profileIcon;
    this.sosCard = sosCard;
    this.streakDaysText = streakDaysText;
    this.streakIcon = streakIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater, because that would make it return the
    // parent instead of the layout root; the parent is still passed so the root's layout
    // parameters are built from it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any lookup that comes back null leaves this block by break, so the constructor call at its
    // end runs only when none did.
    missingId: {
      id = R.id.addChallengeButton;
      // Lookups search the children of rootView, so an id set on the root itself is not found, and
      // a view of another class under this id fails the cast with ClassCastException.
      MaterialButton addChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (addChallengeButton == null) {
        break missingId;
      }

      id = R.id.challengesRecyclerView;
      RecyclerView challengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (challengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.emergencyLockCard;
      MaterialCardView emergencyLockCard = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLockCard == null) {
        break missingId;
      }

      // Example: with logUrgeCard absent, the first three lookups succeed, this one leaves id as
      // R.id.logUrgeCard and breaks out, so menuButton and the ids after it are never checked.
      id = R.id.logUrgeCard;
      MaterialCardView logUrgeCard = ViewBindings.findChildViewById(rootView, id);
      if (logUrgeCard == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.parentsControlCard;
      MaterialCardView parentsControlCard = ViewBindings.findChildViewById(rootView, id);
      if (parentsControlCard == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.sosCard;
      MaterialCardView sosCard = ViewBindings.findChildViewById(rootView, id);
      if (sosCard == null) {
        break missingId;
      }

      id = R.id.streakDaysText;
      TextView streakDaysText = ViewBindings.findChildViewById(rootView, id);
      if (streakDaysText == null) {
        break missingId;
      }

      id = R.id.streakIcon;
      ImageView streakIcon = ViewBindings.findChildViewById(rootView, id);
      if (streakIcon == null) {
        break missingId;
      }

      // All ten views were found; casting rootView fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, addChallengeButton,
          challengesRecyclerView, emergencyLockCard, logUrgeCard, menuButton, parentsControlCard,
          profileIcon, sosCard, streakDaysText, streakIcon);
    }
    // Uses the id left by the failed lookup and resolves it to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a broken layout fail at bind time, so no caller ever receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
