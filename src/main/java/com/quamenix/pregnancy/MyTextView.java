/*
 * A text view that sets the app font at construction. Every constructor first runs the matching
 * superclass one, so XML attributes are applied, and then calls init, which replaces any typeface
 * those attributes set.
 */
package com.quamenix.pregnancy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

/**
 * A text view in the app's own font, R.font.myfont.
 */
public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
        init();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Not done in the editor preview.
        if (!isInEditMode()) {
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.myfont));
        }
    }
}
