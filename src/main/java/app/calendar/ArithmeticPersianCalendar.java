/*
 * Converts Persian dates to and from epoch day numbers by arithmetic over 2820-year cycles of
 * 1029983 days. toEpochDay is the core formula. fromEpochDay estimates the year from the position
 * inside a cycle, then calls toEpochDay for the year and month starts to get the month and day.
 * Leap years are found by round-tripping the 30th of month 12.
 */
package app.calendar;

public final class ArithmeticPersianCalendar {
   public static final ArithmeticPersianCalendar INSTANCE = new ArithmeticPersianCalendar();

   /**
    * A non-leap year has no 30th of month 12, so that day number falls into the next year's first
    * month and comes back as day 1, not 30.
    */
   private final boolean isLeapYear(int year) {
      return this.fromEpochDay(this.toEpochDay(year, 12, 30)).getDay() == 30;
   }

   /**
    * Floored remainder whose sign follows b, e.g. modulo(-1, 2820) = 2819, so years before the
    * base still map into the cycle.
    */
   private final double modulo(double a, double b) {
      return a - b * Math.floor(a / b);
   }

   public final int daysInMonth(int year, int month) {
      return month <= 6 ? 31 : (month < 12 || this.isLeapYear(year) ? 30 : 29);
   }

   public final long toEpochDay(int year, int month, int day) {
      double epochBase = (double)(year - (year >= 0 ? 474 : 473));
      double epochYear = 474 + this.modulo(epochBase, 2820.0);
      return (long)(day + (month <= 7 ? (month - 1) * 31 : (month - 1) * 30 + 6) + Math.floor((682.0 * epochYear - 110) / 2816)
         + (epochYear - 1) * 365 + Math.floor(epochBase / 2820.0) * 1029983 + 1948320);
   }

   public final CalendarDate.PersianDate fromEpochDay(long epochDay) {
      double days = (double)epochDay;
      double jdn = days - (double)this.toEpochDay(475, 1, 1);
      double century = Math.floor(jdn / 1029983);
      double cycleDay = this.modulo(jdn, 1029983.0);
      double base;
      if (cycleDay == 1029982.0) {
         base = 2820.0;
      } else {
         double cycleYears = Math.floor(cycleDay / 366.0);
         base = 1 + (Math.floor((2134 * cycleYears + 2816 * this.modulo(cycleDay, 366.0) + 2815) / 1028522) + cycleYears);
      }

      double yearValue = base + 2820 * century + 474;
      int year = (int)(yearValue <= 0.0 ? yearValue - 1.0 : yearValue);
      double dayOfYear = days - (double)this.toEpochDay(year, 1, 1) + 1;
      int monthLength;
      // Months 1 to 6 cover days 1 to 186; after that, 6 is removed so the 30-day months line up,
      // e.g. day 217 becomes 211 and ceil(211/30) = 8.
      if (dayOfYear <= 186.0) {
         monthLength = 31;
      } else {
         dayOfYear -= 6;
         monthLength = 30;
      }

      int month = (int)Math.ceil(dayOfYear / monthLength);
      double day = days - (double)this.toEpochDay(year, month, 1) + 1;
      return new CalendarDate.PersianDate(year, month, (int)day, epochDay);
   }

   private ArithmeticPersianCalendar() {
   }
}
