/*
 * Converts Islamic months to and from epoch day numbers from computed new moons rather than a
 * fixed table. moonPhaseTime gives the moment of a lunar phase as a day number, and newMoonDay
 * turns a new moon into the day its month starts. toEpochDay indexes the new moon by year and
 * month, while fromEpochDay steps back from an estimated lunation to the last new moon on or
 * before the date. Month lengths are found by probing fromEpochDay day by day.
 */
package app.calendar;

public final class IslamicCalendar {
   public static final IslamicCalendar INSTANCE = new IslamicCalendar();

   /**
    * k steps in quarter lunations; the result is a polynomial in k plus sine terms in three angles
    * converted from degrees to radians. Phases 0 and 2 share one correction; phases 1 and 3 share
    * another, with opposite small cosine terms; other values get none. The last term subtracts a
    * quadratic in t given in minutes.
    */
   private final double moonPhaseTime(long lunation, int phase) {
      double k = (double)lunation + (double)phase / 4.0;
      double t = k / 1236.85;
      double t2 = t * t;
      double t3 = t2 * t;
      double dt = 29.53058868 * k + 2.41502075933E06 - 0.0001178 * t2 - 1.55e-07 * t3
         + Math.sin((132.87 * t + 166.56 - 0.009173 * t2) * 0.017453292519943295) * 0.00033;
      double m = (29.10535608 * k + 359.2242 - 3.33e-05 * t2 - 3.47e-06 * t3) * 0.017453292519943295;
      double mp = (385.81691806 * k + 306.0253 + 0.0107306 * t2 + 1.236e-05 * t3) * 0.017453292519943295;
      // twice the argument of latitude, in radians
      double f2 = (k * 390.67050646 + 21.2964 - 0.0016528 * t2 - t3 * 2.39e-06) * 0.03490658503988659;
      double sinM = Math.sin(m);
      double twoM = 2 * m;
      double sin2M = Math.sin(twoM);
      double sinMp = Math.sin(mp);
      double twoMp = 2 * mp;
      double sin2Mp = Math.sin(twoMp);
      double sin3Mp = Math.sin(3 * mp);
      double sinF2 = Math.sin(f2);
      double sinMPlusMp = Math.sin(m + mp);
      double sinMMinusMp = Math.sin(m - mp);
      double sinF2PlusM = Math.sin(f2 + m);
      double sinF2MinusM = Math.sin(f2 - m);
      double sinF2PlusMp = Math.sin(f2 + mp);
      double sinF2MinusMp = Math.sin(f2 - mp);
      double sinMPlus2Mp = Math.sin(m + twoMp);
      double sinMMinus2Mp = Math.sin(m - twoMp);
      double sin2MPlusMp = Math.sin(twoM + mp);
      double correction;
      switch(phase) {
         case 0:
         case 2:
            correction = (0.1734 - 0.000393 * t) * sinM + sin2M * 0.0021 - sinMp * 0.4068 + sin2Mp * 0.0161 - sin3Mp * 0.0004
               + sinF2 * 0.0104 - sinMPlusMp * 0.0051 - sinMMinusMp * 0.0074 + sinF2PlusM * 0.0004 - sinF2MinusM * 0.0004
               - sinF2PlusMp * 0.0006 + sinF2MinusMp * 0.001 + sinMPlus2Mp * 0.0005;
            break;
         case 1:
         case 3:
            double quarter = (0.1721 - t * 0.0004) * sinM + sin2M * 0.0021 - sinMp * 0.628 + sin2Mp * 0.0089 - sin3Mp * 0.0004
               + sinF2 * 0.0079 - sinMPlusMp * 0.0119 - sinMMinusMp * 0.0047 + sinF2PlusM * 0.0003 - sinF2MinusM * 0.0004
               - sinF2PlusMp * 0.0006 + sinF2MinusMp * 0.0021 + sinMPlus2Mp * 0.0003 + sinMMinus2Mp * 0.0004 - sin2MPlusMp * 0.0003;
            if (phase == 1) {
               correction = quarter + 0.0028 - Math.cos(m) * 0.0004 + Math.cos(mp) * 0.0003;
            } else {
               correction = quarter - 0.0028 + Math.cos(m) * 0.0004 - Math.cos(mp) * 0.0003;
            }
            break;
         default:
            correction = 0.0;
      }

      return dt + correction - (t * 1.2053 + 0.41 + t2 * 0.4992) / 1440;
   }

   /**
    * A fraction up to 0.5 always moves to the next day; above that, the next day is used only when
    * (fraction - 0.5) * 24 + 3 > 6, i.e. fraction above 0.625: 0.7 gives 7.8 and advances, 0.6
    * gives 5.4 and keeps the day.
    */
   private final double newMoonDay(long k) {
      double time = this.moonPhaseTime(k, 0);
      double fraction = time - (double)((long)time);
      if (fraction <= 0.5) {
         return time + 1.0;
      } else {
         return (fraction - 0.5) * (double)24 + 3.0 > 6.0 ? time + 1.0 : time;
      }
   }

   public final long toEpochDay(int year, int month, int day) {
      // Month index chosen so that year 1405 month 1 maps to 1048 (16860 + 1 - 16861 + 1048), the
      // inverse of fromEpochDay's split of n - 1048.
      long k = (long)month + (long)12 * (long)year - (long)16861 + (long)1048;
      return (long)(this.newMoonDay(k) + day + 0.5);
   }

   public final int daysInMonth(int year, int month) {
      int day = 29;
      long startDay = this.toEpochDay(year, month, 29);

      do {
         ++startDay;
         ++day;
      } while(this.fromEpochDay(startDay).getMonth() == month);

      --day;
      return day;
   }

   public final CalendarDate.MuslimDate fromEpochDay(long epochDay) {
      CalendarDate.GregorianDate gregorianDate = DateConverter.INSTANCE.toGregorian(epochDay);
      double jd = (double)epochDay - 0.5;
      // Rough lunation count from the Gregorian year fraction; the loop below only decrements n,
      // so it needs this estimate at or after the lunation that contains jd.
      long n = (long)((gregorianDate.getYear() + (int)(gregorianDate.getMonth() - 0.5) / 12.0 + gregorianDate.getDay() / 365.0 - 1900) * 12.3685 + 0.6);

      while(true) {
         double result = this.newMoonDay(n);
         if (!(result > jd)) {
            long monthOffset = n - (long)1048;
            int year = (int)(1405 + monthOffset / 12L);
            int month = (int)(monthOffset % 12L + 1L);
            // Java's % keeps the sign of a negative offset, so a month of zero or below is moved
            // into 1 to 12 and the year is reduced.
            if (monthOffset != 0L && month <= 0) {
               month += 12;
               --year;
            }

            year = year > 0 ? year : year - 1;
            return new CalendarDate.MuslimDate(year, month, (int)(jd - result + 1.0), null, 8, null);
         }

         --n;
      }
   }

   private IslamicCalendar() {
   }
}
