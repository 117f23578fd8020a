/*
 * Binds the fragment_accountability layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds fourteen required views by id and passes them with the root to the
 * private constructor. A binding is created only when every lookup succeeds, so each public field
 * is non-null and fixed for the binding's life. If any view is absent, bind stops at the first
 * missing one and throws NullPointerException naming it, and no partial binding is returned.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the root and the views found under it. Instances come only from bind, since the
 * constructor is private.
 */
public final class FragmentAccountabilityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial accountabilitySwitch;

  @NonNull
  public final MaterialButton addPartnerButton;

  @NonNull
  public final SwitchMaterial alertDisableSwitch;

  @NonNull
  public final SwitchMaterial alertHighRiskSwitch;

  @NonNull
  public final MaterialCardView alertSettingsCard;

  @NonNull
  public final SwitchMaterial alertStreakResetSwitch;

  @NonNull
  public final SwitchMaterial allowRemoteLockSwitch;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView partnerCount;

  @NonNull
  public final MaterialCardView partnersCard;

  @NonNull
  public final MaterialButton sendUpdateButton;

  @NonNull
  public final SwitchMaterial shareReportsSwitch;

  @NonNull
  public final MaterialCardView sharingCard;

  @NonNull
  public final MaterialButton viewReportsButton;

  /**
   * Stores views that bind has already found. It does no lookups or null checks of its own, so its
   * only caller must have checked every argument.
   */
  private FragmentAccountabilityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial accountabilitySwitch, @NonNull MaterialButton addPartnerButton,
      @NonNull SwitchMaterial alertDisableSwitch, @NonNull SwitchMaterial alertHighRiskSwitch,
      @NonNull MaterialCardView alertSettingsCard,
      @NonNull SwitchMaterial alertStreakResetSwitch,
      @NonNull SwitchMaterial allowRemoteLockSwitch, @NonNull ImageView menuButton,
      @NonNull TextView partnerCount, @NonNull MaterialCardView partnersCard,
      @NonNull MaterialButton sendUpdateButton, @NonNull SwitchMaterial shareReportsSwitch,
      @NonNull MaterialCardView sharingCard, @NonNull MaterialButton viewReportsButton) {
    this.rootView = rootView;
    this.accountabilitySwitch = accountabilitySwitch;
    this.addPartnerButton = addPartnerButton;
    this.alertDisableSwitch = alertDisableSwitch;
    this.alertHighRiskSwitch = alertHighRiskSwitch;
    this.alertSettingsCard = alertSettingsCard;
    this.alertStreakResetSwitch = alertStreakResetSwitch;
    this.allowRemoteLockSwitch = allowRemoteLockSwitch;
    this.menuButton = menuButton;
    this.partnerCount = partnerCount;
    this.partnersCard = partnersCard;
    this.sendUpdateButton = sendUpdateButton;
    this.shareReportsSwitch = shareReportsSwitch;
    this.sharingCard = sharingCard;
    this.viewReportsButton = viewReportsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
   * caller must set layout params when it adds the root somewhere.
   */
  @NonNull
  public static FragmentAccountabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added by
   * parent.addView.
   */
  @NonNull
  public static FragmentAccountabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent. A non-null parent still supplies layout params for it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_accountability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from fragment_accountability. Lookups run in alphabetical
   * order of id names, and only the first miss is reported. For example, if both menuButton and
   * sharingCard are absent, the exception names menuButton.
   */
  @NonNull
  public static FragmentAccountabilityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id holds its resource id.
    int id;
    // Each break jumps past the return to the throw below. Control can't fall out of the block
    // normally, because it ends in a return.
    missingId: {
      id = R.id.accountabilitySwitch;
      SwitchMaterial accountabilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (accountabilitySwitch == null) {
        break missingId;
      }

      id = R.id.addPartnerButton;
      MaterialButton addPartnerButton = ViewBindings.findChildViewById(rootView, id);
      if (addPartnerButton == null) {
        break missingId;
      }

      id = R.id.alertDisableSwitch;
      SwitchMaterial alertDisableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertDisableSwitch == null) {
        break missingId;
      }

      id = R.id.alertHighRiskSwitch;
      SwitchMaterial alertHighRiskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertHighRiskSwitch == null) {
        break missingId;
      }

      id = R.id.alertSettingsCard;
      MaterialCardView alertSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (alertSettingsCard == null) {
        break missingId;
      }

      id = R.id.alertStreakResetSwitch;
      SwitchMaterial alertStreakResetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertStreakResetSwitch == null) {
        break missingId;
      }

      id = R.id.allowRemoteLockSwitch;
      SwitchMaterial allowRemoteLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowRemoteLockSwitch == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.partnerCount;
      TextView partnerCount = ViewBindings.findChildViewById(rootView, id);
      if (partnerCount == null) {
        break missingId;
      }

      id = R.id.partnersCard;
      MaterialCardView partnersCard = ViewBindings.findChildViewById(rootView, id);
      if (partnersCard == null) {
        break missingId;
      }

      id = R.id.sendUpdateButton;
      MaterialButton sendUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (sendUpdateButton == null) {
        break missingId;
      }

      id = R.id.shareReportsSwitch;
      SwitchMaterial shareReportsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareReportsSwitch == null) {
        break missingId;
      }

      id = R.id.sharingCard;
      MaterialCardView sharingCard = ViewBindings.findChildViewById(rootView, id);
      if (sharingCard == null) {
        break missingId;
      }

      id = R.id.viewReportsButton;
      MaterialButton viewReportsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewReportsButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast comes last, so a wrong
      // root type shows up only after every id was found.
      return new FragmentAccountabilityBinding((LinearLayout) rootView, accountabilitySwitch,
          addPartnerButton, alertDisableSwitch, alertHighRiskSwitch, alertSettingsCard,
          alertStreakResetSwitch, allowRemoteLockSwitch, menuButton, partnerCount, partnersCard,
          sendUpdateButton, shareReportsSwitch, sharingCard, viewReportsButton);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message identifies
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
