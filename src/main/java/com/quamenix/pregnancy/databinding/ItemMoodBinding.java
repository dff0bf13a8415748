/*
 * Binds the mood item layout, a LinearLayout with a mood name text and a mood image, to final
 * fields. Both inflate overloads end in bind, which resolves the two children by id and throws
 * NullPointerException naming the first one it cannot find.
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

public final class ItemMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView moodName;

  @NonNull
  public final ImageView moodRes;

  private ItemMoodBinding(@NonNull LinearLayout rootView, @NonNull MyTextView moodName,
      @NonNull ImageView moodRes) {
    this.rootView = rootView;
    this.moodName = moodName;
    this.moodRes = moodRes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Attaching, when asked, is done
    // afterwards by addView, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    missingId: {
      // The name is checked before the image, so if both are absent the message names mood_name.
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

      // The LinearLayout cast ties getRoot's return type to the layout's root element.
      return new ItemMoodBinding((LinearLayout) rootView, moodName, moodRes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
