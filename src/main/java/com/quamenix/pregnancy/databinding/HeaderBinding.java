/*
 * Binds the header layout, a RelativeLayout holding an ImageView and two MyTextView fields for a
 * profile name and address. inflate builds the tree and calls bind, which finds the three children
 * in order and throws on the first missing one.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.MyTextView;
import com.quamenix.pregnancy.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleView;

  @NonNull
  public final MyTextView profileAddress;

  @NonNull
  public final MyTextView profileName;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circleView,
      @NonNull MyTextView profileAddress, @NonNull MyTextView profileName) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.profileAddress = profileAddress;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the value passed to bind is
    // always the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if circleView is found but profile_address is not, the break
    // leaves id at profile_address, and the message names that view.
    missingId: {
      id = R.id.circleView;
      ImageView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.profile_address;
      MyTextView profileAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profile_name;
      MyTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Built only after all three views were found; the cast requires the root to be a
      // RelativeLayout.
      return new HeaderBinding((RelativeLayout) rootView, circleView, profileAddress, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
