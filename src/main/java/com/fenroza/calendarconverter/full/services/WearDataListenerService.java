/*
 * Listens for messages from a paired wearable. When the wear app reports that its main activity
 * started, the payload is read as a use count and logged as an analytics event, and then a
 * WearSync pass runs with this service as context.
 */
package com.fenroza.calendarconverter.full.services;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;
import helper.WearSync;

public final class WearDataListenerService extends WearableListenerService {

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Intrinsics.checkNotNullParameter(messageEvent, "messageEvent");
        super.onMessageReceived(messageEvent);

        String path = messageEvent.getPath();
        // The cheap hash comparison runs first and equals confirms it; messages on any other path
        // get only the superclass handling.
        if (path.hashCode() == 1164793875 && path.equals("/calendarconverter/wear_main_activity_started")) {

            // The bytes are read as a big-endian two's-complement number and intValue keeps its
            // low 32 bits, e.g. {0x01, 0x2C} gives 300; an empty payload makes BigInteger throw
            // NumberFormatException.
            int useCount = new BigInteger(messageEvent.getData()).intValue();
            Analytics.INSTANCE.logEvent(this, Analytics.Event.UseCountWear, String.valueOf(useCount));

            WearSync.INSTANCE.sync(this);
        }
    }
}
