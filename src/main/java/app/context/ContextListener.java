/*
 * Single-method interface, so a Java or Kotlin lambda can implement it.
 */
package app.context;

import android.content.Context;

/**
 * Told by ContextListenerHolder when a context is available.
 */
public interface ContextListener {
    void onContextAvailable(Context context);
}
