/*
 * Declares typed view fields for the fragment_child_hospital_bag layout on top of the data binding
 * library's ViewDataBinding: a save button, a RecyclerView, an input ConstraintLayout, an item
 * EditText and a Spinner. The class is abstract, so callers obtain instances through the static
 * inflate and bind methods, which route through ViewDataBinding with this layout's resource id.
 * The overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamenix.pregnancy.R;

public abstract class FragmentChildHospitalBagBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView childRecycle;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etItem;

  @NonNull
  public final Spinner spinner;

  /**
   * Stores the views the library has already located; the component, root and local field count go
   * unchanged to ViewDataBinding.
   */
  protected FragmentChildHospitalBagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, RecyclerView childRecycle, ConstraintLayout clInput,
      EditText etItem, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.childRecycle = childRecycle;
    this.clInput = clInput;
    this.etItem = etItem;
    this.spinner = spinner;
  }

  @NonNull
  public static FragmentChildHospitalBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildHospitalBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to the library, unlike the view-binding classes in
    // this package, which add the view to the parent themselves.
    return ViewDataBinding.<FragmentChildHospitalBagBinding>inflateInternal(inflater, R.layout.fragment_child_hospital_bag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildHospitalBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildHospitalBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChildHospitalBagBinding>inflateInternal(inflater, R.layout.fragment_child_hospital_bag, null, false, component);
  }

  public static FragmentChildHospitalBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildHospitalBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id tells
    // the library which binding to build for this view.
    return (FragmentChildHospitalBagBinding)bind(component, view, R.layout.fragment_child_hospital_bag);
  }
}
