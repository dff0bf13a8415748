/*
 * Declares the five typed view fields of the tools layout, an AdView among them, and the static
 * factories for this data binding. Each overload without a component adds DataBindingUtil's
 * default component and defers to a deprecated twin. That twin inflates or binds against
 * R.layout.activity_tools. A subclass such as ActivityToolsBindingImpl supplies the views through
 * the protected constructor.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.quamenix.pregnancy.R;

/**
 * Data-binding class for activity_tools: the tools menu rows over the banner.
 * Instances come only from the inflate and bind methods below.
 */
public abstract class ActivityToolsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView chineseCal;

  @NonNull
  public final TextView llHospitalBags;

  @NonNull
  public final TextView llKickCounter;

  /**
   * View arguments arrive in field declaration order, already cast by the subclass;
   * _localFieldCount sizes ViewDataBinding's observer tracking.
   */
  protected ActivityToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView btnBack, TextView chineseCal, TextView llHospitalBags,
      TextView llKickCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnBack = btnBack;
    this.chineseCal = chineseCal;
    this.llHospitalBags = llHospitalBags;
    this.llKickCounter = llKickCounter;
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the tools layout and returns its binding, joining root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityToolsBinding>inflateInternal(inflater, R.layout.activity_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent layout params apply, and the caller adds the root view.
    return ViewDataBinding.<ActivityToolsBinding>inflateInternal(inflater, R.layout.activity_tools, null, false, component);
  }

  public static ActivityToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library to build the tools binding for an already inflated view.
    return (ActivityToolsBinding)bind(component, view, R.layout.activity_tools);
  }
}
