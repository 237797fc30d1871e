/*
 * Extends the platform number picker so that every EditText child it receives through any of the
 * three addView overloads is restyled to 16sp text in the theme's primary text color. Other
 * children are added unchanged.
 */
package com.fenroza.calendarconverter.full.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import util.ThemeUtils;

public final class NumberPicker extends android.widget.NumberPicker {

    /**
     * attrs must be non-null, so this picker is built with an attribute set, as from a layout.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * setTextSize(float) takes scaled pixels, and the color is resolved from the textColorPrimary
     * attribute of the current context's theme.
     */
    private final void applyTextStyle(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setTextSize(16.0f);
            editText.setTextColor(ThemeUtils.resolveColor(getContext(), android.R.attr.textColorPrimary));
        }
    }

    @Override
    public void addView(View child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Styling follows the superclass call, once the child has been attached.
        super.addView(child);
        applyTextStyle(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(params, "params");
        super.addView(child, index, params);
        applyTextStyle(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(params, "params");
        super.addView(child, params);
        applyTextStyle(child);
    }
}
