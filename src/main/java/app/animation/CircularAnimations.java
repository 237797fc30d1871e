/*
 * Runs circular reveal animations on an AnimatedCircleView: the enter animation moves the circle
 * between two caller-given radii on an accelerating curve, and the exit animation shrinks it from
 * the view's diagonal to zero on a decelerating curve. Both build the animator, then set its
 * duration, curve and end listener, and start it. Completion is reported only through the
 * Function0 callback.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.ViewAnimationUtils;
import android.view.animation.AnimationUtils;

import com.fenroza.calendarconverter.full.ui.components.AnimatedCircleView;

import kotlin.jvm.functions.Function0;

public abstract class CircularAnimations {

    public static final void startCircularEnter(
            AnimatedCircleView view,
            Activity activity,
            int centerX,
            int centerY,
            int animationRadiusStart,
            int animationRadiusEnd,
            int animationDuration,
            Function0 animationEnd
    ) {
        // The int radii widen to the float parameters of createCircularReveal, and the center is
        // in the view's own coordinates.
        Animator anim = ViewAnimationUtils.createCircularReveal(view,
                centerX, centerY,
                animationRadiusStart,
                animationRadiusEnd
        );

        anim.setDuration(animationDuration);
        // Animator calls onAnimationEnd after a cancel as well, so animationEnd also runs when the
        // reveal is cut short.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationEnd.invoke();
            }
        });
        anim.setInterpolator(AnimationUtils
                .loadInterpolator(
                        activity,
                        android.R.interpolator.accelerate_cubic
                )
        );
        anim.start();
    }

    public static final void startCircularExit(
            AnimatedCircleView view,
            Activity activity,
            int centerX,
            int centerY,
            int animationDuration,
            Function0 animationEnd
    ) {
        // A detached view gets no animation, and animationEnd is not invoked, so callers that wait
        // on the callback must handle this case.
        if (!view.isAttachedToWindow()) {
            /* view is not attached to the window any longer */
            return;
        }

        // The diagonal is at least the distance from any point inside the view to its farthest
        // corner, so the circle starts fully covering it; for example a 300 by 400 view gives
        // hypot 500.
        int finalRadius = (int) Math.hypot(view.getWidth(), view.getHeight());

        Animator anim = ViewAnimationUtils.createCircularReveal(
                view,
                centerX, centerY,
                finalRadius,
                0
        );
        anim.setDuration(animationDuration);
        anim.setInterpolator(AnimationUtils
                .loadInterpolator(
                        activity,
                        android.R.interpolator.decelerate_cubic
                )
        );
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationEnd.invoke();
            }
        });
        anim.start();
    }

}
