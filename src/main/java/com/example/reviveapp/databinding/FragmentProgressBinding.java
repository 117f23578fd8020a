/*
 * Gives callers typed, non-null references to the fourteen named views of the fragment_progress
 * layout, so no repeated lookups are needed. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds every required child by ID before calling the private
 * constructor, so a returned instance never holds a null view. If any view is absent, bind throws
 * a NullPointerException naming the first missing ID, and no binding object is produced.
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

public final class FragmentProgressBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout. bind obtains it by casting the view it was given, and
   * getRoot hands it back so the caller can attach or display the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once from a bind lookup, so callers may read it
   * directly without null checks and without calling findViewById.
   */
  @NonNull
  public final TextView currentStreakCount;

  @NonNull
  public final MaterialButton logUrgeButton;

  @NonNull
  public final TextView longestStreakCount;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView noTriggersText;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView totalDaysCount;

  @NonNull
  public final RecyclerView triggersRecyclerView;

  @NonNull
  public final MaterialButton viewAnalyticsButton;

  @NonNull
  public final MaterialButton viewUrgeHistoryButton;

  @NonNull
  public final TextView weekChallengesCount;

  @NonNull
  public final TextView weekPointsCount;

  @NonNull
  public final TextView weekUrgesCount;

  /**
   * Private, so bind is the only way to create an instance. bind passes each argument in the same
   * order the fields are declared, and all of them are already known to be non-null.
   */
  private FragmentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentStreakCount, @NonNull MaterialButton logUrgeButton,
      @NonNull TextView longestStreakCount, @NonNull ImageView menuButton,
      @NonNull TextView noTriggersText, @NonNull ImageView profileIcon,
      @NonNull TextView totalDaysCount, @NonNull RecyclerView triggersRecyclerView,
      @NonNull MaterialButton viewAnalyticsButton, @NonNull MaterialButton viewUrgeHistoryButton,
      @NonNull TextView weekChallengesCount, @NonNull TextView weekPointsCount,
      @NonNull TextView weekUrgesCount) {
    this.rootView = rootView;
    this.currentStreakCount = currentStreakCount;
    this.logUrgeButton = logUrgeButton;
    this.longestStreakCount = longestStreakCount;
    this.menuButton = menuButton;
    this.noTriggersText = noTriggersText;
    this.profileIcon = profileIcon;
    this.totalDaysCount = totalDaysCount;
    this.triggersRecyclerView = triggersRecyclerView;
    this.viewAnalyticsButton = viewAnalyticsButton;
    this.viewUrgeHistoryButton = viewUrgeHistoryButton;
    this.weekChallengesCount = weekChallengesCount;
    this.weekPointsCount = weekPointsCount;
    this.weekUrgesCount = weekUrgesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's own layout_* attributes therefore
    // get no container to build layout params from, so use the three-argument form when the parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the inflater can build layout params suited to that container.
    // Attaching is left false and done by hand below, so the value returned is always the new root
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach. A layout missing a view therefore throws even though
    // its root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // Every lookup assigns id first, so after an early exit it still holds the ID of the view that
    // was not found.
    int id;
    // Labeled block used as a single early exit. The first null lookup breaks straight to the
    // throw and skips the rest. Because the order is fixed, if both currentStreakCount and
    // weekUrgesCount were missing, only currentStreakCount would be reported.
    missingId: {
      id = R.id.currentStreakCount;
      // The generic lookup takes its type from this variable. A view with this ID but an unrelated
      // class fails with ClassCastException rather than being reported as missing.
      TextView currentStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakCount == null) {
        break missingId;
      }

      id = R.id.logUrgeButton;
      MaterialButton logUrgeButton = ViewBindings.findChildViewById(rootView, id);
      if (logUrgeButton == null) {
        break missingId;
      }

      id = R.id.longestStreakCount;
      TextView longestStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (longestStreakCount == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.noTriggersText;
      TextView noTriggersText = ViewBindings.findChildViewById(rootView, id);
      if (noTriggersText == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.totalDaysCount;
      TextView totalDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (totalDaysCount == null) {
        break missingId;
      }

      id = R.id.triggersRecyclerView;
      RecyclerView triggersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (triggersRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewAnalyticsButton;
      MaterialButton viewAnalyticsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalyticsButton == null) {
        break missingId;
      }

      id = R.id.viewUrgeHistoryButton;
      MaterialButton viewUrgeHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewUrgeHistoryButton == null) {
        break missingId;
      }

      id = R.id.weekChallengesCount;
      TextView weekChallengesCount = ViewBindings.findChildViewById(rootView, id);
      if (weekChallengesCount == null) {
        break missingId;
      }

      id = R.id.weekPointsCount;
      TextView weekPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (weekPointsCount == null) {
        break missingId;
      }

      id = R.id.weekUrgesCount;
      TextView weekUrgesCount = ViewBindings.findChildViewById(rootView, id);
      if (weekUrgesCount == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded. The cast throws ClassCastException
      // if the given root is not a LinearLayout.
      return new FragmentProgressBinding((LinearLayout) rootView, currentStreakCount, logUrgeButton,
          longestStreakCount, menuButton, noTriggersText, profileIcon, totalDaysCount,
          triggersRecyclerView, viewAnalyticsButton, viewUrgeHistoryButton, weekChallengesCount,
          weekPointsCount, weekUrgesCount);
    }
    // getResourceName returns the full package:type/entry form of the failing ID, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
