/*
 * Compares the running API level with a given one. select invokes only the chosen function, so
 * code for newer APIs can sit in ifAtLeast and never run on older devices; the caller casts the
 * Object result.
 */
package system;

import android.os.Build;

import kotlin.jvm.functions.Function0;

/**
 * Checks of the running Android version.
 */
public final class SdkVersion {
    public static final SdkVersion instance = new SdkVersion();

    private SdkVersion() {}

    public final boolean isAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    public final Object select(int api, Function0 ifAtLeast, Function0 otherwise) {
        return isAtLeast(api) ? ifAtLeast.invoke() : otherwise.invoke();
    }
}
