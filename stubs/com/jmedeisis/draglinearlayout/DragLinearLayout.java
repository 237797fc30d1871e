// Stand-in for com.jmedeisis:draglinearlayout DragLinearLayout: a LinearLayout whose rows are dragged by a handle
// and swap places with a neighbour once dragged past half of its height.
package com.jmedeisis.draglinearlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class DragLinearLayout extends LinearLayout {

    public interface OnViewSwapListener {
        void onSwap(View firstView, int firstPosition, View secondView, int secondPosition);
    }

    private final Map<View, View> handles = new HashMap<>();
    private OnViewSwapListener swapListener;
    private View dragged;
    private float startY;

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnViewSwapListener(OnViewSwapListener listener) {
        swapListener = listener;
    }

    /** Adds child as the last row; touching handle drags it. */
    public void addDragView(View child, View handle) {
        addView(child);
        handles.put(child, handle);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        handles.remove(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            Rect r = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View handle = handles.get(getChildAt(i));
                if (handle != null && handle.isShown()) {
                    handle.getDrawingRect(r);
                    offsetDescendantRectToMyCoords(handle, r);
                    if (r.contains((int) ev.getX(), (int) ev.getY())) {
                        dragged = getChildAt(i);
                        startY = ev.getY();
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        return dragged != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragged == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                int index = indexOfChild(dragged);
                View next = getChildAt(index + 1);
                View previous = index > 0 ? getChildAt(index - 1) : null;
                if (next != null && dy > next.getHeight() / 2f) {
                    // the neighbour moves above, so the row's own place moves down by its height
                    startY += next.getHeight();
                    // The swap happens at once with no animation; the library animates the
                    // neighbour into its new place.
                    swap(index, next, index + 1);
                } else if (previous != null && -dy > previous.getHeight() / 2f) {
                    startY -= previous.getHeight();
                    swap(index, previous, index - 1);
                }
                dragged.setTranslationY(ev.getY() - startY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged.setTranslationY(0);
                dragged = null;
                return true;
            default:
                return true;
        }
    }

    private void swap(int draggedPosition, View neighbour, int neighbourPosition) {
        View handle = handles.get(neighbour);
        removeView(neighbour);
        addView(neighbour, draggedPosition);
        handles.put(neighbour, handle);
        if (swapListener != null) {
            swapListener.onSwap(dragged, draggedPosition, neighbour, neighbourPosition);
        }
    }
}
