/*
 * Declares the view fields of the kicks detail layout on top of ViewDataBinding; the data binding
 * runtime builds the concrete object for R.layout.activity_kicks_detail, and
 * ActivityKicksDetailBindingImpl extends this class. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * twin, which takes a component explicitly. The fields are final and set once through the
 * protected constructor.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamenix.pregnancy.R;

/**
 * Data-binding class for activity_kicks_detail: the saved kick sessions and the bottom sheet that edits one.
 * Instances come only from the inflate and bind methods below.
 */
public abstract class ActivityKicksDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final RecyclerView rvKicksRecord;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvNoOfKicks;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  /**
   * _localFieldCount is the number of observed objects that the binding tracks. The subclass
   * passes 0, since this layout observes nothing.
   */
  protected ActivityKicksDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheet, ImageView btnBack, Button btnDelete, Button btnUpdate,
      ImageView ivAdd, ImageView ivMinus, RecyclerView rvKicksRecord, TextView tvDate1,
      TextView tvDate2, TextView tvNoOfKicks, TextView tvTime1, TextView tvTime2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.rvKicksRecord = rvKicksRecord;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvNoOfKicks = tvNoOfKicks;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @NonNull
  public static ActivityKicksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was last passed to DataBindingUtil.setDefaultComponent,
    // or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKicksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honouring attachToRoot, and returns the
    // binding that the runtime creates for it.
    return ViewDataBinding.<ActivityKicksDetailBinding>inflateInternal(inflater, R.layout.activity_kicks_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKicksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKicksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes wait until the caller attaches the
    // view.
    return ViewDataBinding.<ActivityKicksDetailBinding>inflateInternal(inflater, R.layout.activity_kicks_detail, null, false, component);
  }

  public static ActivityKicksDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as the one set through setContentView, instead
    // of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKicksDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id; the result is cast to this class.
    return (ActivityKicksDetailBinding)bind(component, view, R.layout.activity_kicks_detail);
  }
}
