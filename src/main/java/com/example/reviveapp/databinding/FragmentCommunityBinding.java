/*
 * Binds the fragment_community layout to typed fields for three required views. inflate builds and
 * optionally attaches the tree, then bind looks up each view by id. It returns a binding only when
 * all three are found, and otherwise throws NullPointerException naming the first missing id.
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

/**
 * Created only by bind, so every field here is non-null and final.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final MaterialButton shareStoryButton;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuButton,
      @NonNull ImageView profileIcon, @NonNull MaterialButton shareStoryButton) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.profileIcon = profileIcon;
    this.shareStoryButton = shareStoryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout_ attributes.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is added before binding, so it
   * remains attached if bind throws.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if profileIcon and shareStoryButton are both absent, the exception names
   * profileIcon, since it is looked up first.
   */
  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id holds its resource id.
    int id;
    missingId: {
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

      id = R.id.shareStoryButton;
      MaterialButton shareStoryButton = ViewBindings.findChildViewById(rootView, id);
      if (shareStoryButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root isn't a LinearLayout.
      return new FragmentCommunityBinding((LinearLayout) rootView, menuButton, profileIcon,
          shareStoryButton);
    }
    // getResourceName converts the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
