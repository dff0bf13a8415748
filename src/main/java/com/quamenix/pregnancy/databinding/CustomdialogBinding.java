/*
 * Binds the customdialog layout, a RelativeLayout root holding a close button, a MyTextView, an
 * ImageView and a plain View, to typed fields. Instances come only from bind, reached directly or
 * after inflate, and every child is checked for null before the private constructor runs.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.MyTextView;
import com.quamenix.pregnancy.R;

public final class CustomdialogBinding implements ViewBinding {
  /**
   * The root is the only view not exposed as a public field; getRoot returns it typed as
   * RelativeLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeTip;

  @NonNull
  public final MyTextView dailyTipsTxt;

  @NonNull
  public final ImageView editText0;

  @NonNull
  public final View hrule;

  private CustomdialogBinding(@NonNull RelativeLayout rootView, @NonNull Button closeTip,
      @NonNull MyTextView dailyTipsTxt, @NonNull ImageView editText0, @NonNull View hrule) {
    this.rootView = rootView;
    this.closeTip = closeTip;
    this.dailyTipsTxt = dailyTipsTxt;
    this.editText0 = editText0;
    this.hrule = hrule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false resolves the root's layout attributes
    // against parent while leaving attaching to the flag below.
    View root = inflater.inflate(R.layout.customdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomdialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeTip;
      Button closeTip = ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.daily_tips_txt;
      MyTextView dailyTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dailyTipsTxt == null) {
        break missingId;
      }

      id = R.id.editText0;
      ImageView editText0 = ViewBindings.findChildViewById(rootView, id);
      if (editText0 == null) {
        break missingId;
      }

      id = R.id.hrule;
      // hrule is typed as plain View, so any view class under that ID passes; the other three must
      // match their declared types or a ClassCastException is thrown at the assignment.
      View hrule = ViewBindings.findChildViewById(rootView, id);
      if (hrule == null) {
        break missingId;
      }

      return new CustomdialogBinding((RelativeLayout) rootView, closeTip, dailyTipsTxt, editText0,
          hrule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
