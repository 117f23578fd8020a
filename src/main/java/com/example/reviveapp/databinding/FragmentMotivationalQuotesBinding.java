/*
 * Collects the eight named child views of the fragment_motivational_quotes layout into one binding
 * object with a typed field for each. The inflate overloads create the layout and, when asked,
 * attach it to a parent, then delegate to bind. bind finds each view by id. It throws a
 * NullPointerException naming the first missing one, or else constructs the binding with every
 * field set.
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

public final class FragmentMotivationalQuotesBinding implements ViewBinding {
  /**
   * Layout root kept private and returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final MaterialButton favoriteButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final MaterialButton nextQuoteButton;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final MaterialButton randomQuoteButton;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Callers go through bind, which guarantees that none of these arguments is null.
   */
  private FragmentMotivationalQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorText, @NonNull TextView categoryText,
      @NonNull MaterialButton favoriteButton, @NonNull ImageView menuButton,
      @NonNull MaterialButton nextQuoteButton, @NonNull TextView quoteText,
      @NonNull MaterialButton randomQuoteButton, @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.favoriteButton = favoriteButton;
    this.menuButton = menuButton;
    this.nextQuoteButton = nextQuoteButton;
    this.quoteText = quoteText;
    this.randomQuoteButton = randomQuoteButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotivationalQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotivationalQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and attaches by hand below, so the value passed to bind is the
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.fragment_motivational_quotes, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotivationalQuotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup jumps past the return at the end of this block to the exception code that
    // follows it.
    missingId: {
      id = R.id.authorText;
      // Searches the descendants of rootView only; if this id belongs to a view that is not a
      // TextView, the assignment throws ClassCastException.
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      MaterialButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nextQuoteButton;
      MaterialButton nextQuoteButton = ViewBindings.findChildViewById(rootView, id);
      if (nextQuoteButton == null) {
        break missingId;
      }

      // If both quoteText and shareButton were missing, only quoteText is reported, because this
      // lookup breaks out before shareButton is tried.
      id = R.id.quoteText;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.randomQuoteButton;
      MaterialButton randomQuoteButton = ViewBindings.findChildViewById(rootView, id);
      if (randomQuoteButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Runs only when all eight views were found, and requires the layout root to be a
      // LinearLayout for the cast to succeed.
      return new FragmentMotivationalQuotesBinding((LinearLayout) rootView, authorText, categoryText,
          favoriteButton, menuButton, nextQuoteButton, quoteText, randomQuoteButton, shareButton);
    }
    // Names the id of the failed lookup, still held in id, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
