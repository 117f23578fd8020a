/*
 * Holds direct references to the eleven child views of the dialog_log_urge layout, whose root is a
 * ScrollView, so callers can reach them without doing their own lookups. Either inflate overload
 * creates the layout and hands it to bind. Callers that already have an inflated view can call
 * bind directly. bind resolves each child by ID in a fixed order and builds the immutable holder
 * through the private constructor. Any required child that cannot be found stops construction with
 * an exception naming that ID, so a returned instance never holds a null field.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogLogUrgeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts to
   * ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Slider intensitySlider;

  @NonNull
  public final TextView intensityValue;

  @NonNull
  public final TextInputEditText locationInput;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextInputEditText moodInput;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final SwitchMaterial successSwitch;

  @NonNull
  public final AutoCompleteTextView triggerDropdown;

  /**
   * Only bind calls this, after every lookup has succeeded, which is how the NonNull promise on
   * each public field holds.
   */
  private DialogLogUrgeBinding(@NonNull ScrollView rootView, @NonNull MaterialButton cancelButton,
      @NonNull ImageView closeButton, @NonNull Slider intensitySlider,
      @NonNull TextView intensityValue, @NonNull TextInputEditText locationInput,
      @NonNull ImageView menuButton, @NonNull TextInputEditText moodInput,
      @NonNull TextInputEditText notesInput, @NonNull MaterialButton saveButton,
      @NonNull SwitchMaterial successSwitch, @NonNull AutoCompleteTextView triggerDropdown) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.intensitySlider = intensitySlider;
    this.intensityValue = intensityValue;
    this.locationInput = locationInput;
    this.menuButton = menuButton;
    this.moodInput = moodInput;
    this.notesInput = notesInput;
    this.saveButton = saveButton;
    this.successSwitch = successSwitch;
    this.triggerDropdown = triggerDropdown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogUrgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params for the root.
    // Attachment is always false here, so the inflater returns the layout root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_log_urge, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogUrgeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.intensitySlider;
      Slider intensitySlider = ViewBindings.findChildViewById(rootView, id);
      if (intensitySlider == null) {
        break missingId;
      }

      id = R.id.intensityValue;
      TextView intensityValue = ViewBindings.findChildViewById(rootView, id);
      if (intensityValue == null) {
        break missingId;
      }

      id = R.id.locationInput;
      TextInputEditText locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.moodInput;
      TextInputEditText moodInput = ViewBindings.findChildViewById(rootView, id);
      if (moodInput == null) {
        break missingId;
      }

      id = R.id.notesInput;
      TextInputEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.successSwitch;
      SwitchMaterial successSwitch = ViewBindings.findChildViewById(rootView, id);
      if (successSwitch == null) {
        break missingId;
      }

      id = R.id.triggerDropdown;
      AutoCompleteTextView triggerDropdown = ViewBindings.findChildViewById(rootView, id);
      if (triggerDropdown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when every child
      // was found.
      return new DialogLogUrgeBinding((ScrollView) rootView, cancelButton, closeButton,
          intensitySlider, intensityValue, locationInput, menuButton, moodInput, notesInput,
          saveButton, successSwitch, triggerDropdown);
    }
    // getResourceName turns the integer ID into a readable resource name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
