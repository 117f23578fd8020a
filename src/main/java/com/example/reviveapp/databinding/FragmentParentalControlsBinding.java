/*
 * Binds the fragment_parental_controls layout, giving typed, non-null fields for its fifteen named
 * child views: switches, checkboxes, radio buttons with their group, text inputs, buttons and
 * icons. Both inflate overloads inflate the layout, attach it only when asked to, and pass its
 * root to bind. bind looks each view up by id in field-name order. On the first miss it throws a
 * NullPointerException with that id's resource name; otherwise it passes all fifteen views to the
 * private constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentParentalControlsBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot, and always a LinearLayout because bind casts to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial dailyLimitSwitch;

  @NonNull
  public final CheckBox dailyReportCheckbox;

  @NonNull
  public final RadioButton lightRestrictionRadio;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RadioButton moderateRestrictionRadio;

  /**
   * The three text inputs are separate lookups with no link between them.
   */
  @NonNull
  public final TextInputEditText parentEmailInput;

  @NonNull
  public final TextInputEditText parentNameInput;

  @NonNull
  public final TextInputEditText parentPhoneInput;

  @NonNull
  public final SwitchMaterial parentalModeSwitch;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final CheckBox requireApprovalCheckbox;

  /**
   * The group and the three radio buttons are found independently by their own ids; bind does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup restrictionLevelGroup;

  @NonNull
  public final MaterialButton saveParentInfoButton;

  @NonNull
  public final MaterialButton setTimeLimitButton;

  @NonNull
  public final RadioButton strictRestrictionRadio;

  private FragmentParentalControlsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial dailyLimitSwitch, @NonNull CheckBox dailyReportCheckbox,
      @NonNull RadioButton lightRestrictionRadio, @NonNull ImageView menuButton,
      @NonNull RadioButton moderateRestrictionRadio, @NonNull TextInputEditText parentEmailInput,
      @NonNull TextInputEditText parentNameInput, @NonNull TextInputEditText parentPhoneInput,
      @NonNull SwitchMaterial parentalModeSwitch, @NonNull ImageView profileIcon,
      @NonNull CheckBox requireApprovalCheckbox, @NonNull RadioGroup restrictionLevelGroup,
      @NonNull MaterialButton saveParentInfoButton, @NonNull MaterialButton setTimeLimitButton,
      @NonNull RadioButton strictRestrictionRadio) {
    this.rootView = rootView;
    this.dailyLimitSwitch = dailyLimitSwitch;
    this.dailyReportCheckbox = dailyReportCheckbox;
    this.lightRestrictionRadio = lightRestrictionRadio;
    this.menuButton = menuButton;
    this.moderateRestrictionRadio = moderateRestrictionRadio;
    this.parentEmailInput = parentEmailInput;
    this.parentNameInput = parentNameInput;
    this.parentPhoneInput = parentPhoneInput;
    this.parentalModeSwitch = parentalModeSwitch;
    this.profileIcon = profileIcon;
    this.requireApprovalCheckbox = requireApprovalCheckbox;
    this.restrictionLevelGroup = restrictionLevelGroup;
    this.saveParentInfoButton = saveParentInfoButton;
    this.setTimeLimitButton = setTimeLimitButton;
    this.strictRestrictionRadio = strictRestrictionRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to LayoutInflater, which would then return the parent; the
    // parent is passed only so the root's layout parameters come from it.
    View root = inflater.inflate(R.layout.fragment_parental_controls, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every lookup below exits this block on null, and the constructor call at its end is reached
    // only when none does.
    missingId: {
      id = R.id.dailyLimitSwitch;
      // findChildViewById walks the children of rootView, so the root's own id cannot match, and a
      // view of another class under this id fails the assignment with ClassCastException.
      SwitchMaterial dailyLimitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitSwitch == null) {
        break missingId;
      }

      id = R.id.dailyReportCheckbox;
      CheckBox dailyReportCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dailyReportCheckbox == null) {
        break missingId;
      }

      id = R.id.lightRestrictionRadio;
      RadioButton lightRestrictionRadio = ViewBindings.findChildViewById(rootView, id);
      if (lightRestrictionRadio == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.moderateRestrictionRadio;
      RadioButton moderateRestrictionRadio = ViewBindings.findChildViewById(rootView, id);
      if (moderateRestrictionRadio == null) {
        break missingId;
      }

      id = R.id.parentEmailInput;
      TextInputEditText parentEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (parentEmailInput == null) {
        break missingId;
      }

      id = R.id.parentNameInput;
      TextInputEditText parentNameInput = ViewBindings.findChildViewById(rootView, id);
      if (parentNameInput == null) {
        break missingId;
      }

      id = R.id.parentPhoneInput;
      TextInputEditText parentPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneInput == null) {
        break missingId;
      }

      id = R.id.parentalModeSwitch;
      SwitchMaterial parentalModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (parentalModeSwitch == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.requireApprovalCheckbox;
      CheckBox requireApprovalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (requireApprovalCheckbox == null) {
        break missingId;
      }

      id = R.id.restrictionLevelGroup;
      // The group is resolved by its own id and is not inspected for children or a checked button.
      RadioGroup restrictionLevelGroup = ViewBindings.findChildViewById(rootView, id);
      if (restrictionLevelGroup == null) {
        break missingId;
      }

      id = R.id.saveParentInfoButton;
      MaterialButton saveParentInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (saveParentInfoButton == null) {
        break missingId;
      }

      id = R.id.setTimeLimitButton;
      MaterialButton setTimeLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (setTimeLimitButton == null) {
        break missingId;
      }

      id = R.id.strictRestrictionRadio;
      // Example: if only strictRestrictionRadio is missing, the fourteen lookups above succeed and
      // this last one breaks out with id set to R.id.strictRestrictionRadio, which becomes the
      // name in the exception.
      RadioButton strictRestrictionRadio = ViewBindings.findChildViewById(rootView, id);
      if (strictRestrictionRadio == null) {
        break missingId;
      }

      // Reached only with all fifteen views found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentParentalControlsBinding((LinearLayout) rootView, dailyLimitSwitch,
          dailyReportCheckbox, lightRestrictionRadio, menuButton, moderateRestrictionRadio,
          parentEmailInput, parentNameInput, parentPhoneInput, parentalModeSwitch, profileIcon,
          requireApprovalCheckbox, restrictionLevelGroup, saveParentInfoButton, setTimeLimitButton,
          strictRestrictionRadio);
    }
    // id keeps the value from the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from ever returning a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
