// Stand-in for the FancyShowCaseView library (me.toptas.fancyshowcase), the tutorial's showcase overlay: a view over
// the activity's content that dims the screen around the focused view, shows a text, and on tap removes itself and
// calls the listener's onDismiss(id).
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import me.toptas.fancyshowcase.listener.DismissListener;

public final class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final View focus;
    private final FocusShape shape;
    private final boolean autoTextPosition;
    private final DismissListener listener;
    private final TextView textView;
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focus = builder.focus;
        shape = builder.shape;
        autoTextPosition = builder.autoTextPosition;
        listener = builder.listener;
        setWillNotDraw(false);
        // A fixed dim colour; the library's builder lets the caller choose the background colour.
        dim.setColor(0xCC000000);
        path.setFillType(Path.FillType.EVEN_ODD);
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        if (builder.style != 0) {
            TextViewCompat.setTextAppearance(textView, builder.style);
        }
        textView.setGravity(builder.gravity);
        textView.setText(builder.text);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                // onSkipped is never called here; the library calls it when a showcase marked to
                // show once was already shown.
                listener.onDismiss(null);
            }
        });
    }

    /** Shows the overlay over the activity's content. */
    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        hole.setEmpty();
        if (focus != null && focus.isAttachedToWindow()) {
            int[] f = new int[2];
            int[] me = new int[2];
            focus.getLocationInWindow(f);
            getLocationInWindow(me);
            float x = f[0] - me[0];
            float y = f[1] - me[1];
            hole.set(x, y, x + focus.getWidth(), y + focus.getHeight());
            if (shape == FocusShape.CIRCLE) {
                // The circle goes through the view's corners
                float r = (float) Math.hypot(hole.width(), hole.height()) / 2;
                hole.set(hole.centerX() - r, hole.centerY() - r, hole.centerX() + r, hole.centerY() + r);
            } else {
                float pad = 8 * getResources().getDisplayMetrics().density;
                hole.inset(-pad, -pad);
            }
        }
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        textView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - 2 * margin), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
        int th = textView.getMeasuredHeight();
        int textTop = (h - th) / 2;
        if (autoTextPosition && !hole.isEmpty()) {
            // In the larger free space, above or below the highlight
            textTop = hole.top > h - hole.bottom
                    ? Math.max(0, (int) hole.top - margin - th)
                    : Math.min(h - th, (int) hole.bottom + margin);
        }
        textView.layout(margin, textTop, w - margin, textTop + th);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!hole.isEmpty()) {
            if (shape == FocusShape.CIRCLE) {
                path.addOval(hole, Path.Direction.CW);
            } else {
                float r = 12 * getResources().getDisplayMetrics().density;
                path.addRoundRect(hole, r, r, Path.Direction.CW);
            }
        }
        // Drawn still; the library pulses the highlight unless its focus animation is turned off.
        canvas.drawPath(path, dim);
    }

    /** Builder of the overlay. */
    public static final class Builder {
        private final Activity activity;
        private View focus;
        private FocusShape shape = FocusShape.CIRCLE;
        private String text;
        private int style;
        private int gravity;
        private boolean autoTextPosition;
        private DismissListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Auto text position. */
        public Builder enableAutoTextPosition() {
            autoTextPosition = true;
            return this;
        }

        /** Dismiss listener. */
        public Builder dismissListener(DismissListener listener) {
            this.listener = listener;
            return this;
        }

        /** Focus on a view. */
        public Builder focusOn(View view) {
            focus = view;
            return this;
        }

        /** Highlight shape. */
        public Builder focusShape(FocusShape shape) {
            this.shape = shape;
            return this;
        }

        /** Text. */
        public Builder title(String text) {
            this.text = text;
            return this;
        }

        /** Text style and gravity. */
        public Builder titleStyle(int style, int gravity) {
            this.style = style;
            this.gravity = gravity;
            return this;
        }

        /** Build. */
        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
