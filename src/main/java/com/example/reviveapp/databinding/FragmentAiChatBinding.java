/*
 * Binds the fragment_ai_chat layout to typed fields. inflate builds the tree and passes its root
 * to bind, which looks up seven required views by id and then calls the private constructor. A
 * missing view stops binding at the first miss with a NullPointerException naming its id. A
 * returned binding therefore always has every field non-null.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Created only through bind. Fields are final, so a binding refers to one inflated tree for its
 * whole life.
 */
public final class FragmentAiChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final TextInputEditText messageInput;

  /**
   * This and typingIndicator are LinearLayouts like the root, but each is a separate view found by
   * its own id, not the root itself.
   */
  @NonNull
  public final LinearLayout quickResponsesContainer;

  @NonNull
  public final HorizontalScrollView quickResponsesScrollView;

  @NonNull
  public final FloatingActionButton sendButton;

  @NonNull
  public final LinearLayout typingIndicator;

  private FragmentAiChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView chatRecyclerView, @NonNull TextInputEditText messageInput,
      @NonNull LinearLayout quickResponsesContainer,
      @NonNull HorizontalScrollView quickResponsesScrollView,
      @NonNull FloatingActionButton sendButton, @NonNull LinearLayout typingIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatRecyclerView = chatRecyclerView;
    this.messageInput = messageInput;
    this.quickResponsesContainer = quickResponsesContainer;
    this.quickResponsesScrollView = quickResponsesScrollView;
    this.sendButton = sendButton;
    this.typingIndicator = typingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is inflated without attaching so the
   * result is the layout root, then added by hand before binding.
   */
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical order of id names. For example, if messageInput and sendButton are
   * both absent, only messageInput is reported.
   */
  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id holds its resource id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.quickResponsesContainer;
      LinearLayout quickResponsesContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickResponsesContainer == null) {
        break missingId;
      }

      id = R.id.quickResponsesScrollView;
      HorizontalScrollView quickResponsesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (quickResponsesScrollView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FloatingActionButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.typingIndicator;
      LinearLayout typingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the given view is of another type.
      return new FragmentAiChatBinding((LinearLayout) rootView, backButton, chatRecyclerView,
          messageInput, quickResponsesContainer, quickResponsesScrollView, sendButton,
          typingIndicator);
    }
    // Runs only through a break above, with id holding the first id that wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
