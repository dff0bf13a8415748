/*
 * Holds typed references to the 26 id-bearing views of the answer-the-post screen, so the activity
 * reaches each view through a field instead of findViewById. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up every id one after another, and a single missing id
 * makes it throw, naming that id, so no view here is optional. The returned object keeps only
 * references to the views and no state of its own.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handles to R.layout.activity_answer_the_post. The ad view, adPostView, is looked up by the
 * activity itself and has no field here.
 */
public final class ActivityAnswerThePostBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot so an activity can pass it to
   * setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and filled by the lookup of the matching id in bind, so callers
   * never need a null check once they have a binding.
   */
  @NonNull
  public final CheckBox anonymousChkBox;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final TextView deletePost;

  @NonNull
  public final Spinner directionSp;

  @NonNull
  public final TextView editPost;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final TextView followUser;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final TextView idName;

  @NonNull
  public final TextView idPostText;

  @NonNull
  public final TextView idTime;

  @NonNull
  public final TextView imageClose;

  @NonNull
  public final RelativeLayout imageRl;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView pdTotalLikes;

  @NonNull
  public final LinearLayout personLl;

  @NonNull
  public final CircleImageView postUserImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reportPost;

  @NonNull
  public final TextView shareImage;

  @NonNull
  public final TextView submitImage;

  @NonNull
  public final Button submitanswer;

  @NonNull
  public final TextView textAnswers;

  @NonNull
  public final TextView totalLikes;

  /**
   * Private, so the only instances are the ones bind builds after all 26 views have been found.
   * The arguments arrive in the same alphabetical order as the lookups.
   */
  private ActivityAnswerThePostBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox anonymousChkBox, @NonNull ImageView answerImage,
      @NonNull TextView deletePost, @NonNull Spinner directionSp, @NonNull TextView editPost,
      @NonNull EditText edtAnswer, @NonNull TextView followUser, @NonNull ImageView idImage,
      @NonNull TextView idName, @NonNull TextView idPostText, @NonNull TextView idTime,
      @NonNull TextView imageClose, @NonNull RelativeLayout imageRl, @NonNull ImageView likeImage,
      @NonNull NestedScrollView nsv, @NonNull TextView pdTotalLikes, @NonNull LinearLayout personLl,
      @NonNull CircleImageView postUserImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView reportPost,
      @NonNull TextView shareImage, @NonNull TextView submitImage, @NonNull Button submitanswer,
      @NonNull TextView textAnswers, @NonNull TextView totalLikes) {
    this.rootView = rootView;
    this.anonymousChkBox = anonymousChkBox;
    this.answerImage = answerImage;
    this.deletePost = deletePost;
    this.directionSp = directionSp;
    this.editPost = editPost;
    this.edtAnswer = edtAnswer;
    this.followUser = followUser;
    this.idImage = idImage;
    this.idName = idName;
    this.idPostText = idPostText;
    this.idTime = idTime;
    this.imageClose = imageClose;
    this.imageRl = imageRl;
    this.likeImage = likeImage;
    this.nsv = nsv;
    this.pdTotalLikes = pdTotalLikes;
    this.personLl = personLl;
    this.postUserImage = postUserImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.reportPost = reportPost;
    this.shareImage = shareImage;
    this.submitImage = submitImage;
    this.submitanswer = submitanswer;
    this.textAnswers = textAnswers;
    this.totalLikes = totalLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerThePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element take effect only once the view is
    // added to a parent, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerThePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps root as the inflated layout itself;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_answer_the_post, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerThePostBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path after it. id
    // always holds the id that was just tried, so the message names the view that was missing.
    missingId: {
      // Lookups run in field-name order, so when several ids are missing the error names only the
      // first, which here would be anonymousChkBox.
      id = R.id.anonymousChkBox;
      CheckBox anonymousChkBox = ViewBindings.findChildViewById(rootView, id);
      if (anonymousChkBox == null) {
        break missingId;
      }

      id = R.id.answerImage;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      // The layout mixes snake_case ids, such as delete_post, with camelCase ids, such as idImage.
      // Each field carries the camelCase form, so delete_post becomes deletePost.
      id = R.id.delete_post;
      TextView deletePost = ViewBindings.findChildViewById(rootView, id);
      if (deletePost == null) {
        break missingId;
      }

      id = R.id.direction_sp;
      // findChildViewById is generic, so a view that has this id but is not a Spinner fails at
      // this assignment with ClassCastException rather than with the missing-id message.
      Spinner directionSp = ViewBindings.findChildViewById(rootView, id);
      if (directionSp == null) {
        break missingId;
      }

      id = R.id.edit_post;
      TextView editPost = ViewBindings.findChildViewById(rootView, id);
      if (editPost == null) {
        break missingId;
      }

      id = R.id.edtAnswer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.follow_user;
      TextView followUser = ViewBindings.findChildViewById(rootView, id);
      if (followUser == null) {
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

      id = R.id.idTime;
      TextView idTime = ViewBindings.findChildViewById(rootView, id);
      if (idTime == null) {
        break missingId;
      }

      id = R.id.imageClose;
      TextView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageRl;
      RelativeLayout imageRl = ViewBindings.findChildViewById(rootView, id);
      if (imageRl == null) {
        break missingId;
      }

      // like_image is held as likeImage. The separate totalLikes and pdTotalLikes fields come from
      // two distinct ids that are both required.
      id = R.id.like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pdTotalLikes;
      TextView pdTotalLikes = ViewBindings.findChildViewById(rootView, id);
      if (pdTotalLikes == null) {
        break missingId;
      }

      id = R.id.person_ll;
      LinearLayout personLl = ViewBindings.findChildViewById(rootView, id);
      if (personLl == null) {
        break missingId;
      }

      id = R.id.postUserImage;
      CircleImageView postUserImage = ViewBindings.findChildViewById(rootView, id);
      if (postUserImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportPost;
      TextView reportPost = ViewBindings.findChildViewById(rootView, id);
      if (reportPost == null) {
        break missingId;
      }

      id = R.id.share_image;
      TextView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.submitImage;
      TextView submitImage = ViewBindings.findChildViewById(rootView, id);
      if (submitImage == null) {
        break missingId;
      }

      id = R.id.submitanswer;
      Button submitanswer = ViewBindings.findChildViewById(rootView, id);
      if (submitanswer == null) {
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

      // Reached only when all 26 lookups found a view. The cast needs the layout's top element to
      // be a LinearLayout.
      return new ActivityAnswerThePostBinding((LinearLayout) rootView, anonymousChkBox, answerImage,
          deletePost, directionSp, editPost, edtAnswer, followUser, idImage, idName, idPostText,
          idTime, imageClose, imageRl, likeImage, nsv, pdTotalLikes, personLl, postUserImage,
          progressBar, recyclerView, reportPost, shareImage, submitImage, submitanswer, textAnswers,
          totalLikes);
    }
    // getResourceName returns the full package:type/name form, for example
    // com.quamenix.pregnancy:id/totalLikes when that view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
