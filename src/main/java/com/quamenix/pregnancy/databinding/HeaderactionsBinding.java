/*
 * Binds the headeractions layout, whose LinearLayout root holds an app-name MyTextView, a circular
 * profile image and five ImageViews (ourapps, post_view, rate, settingsIcon, sharebtn). inflate
 * and bind work as a pair: inflate produces the root, and bind resolves the seven children in a
 * fixed order. bind returns an instance only when every child exists and throws otherwise.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.MyTextView;
import com.quamenix.pregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView appName;

  @NonNull
  public final ImageView ourapps;

  @NonNull
  public final ImageView postView;

  @NonNull
  public final CircleImageView profileView;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView sharebtn;

  private HeaderactionsBinding(@NonNull LinearLayout rootView, @NonNull MyTextView appName,
      @NonNull ImageView ourapps, @NonNull ImageView postView,
      @NonNull CircleImageView profileView, @NonNull ImageView rate,
      @NonNull ImageView settingsIcon, @NonNull ImageView sharebtn) {
    this.rootView = rootView;
    this.appName = appName;
    this.ourapps = ourapps;
    this.postView = postView;
    this.profileView = profileView;
    this.rate = rate;
    this.settingsIcon = settingsIcon;
    this.sharebtn = sharebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; attachment happens on the
    // next lines when requested, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.headeractions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderactionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before the null check, so a break carries out the id that failed.
    // For example, if appName, ourapps and post_view are found but profile_view is not, the
    // exception names profile_view and rate, settingsIcon and sharebtn are never looked up.
    missingId: {
      id = R.id.appName;
      MyTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.ourapps;
      ImageView ourapps = ViewBindings.findChildViewById(rootView, id);
      if (ourapps == null) {
        break missingId;
      }

      id = R.id.post_view;
      ImageView postView = ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      id = R.id.profile_view;
      CircleImageView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      ImageView sharebtn = ViewBindings.findChildViewById(rootView, id);
      if (sharebtn == null) {
        break missingId;
      }

      // All seven lookups succeeded here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new HeaderactionsBinding((LinearLayout) rootView, appName, ourapps, postView,
          profileView, rate, settingsIcon, sharebtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every field of a returned instance non-null,
    // matching the @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
