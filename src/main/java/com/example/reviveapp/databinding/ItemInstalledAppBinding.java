/*
 * Gives typed access to the views of an item_installed_app card: the category and name text,
 * checkbox, icon, blocked badge and the card itself. inflate creates the tree and passes it to
 * bind, which resolves each child by ID in a fixed order. bind stops with a NullPointerException
 * naming the first ID not found. The card root is exposed twice, through getRoot and as
 * appItemCard, and both return the same object.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemInstalledAppBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView appCategory;

  @NonNull
  public final CheckBox appCheckbox;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final MaterialCardView appItemCard;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView blockedBadge;

  private ItemInstalledAppBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView appCategory, @NonNull CheckBox appCheckbox, @NonNull ImageView appIcon,
      @NonNull MaterialCardView appItemCard, @NonNull TextView appName,
      @NonNull TextView blockedBadge) {
    this.rootView = rootView;
    this.appCategory = appCategory;
    this.appCheckbox = appCheckbox;
    this.appIcon = appIcon;
    this.appItemCard = appItemCard;
    this.appName = appName;
    this.blockedBadge = blockedBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstalledAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalledAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the card the parent's layout params while leaving it
    // detached, so root is the card and not the parent.
    View root = inflater.inflate(R.layout.item_installed_app, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstalledAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appCategory, appCheckbox, appIcon, appName, then blockedBadge; the first
    // absent one decides the error message and the rest are not searched.
    missingId: {
      id = R.id.appCategory;
      TextView appCategory = ViewBindings.findChildViewById(rootView, id);
      if (appCategory == null) {
        break missingId;
      }

      id = R.id.appCheckbox;
      CheckBox appCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (appCheckbox == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // appItemCard needs no lookup: it is the root view itself cast, so it can never be missing
      // and is the same object getRoot returns.
      MaterialCardView appItemCard = (MaterialCardView) rootView;

      // id is reassigned only for views that are searched, so a failure after appItemCard still
      // reports the right ID.
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.blockedBadge;
      TextView blockedBadge = ViewBindings.findChildViewById(rootView, id);
      if (blockedBadge == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; a non-card root would already have
      // thrown ClassCastException at the appItemCard cast.
      return new ItemInstalledAppBinding((MaterialCardView) rootView, appCategory, appCheckbox,
          appIcon, appItemCard, appName, blockedBadge);
    }
    // Example: a layout without blockedBadge gets this far with id equal to R.id.blockedBadge, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
