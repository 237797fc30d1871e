package app.animation;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a view Animation to a Function0 that runs only at the end; start and repeat are ignored.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    private final Function0 animationEnd;

    public AnimationEndListener(Function0 animationEnd) {
        this.animationEnd = animationEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        /* do nothing */
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animationEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        /* do nothing */
    }

}
