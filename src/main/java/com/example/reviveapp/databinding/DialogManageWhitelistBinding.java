/*
 * Gives typed access to the five child views of the dialog_manage_whitelist layout through public
 * final fields, with a LinearLayout as root. The inflate overloads produce the view tree and hand
 * it to bind. bind looks up each child by ID and only then calls the private constructor. A
 * missing child ends binding with a NullPointerException carrying that child's resource name.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogManageWhitelistBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind's cast requires the layout to start with a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addUrlButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextInputEditText urlInput;

  @NonNull
  public final TextInputLayout urlInputLayout;

  @NonNull
  public final RecyclerView whitelistRecyclerView;

  /**
   * Invoked only from bind once all five views are found, so no field is ever null.
   */
  private DialogManageWhitelistBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addUrlButton, @NonNull MaterialButton closeButton,
      @NonNull TextInputEditText urlInput, @NonNull TextInputLayout urlInputLayout,
      @NonNull RecyclerView whitelistRecyclerView) {
    this.rootView = rootView;
    this.addUrlButton = addUrlButton;
    this.closeButton = closeButton;
    this.urlInput = urlInput;
    this.urlInputLayout = urlInputLayout;
    this.whitelistRecyclerView = whitelistRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageWhitelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container while
    // still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_manage_whitelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageWhitelistBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.addUrlButton;
      MaterialButton addUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (addUrlButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.urlInput;
      TextInputEditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      id = R.id.urlInputLayout;
      TextInputLayout urlInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlInputLayout == null) {
        break missingId;
      }

      id = R.id.whitelistRecyclerView;
      RecyclerView whitelistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (whitelistRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root of any other type.
      return new DialogManageWhitelistBinding((LinearLayout) rootView, addUrlButton, closeButton,
          urlInput, urlInputLayout, whitelistRecyclerView);
    }
    // The name is resolved once here rather than in each branch, since id holds the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
