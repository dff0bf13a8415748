/*
 * Holds the inflated whatsappdialog layout together with direct references to its close card,
 * close icon, dialog icon and message grid. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the binding only when all four are found.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

public final class WhatsappdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView closeCardView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final GridView messageGrid;

  private WhatsappdialogBinding(@NonNull LinearLayout rootView, @NonNull CardView closeCardView,
      @NonNull ImageView closeDialog, @NonNull ImageView dialogIcon,
      @NonNull GridView messageGrid) {
    this.rootView = rootView;
    this.closeCardView = closeCardView;
    this.closeDialog = closeDialog;
    this.dialogIcon = dialogIcon;
    this.messageGrid = messageGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root rather than parent, while
    // parent, when given, still supplies layout params. The root is then added by hand below, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.whatsappdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappdialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in order, and the first miss leaves the labelled block, so one throw serves
    // all four views. For example, if only closeDialog is absent, id still holds R.id.closeDialog
    // when the block exits, and the message names that id.
    missingId: {
      id = R.id.closeCardView;
      CardView closeCardView = ViewBindings.findChildViewById(rootView, id);
      if (closeCardView == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.message_grid;
      GridView messageGrid = ViewBindings.findChildViewById(rootView, id);
      if (messageGrid == null) {
        break missingId;
      }

      // All four children were found by now. The cast needs the root view to be a LinearLayout, or
      // it throws a ClassCastException.
      return new WhatsappdialogBinding((LinearLayout) rootView, closeCardView, closeDialog,
          dialogIcon, messageGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
