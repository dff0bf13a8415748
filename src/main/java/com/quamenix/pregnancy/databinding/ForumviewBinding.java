/*
 * Holds direct references to the forumview layout's views under a RelativeLayout root: a post
 * card, camera and navigation images, a floating button, a progress bar, a RecyclerView, a
 * circular profile image, a search field and a SwipeRefreshLayout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id in a fixed
 * order and either returns a fully populated instance or throws.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quamenix.pregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ForumviewBinding implements ViewBinding {
  /**
   * Kept private so the root is read only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addPost;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ProgressBar idProgressBar;

  @NonNull
  public final RecyclerView idRVCourses;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ForumviewBinding(@NonNull RelativeLayout rootView, @NonNull CardView addPost,
      @NonNull ImageView camera, @NonNull FloatingActionButton floatingActionButton,
      @NonNull ProgressBar idProgressBar, @NonNull RecyclerView idRVCourses,
      @NonNull ImageView navigation, @NonNull CircleImageView profileImage,
      @NonNull EditText search, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addPost = addPost;
    this.camera = camera;
    this.floatingActionButton = floatingActionButton;
    this.idProgressBar = idProgressBar;
    this.idRVCourses = idRVCourses;
    this.navigation = navigation;
    this.profileImage = profileImage;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below makes inflate return the layout's own root,
    // which is what bind must receive; the parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.forumview, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the first id
    // that was not found. For example, if add_post is found but camera is not, the message names
    // camera and the remaining lookups are skipped.
    missingId: {
      id = R.id.add_post;
      CardView addPost = ViewBindings.findChildViewById(rootView, id);
      if (addPost == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.idProgressBar;
      ProgressBar idProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBar == null) {
        break missingId;
      }

      id = R.id.idRVCourses;
      RecyclerView idRVCourses = ViewBindings.findChildViewById(rootView, id);
      if (idRVCourses == null) {
        break missingId;
      }

      id = R.id.navigation;
      ImageView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ForumviewBinding((RelativeLayout) rootView, addPost, camera,
          floatingActionButton, idProgressBar, idRVCourses, navigation, profileImage, search,
          swipeRefresh);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.quamenix.pregnancy:id/search".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every instance that bind returns has all its fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
