/*
 * Binds the eight child views of the dialog_manage_blocklist layout, whose root is a LinearLayout,
 * to public final fields. inflate creates the layout and delegates to bind. bind finds each child
 * by ID and passes all of them to the private constructor in one step. The first child that cannot
 * be found aborts binding with a NullPointerException naming its resource, so callers either get
 * every field set or no instance at all.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogManageBlocklistBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as LinearLayout, a type bind enforces with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBlockItemButton;

  @NonNull
  public final RadioButton appRadio;

  @NonNull
  public final TextInputEditText blockItemInput;

  @NonNull
  public final TextInputLayout blockItemInputLayout;

  /**
   * appRadio and websiteRadio are also bound individually, and bind requires all three IDs to be
   * present.
   */
  @NonNull
  public final RadioGroup blockTypeGroup;

  @NonNull
  public final RecyclerView blocklistRecyclerView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final RadioButton websiteRadio;

  /**
   * Private. It is reached only from bind, after all eight lookups return non-null views.
   */
  private DialogManageBlocklistBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addBlockItemButton, @NonNull RadioButton appRadio,
      @NonNull TextInputEditText blockItemInput, @NonNull TextInputLayout blockItemInputLayout,
      @NonNull RadioGroup blockTypeGroup, @NonNull RecyclerView blocklistRecyclerView,
      @NonNull MaterialButton closeButton, @NonNull RadioButton websiteRadio) {
    this.rootView = rootView;
    this.addBlockItemButton = addBlockItemButton;
    this.appRadio = appRadio;
    this.blockItemInput = blockItemInput;
    this.blockItemInputLayout = blockItemInputLayout;
    this.blockTypeGroup = blockTypeGroup;
    this.blocklistRecyclerView = blocklistRecyclerView;
    this.closeButton = closeButton;
    this.websiteRadio = websiteRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageBlocklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so the inflater returns the layout's own root. Passing parent
    // still lets it build suitable layout params.
    View root = inflater.inflate(R.layout.dialog_manage_blocklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageBlocklistBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.addBlockItemButton;
      MaterialButton addBlockItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addBlockItemButton == null) {
        break missingId;
      }

      id = R.id.appRadio;
      RadioButton appRadio = ViewBindings.findChildViewById(rootView, id);
      if (appRadio == null) {
        break missingId;
      }

      id = R.id.blockItemInput;
      TextInputEditText blockItemInput = ViewBindings.findChildViewById(rootView, id);
      if (blockItemInput == null) {
        break missingId;
      }

      id = R.id.blockItemInputLayout;
      TextInputLayout blockItemInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockItemInputLayout == null) {
        break missingId;
      }

      id = R.id.blockTypeGroup;
      RadioGroup blockTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (blockTypeGroup == null) {
        break missingId;
      }

      id = R.id.blocklistRecyclerView;
      RecyclerView blocklistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blocklistRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.websiteRadio;
      RadioButton websiteRadio = ViewBindings.findChildViewById(rootView, id);
      if (websiteRadio == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogManageBlocklistBinding((LinearLayout) rootView, addBlockItemButton,
          appRadio, blockItemInput, blockItemInputLayout, blockTypeGroup, blocklistRecyclerView,
          closeButton, websiteRadio);
    }
    // id still holds the failed lookup's ID here, because every break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
