/*
 * Holds typed references to the sixteen views of the fragment_shield layout so callers can reach
 * them without repeating id lookups. Control runs from either inflate overload into bind. bind
 * finds every required view under the root and throws at the first one that is absent; otherwise
 * it passes all of them to the private constructor. Each reference is final and fixed at
 * construction, and getRoot hands back the layout's top-level LinearLayout.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentShieldBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that class; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is non-null once construction finishes, because bind never
   * reaches the constructor while any lookup has returned null.
   */
  @NonNull
  public final TextView activeHoursText;

  @NonNull
  public final SwitchMaterial aiBlockerSwitch;

  @NonNull
  public final CheckBox blockAdultCheckbox;

  @NonNull
  public final CheckBox blockDatingCheckbox;

  @NonNull
  public final CheckBox blockGamblingCheckbox;

  @NonNull
  public final RadioGroup blockModeGroup;

  @NonNull
  public final RadioButton hardBlockRadio;

  @NonNull
  public final MaterialButton manageBlocklistButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final SwitchMaterial nightGuardSwitch;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final RadioButton quotaRadio;

  @NonNull
  public final MaterialButton scheduleButton;

  @NonNull
  public final TextView sitesBlockedCount;

  @NonNull
  public final RadioButton softBlockRadio;

  @NonNull
  public final SwitchMaterial uninstallProtectionSwitch;

  /**
   * Private, so bind is the only way to get an instance and has already null-checked every
   * argument; the constructor itself checks nothing and only stores the references.
   */
  private FragmentShieldBinding(@NonNull LinearLayout rootView, @NonNull TextView activeHoursText,
      @NonNull SwitchMaterial aiBlockerSwitch, @NonNull CheckBox blockAdultCheckbox,
      @NonNull CheckBox blockDatingCheckbox, @NonNull CheckBox blockGamblingCheckbox,
      @NonNull RadioGroup blockModeGroup, @NonNull RadioButton hardBlockRadio,
      @NonNull MaterialButton manageBlocklistButton, @NonNull ImageView menuButton,
      @NonNull SwitchMaterial nightGuardSwitch, @NonNull ImageView profileIcon,
      @NonNull RadioButton quotaRadio, @NonNull MaterialButton scheduleButton,
      @NonNull TextView sitesBlockedCount, @NonNull RadioButton softBlockRadio,
      @NonNull SwitchMaterial uninstallProtectionSwitch) {
    this.rootView = rootView;
    this.activeHoursText = activeHoursText;
    this.aiBlockerSwitch = aiBlockerSwitch;
    this.blockAdultCheckbox = blockAdultCheckbox;
    this.blockDatingCheckbox = blockDatingCheckbox;
    this.blockGamblingCheckbox = blockGamblingCheckbox;
    this.blockModeGroup = blockModeGroup;
    this.hardBlockRadio = hardBlockRadio;
    this.manageBlocklistButton = manageBlocklistButton;
    this.menuButton = menuButton;
    this.nightGuardSwitch = nightGuardSwitch;
    this.profileIcon = profileIcon;
    this.quotaRadio = quotaRadio;
    this.scheduleButton = scheduleButton;
    this.sitesBlockedCount = sitesBlockedCount;
    this.softBlockRadio = softBlockRadio;
    this.uninstallProtectionSwitch = uninstallProtectionSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view instance that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentShieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container and the root stays
    // detached, leaving the caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from parent, while deferring the attach to the next step.
    View root = inflater.inflate(R.layout.fragment_shield, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; rootView must be a LinearLayout whose descendants
   * carry all sixteen ids, or bind throws.
   */
  @NonNull
  public static FragmentShieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the return with id still holding that view's id; lookups run
    // in alphabetical id order, so only the first absent view is reported.
    missingId: {
      id = R.id.activeHoursText;
      TextView activeHoursText = ViewBindings.findChildViewById(rootView, id);
      if (activeHoursText == null) {
        break missingId;
      }

      id = R.id.aiBlockerSwitch;
      SwitchMaterial aiBlockerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aiBlockerSwitch == null) {
        break missingId;
      }

      id = R.id.blockAdultCheckbox;
      CheckBox blockAdultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockAdultCheckbox == null) {
        break missingId;
      }

      id = R.id.blockDatingCheckbox;
      CheckBox blockDatingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockDatingCheckbox == null) {
        break missingId;
      }

      id = R.id.blockGamblingCheckbox;
      CheckBox blockGamblingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockGamblingCheckbox == null) {
        break missingId;
      }

      id = R.id.blockModeGroup;
      RadioGroup blockModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (blockModeGroup == null) {
        break missingId;
      }

      id = R.id.hardBlockRadio;
      RadioButton hardBlockRadio = ViewBindings.findChildViewById(rootView, id);
      if (hardBlockRadio == null) {
        break missingId;
      }

      id = R.id.manageBlocklistButton;
      MaterialButton manageBlocklistButton = ViewBindings.findChildViewById(rootView, id);
      if (manageBlocklistButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nightGuardSwitch;
      SwitchMaterial nightGuardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightGuardSwitch == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.quotaRadio;
      RadioButton quotaRadio = ViewBindings.findChildViewById(rootView, id);
      if (quotaRadio == null) {
        break missingId;
      }

      id = R.id.scheduleButton;
      MaterialButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.sitesBlockedCount;
      TextView sitesBlockedCount = ViewBindings.findChildViewById(rootView, id);
      if (sitesBlockedCount == null) {
        break missingId;
      }

      id = R.id.softBlockRadio;
      RadioButton softBlockRadio = ViewBindings.findChildViewById(rootView, id);
      if (softBlockRadio == null) {
        break missingId;
      }

      id = R.id.uninstallProtectionSwitch;
      SwitchMaterial uninstallProtectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (uninstallProtectionSwitch == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is some other ViewGroup type.
      return new FragmentShieldBinding((LinearLayout) rootView, activeHoursText, aiBlockerSwitch,
          blockAdultCheckbox, blockDatingCheckbox, blockGamblingCheckbox, blockModeGroup,
          hardBlockRadio, manageBlocklistButton, menuButton, nightGuardSwitch, profileIcon,
          quotaRadio, scheduleButton, sitesBlockedCount, softBlockRadio, uninstallProtectionSwitch);
    }
    // Example: if quotaRadio were absent, the eleven lookups before it succeed, id holds
    // R.id.quotaRadio, and getResourceName yields a name of the form package:id/quotaRadio.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the fixed prefix followed by that resolved name, so the failure names
    // the exact view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
