/*
 * Binds R.layout.weeksview: a RelativeLayout root containing text views, images, two
 * RecyclerViews, a floating action button, nested layouts and a ScrollView. inflate turns the
 * layout into a view tree and passes its root to bind. bind fetches nineteen children in a fixed
 * order, and the first one not found ends the search and is reported by name in a
 * NullPointerException. Otherwise every view goes to the private constructor, and the final fields
 * stay tied to that one tree.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quamenix.pregnancy.MyTextView;
import com.quamenix.pregnancy.R;

/**
 * Declared final and implementing ViewBinding, so getRoot is how code holding only the interface
 * reaches the root.
 */
public final class WeeksviewBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null, since bind builds an instance only after each lookup
   * succeeds.
   */
  @NonNull
  public final MyTextView babyDetails;

  @NonNull
  public final MyTextView fetusSizeDetails;

  @NonNull
  public final RelativeLayout fetusSizeLayout;

  @NonNull
  public final ImageView fetusimg;

  /**
   * FloatingActionButton comes from the Material Components library, which must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final FloatingActionButton floatingBabyMsg;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout imgcont;

  /**
   * This class sets no adapter on either RecyclerView, so the caller supplies one.
   */
  @NonNull
  public final RecyclerView modesRcv;

  @NonNull
  public final MyTextView momWeekDetails;

  @NonNull
  public final RecyclerView moodPercentRcv;

  @NonNull
  public final MyTextView myMoodTxt;

  @NonNull
  public final LinearLayout shareweek;

  @NonNull
  public final MyTextView weekHint;

  @NonNull
  public final MyTextView weekTitle;

  @NonNull
  public final RelativeLayout weeksHeaderLayout;

  @NonNull
  public final MyTextView weeksHeaderTxt;

  /**
   * weekslayout is a ScrollView found by id below the root, unlike the settings binding, where the
   * ScrollView is the root itself.
   */
  @NonNull
  public final ScrollView weekslayout;

  /**
   * Private, so it is reached only from bind after its null checks.
   */
  private WeeksviewBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView babyDetails,
      @NonNull MyTextView fetusSizeDetails, @NonNull RelativeLayout fetusSizeLayout,
      @NonNull ImageView fetusimg, @NonNull FloatingActionButton floatingBabyMsg,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RelativeLayout imgcont, @NonNull RecyclerView modesRcv,
      @NonNull MyTextView momWeekDetails, @NonNull RecyclerView moodPercentRcv,
      @NonNull MyTextView myMoodTxt, @NonNull LinearLayout shareweek, @NonNull MyTextView weekHint,
      @NonNull MyTextView weekTitle, @NonNull RelativeLayout weeksHeaderLayout,
      @NonNull MyTextView weeksHeaderTxt, @NonNull ScrollView weekslayout) {
    this.rootView = rootView;
    this.babyDetails = babyDetails;
    this.fetusSizeDetails = fetusSizeDetails;
    this.fetusSizeLayout = fetusSizeLayout;
    this.fetusimg = fetusimg;
    this.floatingBabyMsg = floatingBabyMsg;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imgcont = imgcont;
    this.modesRcv = modesRcv;
    this.momWeekDetails = momWeekDetails;
    this.moodPercentRcv = moodPercentRcv;
    this.myMoodTxt = myMoodTxt;
    this.shareweek = shareweek;
    this.weekHint = weekHint;
    this.weekTitle = weekTitle;
    this.weeksHeaderLayout = weeksHeaderLayout;
    this.weeksHeaderTxt = weeksHeaderTxt;
    this.weekslayout = weekslayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeksviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeksviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching, when requested, is done separately
    // below.
    View root = inflater.inflate(R.layout.weeksview, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a bind failure leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static WeeksviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Because id is set before each lookup, after a break it still names the view that was not
    // found, and the views after it are not searched.
    missingId: {
      id = R.id.babyDetails;
      // findChildViewById searches the root's descendants and returns null for an absent id. A
      // view of a different type under this id fails the assignment cast with ClassCastException
      // instead.
      MyTextView babyDetails = ViewBindings.findChildViewById(rootView, id);
      if (babyDetails == null) {
        break missingId;
      }

      id = R.id.fetusSizeDetails;
      MyTextView fetusSizeDetails = ViewBindings.findChildViewById(rootView, id);
      if (fetusSizeDetails == null) {
        break missingId;
      }

      id = R.id.fetusSizeLayout;
      RelativeLayout fetusSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fetusSizeLayout == null) {
        break missingId;
      }

      id = R.id.fetusimg;
      ImageView fetusimg = ViewBindings.findChildViewById(rootView, id);
      if (fetusimg == null) {
        break missingId;
      }

      id = R.id.floatingBabyMsg;
      FloatingActionButton floatingBabyMsg = ViewBindings.findChildViewById(rootView, id);
      if (floatingBabyMsg == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgcont;
      RelativeLayout imgcont = ViewBindings.findChildViewById(rootView, id);
      if (imgcont == null) {
        break missingId;
      }

      // Ids with underscores, such as modes_rcv, moodPercent_rcv and my_mood_txt, become the
      // camelCase fields modesRcv, moodPercentRcv and myMoodTxt.
      id = R.id.modes_rcv;
      RecyclerView modesRcv = ViewBindings.findChildViewById(rootView, id);
      if (modesRcv == null) {
        break missingId;
      }

      id = R.id.momWeekDetails;
      MyTextView momWeekDetails = ViewBindings.findChildViewById(rootView, id);
      if (momWeekDetails == null) {
        break missingId;
      }

      id = R.id.moodPercent_rcv;
      RecyclerView moodPercentRcv = ViewBindings.findChildViewById(rootView, id);
      if (moodPercentRcv == null) {
        break missingId;
      }

      id = R.id.my_mood_txt;
      MyTextView myMoodTxt = ViewBindings.findChildViewById(rootView, id);
      if (myMoodTxt == null) {
        break missingId;
      }

      id = R.id.shareweek;
      LinearLayout shareweek = ViewBindings.findChildViewById(rootView, id);
      if (shareweek == null) {
        break missingId;
      }

      id = R.id.weekHint;
      MyTextView weekHint = ViewBindings.findChildViewById(rootView, id);
      if (weekHint == null) {
        break missingId;
      }

      id = R.id.weekTitle;
      MyTextView weekTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle == null) {
        break missingId;
      }

      id = R.id.weeksHeaderLayout;
      RelativeLayout weeksHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksHeaderLayout == null) {
        break missingId;
      }

      id = R.id.weeksHeaderTxt;
      MyTextView weeksHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (weeksHeaderTxt == null) {
        break missingId;
      }

      id = R.id.weekslayout;
      // The search covers all descendants, so this nested ScrollView and any views inside it are
      // found by id straight from the root.
      ScrollView weekslayout = ViewBindings.findChildViewById(rootView, id);
      if (weekslayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new WeeksviewBinding((RelativeLayout) rootView, babyDetails, fetusSizeDetails,
          fetusSizeLayout, fetusimg, floatingBabyMsg, imageView1, imageView2, imageView3, imgcont,
          modesRcv, momWeekDetails, moodPercentRcv, myMoodTxt, shareweek, weekHint, weekTitle,
          weeksHeaderLayout, weeksHeaderTxt, weekslayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // an absent weekHint gives a message ending in id/weekHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
