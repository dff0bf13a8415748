/*
 * Stand-in for the AppIntro onboarding library's activity base (com.github.appintro): shows the
 * added slides one at a time in plain views built in code, with a bar of Skip or Back, the slide
 * number ("1 / 2"), Next and Done. In wizard mode Back replaces Skip (Skip stays off unless turned
 * on again, and then shows where Back does not); Done on the last slide calls onDonePressed while
 * that slide's views are in the activity; a locked system Back is ignored. No page animation.
 */
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    /** A fixed id, so that fragments restored after a re-creation find their container. */
    private static final int SLIDE_CONTAINER = android.R.id.tabcontent;

    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private boolean wizardMode, skipButtonEnabled = true, indicatorEnabled = true, buttonsEnabled = true, systemBackButtonLocked;
    private Button skip, back, next, done;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(SLIDE_CONTAINER);
        LinearLayout bar = new LinearLayout(this);
        skip = addButton(bar, "Skip", v -> onSkipPressed(slides.get(current)));
        back = addButton(bar, "Back", v -> show(current - 1));
        indicator = new TextView(this);
        indicator.setGravity(android.view.Gravity.CENTER);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        next = addButton(bar, "Next", v -> show(current + 1));
        done = addButton(bar, "Done", v -> onDonePressed(slides.get(current)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
    }

    /** The subclass has added its slides and settings in onCreate: show the first slide. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        show(current);
    }

    private Button addButton(LinearLayout bar, String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        bar.addView(button);
        return button;
    }

    private void show(int slide) {
        current = slide;
        getSupportFragmentManager().beginTransaction().replace(SLIDE_CONTAINER, slides.get(slide)).commitNow();
        boolean last = slide == slides.size() - 1;
        back.setVisibility(buttonsEnabled && wizardMode && slide > 0 ? View.VISIBLE : View.GONE);
        skip.setVisibility(buttonsEnabled && skipButtonEnabled && back.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        next.setVisibility(buttonsEnabled && !last ? View.VISIBLE : View.GONE);
        done.setVisibility(buttonsEnabled && last ? View.VISIBLE : View.GONE);
        indicator.setText(indicatorEnabled ? (slide + 1) + " / " + slides.size() : "");
    }

    /** The system Back goes to the previous slide, or leaves from the first; ignored when locked. */
    @Override
    public void onBackPressed() {
        if (systemBackButtonLocked) {
            return;
        }
        if (current > 0) {
            show(current - 1);
        } else {
            super.onBackPressed();
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    /** Page animations are not drawn by this stand-in. */
    public void setTransformer(AppIntroPageTransformerType appIntroTransformer) {
    }

    public void setScrollDurationFactor(int factor) {
    }

    public void showStatusBar(boolean show) {
        getWindow().setFlags(show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Back replaces Skip, which is off until setSkipButtonEnabled(true). */
    public void setWizardMode(boolean wizardMode) {
        this.wizardMode = wizardMode;
        if (wizardMode) {
            skipButtonEnabled = false;
        }
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
    }

    public void setButtonsEnabled(boolean buttonsEnabled) {
        this.buttonsEnabled = buttonsEnabled;
    }

    public void setSystemBackButtonLocked(boolean systemBackButtonLocked) {
        this.systemBackButtonLocked = systemBackButtonLocked;
    }

    public void setSkipButtonEnabled(boolean skipButtonEnabled) {
        this.skipButtonEnabled = skipButtonEnabled;
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }
}
