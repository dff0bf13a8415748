/*
 * Binds the introtwo layout: a LinearLayout root with a DatePicker and two RadioButtons,
 * dobRadioBtn and lmpRadioBtn. inflate builds the tree and calls bind, which resolves the three
 * children in order. bind returns an instance only when all three are present.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

public final class IntrotwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RadioButton dobRadioBtn;

  @NonNull
  public final RadioButton lmpRadioBtn;

  private IntrotwoBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull RadioButton dobRadioBtn, @NonNull RadioButton lmpRadioBtn) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dobRadioBtn = dobRadioBtn;
    this.lmpRadioBtn = lmpRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntrotwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntrotwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.introtwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Receives the inflated root, not the parent, because inflate was called with attachToRoot
    // false.
    return bind(root);
  }

  @NonNull
  public static IntrotwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; if datePicker and dobRadioBtn are found but lmpRadioBtn is
    // not, the exception message names lmpRadioBtn.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dobRadioBtn;
      RadioButton dobRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dobRadioBtn == null) {
        break missingId;
      }

      id = R.id.lmpRadioBtn;
      RadioButton lmpRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (lmpRadioBtn == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for this cast to succeed.
      return new IntrotwoBinding((LinearLayout) rootView, datePicker, dobRadioBtn, lmpRadioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
