/*
 * Converts between Indian dates and day numbers on the scale of DateConverter.julianDayNumber,
 * anchoring each year at its month 1 in March of Gregorian year year+78. toEpochDay and
 * daysInMonth use the same month lengths. fromEpochDay goes through DateConverter.toGregorian and
 * counts days from that Gregorian year's 1 January.
 */
package app.calendar;

public final class IndianCalendar {
   public static final IndianCalendar INSTANCE = new IndianCalendar();

   private final boolean isLeapYear(int year) {
      return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
   }

   public final long toEpochDay(int year, int month, int day) {
      // Month 1 starts in March of Gregorian year year+78: on the 21st when that year is leap,
      // otherwise on the 22nd.
      int jYear = year + 78;
      boolean leap = this.isLeapYear(jYear);
      long result = DateConverter.INSTANCE.julianDayNumber(jYear, 3, leap ? 21 : 22);
      int leapAdj = leap ? 31 : 30;
      if (month != 1) {
         // Months 2–6 have 31 days and months 7–12 have 30. For month 8 this adds month 1's
         // length, then 5*31 = 155, then 30.
         result = result + leapAdj + Math.min(month - 2, 5) * 31;
         if (month >= 8) {
            result += (month - 7) * 30;
         }
      }

      // Day is 1-based, so for 1946/1/1 nothing is added to the anchor of 21 March 2024, and the
      // result is 2460391.
      return result + day - 1;
   }

   public final int daysInMonth(int year, int month) {
      // Month 1 has 31 days only when Gregorian year year+78 is leap, as in toEpochDay. Months 2–6
      // always have 31 days, and the rest have 30.
      return 2 > month || month >= 7 ? (month > 6 || !this.isLeapYear(year + 78) ? 30 : 31) : 31;
   }

   public final CalendarDate.IndianDate fromEpochDay(long epochDay) {
      double jdn = (double)epochDay;
      DateConverter converter = DateConverter.INSTANCE;
      CalendarDate.GregorianDate gd = converter.toGregorian((long)jdn);
      boolean leap = this.isLeapYear(gd.getYear());
      int year = gd.getYear() - 78;
      int month = 1;
      // Count from 1 January, starting at 0. Day 80 is 22 March in a common year and 21 March in a
      // leap year, which are exactly toEpochDay's anchors.
      double dayOfYear = jdn - (double)converter.julianDayNumber(gd.getYear(), 1, 1);
      int marchDays = leap ? 31 : 30;
      // Day-of-year 0–79 falls before that year's month 1, so it belongs to the previous year.
      // Adding marchDays+335 (365 or 366) re-bases it into that year's count.
      if (dayOfYear < (double)80) {
         --year;
         dayOfYear += (double)(marchDays + 155 + 90 + 10 + 80);
      }

      // After subtracting 80, value 0 is day 1 of month 1.
      jdn = dayOfYear - (double)80;
      double firstMonthDays = (double)marchDays;
      int day;
      if (jdn < firstMonthDays) {
         day = (int)jdn + 1;
      } else {
         // Once month 1 is subtracted, a re-based day (dayOfYear under 80) ends up at dayOfYear +
         // 255, whether marchDays is 30 or 31.
         jdn -= firstMonthDays;
         if (jdn < (double)155) {
            // Offsets 0–154 fall in the five 31-day months: offset 40 gives month 3, day 10.
            month = (int)(Math.floor(jdn / (double)31) + (double)2);
            day = (int)jdn % 31 + 1;
         } else {
            jdn -= (double)155;
            // Offsets from 155 on fall in 30-day months: offset 200 leaves 45, which gives month
            // 8, day 16.
            month = (int)(Math.floor(jdn / (double)30) + (double)7);
            day = (int)jdn % 30 + 1;
         }
      }

      return new CalendarDate.IndianDate(year, month, day, epochDay);
   }

   private IndianCalendar() {
   }
}
