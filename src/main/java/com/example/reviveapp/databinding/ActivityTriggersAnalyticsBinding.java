/*
 * Exposes the triggers-analytics screen: a LinearLayout root with summary text views for urge
 * count, average intensity and success rate, a period title, a toggle group, daily, weekly and
 * monthly buttons, a back image, an empty-state text and a recycler view. Both inflate overloads
 * end in bind, which resolves all eleven children by id in a fixed order and throws
 * NullPointerException naming the first one not found. Callers read the views through public final
 * fields, which do not change for the life of the binding.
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
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityTriggersAnalyticsBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, while every child view is a public
   * final field set once in the private constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgIntensity;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton dailyButton;

  @NonNull
  public final MaterialButton monthlyButton;

  @NonNull
  public final TextView noTriggersText;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final TextView successRatePercent;

  @NonNull
  public final MaterialButtonToggleGroup timeFilterGroup;

  @NonNull
  public final TextView totalUrgesCount;

  @NonNull
  public final RecyclerView triggersRecyclerView;

  @NonNull
  public final MaterialButton weeklyButton;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null
   * before calling it.
   */
  private ActivityTriggersAnalyticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgIntensity, @NonNull ImageView backButton,
      @NonNull MaterialButton dailyButton, @NonNull MaterialButton monthlyButton,
      @NonNull TextView noTriggersText, @NonNull TextView periodTitle,
      @NonNull TextView successRatePercent, @NonNull MaterialButtonToggleGroup timeFilterGroup,
      @NonNull TextView totalUrgesCount, @NonNull RecyclerView triggersRecyclerView,
      @NonNull MaterialButton weeklyButton) {
    this.rootView = rootView;
    this.avgIntensity = avgIntensity;
    this.backButton = backButton;
    this.dailyButton = dailyButton;
    this.monthlyButton = monthlyButton;
    this.noTriggersText = noTriggersText;
    this.periodTitle = periodTitle;
    this.successRatePercent = successRatePercent;
    this.timeFilterGroup = timeFilterGroup;
    this.totalUrgesCount = totalUrgesCount;
    this.triggersRecyclerView = triggersRecyclerView;
    this.weeklyButton = weeklyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriggersAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriggersAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. A null
    // parent is therefore acceptable only in the unattached case, which is how the single-argument
    // overload calls this method.
    View root = inflater.inflate(R.layout.activity_triggers_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTriggersAnalyticsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in alphabetical order of field name, and that order decides which id is
    // reported. With weeklyButton and dailyButton both missing, the break at dailyButton fires
    // first and the message names dailyButton.
    missingId: {
      id = R.id.avgIntensity;
      TextView avgIntensity = ViewBindings.findChildViewById(rootView, id);
      if (avgIntensity == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dailyButton;
      MaterialButton dailyButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyButton == null) {
        break missingId;
      }

      id = R.id.monthlyButton;
      MaterialButton monthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyButton == null) {
        break missingId;
      }

      id = R.id.noTriggersText;
      TextView noTriggersText = ViewBindings.findChildViewById(rootView, id);
      if (noTriggersText == null) {
        break missingId;
      }

      id = R.id.periodTitle;
      TextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.successRatePercent;
      TextView successRatePercent = ViewBindings.findChildViewById(rootView, id);
      if (successRatePercent == null) {
        break missingId;
      }

      id = R.id.timeFilterGroup;
      // Finding the toggle group does not confirm the three buttons; each button is checked
      // separately by its own id.
      MaterialButtonToggleGroup timeFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterGroup == null) {
        break missingId;
      }

      id = R.id.totalUrgesCount;
      TextView totalUrgesCount = ViewBindings.findChildViewById(rootView, id);
      if (totalUrgesCount == null) {
        break missingId;
      }

      id = R.id.triggersRecyclerView;
      RecyclerView triggersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (triggersRecyclerView == null) {
        break missingId;
      }

      id = R.id.weeklyButton;
      MaterialButton weeklyButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The LinearLayout cast fails with
      // ClassCastException if the layout root has another type.
      return new ActivityTriggersAnalyticsBinding((LinearLayout) rootView, avgIntensity, backButton,
          dailyButton, monthlyButton, noTriggersText, periodTitle, successRatePercent,
          timeFilterGroup, totalUrgesCount, triggersRecyclerView, weeklyButton);
    }
    // The integer id is converted to its resource name so the exception points at the exact view
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
