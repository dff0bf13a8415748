/*
 * A radio button that swaps in the app font as soon as it is built, whichever of the three view
 * constructors layout inflation or code calls; each one runs the superclass constructor first and
 * then init.
 */
package com.quamenix.pregnancy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

/**
 * A radio button in the app's own font, R.font.myfont.
 */
public class MyRadioButton extends AppCompatRadioButton {
    public MyRadioButton(Context context) {
        super(context);
        init();
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, which keeps its default typeface.
        if (!isInEditMode()) {
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.myfont));
        }
    }
}
