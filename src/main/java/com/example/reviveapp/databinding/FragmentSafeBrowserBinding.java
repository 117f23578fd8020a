/*
 * Wraps the fragment_safe_browser layout as fifteen typed view references: the LinearLayout root
 * plus fourteen children, among them a radio group, three radio buttons, three switches and a
 * checkbox. Callers normally start with an inflate overload, which inflates the layout and passes
 * its root to bind. bind can also be called directly on a view that was inflated some other way.
 * Either path ends in bind's ordered, all-or-nothing lookup: every child must be present for an
 * object to be built, and otherwise a NullPointerException names the first missing ID.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSafeBrowserBinding implements ViewBinding {
  /**
   * The cast root of the bound tree. It is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and the radio buttons after it are separate lookups, each one required on its own.
   * The binding only holds references and adds no listeners or checked-state logic of its own.
   */
  @NonNull
  public final RadioGroup accessRequestGroup;

  @NonNull
  public final RadioButton hardBlockRadio;

  @NonNull
  public final SwitchMaterial historySwitch;

  @NonNull
  public final MaterialButton manageWhitelistButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView pendingRequestCount;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final RadioButton requestAccountabilityRadio;

  @NonNull
  public final RadioButton requestParentRadio;

  @NonNull
  public final SwitchMaterial safeSearchSwitch;

  @NonNull
  public final CheckBox shareHistoryCheckbox;

  @NonNull
  public final MaterialButton viewHistoryButton;

  @NonNull
  public final TextView whitelistCount;

  @NonNull
  public final SwitchMaterial whitelistSwitch;

  private FragmentSafeBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup accessRequestGroup, @NonNull RadioButton hardBlockRadio,
      @NonNull SwitchMaterial historySwitch, @NonNull MaterialButton manageWhitelistButton,
      @NonNull ImageView menuButton, @NonNull TextView pendingRequestCount,
      @NonNull ImageView profileIcon, @NonNull RadioButton requestAccountabilityRadio,
      @NonNull RadioButton requestParentRadio, @NonNull SwitchMaterial safeSearchSwitch,
      @NonNull CheckBox shareHistoryCheckbox, @NonNull MaterialButton viewHistoryButton,
      @NonNull TextView whitelistCount, @NonNull SwitchMaterial whitelistSwitch) {
    this.rootView = rootView;
    this.accessRequestGroup = accessRequestGroup;
    this.hardBlockRadio = hardBlockRadio;
    this.historySwitch = historySwitch;
    this.manageWhitelistButton = manageWhitelistButton;
    this.menuButton = menuButton;
    this.pendingRequestCount = pendingRequestCount;
    this.profileIcon = profileIcon;
    this.requestAccountabilityRadio = requestAccountabilityRadio;
    this.requestParentRadio = requestParentRadio;
    this.safeSearchSwitch = safeSearchSwitch;
    this.shareHistoryCheckbox = shareHistoryCheckbox;
    this.viewHistoryButton = viewHistoryButton;
    this.whitelistCount = whitelistCount;
    this.whitelistSwitch = whitelistSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout's own root. If it were
    // true, the inflater would return parent instead, and that view could not be cast and bound as
    // this layout's root.
    View root = inflater.inflate(R.layout.fragment_safe_browser, parent, false);
    // attachToParent with a null parent fails here with NullPointerException. Any non-null parent
    // receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding starts from the layout root whether or not it was just attached, so the result is
    // the same in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentSafeBrowserBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up. The failure path after the block reads it, so it
    // has to be declared outside the labeled block.
    int id;
    // Each check below breaks out of this block on the first null. For example, if historySwitch
    // were absent, accessRequestGroup and hardBlockRadio would be found, the third lookup would
    // break out, and the message would name historySwitch.
    missingId: {
      id = R.id.accessRequestGroup;
      // The lookup is made relative to rootView, so it only finds views inside the tree being
      // bound, not elsewhere in the window.
      RadioGroup accessRequestGroup = ViewBindings.findChildViewById(rootView, id);
      if (accessRequestGroup == null) {
        break missingId;
      }

      id = R.id.hardBlockRadio;
      RadioButton hardBlockRadio = ViewBindings.findChildViewById(rootView, id);
      if (hardBlockRadio == null) {
        break missingId;
      }

      id = R.id.historySwitch;
      SwitchMaterial historySwitch = ViewBindings.findChildViewById(rootView, id);
      if (historySwitch == null) {
        break missingId;
      }

      id = R.id.manageWhitelistButton;
      MaterialButton manageWhitelistButton = ViewBindings.findChildViewById(rootView, id);
      if (manageWhitelistButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.pendingRequestCount;
      TextView pendingRequestCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestCount == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.requestAccountabilityRadio;
      RadioButton requestAccountabilityRadio = ViewBindings.findChildViewById(rootView, id);
      if (requestAccountabilityRadio == null) {
        break missingId;
      }

      id = R.id.requestParentRadio;
      RadioButton requestParentRadio = ViewBindings.findChildViewById(rootView, id);
      if (requestParentRadio == null) {
        break missingId;
      }

      id = R.id.safeSearchSwitch;
      SwitchMaterial safeSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (safeSearchSwitch == null) {
        break missingId;
      }

      id = R.id.shareHistoryCheckbox;
      CheckBox shareHistoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (shareHistoryCheckbox == null) {
        break missingId;
      }

      id = R.id.viewHistoryButton;
      MaterialButton viewHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryButton == null) {
        break missingId;
      }

      id = R.id.whitelistCount;
      TextView whitelistCount = ViewBindings.findChildViewById(rootView, id);
      if (whitelistCount == null) {
        break missingId;
      }

      id = R.id.whitelistSwitch;
      SwitchMaterial whitelistSwitch = ViewBindings.findChildViewById(rootView, id);
      if (whitelistSwitch == null) {
        break missingId;
      }

      // All fourteen children are non-null by this point. The cast to LinearLayout still throws
      // ClassCastException if the root passed to bind is some other view type.
      return new FragmentSafeBrowserBinding((LinearLayout) rootView, accessRequestGroup,
          hardBlockRadio, historySwitch, manageWhitelistButton, menuButton, pendingRequestCount,
          profileIcon, requestAccountabilityRadio, requestParentRadio, safeSearchSwitch,
          shareHistoryCheckbox, viewHistoryButton, whitelistCount, whitelistSwitch);
    }
    // Turns the numeric ID left over from the failed step into its resource name so the exception
    // text points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view case ends here, because each break in the labeled block leads only to
    // this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
