package app.compat;

import android.os.Build;

import kotlin.internal.PlatformImplementations;

import java.lang.reflect.Field;

/**
 * Routes Throwable.addSuppressed through an SDK-level check. The level is read once by reflection
 * when BuildVersion loads. On KitKat or later the JDK method is called directly, and otherwise the
 * Kotlin base implementation handles it. An unreadable level counts as new enough.
 */
public abstract class SafeThrowableStrategy extends PlatformImplementations {

    private final static class BuildVersion {

        public final static BuildVersion instance = new BuildVersion();

        /** SDK level read by reflection; null when unavailable or not positive. */
        public final static Integer sdkInt;

        static {
            // A failed lookup or cast leaves version null, and a value of 0 or below is also
            // stored as null.
            Integer version = null;
            try {
                Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
                Field field = buildVersion.getField("SDK_INT");
                version = (Integer) field.get(null);
            } catch (Throwable ignored) {}

            if (version != null && version > 0) {
                sdkInt = version;
            } else {
                sdkInt = null;
            }
        }

    }

    private final boolean isAtLeastSdk(int minSdk) {
        // Null passes every check, so with no readable level isAtLeastSdk(19) is true and the
        // direct call is used.
        return BuildVersion.sdkInt == null || BuildVersion.sdkInt >= minSdk;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        // Throwable.addSuppressed exists on Android from API 19, which is KITKAT.
        if (isAtLeastSdk(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

}
