/*
 * Holds typed references to the views of the custom_dailogue layout, whose root is a CardView,
 * among them two buttons and a text field. Inflation always goes through bind, which requires all
 * four child views and throws a NullPointerException naming the first absent one, so an instance
 * never holds a null field.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

public final class CustomDailogueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout answerLyt;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText edtAnswer;

  private CustomDailogueBinding(@NonNull CardView rootView, @NonNull RelativeLayout answerLyt,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull EditText edtAnswer) {
    this.rootView = rootView;
    this.answerLyt = answerLyt;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtAnswer = edtAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDailogueBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so getRoot must be added to a window or view before it can appear on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDailogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dailogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDailogueBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; it is the only value that survives a break, and it
    // alone identifies which view was missing.
    missingId: {
      id = R.id.answer_lyt;
      RelativeLayout answerLyt = ViewBindings.findChildViewById(rootView, id);
      if (answerLyt == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.edt_Answer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      return new CustomDailogueBinding((CardView) rootView, answerLyt, btnNo, btnYes, edtAnswer);
    }
    // getResourceName turns the numeric ID into a readable name; for a missing edt_Answer the
    // message ends with the entry name edt_Answer, keeping its capital letter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
