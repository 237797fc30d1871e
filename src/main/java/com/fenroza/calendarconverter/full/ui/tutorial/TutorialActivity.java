/*
 * Shows a spotlight tutorial over a view that lives on another screen. Companion.show registers a
 * TutorialPreDrawListener on the target view. At its next pre-draw, that listener packs the id,
 * the view's screen rect, the text resource and the shape into an Intent and starts this activity.
 * onCreate marks the id as shown, places a placeholder view at the rect, and points a
 * FancyShowCaseView spotlight at it. Dismissing the spotlight or pressing back finishes the
 * activity without a closing animation.
 */
package com.fenroza.calendarconverter.full.ui.tutorial;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.fenroza.calendarconverter.full.R;

import system.SdkVersion;
import app.binding.ActivityTutorialBinding;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.DismissListener;
import app.prefs.CalendarPrefs;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialActivity extends AppCompatActivity {
    private ActivityTutorialBinding binding;

    /**
     * Created enabled and registered in onCreate against this activity's lifecycle, so back
     * presses reach it instead of the default handling.
     */
    private final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            // Close without animation; API 34 and later use overrideActivityTransition
            SdkVersion.instance.select(34, new BackFinishAnimation(TutorialActivity.this),
                    new BackClearTransition(TutorialActivity.this));
        }
    };

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Entry point for calls that leave trailing arguments at their defaults: bit 16 of
         * defaultsMask selects the default shape and bit 32 the default onlyOnce. For example, a
         * mask of 48 gives a circle shown once, while 0 keeps both values as passed.
         */
        public static void showWithDefaults$default(Companion companion, Activity activity, View view, String id, int textResId, FocusShape shape, boolean onlyOnce, int defaultsMask, Object marker) {
            if ((defaultsMask & 16) != 0) {
                shape = FocusShape.CIRCLE;
            }
            if ((defaultsMask & 32) != 0) {
                onlyOnce = true;
            }
            companion.show(activity, view, id, textResId, shape, onlyOnce);
        }

        public final void show(Activity activity, View view, String id, int textResId, FocusShape shape, boolean onlyOnce) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(shape, "shape");
            // The shown mark is only written once TutorialActivity's onCreate runs, not here.
            if (onlyOnce && CalendarPrefs.instance.isTutorialShown(activity, id)) {
                return;
            }
            // Launching waits for a pre-draw so the view is laid out and its size and screen
            // position are known.
            view.getViewTreeObserver().addOnPreDrawListener(new TutorialPreDrawListener(view, activity, id, textResId, shape));
        }

        private Companion() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        String id = getIntent().getStringExtra("EXTRA_ID");
        if (id != null) {
            CalendarPrefs.instance.setTutorialShown(this, id);
        }

        Rect focusRect = getIntent().getParcelableExtra("EXTRA_FOCUS_VIEW_RECT");
        if (focusRect != null) {
            // right and bottom carry the focused view's width and height
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(focusRect.right, focusRect.bottom);
            layoutParams.setMarginStart(focusRect.left);
            layoutParams.topMargin = focusRect.top;
            binding.tutorialView.setLayoutParams(layoutParams);
        }

        int resId = getIntent().getIntExtra("EXTRA_TEXT", 0);
        // 0 is the default when EXTRA_TEXT is missing, which yields an empty title.
        String text = resId > 0 ? getString(resId) : "";

        // The typed getSerializableExtra is used from API 33 on
        FocusShape shape = (FocusShape) SdkVersion.instance.select(33, new Function0() {
            @Override
            public final FocusShape invoke() {
                return getIntent().getSerializableExtra("EXTRA_SHAPE", FocusShape.class);
            }
        }, new Function0() {
            @Override
            public final FocusShape invoke() {
                Serializable serialExtra = getIntent().getSerializableExtra("EXTRA_SHAPE");
                if (serialExtra instanceof FocusShape) {
                    return (FocusShape) serialExtra;
                }
                return null;
            }
        });
        // A missing extra, or a value of another type, falls back to a circle, the same default
        // that show uses.
        if (shape == null) {
            shape = FocusShape.CIRCLE;
        }

        FancyShowCaseView.Builder builder = new FancyShowCaseView.Builder(this);
        View tutorialView = binding.tutorialView;
        // The spotlight targets the placeholder, not the original view in the other activity, so
        // its position comes only from the packed rect.
        builder.focusOn(tutorialView).focusShape(shape).title(text).titleStyle(R.style.Tutorial, Gravity.CENTER)
                .enableAutoTextPosition().dismissListener(new DismissListener() {
            @Override
            public void onSkipped(String id) {
            }

            @Override
            public void onDismiss(String id) {
                // Dismissing closes the screen the same way as a back press, with no closing
                // animation.
                finish();
                SdkVersion.instance.select(34, new TapFinishAnimation(TutorialActivity.this),
                        new TapClearTransition(TutorialActivity.this));
            }
        }).build().show();
    }
}
