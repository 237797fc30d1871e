// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads) AdView: a plain view showing the word "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Only sets text; the real AdView fetches an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
