/*
 * Keeps a set of listeners and the latest Context, and tells listeners when a context is
 * available. setContext calls every registered listener, and addListener calls a new listener at
 * once if a context is already held.
 */
package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ContextListenerHolder {
    /**
     * Copy-on-write set: a listener added twice is kept once, and setContext's loop walks a
     * snapshot of the set.
     */
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Context context;

    public final void addListener(ContextListener contextListener) {
        Intrinsics.checkNotNullParameter(contextListener, "listener");
        this.listeners.add(contextListener);
        Context context = this.context;
        if (context != null) {
            contextListener.onContextAvailable(context);
        }
    }

    /**
     * Listeners get no call when the context is cleared.
     */
    public final void clearContext() {
        this.context = null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        for (ContextListener contextListener : this.listeners) {
            contextListener.onContextAvailable(context);
        }
    }
}
