/*
 * Loads the calendar and country registries and a holiday list straight from the app's resources,
 * without opening any screen. It checks three things: saved order preferences put their calendars
 * first when the list is built, the default locale's region picks the selected country with France
 * as the fallback, and the Jewish events list depends on whether the year is leap. These tests
 * write preferences and the default Locale and read the shared singletons, so they change state
 * that other tests also read.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.calendar.CalendarConfig;
import app.calendar.NamedDate;
import app.prefs.CalendarPrefs;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The registries and holiday lists that every screen reads, on the app's own resources. */
@RunWith(RobolectricTestRunner.class)
public class RegistryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedCalendarPositionsComeFirst() {
        CalendarPrefs.instance.setCalendarOrder(context, "INDIAN", 0);
        CalendarPrefs.instance.setCalendarOrder(context, "JEWISH", 1);
        // The registry is emptied first so that the seven calendars counted below all come from
        // this one load.
        CalendarRegistry.INSTANCE.getCalendars().clear();
        CalendarRegistry.INSTANCE.loadCalendars(context);
        List<?> calendars = CalendarRegistry.INSTANCE.getCalendars();
        // Indian at 0 and Jewish at 1 come from the saved positions, and Gregorian then leads the
        // calendars that have no saved position.
        assertEquals(7, calendars.size());
        assertEquals(CalendarConfig.CalendarType.Indian, ((CalendarConfig) calendars.get(0)).getCalendarType());
        assertEquals(CalendarConfig.CalendarType.Jewish, ((CalendarConfig) calendars.get(1)).getCalendarType());
        assertEquals(CalendarConfig.CalendarType.Gregorian, ((CalendarConfig) calendars.get(2)).getCalendarType());
    }

    @Test
    public void countriesAreReadAndAnUnknownRegionFallsBackToFrance() {
        // The region ZZ matches no loaded country, which is what sends detectCountry to the French
        // fallback.
        Locale.setDefault(new Locale("xx", "ZZ"));
        CountryRegistry.INSTANCE.loadCountries(context);
        CountryRegistry.INSTANCE.detectCountry(context);
        assertEquals("FR", CountryRegistry.INSTANCE.getSelectedCountry().getCode());
        assertEquals(2299227L, CountryRegistry.INSTANCE.getSelectedCountry().getReformSdn());
        // The registry map is keyed by country code, and Great Britain's reform SDN is the 14
        // September 1752 cell that the reform screen test taps.
        assertEquals(2361222L, ((app.country.Country) CountryRegistry.INSTANCE.getCountries().get("GB")).getReformSdn());
    }

    @Test
    public void jewishLeapYearListsPurimKatan() {
        CalendarConfig jewish = new CalendarConfig(CalendarConfig.CalendarType.Jewish, true);
        List<?> leap = jewish.getEvents(context, 5784);
        List<?> common = jewish.getEvents(context, 5785);
        assertTrue(names(leap).contains("Purim Katan"));
        assertTrue(!names(common).contains("Purim Katan"));
    }

    /**
     * Joins the event names with '|' so that the tests can check for a name with a plain substring
     * search.
     */
    private static String names(List<?> events) {
        StringBuilder names = new StringBuilder();
        for (Object event : events) names.append(((NamedDate) event).getName()).append('|');
        return names.toString();
    }
}
