/*
 * Holds a typed reference to each view that has an id in the add-post layout, found once so
 * callers skip repeated lookups. inflate builds the view tree and then calls bind. bind looks up
 * the nine views in turn and either returns a binding or throws, naming the first id it could not
 * find. The root must be a LinearLayout, because bind casts it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handles to R.layout.activity_add_post, the screen for writing or editing a post.
 */
public final class ActivityAddPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMeme;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CircleImageView dp;

  @NonNull
  public final ImageView meme;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button postIt;

  @NonNull
  public final EditText postText;

  @NonNull
  public final TextView removeLt;

  /**
   * Private, so the only instances are the ones bind builds after every view has been found; none
   * of the public fields can be null.
   */
  private ActivityAddPostBinding(@NonNull LinearLayout rootView, @NonNull TextView addMeme,
      @NonNull ImageView back, @NonNull CheckBox checkbox, @NonNull CircleImageView dp,
      @NonNull ImageView meme, @NonNull TextView name, @NonNull Button postIt,
      @NonNull EditText postText, @NonNull TextView removeLt) {
    this.rootView = rootView;
    this.addMeme = addMeme;
    this.back = back;
    this.checkbox = checkbox;
    this.dp = dp;
    this.meme = meme;
    this.name = name;
    this.postIt = postIt;
    this.postText = postText;
    this.removeLt = removeLt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element take effect only once the caller
    // adds the view to a parent, as setContentView does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps root as the inflated layout itself;
    // inflating with true would return the parent instead. When attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labelled block to the one error path below. id always
    // holds the id that was just tried, so the message names the view that was missing.
    missingId: {
      id = R.id.add_meme;
      TextView addMeme = ViewBindings.findChildViewById(rootView, id);
      if (addMeme == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dp;
      CircleImageView dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      id = R.id.meme;
      ImageView meme = ViewBindings.findChildViewById(rootView, id);
      if (meme == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.post_it;
      Button postIt = ViewBindings.findChildViewById(rootView, id);
      if (postIt == null) {
        break missingId;
      }

      id = R.id.post_text;
      EditText postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.remove_lt;
      TextView removeLt = ViewBindings.findChildViewById(rootView, id);
      if (removeLt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityAddPostBinding((LinearLayout) rootView, addMeme, back, checkbox, dp, meme,
          name, postIt, postText, removeLt);
    }
    // getResourceName returns the full package:type/name form, for example
    // com.quamenix.pregnancy:id/post_text when the text field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
