package com.quamenix.pregnancy;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Handles taps on links itself, so a long press is not taken away from the parent view.
 */
public class LinkifiedTextView extends AppCompatTextView {
    public LinkifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Custom implementation of onTouch intended to switch
     * from setMovementMethod(LinkMovementMethod.getInstance())
     * which selects text on long click and steals the event from parent View to this version
     * (copies partially from LinkMovementMethod implementation) which can process single tap only.
     *
     * @param event the touch event
     * @return true if the touch hit a clickable span
     */
    public boolean onTouchEvent(MotionEvent event) {

        CharSequence text = getText();
        if (!(text instanceof Spanned))
            return false;

        Spanned buffer = (Spanned) text;

        int action = event.getAction();

        // DOWN must also return true on a link, or the view is not sent the UP that fires the
        // click.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into text layout coordinates: take off the padding, then add
            // the scroll offset.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off,
                    ClickableSpan.class);

            // Only the first span at the touched character is clicked.
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP)
                    links[0].onClick(this);
                return true;
            }

        }

        // Anything that is not a tap on a link goes back to the parent.
        return false;
    }
}
