/*
 * Binds the fragment_ai_coach layout to typed fields for fourteen required views. inflate builds
 * the tree and passes the root to bind. bind looks up each view by id in alphabetical order of id
 * names and, if all are found, hands them with the root to the private constructor. The first
 * absent view ends binding with a NullPointerException naming its id, so a returned binding has no
 * null fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Only bind creates instances. Every field is final and set once from views bind has checked.
 */
public final class FragmentAiCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkboxes are bound one by one, so callers read each one's state directly. Their ids are
   * looked up separately and don't depend on each other.
   */
  @NonNull
  public final CheckBox accountabilityCheckbox;

  @NonNull
  public final CheckBox activityCheckbox;

  @NonNull
  public final CheckBox afternoonCheckbox;

  @NonNull
  public final SwitchMaterial aiCoachSwitch;

  @NonNull
  public final RadioButton balancedRadio;

  @NonNull
  public final CheckBox breathingCheckbox;

  @NonNull
  public final MaterialButton chatWithCoachButton;

  /**
   * Bound apart from balancedRadio, directRadio and supportiveRadio, which have their own ids and
   * fields, so code can use the group or an individual button.
   */
  @NonNull
  public final RadioGroup coachingStyleGroup;

  @NonNull
  public final RadioButton directRadio;

  @NonNull
  public final CheckBox eveningCheckbox;

  /**
   * R.id.menuButton is the same constant used by other bindings. Each binding searches only under
   * its own root, so the same id in another layout causes no clash.
   */
  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final CheckBox morningCheckbox;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final RadioButton supportiveRadio;

  /**
   * Assigns views that bind already checked. It adds no checks itself, so calling it from anywhere
   * else would bypass the non-null guarantee.
   */
  private FragmentAiCoachBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox accountabilityCheckbox, @NonNull CheckBox activityCheckbox,
      @NonNull CheckBox afternoonCheckbox, @NonNull SwitchMaterial aiCoachSwitch,
      @NonNull RadioButton balancedRadio, @NonNull CheckBox breathingCheckbox,
      @NonNull MaterialButton chatWithCoachButton, @NonNull RadioGroup coachingStyleGroup,
      @NonNull RadioButton directRadio, @NonNull CheckBox eveningCheckbox,
      @NonNull ImageView menuButton, @NonNull CheckBox morningCheckbox,
      @NonNull ImageView profileIcon, @NonNull RadioButton supportiveRadio) {
    this.rootView = rootView;
    this.accountabilityCheckbox = accountabilityCheckbox;
    this.activityCheckbox = activityCheckbox;
    this.afternoonCheckbox = afternoonCheckbox;
    this.aiCoachSwitch = aiCoachSwitch;
    this.balancedRadio = balancedRadio;
    this.breathingCheckbox = breathingCheckbox;
    this.chatWithCoachButton = chatWithCoachButton;
    this.coachingStyleGroup = coachingStyleGroup;
    this.directRadio = directRadio;
    this.eveningCheckbox = eveningCheckbox;
    this.menuButton = menuButton;
    this.morningCheckbox = morningCheckbox;
    this.profileIcon = profileIcon;
    this.supportiveRadio = supportiveRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are ignored by LayoutInflater, so
   * the caller must provide layout params when attaching.
   */
  @NonNull
  public static FragmentAiCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at parent.addView. The root is added
   * before bind, so it stays attached even if bind then throws.
   */
  @NonNull
  public static FragmentAiCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from fragment_ai_coach. For example, if afternoonCheckbox and
   * profileIcon are both missing, the exception names afternoonCheckbox, since that id comes
   * first.
   */
  @NonNull
  public static FragmentAiCoachBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id holds its resource id.
    int id;
    // A break exits to the throw below. The only normal exit is the return at the end of the
    // block.
    missingId: {
      id = R.id.accountabilityCheckbox;
      CheckBox accountabilityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityCheckbox == null) {
        break missingId;
      }

      id = R.id.activityCheckbox;
      CheckBox activityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckbox == null) {
        break missingId;
      }

      id = R.id.afternoonCheckbox;
      CheckBox afternoonCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (afternoonCheckbox == null) {
        break missingId;
      }

      id = R.id.aiCoachSwitch;
      SwitchMaterial aiCoachSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aiCoachSwitch == null) {
        break missingId;
      }

      id = R.id.balancedRadio;
      RadioButton balancedRadio = ViewBindings.findChildViewById(rootView, id);
      if (balancedRadio == null) {
        break missingId;
      }

      id = R.id.breathingCheckbox;
      CheckBox breathingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (breathingCheckbox == null) {
        break missingId;
      }

      id = R.id.chatWithCoachButton;
      MaterialButton chatWithCoachButton = ViewBindings.findChildViewById(rootView, id);
      if (chatWithCoachButton == null) {
        break missingId;
      }

      id = R.id.coachingStyleGroup;
      RadioGroup coachingStyleGroup = ViewBindings.findChildViewById(rootView, id);
      if (coachingStyleGroup == null) {
        break missingId;
      }

      id = R.id.directRadio;
      RadioButton directRadio = ViewBindings.findChildViewById(rootView, id);
      if (directRadio == null) {
        break missingId;
      }

      id = R.id.eveningCheckbox;
      CheckBox eveningCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (eveningCheckbox == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.morningCheckbox;
      CheckBox morningCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (morningCheckbox == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.supportiveRadio;
      RadioButton supportiveRadio = ViewBindings.findChildViewById(rootView, id);
      if (supportiveRadio == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The LinearLayout cast runs last and throws
      // ClassCastException for a root of another type.
      return new FragmentAiCoachBinding((LinearLayout) rootView, accountabilityCheckbox,
          activityCheckbox, afternoonCheckbox, aiCoachSwitch, balancedRadio, breathingCheckbox,
          chatWithCoachButton, coachingStyleGroup, directRadio, eveningCheckbox, menuButton,
          morningCheckbox, profileIcon, supportiveRadio);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
