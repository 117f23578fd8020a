/*
 * Binds the thirty-two views of the fragment_shield_new layout to final, typed fields so screen
 * code can use them without repeated lookups. Either inflate overload creates the view tree from
 * that layout and hands its root to bind. bind searches for each required id in alphabetical
 * order; the first absent view ends the search and raises an exception naming that id. When every
 * view is found, bind passes the references to the private constructor, and getRoot later returns
 * the root LinearLayout. Nothing here sets listeners, adapters or text; the binding only gathers
 * references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentShieldNewBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root view to that class; exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down is non-null once an instance exists, since bind builds one
   * only after every lookup has succeeded.
   */
  @NonNull
  public final MaterialButton addWebsiteButton;

  @NonNull
  public final Chip adultChip;

  @NonNull
  public final Chip allAppsChip;

  @NonNull
  public final MaterialButton blockButton;

  @NonNull
  public final ChipGroup blockModeChipGroup;

  @NonNull
  public final TextView blockModeDescription;

  @NonNull
  public final TextView blockedCountText;

  @NonNull
  public final TextView blockedWebsitesLabel;

  /**
   * Only located here; no adapter or layout manager is set in this class, so the list shows
   * nothing until other code supplies them.
   */
  @NonNull
  public final RecyclerView blockedWebsitesRecyclerView;

  @NonNull
  public final ChipGroup categoryChipGroup;

  @NonNull
  public final MaterialButton clearSelectionButton;

  @NonNull
  public final MaterialButton configureScheduleButton;

  @NonNull
  public final Chip datingChip;

  @NonNull
  public final Chip gamblingChip;

  @NonNull
  public final Chip hardBlockChip;

  /**
   * Like blockedWebsitesRecyclerView, found but left unconfigured by bind.
   */
  @NonNull
  public final RecyclerView installedAppsRecyclerView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView nightGuardSchedule;

  @NonNull
  public final SwitchMaterial nightGuardSwitch;

  @NonNull
  public final ImageView permissionsIcon;

  @NonNull
  public final TextView protectionHint;

  @NonNull
  public final TextView protectionStatusText;

  /**
   * Typed as the Material subclass, so the layout must declare exactly that widget class or a
   * subclass under this id.
   */
  @NonNull
  public final TextInputEditText searchAppsInput;

  @NonNull
  public final MaterialButton selectAllButton;

  @NonNull
  public final TextView selectedAppsCount;

  @NonNull
  public final ImageView shieldIcon;

  @NonNull
  public final Chip softBlockChip;

  /**
   * A MaterialCardView is a ViewGroup, so views inside it are still found by bind, which searches
   * all descendants of the root.
   */
  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final Chip timeRestrictionChip;

  @NonNull
  public final SwitchMaterial uninstallProtectionSwitch;

  /**
   * The inner editor and its wrapping TextInputLayout are looked up separately, and both ids must
   * be present in the layout.
   */
  @NonNull
  public final TextInputEditText websiteInput;

  @NonNull
  public final TextInputLayout websiteInputLayout;

  /**
   * Private, so bind is the only caller; arguments arrive already null-checked and the constructor
   * just stores them.
   */
  private FragmentShieldNewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addWebsiteButton, @NonNull Chip adultChip, @NonNull Chip allAppsChip,
      @NonNull MaterialButton blockButton, @NonNull ChipGroup blockModeChipGroup,
      @NonNull TextView blockModeDescription, @NonNull TextView blockedCountText,
      @NonNull TextView blockedWebsitesLabel, @NonNull RecyclerView blockedWebsitesRecyclerView,
      @NonNull ChipGroup categoryChipGroup, @NonNull MaterialButton clearSelectionButton,
      @NonNull MaterialButton configureScheduleButton, @NonNull Chip datingChip,
      @NonNull Chip gamblingChip, @NonNull Chip hardBlockChip,
      @NonNull RecyclerView installedAppsRecyclerView, @NonNull ImageView menuButton,
      @NonNull TextView nightGuardSchedule, @NonNull SwitchMaterial nightGuardSwitch,
      @NonNull ImageView permissionsIcon, @NonNull TextView protectionHint,
      @NonNull TextView protectionStatusText, @NonNull TextInputEditText searchAppsInput,
      @NonNull MaterialButton selectAllButton, @NonNull TextView selectedAppsCount,
      @NonNull ImageView shieldIcon, @NonNull Chip softBlockChip, @NonNull MaterialCardView statusCard,
      @NonNull Chip timeRestrictionChip, @NonNull SwitchMaterial uninstallProtectionSwitch,
      @NonNull TextInputEditText websiteInput, @NonNull TextInputLayout websiteInputLayout) {
    this.rootView = rootView;
    this.addWebsiteButton = addWebsiteButton;
    this.adultChip = adultChip;
    this.allAppsChip = allAppsChip;
    this.blockButton = blockButton;
    this.blockModeChipGroup = blockModeChipGroup;
    this.blockModeDescription = blockModeDescription;
    this.blockedCountText = blockedCountText;
    this.blockedWebsitesLabel = blockedWebsitesLabel;
    this.blockedWebsitesRecyclerView = blockedWebsitesRecyclerView;
    this.categoryChipGroup = categoryChipGroup;
    this.clearSelectionButton = clearSelectionButton;
    this.configureScheduleButton = configureScheduleButton;
    this.datingChip = datingChip;
    this.gamblingChip = gamblingChip;
    this.hardBlockChip = hardBlockChip;
    this.installedAppsRecyclerView = installedAppsRecyclerView;
    this.menuButton = menuButton;
    this.nightGuardSchedule = nightGuardSchedule;
    this.nightGuardSwitch = nightGuardSwitch;
    this.permissionsIcon = permissionsIcon;
    this.protectionHint = protectionHint;
    this.protectionStatusText = protectionStatusText;
    this.searchAppsInput = searchAppsInput;
    this.selectAllButton = selectAllButton;
    this.selectedAppsCount = selectedAppsCount;
    this.shieldIcon = shieldIcon;
    this.softBlockChip = softBlockChip;
    this.statusCard = statusCard;
    this.timeRestrictionChip = timeRestrictionChip;
    this.uninstallProtectionSwitch = uninstallProtectionSwitch;
    this.websiteInput = websiteInput;
    this.websiteInputLayout = websiteInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view instance that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentShieldNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout params and stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShieldNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asks to attach; parent is still
    // passed so the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_shield_new, parent, false);
    // Attaching happens by hand, so parent must be non-null whenever attachToParent is true, or
    // addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing view leaves an attached tree
    // behind before the exception propagates.
    return bind(root);
  }

  /**
   * Accepts a root inflated by other means too; it must be a LinearLayout containing all
   * thirty-two ids, or bind throws.
   */
  @NonNull
  public static FragmentShieldNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the last id looked up, which is the missing one.
    missingId: {
      id = R.id.addWebsiteButton;
      MaterialButton addWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (addWebsiteButton == null) {
        break missingId;
      }

      id = R.id.adultChip;
      Chip adultChip = ViewBindings.findChildViewById(rootView, id);
      if (adultChip == null) {
        break missingId;
      }

      id = R.id.allAppsChip;
      Chip allAppsChip = ViewBindings.findChildViewById(rootView, id);
      if (allAppsChip == null) {
        break missingId;
      }

      id = R.id.blockButton;
      MaterialButton blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.blockModeChipGroup;
      ChipGroup blockModeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (blockModeChipGroup == null) {
        break missingId;
      }

      id = R.id.blockModeDescription;
      TextView blockModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (blockModeDescription == null) {
        break missingId;
      }

      id = R.id.blockedCountText;
      TextView blockedCountText = ViewBindings.findChildViewById(rootView, id);
      if (blockedCountText == null) {
        break missingId;
      }

      id = R.id.blockedWebsitesLabel;
      TextView blockedWebsitesLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockedWebsitesLabel == null) {
        break missingId;
      }

      id = R.id.blockedWebsitesRecyclerView;
      RecyclerView blockedWebsitesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockedWebsitesRecyclerView == null) {
        break missingId;
      }

      id = R.id.categoryChipGroup;
      ChipGroup categoryChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryChipGroup == null) {
        break missingId;
      }

      id = R.id.clearSelectionButton;
      MaterialButton clearSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSelectionButton == null) {
        break missingId;
      }

      id = R.id.configureScheduleButton;
      MaterialButton configureScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (configureScheduleButton == null) {
        break missingId;
      }

      id = R.id.datingChip;
      Chip datingChip = ViewBindings.findChildViewById(rootView, id);
      if (datingChip == null) {
        break missingId;
      }

      id = R.id.gamblingChip;
      Chip gamblingChip = ViewBindings.findChildViewById(rootView, id);
      if (gamblingChip == null) {
        break missingId;
      }

      id = R.id.hardBlockChip;
      Chip hardBlockChip = ViewBindings.findChildViewById(rootView, id);
      if (hardBlockChip == null) {
        break missingId;
      }

      id = R.id.installedAppsRecyclerView;
      RecyclerView installedAppsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (installedAppsRecyclerView == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so the same id used by FragmentShieldBinding is
      // looked up here only within this binding's own root.
      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nightGuardSchedule;
      TextView nightGuardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (nightGuardSchedule == null) {
        break missingId;
      }

      id = R.id.nightGuardSwitch;
      SwitchMaterial nightGuardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightGuardSwitch == null) {
        break missingId;
      }

      id = R.id.permissionsIcon;
      ImageView permissionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionsIcon == null) {
        break missingId;
      }

      id = R.id.protectionHint;
      TextView protectionHint = ViewBindings.findChildViewById(rootView, id);
      if (protectionHint == null) {
        break missingId;
      }

      id = R.id.protectionStatusText;
      TextView protectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (protectionStatusText == null) {
        break missingId;
      }

      id = R.id.searchAppsInput;
      TextInputEditText searchAppsInput = ViewBindings.findChildViewById(rootView, id);
      if (searchAppsInput == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      MaterialButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.selectedAppsCount;
      TextView selectedAppsCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedAppsCount == null) {
        break missingId;
      }

      id = R.id.shieldIcon;
      ImageView shieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (shieldIcon == null) {
        break missingId;
      }

      id = R.id.softBlockChip;
      Chip softBlockChip = ViewBindings.findChildViewById(rootView, id);
      if (softBlockChip == null) {
        break missingId;
      }

      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.timeRestrictionChip;
      Chip timeRestrictionChip = ViewBindings.findChildViewById(rootView, id);
      if (timeRestrictionChip == null) {
        break missingId;
      }

      id = R.id.uninstallProtectionSwitch;
      SwitchMaterial uninstallProtectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (uninstallProtectionSwitch == null) {
        break missingId;
      }

      id = R.id.websiteInput;
      TextInputEditText websiteInput = ViewBindings.findChildViewById(rootView, id);
      if (websiteInput == null) {
        break missingId;
      }

      // Last lookup; if it passes, all thirty-two views have been found.
      id = R.id.websiteInputLayout;
      TextInputLayout websiteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteInputLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbouring
      // parameters share a type and a swap would still compile; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentShieldNewBinding((LinearLayout) rootView, addWebsiteButton, adultChip,
          allAppsChip, blockButton, blockModeChipGroup, blockModeDescription, blockedCountText,
          blockedWebsitesLabel, blockedWebsitesRecyclerView, categoryChipGroup,
          clearSelectionButton, configureScheduleButton, datingChip, gamblingChip, hardBlockChip,
          installedAppsRecyclerView, menuButton, nightGuardSchedule, nightGuardSwitch,
          permissionsIcon, protectionHint, protectionStatusText, searchAppsInput, selectAllButton,
          selectedAppsCount, shieldIcon, softBlockChip, statusCard, timeRestrictionChip,
          uninstallProtectionSwitch, websiteInput, websiteInputLayout);
    }
    // Example: if statusCard were absent, the twenty-seven lookups before it succeed, id holds
    // R.id.statusCard, and getResourceName resolves it to a name of the form
    // package:id/statusCard.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is the fixed prefix followed by the
    // resolved name, naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
