/*
 * Binds the post card: a nested card, a post image, a name, a time, a link-aware post text, a like
 * image with its container, a circular poster image, an answers text and a likes total. The usual
 * path inflates the layout and passes its root to bind, though bind also accepts a root inflated
 * elsewhere. bind resolves the ten children in a fixed order and stops at the first absent one.
 * The private constructor stores them in final fields, so an instance never switches views.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.LinkifiedTextView;
import com.quamenix.pregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A second CardView field, separate from rootView, filled from the lookup of R.id.cardMain.
   */
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final TextView idName;

  @NonNull
  public final LinkifiedTextView idPostText;

  @NonNull
  public final TextView idTime;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout likeImageContainer;

  @NonNull
  public final CircleImageView postUserImage;

  @NonNull
  public final TextView textAnswers;

  @NonNull
  public final TextView totalLikes;

  private ItemPostBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
      @NonNull ImageView idImage, @NonNull TextView idName,
      @NonNull LinkifiedTextView idPostText, @NonNull TextView idTime,
      @NonNull ImageView likeImage, @NonNull LinearLayout likeImageContainer,
      @NonNull CircleImageView postUserImage, @NonNull TextView textAnswers,
      @NonNull TextView totalLikes) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.idImage = idImage;
    this.idName = idName;
    this.idPostText = idPostText;
    this.idTime = idTime;
    this.likeImage = likeImage;
    this.likeImageContainer = likeImageContainer;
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
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the card root itself. The parent only supplies
    // layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    // Ten lookups run in declaration order; the first null one breaks out, leaving id set to that
    // view's id for the error message.
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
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
      // Typed as LinkifiedTextView, so a view with this id of another class would throw
      // ClassCastException on this assignment instead of reaching the null check.
      LinkifiedTextView idPostText = ViewBindings.findChildViewById(rootView, id);
      if (idPostText == null) {
        break missingId;
      }

      id = R.id.idTime;
      TextView idTime = ViewBindings.findChildViewById(rootView, id);
      if (idTime == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_image_container;
      LinearLayout likeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeImageContainer == null) {
        break missingId;
      }

      id = R.id.postUserImage;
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

      // Requires the root to be a CardView; the nested cardMain and the root are passed as
      // separate arguments.
      return new ItemPostBinding((CardView) rootView, cardMain, idImage, idName, idPostText, idTime,
          likeImage, likeImageContainer, postUserImage, textAnswers, totalLikes);
    }
    // For example, with every child present except totalLikes, id is R.id.totalLikes and the
    // message ends with a name of the form package:id/totalLikes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
