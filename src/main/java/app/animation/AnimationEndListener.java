package app.animation;

import android.view.animation.Animation;

import callback.Callback;

/**
 * Adapts a view Animation to a Callback that runs only at the end; start and repeat are ignored.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    private final Callback animationEnd;

    public AnimationEndListener(Callback animationEnd) {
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
