/*
 * Converts Hebrew dates to and from epoch day numbers by tracking the molad as whole days plus
 * parts (25920 per day) and moving it by months of 765433 parts. computeMolad gives the start of a
 * 19-year cycle, computeYearStart and findYearState move it to a year, and adjustRoshHashanah
 * turns a molad into the new-year day. toEpochDay counts months 1 to 3 forward from a year's start
 * and later months backward from the next year's start; fromEpochDay mirrors this. A mutable
 * YearState carries cycle, position, days, parts and start day between these steps.
 */
package app.calendar;

import kotlin.collections.CollectionsKt;

public final class HebrewCalendar {
   public static final HebrewCalendar INSTANCE = new HebrewCalendar();

   /**
    * Positions are 0-based, taken as (year - 1) % 19; these seven positions have 13 months.
    */
   private final boolean isLeapYear(int yearInCycle) {
      return CollectionsKt.listOf(new Integer[]{2, 5, 7, 10, 13, 16, 18}).contains(yearInCycle);
   }

   // Molad at the start of the given 19-year cycle, computed in two 16-bit halves
   private final YearState computeMolad(int cycle) {
      // 45971 and 2744 are the low and high 16-bit halves of the 179876755 parts per cycle (2744 *
      // 65536 + 45971), so each partial product stays small and the low half's carry joins the
      // high half before dividing by 25920.
      long cycles = (long)cycle;
      long low = 45971L * cycles + 31524L;
      long high = (low >> 16) + cycles * 2744L;
      long partsPerDay = 25920;
      long highDays = high / partsPerDay;
      // Puts the high half's remainder above the low 16 bits so the second division yields the low
      // part of the day count; days are then the high quotient shifted up 16 bits, ORed with the
      // low quotient.
      long remainder = low & 65535L | high - highDays * partsPerDay << 16;
      long lowDays = remainder / partsPerDay;
      YearState yearState = new YearState();
      yearState.setDays(lowDays | highDays << 16);
      yearState.setParts(remainder - partsPerDay * lowDays);
      return yearState;
   }

   private final int monthsInCycleYear(int yearInCycle) {
      return this.isLeapYear(yearInCycle) ? 13 : 12;
   }

   /**
    * Positions tested by the third postponement condition in adjustRoshHashanah.
    */
   private final boolean isShortYear(int yearInCycle) {
      return CollectionsKt.listOf(new Integer[]{0, 3, 6, 8, 11, 14, 17}).contains(yearInCycle);
   }

   /**
    * Moves the cycle molad forward by the months elapsed before this year in its cycle, carries
    * parts of 25920 or more into days, and stores the adjusted new-year day in delay, an absolute
    * day count rather than an offset; e.g. year 4 gives elapsed 3, cycle 0, position 3 and 37
    * months.
    */
   private final YearState computeYearStart(int year) {
      int elapsed = year - 1;
      YearState yearState = this.computeMolad(elapsed / 19);
      yearState.setYearInCycle(elapsed % 19);
      yearState.setParts(yearState.getParts() + (long)765433 * (long)this.monthStartOffset(yearState.getYearInCycle()));
      yearState.setDays(yearState.getDays() + yearState.getParts() / (long)25920);
      yearState.setParts(yearState.getParts() % (long)25920);
      yearState.setDelay((int)this.adjustRoshHashanah(yearState.getYearInCycle(), yearState.getDays(), yearState.getParts()));
      return yearState;
   }

   /**
    * Adds one day if the parts reach 19440 (three quarters of a day), or if day % 7 is 2 with
    * parts >= 9924 in a 12-month year, or if day % 7 is 1 with parts >= 16789 in a listed short
    * position; then adds another day when the residue is 0, 3 or 5. E.g. day 10 (residue 3) with
    * parts 100 gives 11.
    */
   private final long adjustRoshHashanah(int yearInCycle, long day, long parts) {
      int dow = (int)(day % (long)7);
      if (parts >= (long)19440
         || !this.isLeapYear(yearInCycle) && dow == 2 && parts >= (long)9924
         || this.isShortYear(yearInCycle) && dow == 1 && parts >= (long)16789) {
         ++day;
         // Keeps the residue in step so the 0/3/5 check below sees the postponed day; 7 wraps to
         // 0.
         ++dow;
         if (dow == 7) {
            dow = 0;
         }
      }

      if (dow != 0 && dow != 3 && dow != 5) {
         return day;
      } else {
         ++day;
         return day;
      }
   }

   private final YearState findYearState(long epochDay) {
      // Estimates the cycle from the day number; the while loop only moves forward, so the
      // estimate is never corrected downward.
      int cycle = (int)((epochDay + (long)310) / (long)6940);
      YearState yearState = this.computeMolad(cycle);
      yearState.setCycle(cycle);

      // 179876755 parts = one full 19-year cycle of months
      while (yearState.getDays() < epochDay - (long)6940 + (long)310) {
         yearState.setCycle(yearState.getCycle() + 1);
         yearState.setParts(yearState.getParts() + (long)179876755);
         yearState.setDays(yearState.getDays() + yearState.getParts() / (long)25920);
         yearState.setParts(yearState.getParts() % (long)25920);
      }

      // Steps year by year until the molad lies within 74 days before epochDay or later, or
      // position 18 is reached; the caller then compares epochDay with that year's start to choose
      // it or the previous year.
      for (int yearInCycle = 0; yearInCycle < 19; yearInCycle++) {
         yearState.setYearInCycle(yearInCycle);
         if (yearInCycle == 18 || yearState.getDays() > epochDay - (long)74) {
            break;
         }

         yearState.setParts(
            yearState.getParts()
               + (long)765433
                  * (long)this.monthsInCycleYear(yearState.getYearInCycle())
         );
         yearState.setDays(yearState.getDays() + yearState.getParts() / (long)25920);
         yearState.setParts(yearState.getParts() % (long)25920);
      }

      return yearState;
   }

   /**
    * Months elapsed in the cycle before the given position: each common year adds 12 and each leap
    * position adds 13, e.g. position 3 is 12 + 12 + 13 = 37; position 0 and values outside 1 to 18
    * give 0.
    */
   private final int monthStartOffset(int yearInCycle) {
      int offset = 0;
      switch(yearInCycle) {
         case 1:
            offset = 12;
            break;
         case 2:
            offset = 24;
            break;
         case 3:
            offset = 37;
            break;
         case 4:
            offset = 49;
            break;
         case 5:
            offset = 61;
            break;
         case 6:
            offset = 74;
            break;
         case 7:
            offset = 86;
            break;
         case 8:
            offset = 99;
            break;
         case 9:
            offset = 111;
            break;
         case 10:
            offset = 123;
            break;
         case 11:
            offset = 136;
            break;
         case 12:
            offset = 148;
            break;
         case 13:
            offset = 160;
            break;
         case 14:
            offset = 173;
            break;
         case 15:
            offset = 185;
            break;
         case 16:
            offset = 197;
            break;
         case 17:
            offset = 210;
            break;
         case 18:
            offset = 222;
            break;
         default:
            break;
      }

      return offset;
   }

   public final long toEpochDay(int year, int month, int day) {
      // In a 13-month year, months 6 and 7 together span 59 days before month 8; in a 12-month
      // year only 29 are subtracted, so month 6 lands where month 7 would.
      int adarDays = 59;
      int delta = 0;
      YearState yearState;
      switch(month) {
         case 1:
         case 2:
            yearState = this.computeYearStart(year);
            // Month 1 has 30 days, so month 2 day 1 is delay + 30.
            delta = month == 1 ? day + yearState.getDelay() - 1 : day + yearState.getDelay() + 29;
            break;
         case 3:
            yearState = this.computeYearStart(year);
            yearState.setParts(yearState.getParts() + (long)765433 * (long)this.monthsInCycleYear(yearState.getYearInCycle()));
            yearState.setDays(yearState.getDays() + yearState.getParts() / (long)25920);
            yearState.setParts(yearState.getParts() % (long)25920);
            // Next year's start minus this one's; 355 or 385 days means month 2 has 30 days
            // instead of 29, moving month 3 one day later.
            int yearLength = (int)this.adjustRoshHashanah((yearState.getYearInCycle() + 1) % 19, yearState.getDays(), yearState.getParts()) - yearState.getDelay();
            delta = yearLength != 355 && yearLength != 385 ? yearState.getDelay() + day + 58 : yearState.getDelay() + day + 59;
            break;
         case 4:
         case 5:
         case 6:
            yearState = this.computeYearStart(year + 1);
            if (this.monthsInCycleYear((year - 1) % 19) == 12) {
               adarDays = 29;
            }

            delta = yearState.getDelay() + day - adarDays;
            // E.g. month 6 day 1 in a 12-month year gives delay + 1 - 29 - 178, the same as month
            // 7 day 1 in a 13-month year (delay + 1 - 207).
            if (month == 4) {
               delta += -237;
            } else if (month == 5) {
               delta += -208;
            } else {
               delta += -178;
            }
            break;
         default:
            yearState = this.computeYearStart(year + 1);
            // Months 7 to 13 are counted back from next year's start with lengths 29, 30, 29, 30,
            // 29, 30 and 30; any other month number gives delta 0.
            switch(month) {
               case 7:
                  delta = day + yearState.getDelay() - 207;
                  break;
               case 8:
                  delta = day + yearState.getDelay() - 178;
                  break;
               case 9:
                  delta = day + yearState.getDelay() - 148;
                  break;
               case 10:
                  delta = day + yearState.getDelay() - 119;
                  break;
               case 11:
                  delta = day + yearState.getDelay() - 89;
                  break;
               case 12:
                  delta = day + yearState.getDelay() - 60;
                  break;
               case 13:
                  delta = day + yearState.getDelay() - 30;
                  break;
               default:
                  delta = 0;
            }
      }

      // 347997 shifts the internal day count onto the epoch scale; fromEpochDay subtracts the same
      // value.
      return 347997L + (long)delta;
   }

   public final int monthsInYear(int year) {
      return this.monthsInCycleYear((year - 1) % 19);
   }

   /**
    * Walks forward from day 29 until fromEpochDay reports a different month, so the result is at
    * least 29 and each call costs several conversions.
    */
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

   public final CalendarDate.JewishDate fromEpochDay(long epochDay) {
      long jdn = epochDay - (long)347997;
      // findYearState may return a year that has not begun yet; comparing jdn with its start rh
      // chooses between that year and the previous one.
      YearState state = this.findYearState(jdn);
      long rh = this.adjustRoshHashanah(state.getYearInCycle(), state.getDays(), state.getParts());
      long yearStart;
      int year;
      int month;
      int day;
      if (jdn >= rh) {
         year = state.getCycle() * 19 + state.getYearInCycle() + 1;
         if (jdn < rh + (long)59) {
            if (jdn < rh + (long)30) {
               month = 1;
               day = (int)(jdn - rh + 1L);
            } else {
               month = 2;
               day = (int)(jdn - rh - (long)29);
            }

            return new CalendarDate.JewishDate(year, month, day, null, 8, null);
         }

         // Advances the molad by this year's months to reach the next year's start, so the tail
         // below can measure the year's length.
         state.setParts(state.getParts() + (long)765433 * (long)this.monthsInCycleYear(state.getYearInCycle()));
         state.setDays(state.getDays() + state.getParts() / (long)25920);
         state.setParts(state.getParts() % (long)25920);
         long nextRh = this.adjustRoshHashanah((state.getYearInCycle() + 1) % 19, state.getDays(), state.getParts());
         yearStart = rh;
         rh = nextRh;
      } else {
         year = state.getCycle() * 19 + state.getYearInCycle();
         // Within 177 days before the next start, the date falls in months 8 to 13, counted
         // backward with the same lengths toEpochDay uses.
         if (jdn >= rh - (long)177) {
            if (jdn > rh - (long)30) {
               month = 13;
               day = (int)(jdn - rh + (long)30);
            } else if (jdn > rh - (long)60) {
               month = 12;
               day = (int)(jdn - rh + (long)60);
            } else if (jdn > rh - (long)89) {
               month = 11;
               day = (int)(jdn - rh + (long)89);
            } else if (jdn > rh - (long)119) {
               month = 10;
               day = (int)(jdn - rh + (long)119);
            } else if (jdn > rh - (long)148) {
               month = 9;
               day = (int)(jdn - rh + (long)148);
            } else {
               month = 8;
               day = (int)(jdn - rh + (long)178);
            }

            return new CalendarDate.JewishDate(year, month, day, null, 8, null);
         }

         // Month 7 exists only in 13-month years; in 12-month years the 29 days before month 8 are
         // month 6, matching toEpochDay.
         if (this.monthsInCycleYear((year - 1) % 19) == 13) {
            day = (int)(jdn - rh + (long)207);
            if (day > 0) {
               month = 7;
               return new CalendarDate.JewishDate(year, month, day, null, 8, null);
            }

            day += 30;
            if (day > 0) {
               month = 6;
               return new CalendarDate.JewishDate(year, month, day, null, 8, null);
            }
         } else {
            day = (int)(jdn - rh + (long)207);
            if (day > 0) {
               month = 6;
               return new CalendarDate.JewishDate(year, month, day, null, 8, null);
            }
         }

         // Later months are already excluded, so the first positive value after stepping back by a
         // month's length names the month.
         day += 30;
         if (day > 0) {
            month = 5;
            return new CalendarDate.JewishDate(year, month, day, null, 8, null);
         }

         day += 29;
         if (day > 0) {
            month = 4;
            return new CalendarDate.JewishDate(year, month, day, null, 8, null);
         }

         // Dates before month 4 belong to months 2 or 3 of the year that began before rh;
         // searching from about a year before the current molad recovers that start.
         state = this.findYearState(state.getDays() - (long)365);
         yearStart = this.adjustRoshHashanah(state.getYearInCycle(), state.getDays(), state.getParts());
      }

      // remaining dates fall into the second or third month of the year
      int yearLength = (int)(rh - yearStart);
      // Month 1 has 30 days, so subtracting 29 counts from the first day of month 2: jdn =
      // yearStart + 30 gives 1.
      state.setDays(jdn - yearStart - (long)29);
      if (yearLength != 355 && yearLength != 385) {
         if (state.getDays() <= (long)29) {
            day = (int)state.getDays();
            month = 2;
            return new CalendarDate.JewishDate(year, month, day, null, 8, null);
         }

         state.setDays(state.getDays() - (long)29);
      } else {
         if (state.getDays() <= (long)30) {
            day = (int)state.getDays();
            month = 2;
            return new CalendarDate.JewishDate(year, month, day, null, 8, null);
         }

         state.setDays(state.getDays() - (long)30);
      }

      day = (int)state.getDays();
      month = 3;
      return new CalendarDate.JewishDate(year, month, day, null, 8, null);
   }

   private HebrewCalendar() {
   }

   private static final class YearState {
      private int cycle;
      private int yearInCycle;
      private long days;
      private long parts;
      private int delay;

      public final int getCycle() {
         return this.cycle;
      }

      public final void setCycle(int cycle) {
         this.cycle = cycle;
      }

      public final int getYearInCycle() {
         return this.yearInCycle;
      }

      public final void setYearInCycle(int yearInCycle) {
         this.yearInCycle = yearInCycle;
      }

      public final long getDays() {
         return this.days;
      }

      public final void setDays(long days) {
         this.days = days;
      }

      public final long getParts() {
         return this.parts;
      }

      public final void setParts(long parts) {
         this.parts = parts;
      }

      public final int getDelay() {
         return this.delay;
      }

      public final void setDelay(int delay) {
         this.delay = delay;
      }
   }
}
