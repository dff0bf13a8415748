/*
 * Binds the mood-percentage row: a count text, a mood name text, a mood image and a Material
 * linear progress indicator under a LinearLayout root. inflate inflates the layout and hands its
 * root to bind. bind resolves four children in order and either returns the binding or throws with
 * the first absent id.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quamenix.pregnancy.MyTextView;
import com.quamenix.pregnancy.R;

public final class ItemMoodPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView moodCount;

  @NonNull
  public final MyTextView moodName;

  @NonNull
  public final ImageView moodRes;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private ItemMoodPercentBinding(@NonNull LinearLayout rootView, @NonNull MyTextView moodCount,
      @NonNull MyTextView moodName, @NonNull ImageView moodRes,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.moodCount = moodCount;
    this.moodName = moodName;
    this.moodRes = moodRes;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view handed to bind is this layout's root; addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mood_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodPercentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    // Any null lookup breaks to the code after this block, so reaching the return means all four
    // views were found.
    missingId: {
      id = R.id.mood_count;
      MyTextView moodCount = ViewBindings.findChildViewById(rootView, id);
      if (moodCount == null) {
        break missingId;
      }

      id = R.id.mood_name;
      MyTextView moodName = ViewBindings.findChildViewById(rootView, id);
      if (moodName == null) {
        break missingId;
      }

      id = R.id.mood_res;
      ImageView moodRes = ViewBindings.findChildViewById(rootView, id);
      if (moodRes == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Assigning to LinearProgressIndicator means a view with this id of a different class fails
      // with ClassCastException, not with the missing-view error.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemMoodPercentBinding((LinearLayout) rootView, moodCount, moodName, moodRes,
          progressBar);
    }
    // With mood_count and mood_res both absent, the break happens at the first lookup, so the
    // message names mood_count only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
