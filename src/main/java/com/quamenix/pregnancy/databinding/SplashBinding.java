/*
 * Binds R.layout.splash, whose RelativeLayout root holds an image child. inflate creates the tree
 * and calls bind. bind requires the child with id splashImg and throws a NullPointerException
 * naming that id when it is absent. splashView and getRoot both give the root itself.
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

import com.quamenix.pregnancy.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final RelativeLayout splashView;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashImg,
      @NonNull RelativeLayout splashView) {
    this.rootView = rootView;
    this.splashImg = splashImg;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Only splashImg needs a lookup, because the other field is the root.
    missingId: {
      id = R.id.splashImg;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      // findChildViewById never matches the root view itself, so splashView is taken by a cast. A
      // root of another type throws ClassCastException here.
      RelativeLayout splashView = (RelativeLayout) rootView;

      return new SplashBinding((RelativeLayout) rootView, splashImg, splashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
