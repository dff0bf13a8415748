/*
 * Runs a two-slide onboarding wizard: a static intro page, then IntroFragment, where the user
 * picks a date and marks it as last menstrual period or date of birth. State lives in TinyDB. The
 * fragment preloads PREF_DATE_TYPE and PREF_ENTERED_DATE into its picker and radio buttons. Done
 * reads those views back and stores the date as epoch milliseconds and the type as 0 or 1. Skip
 * only closes the activity, and the locale from PregnancyHelper wraps the context before anything
 * inflates.
 */
package com.quamenix.pregnancy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroCustomLayoutFragment;
import com.github.appintro.AppIntroPageTransformerType;

import java.util.Date;
import java.util.Locale;

public class MyCustomAppIntro extends AppIntro {
    private RadioButton dobRadioBtn, lmpRadioBtn;
    private DatePicker datePicker;
    TinyDB tinydb;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before onCreate, so every string and layout loaded by the slides
        // resolves in the chosen locale.
        super.attachBaseContext(PregnancyHelper.setLocale(newBase));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinydb = new TinyDB(this);
        // Records that the intro screen has been opened.
        tinydb.putBoolean("IsMyCustomAppIntro",true);

        long PrefEnteredDate = tinydb.getLong("PREF_ENTERED_DATE");

        String PrefLocale = tinydb.getString("PREF_LOCALE");
        Locale newLocale_AppInstanceLocale = Locale.getDefault();

        // On first run there is no stored language, so the device's language code is saved; later
        // launches then find PREF_LOCALE already set.
        if (PrefLocale == null || PrefLocale.isEmpty()) {
            PrefLocale = newLocale_AppInstanceLocale.getLanguage();
            tinydb.putString("PREF_LOCALE", PrefLocale);
        }

        Locale.setDefault(newLocale_AppInstanceLocale);

        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro));
        // The date slide comes second, and onDonePressed relies on its views being present when
        // Done is tapped.
        addSlide(IntroFragment.newInstance());

        setTransformer(AppIntroPageTransformerType.Fade.INSTANCE);

        showStatusBar(true);

        // A factor of 2 makes the page-change animation take twice its default duration.
        setScrollDurationFactor(2);

        setWizardMode(true);

        setIndicatorEnabled(true);

        setButtonsEnabled(true);

        // Once a date has been entered, the intro can be skipped but not left with the back button
        if (PrefEnteredDate != 0) {
            setSystemBackButtonLocked(true);
            setSkipButtonEnabled(true);
        }
    }

    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Decide what to do when the user clicks on "Skip"
        finish();
    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Decide what to do when the user clicks on "Done"

        datePicker = findViewById(R.id.datePicker);
        // findViewById on the activity reaches these views because the fragment's views sit inside
        // the activity's view hierarchy.
        lmpRadioBtn = findViewById(R.id.lmpRadioBtn);
        dobRadioBtn = findViewById(R.id.dobRadioBtn);
        // java.util.Date counts years from 1900 and months from 0. DatePicker months are also
        // zero-based, so only the year needs shifting, and the result is local midnight.
        Date prefStartDate = new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth());
        saveSharedPref(prefStartDate);
        finish();
    }

    /**
     * Only dobRadioBtn is checked here. Any state other than DOB being checked saves type 0.
     */
    private void saveSharedPref(Date prefStartDate) {
        long timeInMillis = prefStartDate.getTime();
        int prefDateType = 0; // The User clarifies the date as Last Menstrual Period, if radio button lmpRadioBTN is checked
        if (dobRadioBtn.isChecked()) {
            prefDateType = 1; // Or The User clarifies the date as Date of Birth, if radio button DOB is checked
        }

        tinydb.putLong("PREF_ENTERED_DATE", timeInMillis);
        tinydb.putInt("PREF_DATE_TYPE", prefDateType);

        // Set to true on every Done, whatever was set before.
        tinydb.putBoolean("MY_PREF_FORUMALARMOPTION", true);
    }


    public static class IntroFragment extends Fragment {
        TinyDB tinydb;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.introtwo, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Fill the view with Date choice

            tinydb = new TinyDB(getContext());

            DatePicker datePicker = view.findViewById(R.id.datePicker);
            RadioButton lmpRadioBtn = view.findViewById(R.id.lmpRadioBtn);
            RadioButton dobRadioBtn = view.findViewById(R.id.dobRadioBtn);

            int prefDateType = tinydb.getInt("PREF_DATE_TYPE");
            // Type 0 checks the LMP button; any other stored value checks DOB.
            if (prefDateType == 0) {
                lmpRadioBtn.setChecked(true);
            } else {
                dobRadioBtn.setChecked(true);
            }
            long prefEnteredDate = tinydb.getLong("PREF_ENTERED_DATE");
            Date prefStartDate = new Date();
            // A stored value of 0 or below leaves the picker on today's date.
            if (prefEnteredDate > 0){
                prefStartDate = new Date(prefEnteredDate);
            }
            // This reverses the Date offsets: add 1900 to the year, keep the zero-based month, and
            // use getDate for the day of month.
            datePicker.updateDate(prefStartDate.getYear() + 1900, prefStartDate.getMonth(), prefStartDate.getDate());
        }


        public static IntroFragment newInstance() {
            return new IntroFragment();
        }



    }
}
