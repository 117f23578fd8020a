/*
 * Binds the item_chat_message_ai layout, exposing its LinearLayout root and two text views, one
 * for the message body and one for its time. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves both children by ID before constructing the holder
 * and throws a NullPointerException naming any ID it cannot find.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;

public final class ItemChatMessageAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  private ItemChatMessageAiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the row; a parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_chat_message_ai, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageAiBinding bind(@NonNull View rootView) {
    int id;
    // If messageText is missing, messageTime is never looked up and the error names messageText.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException rather than
      // the missing-view error.
      return new ItemChatMessageAiBinding((LinearLayout) rootView, messageText, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
