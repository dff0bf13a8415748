/*
 * Exposes the fragment_mom_hospital_bag layout's views as typed fields over ViewDataBinding: a
 * save button, an input ConstraintLayout, an item EditText, a RecyclerView and a Spinner.
 * Instances are built by the data binding library when the static inflate or bind methods hand it
 * this layout's id. The component-free overloads supply DataBindingUtil's default component and
 * delegate to the deprecated overloads, so both paths end in the same library call.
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

public abstract class FragmentMomHospitalBagBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etItem;

  @NonNull
  public final RecyclerView momRecycle;

  @NonNull
  public final Spinner spinner;

  /**
   * Saves the located views in the final fields after handing component, root and local field
   * count to the superclass.
   */
  protected FragmentMomHospitalBagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ConstraintLayout clInput, EditText etItem,
      RecyclerView momRecycle, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clInput = clInput;
    this.etItem = etItem;
    this.momRecycle = momRecycle;
    this.spinner = spinner;
  }

  @NonNull
  public static FragmentMomHospitalBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so this public overload and the deprecated one share a
    // single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomHospitalBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMomHospitalBagBinding>inflateInternal(inflater, R.layout.fragment_mom_hospital_bag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMomHospitalBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomHospitalBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the view detached for the caller
    // to place.
    return ViewDataBinding.<FragmentMomHospitalBagBinding>inflateInternal(inflater, R.layout.fragment_mom_hospital_bag, null, false, component);
  }

  public static FragmentMomHospitalBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomHospitalBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_mom_hospital_bag, because that layout id is what the
    // library uses to pick the binding it builds.
    return (FragmentMomHospitalBagBinding)bind(component, view, R.layout.fragment_mom_hospital_bag);
  }
}
