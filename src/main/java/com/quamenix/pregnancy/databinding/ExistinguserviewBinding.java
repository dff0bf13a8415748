/*
 * Binds the existinguserview layout, a LinearLayout root, to twenty-one typed fields covering text
 * views, two nested LinearLayouts, an image and a SeekBar. Both inflate methods end in bind, which
 * looks each child up under the root in alphabetical field order and builds an instance only when
 * all twenty-one are found, so callers never see a null field. A single absent view aborts binding
 * with a NullPointerException naming the first missing ID in that order. The fields are public and
 * final, so callers read them directly and cannot replace them after construction.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.MyTextView;
import com.quamenix.pregnancy.R;

public final class ExistinguserviewBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it typed as LinearLayout so callers can add it to a
   * container without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView changeToGregorian;

  @NonNull
  public final MyTextView changeToHijri;

  @NonNull
  public final TextView currentWeekLabel;

  @NonNull
  public final ImageView dailyTips;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MyTextView endIndicator;

  @NonNull
  public final MyTextView expectedDateOfBirth;

  @NonNull
  public final MyTextView goToWeekDetails;

  @NonNull
  public final LinearLayout gregorianYear;

  @NonNull
  public final LinearLayout hijriYear;

  @NonNull
  public final MyTextView hijriYearText;

  @NonNull
  public final MyTextView middleIndicator;

  @NonNull
  public final MyTextView monthsMoreInfoText;

  @NonNull
  public final MyTextView monthsText;

  @NonNull
  public final MyTextView numOfDaysText;

  @NonNull
  public final MyTextView numOfWeeks;

  /**
   * Typed as the framework SeekBar, so its progress and listener methods are available without
   * casting.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MyTextView startIndicator;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyTextView weekDayNumTxt;

  /**
   * Private; its twenty-two parameters follow the field order and bind passes its lookups in that
   * same order, so adding a view means changing the fields, this signature, the assignments and
   * the bind call together.
   */
  private ExistinguserviewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView changeToGregorian, @NonNull MyTextView changeToHijri,
      @NonNull TextView currentWeekLabel, @NonNull ImageView dailyTips,
      @NonNull TextView detailText, @NonNull MyTextView endIndicator,
      @NonNull MyTextView expectedDateOfBirth, @NonNull MyTextView goToWeekDetails,
      @NonNull LinearLayout gregorianYear, @NonNull LinearLayout hijriYear,
      @NonNull MyTextView hijriYearText, @NonNull MyTextView middleIndicator,
      @NonNull MyTextView monthsMoreInfoText, @NonNull MyTextView monthsText,
      @NonNull MyTextView numOfDaysText, @NonNull MyTextView numOfWeeks, @NonNull SeekBar seekBar,
      @NonNull MyTextView startIndicator, @NonNull TextView textView8, @NonNull TextView title,
      @NonNull MyTextView weekDayNumTxt) {
    // Assignments only; nothing is checked or modified here because bind has already verified each
    // argument.
    this.rootView = rootView;
    this.changeToGregorian = changeToGregorian;
    this.changeToHijri = changeToHijri;
    this.currentWeekLabel = currentWeekLabel;
    this.dailyTips = dailyTips;
    this.detailText = detailText;
    this.endIndicator = endIndicator;
    this.expectedDateOfBirth = expectedDateOfBirth;
    this.goToWeekDetails = goToWeekDetails;
    this.gregorianYear = gregorianYear;
    this.hijriYear = hijriYear;
    this.hijriYearText = hijriYearText;
    this.middleIndicator = middleIndicator;
    this.monthsMoreInfoText = monthsMoreInfoText;
    this.monthsText = monthsText;
    this.numOfDaysText = numOfDaysText;
    this.numOfWeeks = numOfWeeks;
    this.seekBar = seekBar;
    this.startIndicator = startIndicator;
    this.textView8 = textView8;
    this.title = title;
    this.weekDayNumTxt = weekDayNumTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistinguserviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy; the caller adds getRoot to a container or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistinguserviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters for the root; attaching waits for the
    // flag, so addView always happens before bind.
    View root = inflater.inflate(R.layout.existinguserview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistinguserviewBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups follow, each setting id first so a break leaves the sought view's ID
    // behind; the order decides which view is reported when several are absent.
    missingId: {
      id = R.id.changeToGregorian;
      MyTextView changeToGregorian = ViewBindings.findChildViewById(rootView, id);
      if (changeToGregorian == null) {
        break missingId;
      }

      id = R.id.changeToHijri;
      MyTextView changeToHijri = ViewBindings.findChildViewById(rootView, id);
      if (changeToHijri == null) {
        break missingId;
      }

      id = R.id.currentWeekLabel;
      TextView currentWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekLabel == null) {
        break missingId;
      }

      id = R.id.dailyTips;
      ImageView dailyTips = ViewBindings.findChildViewById(rootView, id);
      if (dailyTips == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.endIndicator;
      MyTextView endIndicator = ViewBindings.findChildViewById(rootView, id);
      if (endIndicator == null) {
        break missingId;
      }

      id = R.id.expectedDateOfBirth;
      MyTextView expectedDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (expectedDateOfBirth == null) {
        break missingId;
      }

      id = R.id.goToWeekDetails;
      MyTextView goToWeekDetails = ViewBindings.findChildViewById(rootView, id);
      if (goToWeekDetails == null) {
        break missingId;
      }

      id = R.id.gregorianYear;
      LinearLayout gregorianYear = ViewBindings.findChildViewById(rootView, id);
      if (gregorianYear == null) {
        break missingId;
      }

      // Example: if hijriYear is missing, the nine earlier lookups succeed, id becomes
      // R.id.hijriYear, and the break skips the remaining eleven.
      id = R.id.hijriYear;
      LinearLayout hijriYear = ViewBindings.findChildViewById(rootView, id);
      if (hijriYear == null) {
        break missingId;
      }

      id = R.id.hijriYearText;
      MyTextView hijriYearText = ViewBindings.findChildViewById(rootView, id);
      if (hijriYearText == null) {
        break missingId;
      }

      id = R.id.middleIndicator;
      MyTextView middleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicator == null) {
        break missingId;
      }

      id = R.id.monthsMoreInfoText;
      MyTextView monthsMoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (monthsMoreInfoText == null) {
        break missingId;
      }

      id = R.id.monthsText;
      MyTextView monthsText = ViewBindings.findChildViewById(rootView, id);
      if (monthsText == null) {
        break missingId;
      }

      id = R.id.numOfDaysText;
      MyTextView numOfDaysText = ViewBindings.findChildViewById(rootView, id);
      if (numOfDaysText == null) {
        break missingId;
      }

      id = R.id.numOfWeeks;
      MyTextView numOfWeeks = ViewBindings.findChildViewById(rootView, id);
      if (numOfWeeks == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Like the others, this assignment is type-checked, so a different widget under R.id.seekBar
      // fails with ClassCastException rather than reaching the missing-ID message.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startIndicator;
      MyTextView startIndicator = ViewBindings.findChildViewById(rootView, id);
      if (startIndicator == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weekDayNumTxt;
      MyTextView weekDayNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (weekDayNumTxt == null) {
        break missingId;
      }

      // Reached only after all twenty-one checks pass; the cast requires the root to be a
      // LinearLayout, and bind called on another root type throws ClassCastException.
      return new ExistinguserviewBinding((LinearLayout) rootView, changeToGregorian, changeToHijri,
          currentWeekLabel, dailyTips, detailText, endIndicator, expectedDateOfBirth,
          goToWeekDetails, gregorianYear, hijriYear, hijriYearText, middleIndicator,
          monthsMoreInfoText, monthsText, numOfDaysText, numOfWeeks, seekBar, startIndicator,
          textView8, title, weekDayNumTxt);
    }
    // Example: with only weekDayNumTxt absent, all twenty earlier lookups pass and the message
    // ends with the weekDayNumTxt entry name, the last ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
