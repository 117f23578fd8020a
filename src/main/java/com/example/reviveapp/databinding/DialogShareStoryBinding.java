/*
 * Binds the seven child views of the dialog_share_story layout, whose root is a LinearLayout, to
 * public final fields. Both inflate overloads create the view tree and forward it to bind. bind
 * looks up each child by ID in declaration order and builds the object only when all seven exist.
 * The first absent child ends binding with a NullPointerException that names its resource.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class DialogShareStoryBinding implements ViewBinding {
  /**
   * Private root, typed LinearLayout because bind casts the given view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox anonymousCheckbox;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final CheckBox includeStreakCheckbox;

  @NonNull
  public final MaterialButton postButton;

  @NonNull
  public final TextInputEditText storyInput;

  @NonNull
  public final TextInputLayout storyInputLayout;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private DialogShareStoryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox anonymousCheckbox, @NonNull MaterialButton cancelButton,
      @NonNull TextView charCount, @NonNull CheckBox includeStreakCheckbox,
      @NonNull MaterialButton postButton, @NonNull TextInputEditText storyInput,
      @NonNull TextInputLayout storyInputLayout) {
    this.rootView = rootView;
    this.anonymousCheckbox = anonymousCheckbox;
    this.cancelButton = cancelButton;
    this.charCount = charCount;
    this.includeStreakCheckbox = includeStreakCheckbox;
    this.postButton = postButton;
    this.storyInput = storyInput;
    this.storyInputLayout = storyInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater so the returned view is the layout root that bind
    // expects. parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_share_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareStoryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.anonymousCheckbox;
      CheckBox anonymousCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCheckbox == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.charCount;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.includeStreakCheckbox;
      CheckBox includeStreakCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (includeStreakCheckbox == null) {
        break missingId;
      }

      id = R.id.postButton;
      MaterialButton postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.storyInput;
      TextInputEditText storyInput = ViewBindings.findChildViewById(rootView, id);
      if (storyInput == null) {
        break missingId;
      }

      id = R.id.storyInputLayout;
      TextInputLayout storyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new DialogShareStoryBinding((LinearLayout) rootView, anonymousCheckbox, cancelButton,
          charCount, includeStreakCheckbox, postButton, storyInput, storyInputLayout);
    }
    // At this point id holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
