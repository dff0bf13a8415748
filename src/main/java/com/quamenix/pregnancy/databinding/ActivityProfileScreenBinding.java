/*
 * Gives typed access to the ten views of the profile layout and its LinearLayout root through view
 * binding. inflate always inflates detached, adds the root to the parent only when asked, and
 * hands it to bind. bind resolves each id in order, back first and txt_save last, and builds the
 * binding only when all are found. The first missing id ends the lookup and is reported by
 * resource name. name comes back as an EditText and profileImage as a CircleImageView, so callers
 * need no casts.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handles to R.layout.activity_profile_screen, the signed-in user's profile.
 */
public final class ActivityProfileScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout followLl;

  @NonNull
  public final TextView followersTxt;

  @NonNull
  public final TextView followingsTxt;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView myPosts;

  @NonNull
  public final EditText name;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtSave;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityProfileScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView email, @NonNull LinearLayout followLl, @NonNull TextView followersTxt,
      @NonNull TextView followingsTxt, @NonNull TextView logout, @NonNull TextView myPosts,
      @NonNull EditText name, @NonNull CircleImageView profileImage, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.followLl = followLl;
    this.followersTxt = followersTxt;
    this.followingsTxt = followingsTxt;
    this.logout = logout;
    this.myPosts = myPosts;
    this.name = name;
    this.profileImage = profileImage;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so parent only supplies layout params
    // and the add happens below. A null parent together with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break id names the view that was not found. For
    // example, if only txt_save is missing, all nine earlier lookups succeed and the message names
    // txt_save.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.follow_ll;
      LinearLayout followLl = ViewBindings.findChildViewById(rootView, id);
      if (followLl == null) {
        break missingId;
      }

      id = R.id.followers_txt;
      TextView followersTxt = ViewBindings.findChildViewById(rootView, id);
      if (followersTxt == null) {
        break missingId;
      }

      id = R.id.followings_txt;
      TextView followingsTxt = ViewBindings.findChildViewById(rootView, id);
      if (followingsTxt == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.myPosts;
      TextView myPosts = ViewBindings.findChildViewById(rootView, id);
      if (myPosts == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // findChildViewById is generic, so the CircleImageView type is checked at this assignment; a
      // view of another type under this id throws ClassCastException.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // Every lookup has succeeded here; rootView must be a LinearLayout for the cast to pass.
      return new ActivityProfileScreenBinding((LinearLayout) rootView, back, email, followLl,
          followersTxt, followingsTxt, logout, myPosts, name, profileImage, txtSave);
    }
    // Reached only through a break. The throw reports the missing id by name instead of leaving a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
