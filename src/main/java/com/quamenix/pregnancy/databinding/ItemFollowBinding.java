/*
 * Binds the follow-list card layout: a name text, an unfollow text and a circular user image.
 * inflate builds the card from its layout and delegates to bind, and bind can also wrap a root
 * already inflated elsewhere. The fields are final, so an instance stays tied to the views it was
 * built with.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView idName;

  @NonNull
  public final TextView unFollowTxt;

  @NonNull
  public final CircleImageView userImage;

  private ItemFollowBinding(@NonNull CardView rootView, @NonNull TextView idName,
      @NonNull TextView unFollowTxt, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.idName = idName;
    this.unFollowTxt = unFollowTxt;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated for a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    missingId: {
      // The lookup order (name, then unfollow text, then image) decides which id is reported when
      // more than one view is absent: the first in this order wins.
      id = R.id.idName;
      TextView idName = ViewBindings.findChildViewById(rootView, id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.unFollow_txt;
      TextView unFollowTxt = ViewBindings.findChildViewById(rootView, id);
      if (unFollowTxt == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root must itself be a CardView, which getRoot later returns.
      return new ItemFollowBinding((CardView) rootView, idName, unFollowTxt, userImage);
    }
    // id holds the id of the first failed lookup, for example R.id.user_image when only the image
    // is absent, and getResourceName turns it into a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
