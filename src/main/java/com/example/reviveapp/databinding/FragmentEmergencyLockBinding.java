/*
 * Gives typed, non-null access to the views of the fragment_emergency_lock layout, so callers do
 * not repeat id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every view by id and stops at the first absent one with a NullPointerException naming
 * it. Otherwise it hands all the views to the private constructor, so every field of a returned
 * binding is set.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentEmergencyLockBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which is how this class meets the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and matches the R.id of the same
   * name looked up in bind.
   */
  @NonNull
  public final MaterialCardView activeLockCard;

  @NonNull
  public final CheckBox alertContactsCheckbox;

  @NonNull
  public final MaterialButton deactivateLockButton;

  @NonNull
  public final MaterialButton lock15MinButton;

  @NonNull
  public final MaterialButton lock1HourButton;

  @NonNull
  public final MaterialButton lock24HoursButton;

  @NonNull
  public final MaterialButton lock4HoursButton;

  @NonNull
  public final MaterialCardView lockControlsCard;

  @NonNull
  public final TextView lockStatusText;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView profileIcon;

  /**
   * Private so that instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private FragmentEmergencyLockBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView activeLockCard, @NonNull CheckBox alertContactsCheckbox,
      @NonNull MaterialButton deactivateLockButton, @NonNull MaterialButton lock15MinButton,
      @NonNull MaterialButton lock1HourButton, @NonNull MaterialButton lock24HoursButton,
      @NonNull MaterialButton lock4HoursButton, @NonNull MaterialCardView lockControlsCard,
      @NonNull TextView lockStatusText, @NonNull ImageView menuButton,
      @NonNull ImageView profileIcon) {
    this.rootView = rootView;
    this.activeLockCard = activeLockCard;
    this.alertContactsCheckbox = alertContactsCheckbox;
    this.deactivateLockButton = deactivateLockButton;
    this.lock15MinButton = lock15MinButton;
    this.lock1HourButton = lock1HourButton;
    this.lock24HoursButton = lock24HoursButton;
    this.lock4HoursButton = lock4HoursButton;
    this.lockControlsCard = lockControlsCard;
    this.lockStatusText = lockStatusText;
    this.menuButton = menuButton;
    this.profileIcon = profileIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout parameters from it, but
    // attaching is always false here, because attaching inside inflate would return the parent
    // rather than the layout's own root that bind needs.
    View root = inflater.inflate(R.layout.fragment_emergency_lock, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block works as a forward jump: a failed lookup breaks to the error path after
    // the block, and full success returns from inside it.
    missingId: {
      id = R.id.activeLockCard;
      // findChildViewById searches only the root's descendants, not the root itself, and the
      // assignment casts the result, so a view with this id but another class fails with
      // ClassCastException.
      MaterialCardView activeLockCard = ViewBindings.findChildViewById(rootView, id);
      if (activeLockCard == null) {
        break missingId;
      }

      id = R.id.alertContactsCheckbox;
      CheckBox alertContactsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alertContactsCheckbox == null) {
        break missingId;
      }

      id = R.id.deactivateLockButton;
      MaterialButton deactivateLockButton = ViewBindings.findChildViewById(rootView, id);
      if (deactivateLockButton == null) {
        break missingId;
      }

      id = R.id.lock15MinButton;
      MaterialButton lock15MinButton = ViewBindings.findChildViewById(rootView, id);
      if (lock15MinButton == null) {
        break missingId;
      }

      // Only the first absent view is reported: if lock1HourButton is missing, the four lookups
      // above succeed, this one breaks out with id still set to R.id.lock1HourButton, and the
      // later ids are never checked.
      id = R.id.lock1HourButton;
      MaterialButton lock1HourButton = ViewBindings.findChildViewById(rootView, id);
      if (lock1HourButton == null) {
        break missingId;
      }

      id = R.id.lock24HoursButton;
      MaterialButton lock24HoursButton = ViewBindings.findChildViewById(rootView, id);
      if (lock24HoursButton == null) {
        break missingId;
      }

      id = R.id.lock4HoursButton;
      MaterialButton lock4HoursButton = ViewBindings.findChildViewById(rootView, id);
      if (lock4HoursButton == null) {
        break missingId;
      }

      id = R.id.lockControlsCard;
      MaterialCardView lockControlsCard = ViewBindings.findChildViewById(rootView, id);
      if (lockControlsCard == null) {
        break missingId;
      }

      id = R.id.lockStatusText;
      TextView lockStatusText = ViewBindings.findChildViewById(rootView, id);
      if (lockStatusText == null) {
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

      // Reached only when all eleven lookups found a view; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentEmergencyLockBinding((LinearLayout) rootView, activeLockCard,
          alertContactsCheckbox, deactivateLockButton, lock15MinButton, lock1HourButton,
          lock24HoursButton, lock4HoursButton, lockControlsCard, lockStatusText, menuButton,
          profileIcon);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
