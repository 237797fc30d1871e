/*
 * Feeds messages to the watch listener service and checks what it sends back through WearClient.
 * Only the start path counts: it logs a use count event and replies with the current settings as
 * JSON on the settings path. A message on any other path gets no reply. A change on the settings
 * screen afterwards sends fresh settings, so the watch is kept in step without asking again.
 */
package com.fenroza.calendarconverter.full.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.settings.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;
import wear.WearClient;
import com.google.android.gms.wearable.MessageEvent;

@RunWith(RobolectricTestRunner.class)
public class WearDataListenerServiceTest {
    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    /**
     * Takes the newest sent message, checks it went to the settings path and parses its bytes as
     * UTF-8 JSON.
     */
    private static JSONObject lastSent(Application app) throws Exception {
        List<MessageEvent> sent = WearClient.getSent(app);
        MessageEvent last = sent.get(sent.size() - 1);
        assertEquals("/calendarconverter/settings", last.getPath());
        return new JSONObject(new String(last.getData(), StandardCharsets.UTF_8));
    }

    @Test
    public void watchStartLogsUseCountAndGetsSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WearDataListenerService service = Robolectric.buildService(WearDataListenerService.class).create().get();
        // An unknown path must leave the sent list empty, so only the start path triggers a reply.
        service.onMessageReceived(new MessageEvent("/calendarconverter/other", new byte[] {0x01}));
        assertTrue(WearClient.getSent(app).isEmpty());

        // The payload bytes are read big-endian as the use count: 0x01 × 256 + 0x2C = 256 + 44 =
        // 300.
        service.onMessageReceived(new MessageEvent("/calendarconverter/wear_main_activity_started", new byte[] {0x01, 0x2C}));
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        FirebaseAnalytics.Event event = events.get(events.size() - 1);
        assertEquals("UseCountWear", event.name);
        assertEquals("300", event.params.getString("value"));
        JSONObject settings = lastSent(app);
        // The calendars array lists all seven in their default order, Gregorian first.
        assertEquals("[\"GREGORIAN\",\"JULIAN\",\"REPUBLICAN\",\"MUSLIM\",\"JEWISH\",\"PERSIAN\",\"INDIAN\"]",
                settings.getJSONArray("calendars").toString());
        assertEquals(false, settings.getBoolean("romanNumber"));
        assertEquals(false, settings.getBoolean("dayOfYear"));
        assertEquals(true, settings.getBoolean("holidays"));
        // A muslimShift of 1 is the default here, and HomeScreenTest stores 2 to move Muslim dates
        // by one day.
        assertEquals(1, settings.getInt("muslimShift"));

        SettingsActivity settingsScreen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Toggling the roman number row sends the settings at once, and the assertion reads that
        // newest message.
        settingsScreen.findViewById(R.id.settings_roman_number_layout).performClick();
        assertEquals(true, lastSent(app).getBoolean("romanNumber"));
    }
}
