/*
 * Runs at the first pre-draw after show registers it, to measure a view and launch
 * TutorialActivity for it. It scrolls an enclosing ScrollView if there is one, reads the view's
 * on-screen position, and sends that position with the id, text resource and shape as Intent
 * extras.
 */
package com.fenroza.calendarconverter.full.ui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import me.toptas.fancyshowcase.FocusShape;

import screen.StatusBarHelper;

public final class TutorialPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View view;
    final Activity activity;
    final String id;
    final int textResId;
    final FocusShape shape;

    TutorialPreDrawListener(View view, Activity activity, String id, int textResId, FocusShape shape) {
        this.view = view;
        this.activity = activity;
        this.id = id;
        this.textResId = textResId;
        this.shape = shape;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so it fires once; staying registered would start another activity on every
        // frame.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        ViewParent parent = this.view.getParent();
        if (parent != null) {
            ViewParent grandparent = parent.getParent();
            // Only the grandparent is checked, so a ScrollView that is the direct parent, or one
            // further up, is not scrolled.
            if (!(grandparent instanceof ScrollView)) {
                grandparent = null;
            }
            ScrollView scrollView = (ScrollView) grandparent;
            if (scrollView != null) {
                Rect localVisibleRect = new Rect();
                this.view.getLocalVisibleRect(localVisibleRect);
                // Scrolling happens before the screen position is read below, so the read reflects
                // the new scroll offset.
                scrollView.scrollTo(localVisibleRect.left, localVisibleRect.bottom);
            }
        }

        int[] location = new int[2];
        this.view.getLocationOnScreen(location);
        // Example: screen y 300 with a 24-pixel status bar gives 276, which TutorialActivity uses
        // as the top margin.
        location[1] = location[1] - StatusBarHelper.INSTANCE.getStatusBarHeight(this.activity);
        // Position in left/top, size in right/bottom
        Rect rect = new Rect(location[0], location[1], this.view.getWidth(), this.view.getHeight());
        Context context = this.view.getContext();
        Intent intent = new Intent(this.view.getContext(), TutorialActivity.class);
        intent.putExtra("EXTRA_ID", id);
        intent.putExtra("EXTRA_FOCUS_VIEW_RECT", rect);
        intent.putExtra("EXTRA_TEXT", textResId);
        intent.putExtra("EXTRA_SHAPE", shape);
        context.startActivity(intent);
        // Returning true lets the current drawing pass go ahead.
        return true;
    }
}
