/*
 * Checks the ad banner against the in-app purchase that removes it. The banner's cancel button
 * launches the purchase flow for the remove-ad product. A purchase of that product hides the
 * banner and is then acknowledged without blocking the main thread. A later activity finds the
 * purchase on start and keeps the banner hidden.
 */
package com.fenroza.calendarconverter.full.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.settle;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.fenroza.calendarconverter.full.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AdBannerTest {
    private static final String REMOVE_AD = "com.fenroza.calendarconverter.full.remove_ad";

    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    @Test
    public void bannerShowsUntilTheRemoveAdPurchase() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.ad_view)).getText().toString());
        // The cancel button must launch the purchase of exactly this one product, not just close
        // the banner.
        activity.findViewById(R.id.ad_cancel).performClick();
        assertEquals(Collections.singletonList(REMOVE_AD), BillingClient.getLaunchedProducts(activity));

        // The banner is hidden as soon as the purchase arrives, before any acknowledgement.
        Purchase purchase = BillingClient.addTestPurchase(activity, REMOVE_AD);
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        // The acknowledgement can finish after the next main-looper pass, so the loop polls up to
        // 50 times at 20 ms each, about one second, before asserting.
        for (int i = 0; i < 50 && !purchase.isAcknowledged(); i++) {
            Thread.sleep(20);
            settle();
        }
        assertTrue(purchase.isAcknowledged());

        // A fresh activity must see the purchase on its own start, so the hidden banner does not
        // depend on state held by the first activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.ad_layout).getVisibility());
    }
}
