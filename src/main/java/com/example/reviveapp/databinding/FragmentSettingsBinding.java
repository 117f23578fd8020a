/*
 * Binds the fragment_settings layout: a LinearLayout root holding six switches, five buttons and
 * one image view, each stored in a final field. inflate builds the tree and then defers to bind.
 * bind resolves the twelve children one by one in a fixed order and calls the private constructor
 * only when all are found. That is why every field can be read without a null check after a
 * binding is returned. A layout lacking any of these IDs makes bind throw instead of returning a
 * partial object.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Holds the view that bind received, typed as LinearLayout; getRoot returns exactly this
   * reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is assigned once in the constructor from a non-null lookup
   * and never changes afterwards.
   */
  @NonNull
  public final SwitchMaterial anonymousModeSwitch;

  @NonNull
  public final SwitchMaterial biometricSwitch;

  @NonNull
  public final MaterialButton clearDataButton;

  @NonNull
  public final SwitchMaterial dailyReminderSwitch;

  @NonNull
  public final SwitchMaterial dataSharingSwitch;

  @NonNull
  public final MaterialButton deleteAccountButton;

  @NonNull
  public final MaterialButton exportDataButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  @NonNull
  public final MaterialButton resetStreakButton;

  @NonNull
  public final MaterialButton setPinButton;

  @NonNull
  public final SwitchMaterial urgeSupportSwitch;

  /**
   * Private constructor that only stores references. All validation has already happened in bind
   * before this is called.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial anonymousModeSwitch, @NonNull SwitchMaterial biometricSwitch,
      @NonNull MaterialButton clearDataButton, @NonNull SwitchMaterial dailyReminderSwitch,
      @NonNull SwitchMaterial dataSharingSwitch, @NonNull MaterialButton deleteAccountButton,
      @NonNull MaterialButton exportDataButton, @NonNull ImageView menuButton,
      @NonNull SwitchMaterial notificationsSwitch, @NonNull MaterialButton resetStreakButton,
      @NonNull MaterialButton setPinButton, @NonNull SwitchMaterial urgeSupportSwitch) {
    this.rootView = rootView;
    this.anonymousModeSwitch = anonymousModeSwitch;
    this.biometricSwitch = biometricSwitch;
    this.clearDataButton = clearDataButton;
    this.dailyReminderSwitch = dailyReminderSwitch;
    this.dataSharingSwitch = dataSharingSwitch;
    this.deleteAccountButton = deleteAccountButton;
    this.exportDataButton = exportDataButton;
    this.menuButton = menuButton;
    this.notificationsSwitch = notificationsSwitch;
    this.resetStreakButton = resetStreakButton;
    this.setPinButton = setPinButton;
    this.urgeSupportSwitch = urgeSupportSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the given parent but attachToRoot set to false lets layout_* attributes on
    // the root take effect for that parent while still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // The attach happens before binding. If bind then throws, the root stays added to parent.
    if (attachToParent) {
      // A null parent here throws NullPointerException, so a true flag needs a real container.
      parent.addView(root);
    }
    // Delegates all view lookup to bind, so inflate and a direct bind call on the same tree give
    // equal results.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, whatever step fails, it names that step's view.
    int id;
    // The block ends either in a return, when every view was found, or in a break to the code
    // below. With more than one view missing, only the first in this order is reported.
    missingId: {
      id = R.id.anonymousModeSwitch;
      // A lookup that finds a view whose class does not match the declared type fails with
      // ClassCastException, not the missing-view exception.
      SwitchMaterial anonymousModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (anonymousModeSwitch == null) {
        break missingId;
      }

      id = R.id.biometricSwitch;
      SwitchMaterial biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.clearDataButton;
      MaterialButton clearDataButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDataButton == null) {
        break missingId;
      }

      id = R.id.dailyReminderSwitch;
      SwitchMaterial dailyReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dailyReminderSwitch == null) {
        break missingId;
      }

      id = R.id.dataSharingSwitch;
      SwitchMaterial dataSharingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataSharingSwitch == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.exportDataButton;
      MaterialButton exportDataButton = ViewBindings.findChildViewById(rootView, id);
      if (exportDataButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      SwitchMaterial notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.resetStreakButton;
      MaterialButton resetStreakButton = ViewBindings.findChildViewById(rootView, id);
      if (resetStreakButton == null) {
        break missingId;
      }

      id = R.id.setPinButton;
      MaterialButton setPinButton = ViewBindings.findChildViewById(rootView, id);
      if (setPinButton == null) {
        break missingId;
      }

      id = R.id.urgeSupportSwitch;
      SwitchMaterial urgeSupportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (urgeSupportSwitch == null) {
        break missingId;
      }

      // The last step of the success path, reached only after all twelve checks pass. Casting the
      // root requires it to be a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, anonymousModeSwitch,
          biometricSwitch, clearDataButton, dailyReminderSwitch, dataSharingSwitch,
          deleteAccountButton, exportDataButton, menuButton, notificationsSwitch, resetStreakButton,
          setPinButton, urgeSupportSwitch);
    }
    // Resolves the leftover ID to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled only by this exception; no null or partly bound object is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
