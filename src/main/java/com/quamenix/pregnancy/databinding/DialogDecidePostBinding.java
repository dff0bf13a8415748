/*
 * Gives typed access to the dialog_decide_post layout inside a CardView root: a close image, a
 * guest text view, a login button and a title. bind, used directly or by both inflate methods,
 * fills every field only after finding all four children, and otherwise throws a
 * NullPointerException naming the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

public final class DialogDecidePostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGuest;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView titleTxt;

  private DialogDecidePostBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGuest, @NonNull Button btnLogin, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGuest = btnGuest;
    this.btnLogin = btnLogin;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecidePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the view returned by getRoot is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecidePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_decide_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true a missing child throws only after
    // the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogDecidePostBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking btn_login passes btn_close and btn_guest, then breaks with id
    // equal to R.id.btn_login, and title_txt is never looked up.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_guest;
      TextView btnGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new DialogDecidePostBinding((CardView) rootView, btnClose, btnGuest, btnLogin,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
