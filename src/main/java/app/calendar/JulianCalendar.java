/*
 * Converts between Julian dates and day numbers with integer arithmetic on a year that starts in
 * March, so the leap day is the last day counted. fromEpochDay undoes toEpochDay step by step.
 * easterDate derives Easter from a golden number, an epact and a weekday term.
 */
package app.calendar;

import kotlin.collections.CollectionsKt;

public final class JulianCalendar {
   public static final JulianCalendar INSTANCE = new JulianCalendar();

   private final boolean isLeapYear(int year) {
      // Every fourth year is leap, with no century exception; fromEpochDay returns a JulianDate.
      return year % 4 == 0;
   }

   public final CalendarDate.JulianDate easterDate(int year) {
      // Golden number is 1–19. The epact and weekday together give an Easter day in March or
      // April.
      int goldenNumber = year % 19 + 1;
      int weekday = (year / 4 + year + 5) % 7;
      if (weekday < 0) {
         weekday += 7;
      }

      // Java's % can return a negative value, so results are lifted back into 0–29 and 0–6.
      int epact = (3 - goldenNumber * 11 - 7) % 30;
      if (epact < 0) {
         epact += 30;
      }

      if (epact == 29 || epact == 28 && goldenNumber > 11) {
         --epact;
      }

      int offset = (4 - epact - weekday) % 7;
      // Trace for 2024: golden number 11, weekday 1, epact 25, offset 6, so day 32, which becomes
      // 22 April.
      int day = epact + (offset < 0 ? offset + 7 : offset) + 1;
      int month;
      // day runs from 1 to 35: 1–10 become 22–31 March and 11–35 become 1–25 April.
      if (day < 11) {
         day += 21;
         month = 3;
      } else {
         day -= 10;
         month = 4;
      }

      return new CalendarDate.JulianDate(year, month, day, null, 8, null);
   }

   public final long toEpochDay(int year, int month, int day) {
      // Negative years add 4801, so year -1 maps to where year 0 would be; no year 0 exists.
      int y = year + (year < 0 ? 4801 : 4800);
      int m;
      if (month > 2) {
         m = month - 3;
      } else {
         // January and February count as months 10 and 11 of the year before, so February 29 is
         // the last day of a counted year.
         m = month + 9;
         --y;
      }

      // Example: 1 March year 1 gives y=4801 and m=0, so 1753565 + 0 + 1 - 32083 = 1721483.
      return y * 1461 / 4 + (m * 153 + 2) / 5 + day - 32083L;
   }

   public final int daysInMonth(int year, int month) {
      return CollectionsKt.listOf(new Integer[]{4, 6, 9, 11}).contains(month)
         ? 30
         : (month == 2 && this.isLeapYear(year) ? 29 : (month == 2 ? 28 : 31));
   }

   public final CalendarDate.JulianDate fromEpochDay(long epochDay) {
      long shifted = (32083L + epochDay) * 4 - 1L;
      int year = (int)(shifted / 1461) - 4800;
      // Trace for 2451545: shifted is 9934511, giving year 1999 and day of year 294; monthValue is
      // 1467, so month 9 (December after the shift) and day 19.
      long dayOfYear = shifted % 1461 / 4 + 1L;
      long monthValue = dayOfYear * 5 - 3;
      int month = (int)(monthValue / 153);
      int day = (int)(monthValue % 153 / 5 + 1L);
      if (month < 10) {
         month += 3;
      } else {
         ++year;
         month += -9;
      }

      // Years at or below 0 shift down one, matching toEpochDay's skipped year 0.
      year = year > 0 ? year : year - 1;
      return new CalendarDate.JulianDate(year, month, day, epochDay);
   }

   private JulianCalendar() {
   }
}
