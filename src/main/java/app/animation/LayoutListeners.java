package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/**
 * Runs a callback after the view's next global layout, then unregisters, so one registration
 * normally fires once.
 */
public abstract class LayoutListeners {

    public static final void onLayoutOnce(
            View view,
            Function0 onLayout
    ) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer is fetched again here because the one captured at registration can
                // die across attach and detach, and removing from a dead observer throws.
                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer != null) {
                    // The listener is removed before invoking, so a layout triggered by onLayout
                    // does not call it again.
                    observer.removeOnGlobalLayoutListener(this);
                }
                onLayout.invoke();
            }
        });
    }

}
