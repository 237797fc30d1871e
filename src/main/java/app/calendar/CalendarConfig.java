/*
 * Pairs one of seven calendar systems with an enabled flag, and answers each calendar-specific
 * question by switching on that type. It gives string resources for labels, titles and icons,
 * builds a date from year, month and day, converts a day number back to a date, and lists named
 * feast days for a year. The event builders make dates through this same object or the calendar
 * singletons, then sort the result by day number. The flag is the only mutable state. Instances
 * move between Android components as a Parcelable, written as the type's constant name followed by
 * the flag as an int.
 */
package app.calendar;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenroza.calendarconverter.full.R;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarConfig implements Parcelable {

    /**
     * Fixed at construction; each switch below dispatches on it.
     */
    private final CalendarType calendarType;
    /**
     * The only field a setter can change, so a config can be switched on or off in place while its
     * calendar stays the same.
     */
    private boolean enabled;

    public static final class CalendarConfigCreator implements Parcelable.Creator {
        @Override
        public final CalendarConfig createFromParcel(Parcel parcel) {
            // Reads fields in the order writeToParcel writes them. First comes the constant name,
            // which valueOf maps back to the enum and which throws on a name that is not a
            // constant. Then comes an int, where any non-zero value means enabled.
            return new CalendarConfig(CalendarType.valueOf(parcel.readString()), parcel.readInt() != 0);
        }

        @Override
        public final CalendarConfig[] newArray(int size) {
            return new CalendarConfig[size];
        }
    }

    /**
     * Each constant carries an upper-case code that toString returns. Parceling uses name()
     * instead, so renaming a constant changes what older parcels decode to, while changing a code
     * does not.
     */
    public enum CalendarType {
        Gregorian("GREGORIAN"),
        Julian("JULIAN"),
        Republican("REPUBLICAN"),
        Muslim("MUSLIM"),
        Jewish("JEWISH"),
        Persian("PERSIAN"),
        Indian("INDIAN");

        private static final EnumEntries<CalendarType> entries = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion(null);

        private final String code;

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {
            }
        }

        CalendarType(String code) {
            this.code = code;
        }

        /**
         * Compares against the code, not the constant name: "JEWISH" matches Jewish, while
         * "Jewish" or null gives false.
         */
        public final boolean matchesName(String code) {
            if (code != null) {
                return Intrinsics.areEqual(this.code, code);
            }
            return false;
        }

        @Override
        public String toString() {
            return this.code;
        }
    }

    public CalendarConfig(CalendarType calendarType, boolean enabled) {
        this.calendarType = calendarType;
        this.enabled = enabled;
    }

    public final CalendarType getCalendarType() {
        return calendarType;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * All seven constants have a case, so the default throw is reached only if a constant is added
     * without one here. getTitleRes, createDate and fromJulianDay follow the same pattern.
     */
    public final int getLabelRes() {
        switch (calendarType) {
            case Gregorian:
                return R.string.gregorian;
            case Julian:
                return R.string.julian;
            case Republican:
                return R.string.republican;
            case Muslim:
                return R.string.muslim;
            case Jewish:
                return R.string.jewish;
            case Persian:
                return R.string.persian;
            case Indian:
                return R.string.indian;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Picks the month-only variant of the calendar's name string, one per constant.
     */
    public final int getTitleRes() {
        switch (calendarType) {
            case Gregorian:
                return R.string.month_only_gregorian;
            case Julian:
                return R.string.month_only_julian;
            case Republican:
                return R.string.month_only_republican;
            case Muslim:
                return R.string.month_only_muslim;
            case Jewish:
                return R.string.month_only_jewish;
            case Persian:
                return R.string.month_only_persian;
            case Indian:
                return R.string.month_only_indian;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Boxed so that a calendar without an icon can return null. Republican, Persian and Indian
     * have none, and Gregorian and Julian share the same drawable.
     */
    public final Integer getIconRes() {
        switch (calendarType) {
            case Gregorian:
            case Julian:
                return Integer.valueOf(R.drawable.calendar_cross);
            case Muslim:
                return Integer.valueOf(R.drawable.calendar_crescent);
            case Jewish:
                return Integer.valueOf(R.drawable.calendar_star_of_david);
            default:
                return null;
        }
    }

    /**
     * Builds the date subclass for this calendar from a year, month and day in that calendar, with
     * no range check here. The fourth argument is null, whereas toGregorian fills that slot with
     * the day number it already knows.
     */
    public final CalendarDate createDate(int year, int month, int day) {
        switch (calendarType) {
            case Gregorian:
                return new CalendarDate.GregorianDate(year, month, day, null, 8, null);
            case Julian:
                return new CalendarDate.JulianDate(year, month, day, null, 8, null);
            case Republican:
                return new CalendarDate.RepublicanDate(year, month, day, null, 8, null);
            case Muslim:
                return new CalendarDate.MuslimDate(year, month, day, null, 8, null);
            case Jewish:
                return new CalendarDate.JewishDate(year, month, day, null, 8, null);
            case Persian:
                return new CalendarDate.PersianDate(year, month, day, null, 8, null);
            case Indian:
                return new CalendarDate.IndianDate(year, month, day, null, 8, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Passes the same day number to the matching converter. Gregorian alone goes through
     * DateConverter.toGregorian; the other six go through each singleton's fromEpochDay.
     */
    public final CalendarDate fromJulianDay(long sdn) {
        switch (calendarType) {
            case Gregorian:
                return DateConverter.INSTANCE.toGregorian(sdn);
            case Julian:
                return JulianCalendar.INSTANCE.fromEpochDay(sdn);
            case Republican:
                return RepublicanCalendarMath.INSTANCE.fromEpochDay(sdn);
            case Muslim:
                return IslamicCalendar.INSTANCE.fromEpochDay(sdn);
            case Jewish:
                return HebrewCalendar.INSTANCE.fromEpochDay(sdn);
            case Persian:
                return ArithmeticPersianCalendar.INSTANCE.fromEpochDay(sdn);
            case Indian:
                return IndianCalendar.INSTANCE.fromEpochDay(sdn);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * referenceYear is a year in this config's own calendar, because the builders pass it straight
     * into dates of that type. Republican, Persian and Indian have no feasts and get an empty
     * list, and Gregorian and Julian share one builder.
     */
    public final List<NamedDate> getEvents(Context context, int referenceYear) {
        switch (calendarType) {
            case Gregorian:
            case Julian:
                return buildSolarEvents(context, referenceYear);
            case Muslim:
                return buildMuslimEvents(context, referenceYear);
            case Jewish:
                return buildJewishEvents(context, referenceYear);
            default:
                return CollectionsKt.emptyList();
        }
    }

    private final List buildSolarEvents(Context context, int referenceYear) {
        CalendarDate easter;
        // A Julian config takes the Julian Easter, so the movable feasts and the fixed feasts
        // built through this object both land in the Julian calendar.
        if (calendarType == CalendarType.Gregorian) {
            easter = DateConverter.INSTANCE.easterDate(referenceYear);
        } else {
            easter = JulianCalendar.INSTANCE.easterDate(referenceYear);
        }
        NamedDate[] events = new NamedDate[16];
        // Movable feasts are given as day offsets from Easter
        // Example: Easter on 20 April puts Ash Wednesday (-46) on 5 March and Pentecost (+49) on 8
        // June.
        events[0] = new NamedDate(context.getResources().getString(R.string.ash_wednesday), easter, -46);
        events[1] = new NamedDate(context.getResources().getString(R.string.palm_sunday), easter, -7);
        events[2] = new NamedDate(context.getResources().getString(R.string.good_friday), easter, -2);
        events[3] = new NamedDate(context.getResources().getString(R.string.easter), easter, 0);
        // Easter on 20 April puts Ascension (+39) on 29 May and Corpus Christi (+60) on 19 June.
        events[4] = new NamedDate(context.getResources().getString(R.string.ascension), easter, 39);
        events[5] = new NamedDate(context.getResources().getString(R.string.pentecostes), easter, 49);
        events[6] = new NamedDate(context.getResources().getString(R.string.trinity_sunday), easter, 56);
        events[7] = new NamedDate(context.getResources().getString(R.string.corpus_christi), easter, 60);
        // Fixed feasts are built through this config, so month 1 day 6 is read in the Gregorian or
        // the Julian calendar as configured.
        events[8] = new NamedDate(context.getResources().getString(R.string.epiphany), this, referenceYear, 1, 6);
        events[9] = new NamedDate(context.getResources().getString(R.string.candlemas), this, referenceYear, 2, 2);
        events[10] = new NamedDate(context.getResources().getString(R.string.annunciation), this, referenceYear, 3, 25);
        events[11] = new NamedDate(context.getResources().getString(R.string.transfiguration), this, referenceYear, 8, 6);
        events[12] = new NamedDate(context.getResources().getString(R.string.assumption), this, referenceYear, 8, 15);
        events[13] = new NamedDate(context.getResources().getString(R.string.all_saints), this, referenceYear, 11, 1);
        events[14] = new NamedDate(context.getResources().getString(R.string.immaculate_conception), this, referenceYear, 12, 8);
        events[15] = new NamedDate(context.getResources().getString(R.string.christmas), this, referenceYear, 12, 25);
        // Sorting by day number interleaves the movable feasts with the fixed ones, so their order
        // in the array does not matter.
        return CollectionsKt.sortedWith(CollectionsKt.listOf(events), new DayOrderComparator());
    }

    /**
     * Month numbers follow a fixed scheme: 1 holds Rosh Hashana, 8 holds Pesach in every year, and
     * 7 is used only in the 13-month branch below, for the second Adar.
     */
    private final List buildJewishEvents(Context context, int referenceYear) {
        // Nineteen slots; index 15 may be left null by the Saturday rule for the tenth of Tevet.
        NamedDate[] events = new NamedDate[19];
        events[0] = new NamedDate(context.getResources().getString(R.string.rosh_hashana), this, referenceYear, 1, 1);
        events[1] = new NamedDate(context.getResources().getString(R.string.yom_kippur), this, referenceYear, 1, 10);
        events[2] = new NamedDate(context.getResources().getString(R.string.sukkot), this, referenceYear, 1, 15);
        events[3] = new NamedDate(context.getResources().getString(R.string.hoshana), this, referenceYear, 1, 21);
        events[4] = new NamedDate(context.getResources().getString(R.string.shmini_atzeret), this, referenceYear, 1, 22);
        events[5] = new NamedDate(context.getResources().getString(R.string.simhat_torah), this, referenceYear, 1, 23);
        events[6] = new NamedDate(context.getResources().getString(R.string.chanukka), this, referenceYear, 3, 25);
        events[7] = new NamedDate(context.getResources().getString(R.string.tu_bishvat), this, referenceYear, 5, 15);
        events[8] = new NamedDate(context.getResources().getString(R.string.pesach), this, referenceYear, 8, 15);
        events[9] = new NamedDate(context.getResources().getString(R.string.pesach_second_day), this, referenceYear, 8, 16);
        events[10] = new NamedDate(context.getResources().getString(R.string.pesach_sheni), this, referenceYear, 9, 14);
        events[11] = new NamedDate(context.getResources().getString(R.string.lag_baomer), this, referenceYear, 9, 18);
        events[12] = new NamedDate(context.getResources().getString(R.string.shavuot), this, referenceYear, 10, 6);
        events[13] = new NamedDate(context.getResources().getString(R.string.tu_bav), this, referenceYear, 12, 15);
        // Fasts that fall on a Saturday are moved or dropped
        CalendarDate.JewishDate tishrei3 = new CalendarDate.JewishDate(referenceYear, 1, 3, null, 8, null);
        // Example: if 3 Tishrei is a Saturday, the fast of Gedalia is listed on 4 Tishrei;
        // otherwise it stays on the 3rd.
        CalendarDate.JewishDate gedaliaDate = tishrei3.isSaturday() ? new CalendarDate.JewishDate(referenceYear, 1, 4, null, 8, null) : tishrei3;
        events[14] = new NamedDate(context.getResources().getString(R.string.fast_gedalia), gedaliaDate);
        CalendarDate.JewishDate tevetDate = new CalendarDate.JewishDate(referenceYear, 4, 10, null, 8, null);
        NamedDate tevetFast = new NamedDate(context.getResources().getString(R.string.tenth_of_tevet), tevetDate);
        // On a Saturday the slot stays null and listOfNotNull below drops it, so that year has no
        // tenth of Tevet entry.
        events[15] = tevetDate.isSaturday() ? null : tevetFast;
        CalendarDate.JewishDate nisan14 = new CalendarDate.JewishDate(referenceYear, 8, 14, null, 8, null);
        // Moves two days back, from 14 to 12 Nisan, when the 14th is a Saturday.
        CalendarDate.JewishDate firstbornDate = nisan14.isSaturday() ? new CalendarDate.JewishDate(referenceYear, 8, 12, null, 8, null) : nisan14;
        events[16] = new NamedDate(context.getResources().getString(R.string.fast_of_firstborn), firstbornDate);
        CalendarDate.JewishDate tammuzDate = new CalendarDate.JewishDate(referenceYear, 11, 17, null, 8, null);
        NamedDate tammuzFast;
        // On a Saturday the date is kept, but a trailing 1 is passed in the same position that
        // carries the Easter offsets in the solar builder, so the fast is listed one day later.
        if (tammuzDate.isSaturday()) {
            tammuzFast = new NamedDate(context.getResources().getString(R.string.seventeenth_of_tammuz), tammuzDate, 1);
        } else {
            tammuzFast = new NamedDate(context.getResources().getString(R.string.seventeenth_of_tammuz), tammuzDate);
        }
        events[17] = tammuzFast;
        CalendarDate.JewishDate avDate = new CalendarDate.JewishDate(referenceYear, 12, 9, null, 8, null);
        NamedDate avFast;
        // Same Saturday rule as for the seventeenth of Tammuz.
        if (avDate.isSaturday()) {
            avFast = new NamedDate(context.getResources().getString(R.string.tisha_bav), avDate, 1);
        } else {
            avFast = new NamedDate(context.getResources().getString(R.string.tisha_bav), avDate);
        }
        events[18] = avFast;
        // Drops the possible null from the tenth of Tevet before the Adar dates are appended.
        Collection collection = CollectionsKt.listOfNotNull(events);
        List list;
        // Leap years have a second Adar, which then holds the Purim dates
        if (HebrewCalendar.INSTANCE.monthsInYear(referenceYear) == 13) {
            NamedDate[] leapDates = new NamedDate[4];
            // Purim Katan is on the 14th of month 6, the first Adar, and is added only in 13-month
            // years.
            leapDates[0] = new NamedDate(context.getResources().getString(R.string.purim_katan), this, referenceYear, 6, 14);
            CalendarDate.JewishDate adar13 = new CalendarDate.JewishDate(referenceYear, 7, 13, null, 8, null);
            // The fast of Esther moves back from the 13th to the 11th when the 13th is a Saturday.
            // Here that is in month 7; in the other branch it is in month 6.
            CalendarDate.JewishDate estherDate = adar13.isSaturday() ? new CalendarDate.JewishDate(referenceYear, 7, 11, null, 8, null) : adar13;
            leapDates[1] = new NamedDate(context.getResources().getString(R.string.fast_of_esther), estherDate);
            leapDates[2] = new NamedDate(context.getResources().getString(R.string.purim), this, referenceYear, 7, 14);
            leapDates[3] = new NamedDate(context.getResources().getString(R.string.shushan_purim), this, referenceYear, 7, 15);
            list = CollectionsKt.listOf(leapDates);
        } else {
            NamedDate[] adarDates = new NamedDate[3];
            // In a 12-month year the single Adar is month 6, so all Purim dates use it.
            CalendarDate.JewishDate adar13 = new CalendarDate.JewishDate(referenceYear, 6, 13, null, 8, null);
            CalendarDate.JewishDate estherDate = adar13.isSaturday() ? new CalendarDate.JewishDate(referenceYear, 6, 11, null, 8, null) : adar13;
            adarDates[0] = new NamedDate(context.getResources().getString(R.string.fast_of_esther), estherDate);
            adarDates[1] = new NamedDate(context.getResources().getString(R.string.purim), this, referenceYear, 6, 14);
            adarDates[2] = new NamedDate(context.getResources().getString(R.string.shushan_purim), this, referenceYear, 6, 15);
            list = CollectionsKt.listOf(adarDates);
        }
        // The merged list is sorted by day number, so the Adar dates fall between Tu Bishvat in
        // month 5 and Pesach in month 8.
        return CollectionsKt.sortedWith(CollectionsKt.plus(collection, (Iterable) list), new MonthOrderComparator());
    }

    private final List buildMuslimEvents(Context context, int referenceYear) {
        // Nineteen dates in the Muslim year referenceYear, all fixed except two that are counted
        // from another date.
        NamedDate[] events = new NamedDate[19];
        events[0] = new NamedDate(context.getResources().getString(R.string.muharram), this, referenceYear, 1, 1);
        events[1] = new NamedDate(context.getResources().getString(R.string.ashura), this, referenceYear, 1, 10);
        CalendarDate.MuslimDate ashuraDate = new CalendarDate.MuslimDate(referenceYear, 1, 10, null, 8, null);
        // Counted as 40 days after day 10 of month 1, so the date does not depend on how many days
        // month 1 has.
        events[2] = new NamedDate(context.getResources().getString(R.string.arbaeen), ashuraDate, 40);
        events[3] = new NamedDate(context.getResources().getString(R.string.rabi_al_awwal_9), this, referenceYear, 3, 9);
        events[4] = new NamedDate(context.getResources().getString(R.string.mawlid), this, referenceYear, 3, 12);
        events[5] = new NamedDate(context.getResources().getString(R.string.mawlid_shia), this, referenceYear, 3, 17);
        events[6] = new NamedDate(context.getResources().getString(R.string.rajab_13), this, referenceYear, 7, 13);
        events[7] = new NamedDate(context.getResources().getString(R.string.isra_miraj), this, referenceYear, 7, 27);
        events[8] = new NamedDate(context.getResources().getString(R.string.mid_shaban), this, referenceYear, 8, 15);
        events[9] = new NamedDate(context.getResources().getString(R.string.ramadan_start), this, referenceYear, 9, 1);
        events[10] = new NamedDate(context.getResources().getString(R.string.laylat_al_qadr), this, referenceYear, 9, 27);
        // Listed after the 27th but put in place by the day-number sort at the end.
        events[11] = new NamedDate(context.getResources().getString(R.string.ramadan_23), this, referenceYear, 9, 23);
        CalendarDate.MuslimDate shawwalDate = new CalendarDate.MuslimDate(referenceYear, 10, 1, null, 8, null);
        // An offset of -1 from 1 of month 10 gives the last day of month 9 without needing to know
        // whether that month has 29 or 30 days.
        events[12] = new NamedDate(context.getResources().getString(R.string.ramadan_end), shawwalDate, -1);
        events[13] = new NamedDate(context.getResources().getString(R.string.eid_fitr), this, referenceYear, 10, 1);
        events[14] = new NamedDate(context.getResources().getString(R.string.day_of_tarwiyah), this, referenceYear, 12, 8);
        events[15] = new NamedDate(context.getResources().getString(R.string.day_arafat), this, referenceYear, 12, 9);
        events[16] = new NamedDate(context.getResources().getString(R.string.eid_adha), this, referenceYear, 12, 10);
        events[17] = new NamedDate(context.getResources().getString(R.string.eid_al_ghadir), this, referenceYear, 12, 18);
        events[18] = new NamedDate(context.getResources().getString(R.string.mubahala), this, referenceYear, 12, 24);
        // Same day-number ordering as the other two builders, so events come out in calendar order
        // within the year.
        return CollectionsKt.sortedWith(CollectionsKt.listOf(events), new YearOrderComparator());
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only a string and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes name(), not toString(). toString returns the code, such as "GREGORIAN", which
        // valueOf in the creator would reject.
        out.writeString(calendarType.name());
        // Must come after the string, because createFromParcel reads in that order.
        out.writeInt(enabled ? 1 : 0);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final CalendarConfigCreator CREATOR = new CalendarConfigCreator();
}
