/*
 * Gregorian arithmetic on one stateless shared instance: conversion between dates and Julian day
 * numbers, the date of Easter, month lengths and today's date.
 */
package app.calendar;

import java.util.Calendar;

import kotlin.collections.CollectionsKt;

public final class DateConverter {

    public static final DateConverter INSTANCE = new DateConverter();

    private DateConverter() {
    }

    private final boolean isLeapYear(int year) {
        // Example: 1900 is not a leap year and 2000 is.
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    public final int daysInMonth(int year, int month) {
        // Any month that is neither listed nor 2 gets 31, including values outside 1 to 12.
        if (CollectionsKt.listOf(new Integer[]{Integer.valueOf(4), Integer.valueOf(6), Integer.valueOf(9), Integer.valueOf(11)}).contains(Integer.valueOf(month))) {
            return 30;
        }
        if (month == 2 && isLeapYear(year)) {
            return 29;
        }
        return month == 2 ? 28 : 31;
    }

    public final long julianDayNumber(int year, int month, int day) {
        // Years before 1 have no year zero, so they are shifted by one more
        int shiftedYear = year + (year < 0 ? 4801 : 4800);
        int shiftedMonth;
        if (month > 2) {
            shiftedMonth = month - 3;
        } else {
            shiftedMonth = month + 9;
            shiftedYear--;
        }
        // Counting years from March puts the leap day last. Example: 1 January 2000 gives
        // shiftedYear 6799 and shiftedMonth 10, and the sum is 2451545.
        return shiftedYear / 100 * 146097 / 4 + shiftedYear % 100 * 1461 / 4 + (shiftedMonth * 153 + 2) / 5 + day - 32045L;
    }

    public final CalendarDate.GregorianDate easterDate(int year) {
        int golden = year % 19 + 1;
        int dominical = (year / 4 + year - year / 100 + year / 400) % 7;
        if (dominical < 0) {
            dominical += 7;
        }
        int yearsSince1600 = year - 1600;
        // Example: 2025 gives golden 12, dominical 3, epact 23, weekdayShift 6 and day 30, which
        // becomes 20 April below.
        int epact = (3 - golden * 11 + (yearsSince1600 / 100 - yearsSince1600 / 400) - (year - 1400) / 100 * 8 / 25) % 30;
        if (epact < 0) {
            epact += 30;
        }
        if (epact == 29 || epact == 28 && golden > 11) {
            epact--;
        }
        int weekdayShift = (4 - epact - dominical) % 7;
        int day = epact + (weekdayShift < 0 ? weekdayShift + 7 : weekdayShift) + 1;
        int month;
        if (day < 11) {
            day += 21;
            month = 3;
        } else {
            day -= 10;
            month = 4;
        }
        return new CalendarDate.GregorianDate(year, month, day, null, 8, null);
    }

    public final CalendarDate.GregorianDate toGregorian(long jdn) {
        // Inverts julianDayNumber: 2451545 gives 1 January 2000, and that day number is kept on
        // the result.
        long shifted = (jdn + 32045L) * 4 - 1L;
        long centuries = shifted / 146097;
        long dayOfCentury = shifted % 146097 / 4 * 4 + 3;
        int year = (int) (centuries * 100 + dayOfCentury / 1461) - 4800;
        long dayOfYear = dayOfCentury % 1461 / 4 + 1L;
        long monthValue = dayOfYear * 5 - 3;
        int month = (int) (monthValue / 153);
        int day = (int) (monthValue % 153 / 5 + 1L);
        if (month < 10) {
            month += 3;
        } else {
            year++;
            month -= 9;
        }
        // There is no year zero
        int displayYear = year <= 0 ? year - 1 : year;
        return new CalendarDate.GregorianDate(displayYear, month, day, Long.valueOf(jdn));
    }

    public final CalendarDate.GregorianDate today() {
        Calendar now = Calendar.getInstance();
        // MONTH counts from 0, hence the +1.
        return new CalendarDate.GregorianDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), null, 8, null);
    }

    public final Boolean compareDays(Long left, long right) {
        if (left == null) {
            // A null left value gives null. Otherwise the result is TRUE when left is at least
            // right, so (5, 5) gives TRUE.
            return null;
        }
        return left >= right ? Boolean.TRUE : Boolean.FALSE;
    }
}
