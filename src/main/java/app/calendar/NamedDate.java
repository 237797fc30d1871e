/*
 * Pairs a display name with a CalendarDate, built from an existing date, from that date shifted by
 * a number of days within its own calendar, or from year, month and day through a CalendarConfig.
 */
package app.calendar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NamedDate {
   private final String name;
   /**
    * Final, so the date chosen at construction never changes.
    */
   private final CalendarDate date;

   public NamedDate(String name, CalendarDate date) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(date, "date");
      this.name = name;
      this.date = date;
   }

   public final CalendarDate getDate() {
      return this.date;
   }

   public final String getName() {
      return this.name;
   }

   public NamedDate(String name, CalendarDate calendarDate, int delta) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(calendarDate, "date");
      this.name = name;
      // The shift is applied to the day number, so a negative delta can roll back across month and
      // year ends. Each branch rebuilds the date from the shifted number; the shown converters
      // return the input's own subtype, e.g. JulianDate from JulianCalendar and IndianDate from
      // IndianCalendar.
      long sdn = calendarDate.getSdn() + (long)delta;
      CalendarDate shiftedDate;
      if (calendarDate instanceof CalendarDate.GregorianDate) {
         shiftedDate = DateConverter.INSTANCE.toGregorian(sdn);
      } else if (calendarDate instanceof CalendarDate.JulianDate) {
         shiftedDate = JulianCalendar.INSTANCE.fromEpochDay(sdn);
      } else if (calendarDate instanceof CalendarDate.RepublicanDate) {
         shiftedDate = RepublicanCalendarMath.INSTANCE.fromEpochDay(sdn);
      } else if (calendarDate instanceof CalendarDate.MuslimDate) {
         shiftedDate = IslamicCalendar.INSTANCE.fromEpochDay(sdn);
      } else if (calendarDate instanceof CalendarDate.JewishDate) {
         shiftedDate = HebrewCalendar.INSTANCE.fromEpochDay(sdn);
      } else if (calendarDate instanceof CalendarDate.PersianDate) {
         shiftedDate = ArithmeticPersianCalendar.INSTANCE.fromEpochDay(sdn);
      } else {
         // A date of any other subtype ends construction with an exception, so no NamedDate exists
         // without a converted date.
         if (!(calendarDate instanceof CalendarDate.IndianDate)) {
            throw new NoWhenBranchMatchedException();
         }

         shiftedDate = IndianCalendar.INSTANCE.fromEpochDay(sdn);
      }

      this.date = shiftedDate;
   }

   public NamedDate(String name, CalendarConfig calendarConfig, int year, int month, int day) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(calendarConfig, "calendar");
      this.name = name;
      // The raw year, month and day are passed to createDate as given; this constructor does not
      // check them.
      this.date = calendarConfig.createDate(year, month, day);
   }
}
