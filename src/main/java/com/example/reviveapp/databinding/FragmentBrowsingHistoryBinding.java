/*
 * Binds the fragment_browsing_history layout to typed fields for six required views. inflate
 * creates the tree, optionally attaches it, then calls bind. bind finds each view by id and builds
 * the binding only when all six exist. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, so every public field is non-null.
 */
public final class FragmentBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearHistoryButton;

  /**
   * filterAllButton, filterTodayButton and filterWeekButton are three separate views, each found
   * by its own id.
   */
  @NonNull
  public final MaterialButton filterAllButton;

  @NonNull
  public final MaterialButton filterTodayButton;

  @NonNull
  public final MaterialButton filterWeekButton;

  @NonNull
  public final RecyclerView historyRecyclerView;

  private FragmentBrowsingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView clearHistoryButton,
      @NonNull MaterialButton filterAllButton, @NonNull MaterialButton filterTodayButton,
      @NonNull MaterialButton filterWeekButton, @NonNull RecyclerView historyRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearHistoryButton = clearHistoryButton;
    this.filterAllButton = filterAllButton;
    this.filterTodayButton = filterTodayButton;
    this.filterWeekButton = filterWeekButton;
    this.historyRecyclerView = historyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not applied by LayoutInflater.
   */
  @NonNull
  public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflating with attach false returns the layout
   * root itself, which is then added by hand.
   */
  @NonNull
  public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id names. For example, if clearHistoryButton and
   * historyRecyclerView are both absent, clearHistoryButton is the one reported.
   */
  @NonNull
  public static FragmentBrowsingHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id holds its resource id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearHistoryButton;
      ImageView clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.filterAllButton;
      MaterialButton filterAllButton = ViewBindings.findChildViewById(rootView, id);
      if (filterAllButton == null) {
        break missingId;
      }

      id = R.id.filterTodayButton;
      MaterialButton filterTodayButton = ViewBindings.findChildViewById(rootView, id);
      if (filterTodayButton == null) {
        break missingId;
      }

      id = R.id.filterWeekButton;
      MaterialButton filterWeekButton = ViewBindings.findChildViewById(rootView, id);
      if (filterWeekButton == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that isn't a LinearLayout throws
      // ClassCastException here.
      return new FragmentBrowsingHistoryBinding((LinearLayout) rootView, backButton,
          clearHistoryButton, filterAllButton, filterTodayButton, filterWeekButton,
          historyRecyclerView);
    }
    // id still holds the failed lookup, because each break happens right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
