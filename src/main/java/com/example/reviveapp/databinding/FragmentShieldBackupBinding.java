/*
 * Collects typed handles to the views of the fragment_shield_backup layout: a LinearLayout root
 * and eleven children, among them four buttons, two switches, two checkboxes and two image views.
 * inflate converts the layout into views and passes the root to bind. bind looks up each child by
 * ID in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first child it could not find.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentShieldBackupBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and filled from a lookup in bind that has already passed its null
   * check, so no field is ever null.
   */
  @NonNull
  public final MaterialButton addCustomSiteButton;

  @NonNull
  public final SwitchMaterial aiBlockerSwitch;

  @NonNull
  public final MaterialButton configureDnsButton;

  @NonNull
  public final MaterialButton emergencyOverrideButton;

  @NonNull
  public final CheckBox instagramCheckbox;

  @NonNull
  public final MaterialButton manageBlocklistButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView sitesBlockedCount;

  @NonNull
  public final CheckBox tiktokCheckbox;

  @NonNull
  public final SwitchMaterial websiteBlockingSwitch;

  /**
   * Callable only from bind, which supplies all eleven children plus the root in declaration
   * order.
   */
  private FragmentShieldBackupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addCustomSiteButton, @NonNull SwitchMaterial aiBlockerSwitch,
      @NonNull MaterialButton configureDnsButton, @NonNull MaterialButton emergencyOverrideButton,
      @NonNull CheckBox instagramCheckbox, @NonNull MaterialButton manageBlocklistButton,
      @NonNull ImageView menuButton, @NonNull ImageView profileIcon,
      @NonNull TextView sitesBlockedCount, @NonNull CheckBox tiktokCheckbox,
      @NonNull SwitchMaterial websiteBlockingSwitch) {
    this.rootView = rootView;
    this.addCustomSiteButton = addCustomSiteButton;
    this.aiBlockerSwitch = aiBlockerSwitch;
    this.configureDnsButton = configureDnsButton;
    this.emergencyOverrideButton = emergencyOverrideButton;
    this.instagramCheckbox = instagramCheckbox;
    this.manageBlocklistButton = manageBlocklistButton;
    this.menuButton = menuButton;
    this.profileIcon = profileIcon;
    this.sitesBlockedCount = sitesBlockedCount;
    this.tiktokCheckbox = tiktokCheckbox;
    this.websiteBlockingSwitch = websiteBlockingSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShieldBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent. Layout params from the root's layout_* attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShieldBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the root and not the
    // parent. The manual addView below then does the attaching.
    View root = inflater.inflate(R.layout.fragment_shield_backup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root after any attach, so the attach has already
    // happened even if binding then fails.
    return bind(root);
  }

  @NonNull
  public static FragmentShieldBackupBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error after the labeled block can name it.
    int id;
    // Any null result jumps out of this block to the throw. For example, with instagramCheckbox
    // missing, the first four lookups succeed, the fifth breaks out, and the message names
    // instagramCheckbox.
    missingId: {
      id = R.id.addCustomSiteButton;
      // The search covers only views within rootView. The result type comes from the variable, so
      // a view of an unrelated class fails with ClassCastException.
      MaterialButton addCustomSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (addCustomSiteButton == null) {
        break missingId;
      }

      id = R.id.aiBlockerSwitch;
      SwitchMaterial aiBlockerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aiBlockerSwitch == null) {
        break missingId;
      }

      id = R.id.configureDnsButton;
      MaterialButton configureDnsButton = ViewBindings.findChildViewById(rootView, id);
      if (configureDnsButton == null) {
        break missingId;
      }

      id = R.id.emergencyOverrideButton;
      MaterialButton emergencyOverrideButton = ViewBindings.findChildViewById(rootView, id);
      if (emergencyOverrideButton == null) {
        break missingId;
      }

      id = R.id.instagramCheckbox;
      CheckBox instagramCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (instagramCheckbox == null) {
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

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.sitesBlockedCount;
      TextView sitesBlockedCount = ViewBindings.findChildViewById(rootView, id);
      if (sitesBlockedCount == null) {
        break missingId;
      }

      id = R.id.tiktokCheckbox;
      CheckBox tiktokCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tiktokCheckbox == null) {
        break missingId;
      }

      id = R.id.websiteBlockingSwitch;
      SwitchMaterial websiteBlockingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (websiteBlockingSwitch == null) {
        break missingId;
      }

      // All eleven lookups passed. Casting throws ClassCastException if bind was given a root that
      // is not a LinearLayout.
      return new FragmentShieldBackupBinding((LinearLayout) rootView, addCustomSiteButton,
          aiBlockerSwitch, configureDnsButton, emergencyOverrideButton, instagramCheckbox,
          manageBlocklistButton, menuButton, profileIcon, sitesBlockedCount, tiktokCheckbox,
          websiteBlockingSwitch);
    }
    // Converts the numeric ID from the failed step into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The only failure exit. Callers either get a fully bound object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
