/*
 * Holds typed references to the follow screen's back arrow, its ViewPager container and its
 * TabLayout. inflate builds the tree from R.layout.activity_follow and hands it to bind. bind
 * finds the three ids in turn and either returns the binding or throws, naming the first id that
 * is missing. The layout's top element must be a LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quamenix.pregnancy.R;

/**
 * Typed handles to R.layout.activity_follow: the followers and following tabs over one pager.
 */
public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull ViewPager container, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps root as the inflated layout; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the error path, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.container;
      // A view with id container that is not a ViewPager fails here with ClassCastException, not
      // with the missing-id message.
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityFollowBinding((LinearLayout) rootView, backArrow, container, tabLayout);
    }
    // Gives the full name of the missing id, for example com.quamenix.pregnancy:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
