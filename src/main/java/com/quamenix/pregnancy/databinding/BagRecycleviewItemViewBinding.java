/*
 * Binds one bag_recycleview_item_view row, rooted in a RelativeLayout, to typed fields for its two
 * text views, its check box and its delete image. Either inflate method builds the row and hands
 * it to bind, which looks up all four children and creates an instance only if none is missing.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

public final class BagRecycleviewItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivDelete;

  private BagRecycleviewItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView catName, @NonNull CheckBox checkBox, @NonNull TextView itemName,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.catName = catName;
    this.checkBox = checkBox;
    this.itemName = itemName;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagRecycleviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and a false flag, the row gets layout parameters from that parent but is not
   * added to it; a true flag adds it through addView before binding.
   */
  @NonNull
  public static BagRecycleviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bag_recycleview_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagRecycleviewItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so only one missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.cat_name;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a view of another type passed to
      // bind throws ClassCastException here.
      return new BagRecycleviewItemViewBinding((RelativeLayout) rootView, catName, checkBox,
          itemName, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
