// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads) MobileAds: initializing only reports ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public interface OnInitializationCompleteListener {
        /**
         * Takes a boolean here; the real one gets an InitializationStatus.
         */
        void onInitializationComplete(boolean ready);
    }

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(true));
    }
}
