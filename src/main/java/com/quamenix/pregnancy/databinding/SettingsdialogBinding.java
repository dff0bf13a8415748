/*
 * Ties the settings dialog layout to typed fields so callers reach its views without doing their
 * own lookups. The static inflate methods build the view tree from R.layout.settingsdialog and
 * hand the root to bind. bind finds every required child by id and stops at the first one that is
 * absent. Otherwise it passes all of them to the private constructor. The resulting object holds
 * only final references, so it stays tied to the one tree found at bind time, and getRoot returns
 * that tree's ScrollView root.
 */
package com.quamenix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.pregnancy.MyRadioButton;
import com.quamenix.pregnancy.MyTextView;
import com.quamenix.pregnancy.R;

/**
 * Declared final and implementing ViewBinding, so code that only knows the ViewBinding interface
 * can still reach the root through getRoot.
 */
public final class SettingsdialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final and set once by the constructor, and each is non-null because bind
   * refuses to build an instance when any of them is missing.
   */
  @NonNull
  public final MyRadioButton checkBox1;

  @NonNull
  public final MyRadioButton checkBox2;

  @NonNull
  public final MyRadioButton checkBox3;

  @NonNull
  public final Switch dailyToggleButton;

  @NonNull
  public final Switch forumToggleButton;

  @NonNull
  public final MyRadioButton gregorianBtn;

  @NonNull
  public final RadioGroup gregorianRadioGroup;

  @NonNull
  public final MyTextView gregorianTxt;

  @NonNull
  public final MyRadioButton hijriBtn;

  /**
   * hrule is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View hrule;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final MyTextView message;

  @NonNull
  public final MyRadioButton newViewBtn;

  @NonNull
  public final MyRadioButton oldViewBtn;

  @NonNull
  public final LinearLayout questone;

  @NonNull
  public final Button saveSettingsBtn;

  @NonNull
  public final MyTextView settingTitle;

  @NonNull
  public final RadioGroup viewRadioGroup;

  @NonNull
  public final Switch weeklyToggleButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private SettingsdialogBinding(@NonNull ScrollView rootView, @NonNull MyRadioButton checkBox1,
      @NonNull MyRadioButton checkBox2, @NonNull MyRadioButton checkBox3,
      @NonNull Switch dailyToggleButton, @NonNull Switch forumToggleButton,
      @NonNull MyRadioButton gregorianBtn, @NonNull RadioGroup gregorianRadioGroup,
      @NonNull MyTextView gregorianTxt, @NonNull MyRadioButton hijriBtn, @NonNull View hrule,
      @NonNull Spinner languageSpinner, @NonNull MyTextView message,
      @NonNull MyRadioButton newViewBtn, @NonNull MyRadioButton oldViewBtn,
      @NonNull LinearLayout questone, @NonNull Button saveSettingsBtn,
      @NonNull MyTextView settingTitle, @NonNull RadioGroup viewRadioGroup,
      @NonNull Switch weeklyToggleButton) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.dailyToggleButton = dailyToggleButton;
    this.forumToggleButton = forumToggleButton;
    this.gregorianBtn = gregorianBtn;
    this.gregorianRadioGroup = gregorianRadioGroup;
    this.gregorianTxt = gregorianTxt;
    this.hijriBtn = hijriBtn;
    this.hrule = hrule;
    this.languageSpinner = languageSpinner;
    this.message = message;
    this.newViewBtn = newViewBtn;
    this.oldViewBtn = oldViewBtn;
    this.questone = questone;
    this.saveSettingsBtn = saveSettingsBtn;
    this.settingTitle = settingTitle;
    this.viewRadioGroup = viewRadioGroup;
    this.weeklyToggleButton = weeklyToggleButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root, and the add happens below only on request.
    View root = inflater.inflate(R.layout.settingsdialog, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a failing bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static SettingsdialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is assigned before each lookup, so when a break leaves this labeled block it still holds
    // the id that was not found. Lookups run in a fixed order, so only the first missing view is
    // reported and the later ones are not checked.
    missingId: {
      id = R.id.checkBox1;
      // findChildViewById searches the root's descendants and returns null when nothing has this
      // id. The assignment to MyRadioButton casts the result, so a view of another type under this
      // id throws ClassCastException instead of being reported missing.
      MyRadioButton checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      MyRadioButton checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      MyRadioButton checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.dailyToggleButton;
      Switch dailyToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyToggleButton == null) {
        break missingId;
      }

      id = R.id.forumToggleButton;
      Switch forumToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (forumToggleButton == null) {
        break missingId;
      }

      id = R.id.gregorianBtn;
      MyRadioButton gregorianBtn = ViewBindings.findChildViewById(rootView, id);
      if (gregorianBtn == null) {
        break missingId;
      }

      id = R.id.gregorianRadioGroup;
      RadioGroup gregorianRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gregorianRadioGroup == null) {
        break missingId;
      }

      id = R.id.gregorianTxt;
      MyTextView gregorianTxt = ViewBindings.findChildViewById(rootView, id);
      if (gregorianTxt == null) {
        break missingId;
      }

      id = R.id.hijriBtn;
      MyRadioButton hijriBtn = ViewBindings.findChildViewById(rootView, id);
      if (hijriBtn == null) {
        break missingId;
      }

      id = R.id.hrule;
      // hrule only has to exist, because any View subclass under this id passes.
      View hrule = ViewBindings.findChildViewById(rootView, id);
      if (hrule == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.message;
      MyTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.newViewBtn;
      MyRadioButton newViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (newViewBtn == null) {
        break missingId;
      }

      id = R.id.oldViewBtn;
      MyRadioButton oldViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (oldViewBtn == null) {
        break missingId;
      }

      id = R.id.questone;
      LinearLayout questone = ViewBindings.findChildViewById(rootView, id);
      if (questone == null) {
        break missingId;
      }

      // Snake-case ids such as save_settings_btn and setting_title map to the camelCase fields
      // saveSettingsBtn and settingTitle, so search the layout for the snake-case form.
      id = R.id.save_settings_btn;
      Button saveSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingsBtn == null) {
        break missingId;
      }

      id = R.id.setting_title;
      MyTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.viewRadioGroup;
      RadioGroup viewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioGroup == null) {
        break missingId;
      }

      id = R.id.weeklyToggleButton;
      Switch weeklyToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyToggleButton == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root cast to ScrollView throws
      // ClassCastException if the layout's root is of another type.
      return new SettingsdialogBinding((ScrollView) rootView, checkBox1, checkBox2, checkBox3,
          dailyToggleButton, forumToggleButton, gregorianBtn, gregorianRadioGroup, gregorianTxt,
          hijriBtn, hrule, languageSpinner, message, newViewBtn, oldViewBtn, questone,
          saveSettingsBtn, settingTitle, viewRadioGroup, weeklyToggleButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it. For example, an absent
    // save_settings_btn gives a message ending in id/save_settings_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
