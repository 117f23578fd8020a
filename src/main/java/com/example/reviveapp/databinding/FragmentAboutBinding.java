/*
 * Binds the four child views of the fragment_about layout, rooted at a ScrollView, to public final
 * fields. inflate creates the layout and passes it to bind. bind finds backButton, contactButton,
 * privacyPolicyButton and termsButton by ID in that order before calling the private constructor.
 * If any is missing, binding stops with a NullPointerException naming the first one not found.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind requires it to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton contactButton;

  @NonNull
  public final MaterialButton privacyPolicyButton;

  @NonNull
  public final MaterialButton termsButton;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull MaterialButton contactButton, @NonNull MaterialButton privacyPolicyButton,
      @NonNull MaterialButton termsButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactButton = contactButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.termsButton = termsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the ScrollView itself. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contactButton;
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyButton;
      MaterialButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.termsButton;
      MaterialButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      // A root of any type other than ScrollView causes a ClassCastException here.
      return new FragmentAboutBinding((ScrollView) rootView, backButton, contactButton,
          privacyPolicyButton, termsButton);
    }
    // Converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
