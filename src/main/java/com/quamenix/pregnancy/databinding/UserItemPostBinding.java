/*
 * Gives typed access to the views of R.layout.user_item_post: a CardView holding text views, an
 * ImageView, a CircleImageView and delete and edit text views. Either inflate overload builds the
 * tree and passes the root to bind. bind looks up nine children in a fixed order. It then either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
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

public final class UserItemPostBinding implements ViewBinding {
  /**
   * getRoot returns this typed as CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final TextView idName;

  @NonNull
  public final TextView idPostText;

  @NonNull
  public final TextView idStatus;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, which must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final CircleImageView postUserImage;

  @NonNull
  public final TextView textAnswers;

  @NonNull
  public final TextView totalLikes;

  private UserItemPostBinding(@NonNull CardView rootView, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull ImageView idImage, @NonNull TextView idName,
      @NonNull TextView idPostText, @NonNull TextView idStatus,
      @NonNull CircleImageView postUserImage, @NonNull TextView textAnswers,
      @NonNull TextView totalLikes) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.idImage = idImage;
    this.idName = idName;
    this.idPostText = idPostText;
    this.idStatus = idStatus;
    this.postUserImage = postUserImage;
    this.textAnswers = textAnswers;
    this.totalLikes = totalLikes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root without
    // adding it; the add happens below only when asked.
    View root = inflater.inflate(R.layout.user_item_post, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each assignment to id comes before its lookup, so after a break id names the failing view
    // and later lookups are skipped.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.idImage;
      ImageView idImage = ViewBindings.findChildViewById(rootView, id);
      if (idImage == null) {
        break missingId;
      }

      id = R.id.idName;
      TextView idName = ViewBindings.findChildViewById(rootView, id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.idPostText;
      TextView idPostText = ViewBindings.findChildViewById(rootView, id);
      if (idPostText == null) {
        break missingId;
      }

      // Snake-case ids such as id_status and post_user_image map to the camelCase fields idStatus
      // and postUserImage.
      id = R.id.id_status;
      TextView idStatus = ViewBindings.findChildViewById(rootView, id);
      if (idStatus == null) {
        break missingId;
      }

      id = R.id.post_user_image;
      // If the view under this id is not a CircleImageView, the assignment cast throws
      // ClassCastException rather than reporting it missing.
      CircleImageView postUserImage = ViewBindings.findChildViewById(rootView, id);
      if (postUserImage == null) {
        break missingId;
      }

      id = R.id.textAnswers;
      TextView textAnswers = ViewBindings.findChildViewById(rootView, id);
      if (textAnswers == null) {
        break missingId;
      }

      id = R.id.totalLikes;
      TextView totalLikes = ViewBindings.findChildViewById(rootView, id);
      if (totalLikes == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a CardView.
      return new UserItemPostBinding((CardView) rootView, delete, edit, idImage, idName, idPostText,
          idStatus, postUserImage, textAnswers, totalLikes);
    }
    // getResourceName gives the full package:type/entry name that the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
