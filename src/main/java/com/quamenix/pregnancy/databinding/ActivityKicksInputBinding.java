/*
 * Declares the typed view fields for the kick counting layout and the static factories that
 * produce the binding. Each inflate or bind overload without a component fetches DataBindingUtil's
 * default component and defers to its deprecated twin. That twin calls into ViewDataBinding with
 * R.layout.activity_kicks_input. A subclass such as ActivityKicksInputBindingImpl fills the final
 * fields through the protected constructor, so callers only read the views.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamenix.pregnancy.R;

/**
 * Data-binding class for activity_kicks_input: the live kick counting session.
 * Instances come only from the inflate and bind methods below.
 */
public abstract class ActivityKicksInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView clPreSession;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFirstKick;

  @NonNull
  public final TextView tvKicks;

  @NonNull
  public final TextView tvLastKick;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it must track; the
   * subclass passes 0. Each view argument is stored as given in the field of the same name.
   */
  protected ActivityKicksInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnComplete, Button btnMinus, Button btnPlus, Button btnReset,
      TextView clPreSession, LinearLayout llCounter, TextView tvDate, TextView tvFirstKick,
      TextView tvKicks, TextView tvLastKick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnReset = btnReset;
    this.clPreSession = clPreSession;
    this.llCounter = llCounter;
    this.tvDate = tvDate;
    this.tvFirstKick = tvFirstKick;
    this.tvKicks = tvKicks;
    this.tvLastKick = tvLastKick;
  }

  @NonNull
  public static ActivityKicksInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form: resolves the default component and hands off to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKicksInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the inflated tree
    // joins root only when attachToRoot is true.
    return ViewDataBinding.<ActivityKicksInputBinding>inflateInternal(inflater, R.layout.activity_kicks_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKicksInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKicksInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply and the caller must add the root
    // view itself.
    return ViewDataBinding.<ActivityKicksInputBinding>inflateInternal(inflater, R.layout.activity_kicks_input, null, false, component);
  }

  public static ActivityKicksInputBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKicksInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view; the result is
    // cast to this type.
    return (ActivityKicksInputBinding)bind(component, view, R.layout.activity_kicks_input);
  }
}
