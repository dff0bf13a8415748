/*
 * Binds the whatsappmessage layout and exposes its three MyTextView children for content, time and
 * week under a LinearLayout root. Both inflate overloads lead to bind, which finds the children by
 * id and fails on the first one missing.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.MyTextView;
import com.quamenix.pregnancy.R;

public final class WhatsappmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView messageContent;

  @NonNull
  public final MyTextView messageTime;

  @NonNull
  public final MyTextView messageWeek;

  private WhatsappmessageBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView messageContent, @NonNull MyTextView messageTime,
      @NonNull MyTextView messageWeek) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageTime = messageTime;
    this.messageWeek = messageWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. parent only lends
    // layout params and is attached afterwards if attachToParent asks for it.
    View root = inflater.inflate(R.layout.whatsappmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappmessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups go content, then time, then week. A miss jumps past the constructor with id
    // still naming the absent view: if only message_time is missing, the exception names
    // R.id.message_time.
    missingId: {
      id = R.id.message_content;
      MyTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_time;
      MyTextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_week;
      MyTextView messageWeek = ViewBindings.findChildViewById(rootView, id);
      if (messageWeek == null) {
        break missingId;
      }

      // This runs only after all three children resolved, and it fails with a ClassCastException
      // if the root is not a LinearLayout.
      return new WhatsappmessageBinding((LinearLayout) rootView, messageContent, messageTime,
          messageWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
