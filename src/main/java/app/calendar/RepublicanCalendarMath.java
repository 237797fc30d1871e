/*
 * Converts Republican dates to and from day numbers by counting whole 365-day years, the leap days
 * before the year, then 30-day months. fromEpochDay guesses the year from the elapsed days and
 * steps forward with toEpochDay, so both directions share one leap count.
 */
package app.calendar;

/**
 * French Republican calendar on the shared day scale. Day 1 of year I is sdn 2375840 (22 September
 * 1792); months 1-12 have 30 days and month 13 has 5, or 6 in a leap year.
 */
public final class RepublicanCalendarMath {
   public static final RepublicanCalendarMath INSTANCE = new RepublicanCalendarMath();
   private static final long EPOCH = 2375840L;

   private RepublicanCalendarMath() {
   }

   /**
    * Years III, VII and XI were leap while the calendar was in use. From year XV on, Romme's rule:
    * every fourth year, except centuries not divisible by 400, and except every 4000th year.
    */
   public final boolean isLeapYear(int year) {
      if (year < 15) {
         return year == 3 || year == 7 || year == 11;
      }
      return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) && year % 4000 != 0;
   }

   // Leap years among years 1 .. year - 1.
   private long leapYearsBefore(int year) {
      long n = year - 1;
      long count = year > 11 ? 3 : (year > 7 ? 2 : (year > 3 ? 1 : 0));
      if (year > 15) {
         // n / 4 also counts years 4, 8 and 12, which the historical count leaves out; the -3
         // removes them. Year 17: 3 + 4 - 3 = 4 (years 3, 7, 11 and 16).
         count += n / 4 - n / 100 + n / 400 - n / 4000 - 3;
      }
      return count;
   }

   public final long toEpochDay(int year, int month, int day) {
      return EPOCH + 365L * (year - 1) + leapYearsBefore(year) + 30L * (month - 1) + day - 1;
   }

   public final int daysInMonth(int year, int month) {
      return month < 13 ? 30 : (isLeapYear(year) ? 6 : 5);
   }

   public final CalendarDate.RepublicanDate fromEpochDay(long epochDay) {
      // Dividing by 366, the longest year, never overshoots for days from EPOCH on: 2378444 is
      // 2604 days in, which gives year 8 at once.
      int year = (int) Math.floorDiv(epochDay - EPOCH, 366L) + 1;
      while (toEpochDay(year + 1, 1, 1) <= epochDay) {
         ++year;
      }
      int dayOfYear = (int) (epochDay - toEpochDay(year, 1, 1));
      // Days 360–365 of the year fall in month 13: day of year 360 gives month 13, day 1.
      return new CalendarDate.RepublicanDate(year, dayOfYear / 30 + 1, dayOfYear % 30 + 1, epochDay);
   }
}
