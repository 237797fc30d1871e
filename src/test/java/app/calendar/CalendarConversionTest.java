/*
 * assertDay checks one day both ways through CalendarConfig. createDate must give the expected day
 * number, and fromJulianDay must give back the year, month and day, compared as one y-m-d string
 * so that a failure shows all three. The tests cover every calendar type, the Republican leap
 * months and numerals, and both Easter computations.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Known days in each calendar, both ways, through CalendarConfig as the screens use it. */
public class CalendarConversionTest {

    private static void assertDay(CalendarConfig.CalendarType type, int year, int month, int day, long sdn) {
        CalendarConfig config = new CalendarConfig(type, true);
        assertEquals(type + " to day number", sdn, config.createDate(year, month, day).getSdn());
        CalendarDate date = config.fromJulianDay(sdn);
        assertEquals(type + " from day number", year + "-" + month + "-" + day,
                date.getYear() + "-" + date.getMonth() + "-" + date.getDay());
    }

    @Test
    public void knownDaysConvertBothWays() {
        assertDay(CalendarConfig.CalendarType.Gregorian, 2000, 1, 1, 2451545L);
        // Gregorian 2000-1-1 and Julian 1999-12-19 share one day number, 13 days apart by date.
        assertDay(CalendarConfig.CalendarType.Julian, 1999, 12, 19, 2451545L);
        assertDay(CalendarConfig.CalendarType.Jewish, 5785, 1, 1, 2460587L);      // 3 Oct 2024
        // Indian year 1946 starts in Gregorian 2024 (1946 + 78), a leap year, so month 1 starts on
        // the 21st.
        assertDay(CalendarConfig.CalendarType.Indian, 1946, 1, 1, 2460391L);      // 21 Mar 2024
        // Nowruz 1403 fell on 20 March 2024 (Iranian official calendar)
        assertDay(CalendarConfig.CalendarType.Persian, 1403, 1, 1, 2460390L);
        // Tabular (civil) Islamic calendar: 1 Muharram 1445 = 19 July 2023
        assertDay(CalendarConfig.CalendarType.Muslim, 1445, 1, 1, 2460145L);
    }

    @Test
    public void republicanDaysFollowTheHistoricalLeapYears() {
        assertDay(CalendarConfig.CalendarType.Republican, 1, 1, 1, 2375840L);    // 22 Sep 1792
        // 2375840 + 7 × 365 + 2 leap days + 30 + 17 = 2378444.
        assertDay(CalendarConfig.CalendarType.Republican, 8, 2, 18, 2378444L);   // 9 Nov 1799
        // Year 14 has 3 leap days before it: 2375840 + 4745 + 3 + 90 + 10 = 2380688.
        assertDay(CalendarConfig.CalendarType.Republican, 14, 4, 11, 2380688L);  // 1 Jan 1806
        // Year 3 is one of the historical leap years, so its month 13 has 6 days; year 4 is not
        // leap, so it has 5.
        assertEquals(6, RepublicanCalendarMath.INSTANCE.daysInMonth(3, 13));
        assertEquals(5, RepublicanCalendarMath.INSTANCE.daysInMonth(4, 13));
        assertEquals("XIV", new RepublicanYearName(14).getName());
        assertEquals("MCCVIII", new RepublicanYearName(1208).getName());
    }

    @Test
    public void easterOfBothComputations() {
        CalendarDate gregorian = DateConverter.INSTANCE.easterDate(2024);
        assertEquals(DateConverter.INSTANCE.julianDayNumber(2024, 3, 31), gregorian.getSdn());
        CalendarDate julian = JulianCalendar.INSTANCE.easterDate(2024);
        // Julian Easter 2024 is 22 April in the Julian calendar, the same day as 5 May in the
        // Gregorian calendar.
        assertEquals(DateConverter.INSTANCE.julianDayNumber(2024, 5, 5), julian.getSdn());
        assertEquals(0, julian.dayOfWeek());   // a Sunday
    }
}
