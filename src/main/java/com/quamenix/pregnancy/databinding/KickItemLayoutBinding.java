/*
 * Binds the kick-record row: a ConstraintLayout root holding a LinearLayout, text views for date,
 * duration, first kick, kick count and last kick, and a plain View. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves all seven children in a fixed order and
 * either builds the binding or throws with the first absent id. The fields are final, so a binding
 * keeps pointing at the same views for its lifetime.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

public final class KickItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFirstKick;

  @NonNull
  public final TextView tvKicks;

  @NonNull
  public final TextView tvLastKick;

  /**
   * Typed as plain View, so bind accepts any view class under the view1 id, and only its absence
   * is checked.
   */
  @NonNull
  public final View view1;

  private KickItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvFirstKick,
      @NonNull TextView tvKicks, @NonNull TextView tvLastKick, @NonNull View view1) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvFirstKick = tvFirstKick;
    this.tvKicks = tvKicks;
    this.tvLastKick = tvLastKick;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KickItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KickItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root rather than parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.kick_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KickItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    // The order here decides the reported id. With ll present but both tv_duration and tv_kicks
    // absent, the break happens at tv_duration and that name is reported.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_first_kick;
      TextView tvFirstKick = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstKick == null) {
        break missingId;
      }

      id = R.id.tv_kicks;
      TextView tvKicks = ViewBindings.findChildViewById(rootView, id);
      if (tvKicks == null) {
        break missingId;
      }

      id = R.id.tv_last_kick;
      TextView tvLastKick = ViewBindings.findChildViewById(rootView, id);
      if (tvLastKick == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned non-null; the root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new KickItemLayoutBinding((ConstraintLayout) rootView, ll, tvDate, tvDuration,
          tvFirstKick, tvKicks, tvLastKick, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
