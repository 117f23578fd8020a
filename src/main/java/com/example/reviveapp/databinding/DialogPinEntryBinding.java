/*
 * Wraps the ten child views of the dialog_pin_entry layout, rooted at a LinearLayout, in one
 * immutable object of public final fields. inflate builds the layout and passes its root to bind.
 * bind also serves callers that already hold the inflated view. It checks each required ID in a
 * fixed order and builds the holder through the private constructor when all are present.
 * Otherwise it throws a NullPointerException naming the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogPinEntryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a LinearLayout, the type bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * An ImageView here, while cancelButton is a MaterialButton. If the layout declared another view
   * class for this ID, the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView errorMessage;

  /**
   * Required like every other field: bind fails if the layout lacks this ID, whether or not a
   * caller uses it.
   */
  @NonNull
  public final TextInputEditText pinConfirmInput;

  @NonNull
  public final TextInputLayout pinConfirmLayout;

  @NonNull
  public final TextView pinDialogTitle;

  @NonNull
  public final TextInputEditText pinInput;

  @NonNull
  public final TextInputLayout pinInputLayout;

  @NonNull
  public final TextView pinMessage;

  /**
   * Private, so only bind can call it.
   */
  private DialogPinEntryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView closeButton,
      @NonNull MaterialButton confirmButton, @NonNull TextView errorMessage,
      @NonNull TextInputEditText pinConfirmInput, @NonNull TextInputLayout pinConfirmLayout,
      @NonNull TextView pinDialogTitle, @NonNull TextInputEditText pinInput,
      @NonNull TextInputLayout pinInputLayout, @NonNull TextView pinMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.errorMessage = errorMessage;
    this.pinConfirmInput = pinConfirmInput;
    this.pinConfirmLayout = pinConfirmLayout;
    this.pinDialogTitle = pinDialogTitle;
    this.pinInput = pinInput;
    this.pinInputLayout = pinInputLayout;
    this.pinMessage = pinMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false in the inflater call so root is the layout's own top view, which bind
    // casts. parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinEntryBinding bind(@NonNull View rootView) {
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

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.pinConfirmInput;
      TextInputEditText pinConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (pinConfirmInput == null) {
        break missingId;
      }

      id = R.id.pinConfirmLayout;
      TextInputLayout pinConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinConfirmLayout == null) {
        break missingId;
      }

      id = R.id.pinDialogTitle;
      TextView pinDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinDialogTitle == null) {
        break missingId;
      }

      id = R.id.pinInput;
      TextInputEditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.pinInputLayout;
      TextInputLayout pinInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinInputLayout == null) {
        break missingId;
      }

      id = R.id.pinMessage;
      TextView pinMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinMessage == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new DialogPinEntryBinding((LinearLayout) rootView, cancelButton, closeButton,
          confirmButton, errorMessage, pinConfirmInput, pinConfirmLayout, pinDialogTitle, pinInput,
          pinInputLayout, pinMessage);
    }
    // getResourceName gives the package:type/entry form of the ID, which reads better in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
