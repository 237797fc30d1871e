/*
 * Squeezes the text horizontally so its measured width fits the view width minus padding and a
 * 15dp margin. The available width is recomputed on each size change, and the scale is
 * recalculated after every size or text change.
 */
package com.fenroza.calendarconverter.full.core.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScalableTextView extends AppCompatTextView {
    /**
     * Stays 0 until the first size change; while it is 0 or negative, the text is left unscaled.
     */
    private int availableWidth;

    public ScalableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Squeezes the text horizontally so that it fits into the available width
    private final void fitTextToWidth() {
        // Resetting to 1 first makes each measurement use the unscaled text, so scaling never
        // compounds across calls.
        setTextScaleX(1.0f);
        if (this.availableWidth > 0) {
            Rect rect = new Rect();
            String text = getText().toString();
            getPaint().getTextBounds(text, 0, text.length(), rect);
            if (rect.width() > this.availableWidth) {
                // Example: with 200 px available and text bounds 250 px wide, the scale becomes
                // 0.8.
                setTextScaleX((float) this.availableWidth / rect.width());
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.availableWidth = (w - getPaddingStart()) - getPaddingEnd();
        // The 15dp margin is converted to pixels for the current screen density and cut to an int.
        this.availableWidth -= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, getResources().getDisplayMetrics());
        fitTextToWidth();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        // Any text change can alter the width, so the scale is recalculated against the last known
        // available width.
        fitTextToWidth();
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
    }
}
