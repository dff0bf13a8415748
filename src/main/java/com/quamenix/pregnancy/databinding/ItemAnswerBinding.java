/*
 * Holds typed references to the views of the answer-item card: a circular user image, a delete
 * icon, a post image and three text views. Either inflate overload inflates the layout and passes
 * its root to bind, or callers call bind on a root they inflated themselves. bind finds each child
 * by id and either builds the binding or throws. Every field is final and set once in the private
 * constructor.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView answerUserImage;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView idName;

  @NonNull
  public final ImageView idPostImage;

  @NonNull
  public final TextView idPostText;

  @NonNull
  public final TextView idTime;

  private ItemAnswerBinding(@NonNull CardView rootView, @NonNull CircleImageView answerUserImage,
      @NonNull ImageView delete, @NonNull TextView idName, @NonNull ImageView idPostImage,
      @NonNull TextView idPostText, @NonNull TextView idTime) {
    this.rootView = rootView;
    this.answerUserImage = answerUserImage;
    this.delete = delete;
    this.idName = idName;
    this.idPostImage = idPostImage;
    this.idPostText = idPostText;
    this.idTime = idTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not the parent. Passing
    // parent still lets the root's layout params fit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    // Lookups run in a fixed order, and the first absent view breaks out of this block to the
    // error path. So only that one id is reported, even when several views are absent.
    missingId: {
      id = R.id.answer_user_image;
      CircleImageView answerUserImage = ViewBindings.findChildViewById(rootView, id);
      if (answerUserImage == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.idName;
      TextView idName = ViewBindings.findChildViewById(rootView, id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.idPostImage;
      ImageView idPostImage = ViewBindings.findChildViewById(rootView, id);
      if (idPostImage == null) {
        break missingId;
      }

      id = R.id.idPostText;
      TextView idPostText = ViewBindings.findChildViewById(rootView, id);
      if (idPostText == null) {
        break missingId;
      }

      id = R.id.idTime;
      TextView idTime = ViewBindings.findChildViewById(rootView, id);
      if (idTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new ItemAnswerBinding((CardView) rootView, answerUserImage, delete, idName, idPostImage,
          idPostText, idTime);
    }
    // For example, if the delete icon is absent, id still holds R.id.delete and the message ends
    // with a name of the form package:id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
