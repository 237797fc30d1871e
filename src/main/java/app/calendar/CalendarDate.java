/*
 * Models a calendar date as year, month and day plus a serial day number (sdn), with seven
 * concrete calendars that each work out that number through their own converter when none is
 * passed in. The base class does its shared work only through sdn and the abstract getters. It
 * checks a date against each variant's start and end bounds, finds a weekday index from sdn, and
 * renders text by first letting a variant shift the date, then joining day, localized month name
 * and year. Each variant reads its month and weekday names from Android string arrays through a
 * Context. Each writes itself to a Parcel as three ints, a presence flag and an optional long, in
 * an order its Creator must read back exactly. Equality and hashing use the stored fields plus
 * only the sdn that was passed in, never the derived one.
 */
package app.calendar;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import resources.CalendarStrings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses supply the year, month and day getters, the range bounds and the name lookups; the
 * only value the base reads from its own fields is sdn, through getSdn.
 */
public abstract class CalendarDate implements Parcelable {
    /**
     * Gives callers the static bounds through getMinSdn and getMaxSdn without touching the private
     * fields.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Computed once at class load as the smallest of the five listed values, which is 347998, the
     * same value JewishDate uses as its start bound; minOrThrow cannot throw here because the list
     * always has five entries.
     */
    private static final long minSdn = ((Number) CollectionsKt.minOrThrow(CollectionsKt.listOf(new Long[]{Long.valueOf(1721426L), Long.valueOf(1721424L), Long.valueOf(2375840L), Long.valueOf(1948440L), Long.valueOf(347998L)}))).longValue();
    /**
     * All five listed values are 2816787, so the maximum is 2816787, which is also the end bound
     * that every variant below sets.
     */
    private static final long maxSdn = ((Number) CollectionsKt.maxOrThrow(CollectionsKt.listOf(new Long[]{Long.valueOf(2816787L), Long.valueOf(2816787L), Long.valueOf(2816787L), Long.valueOf(2816787L), Long.valueOf(2816787L)}))).longValue();
    private final int day;
    private final int month;
    /**
     * Fixed in the constructor to the explicit sdn when one was given, otherwise to the value the
     * subclass's converter produced; getSdn returns it unchanged.
     */
    private final long sdn;
    private final int year;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final long getMinSdn() {
            // Returns 347998, the precomputed minimum.
            return CalendarDate.accessMinSdn();
        }

        public final long getMaxSdn() {
            // Returns 2816787, the precomputed maximum.
            return CalendarDate.accessMaxSdn();
        }
    }

    /**
     * The marker only tells this overload apart from the private constructor; every subclass here
     * passes null for it.
     */
    public /* synthetic */ CalendarDate(int year, int month, int day, long sdn, DefaultConstructorMarker marker) {
        this(year, month, day, sdn);
    }

    public static final long accessMaxSdn() {
        return maxSdn;
    }

    public static final long accessMinSdn() {
        return minSdn;
    }

    /**
     * When bit 2 of mask is set, isAdd is forced to false whatever was passed in, so toString,
     * which passes mask 2, always calls adjustedDate(delta, false); a non-null handler always
     * throws.
     */
    public static CalendarDate adjustedDate$default(CalendarDate calendarDate, int delta, boolean isAdd, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) {
                isAdd = false;
            }
            return calendarDate.adjustedDate(delta, isAdd);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: adjustedDate");
    }

    // Fills in the Kotlin default arguments for the bits set in mask.
    public static String toString$default(CalendarDate calendarDate, Context context, boolean showDay, boolean showMonth, boolean showYear, int delta, boolean useYearName, int mask, Object handler) {
        if (handler == null) {
            // Each mask bit swaps in one default: 2 makes showDay true, 4 makes showMonth true, 8
            // makes showYear true, 16 sets delta to 1 and 32 sets useYearName false; mask 62
            // therefore yields toString(context, true, true, true, 1, false).
            return calendarDate.toString(context, (mask & 2) != 0 ? true : showDay, (mask & 4) != 0 ? true : showMonth, (mask & 8) != 0 ? true : showYear, (mask & 16) != 0 ? 1 : delta, (mask & 32) != 0 ? false : useYearName);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toString");
    }

    /**
     * Private, so only the nested date classes can extend CalendarDate; the sdn chosen by each
     * subclass constructor is fixed here and never changes.
     */
    private CalendarDate(int year, int month, int day, long sdn) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.sdn = sdn;
    }

    public abstract int dayOfYear();

    public abstract String dayName(Context context);

    public abstract int getDay();

    public abstract int getMonth();

    /**
     * The one non-abstract getter; every sdn-based computation in the base (range, weekday,
     * comparison) goes through it.
     */
    public long getSdn() {
        return this.sdn;
    }

    public abstract long getStartSdn();

    public abstract long getEndSdn();

    public abstract int getYear();

    /**
     * The base returns the same instance for any delta and isAdd; among the classes shown, only
     * MuslimDate overrides this to move the date.
     */
    public CalendarDate adjustedDate(int delta, boolean isAdd) {
        return this;
    }

    /**
     * Inclusive: a date with sdn 100 is on or after 100 and after 99, but not on or after 101.
     */
    public final boolean isOnOrAfter(long sdn) {
        return getSdn() >= sdn;
    }

    /**
     * Both ends are inclusive: for GregorianDate, sdn 1721426 and 2816787 are in range, while
     * 1721425 is not.
     */
    public final boolean isInRange() {
        long startSdn = getStartSdn();
        long endSdn = getEndSdn();
        long sdn = getSdn();
        return startSdn <= sdn && sdn <= endSdn;
    }

    protected abstract String monthName(Context context);

    /**
     * For non-negative sdn the result is 0 to 6, e.g. sdn 6 gives 0 and sdn 0 gives 1; the
     * day-name lookups use it directly as an array index, and only RepublicanDate overrides it.
     */
    public int dayOfWeek() {
        return (int) ((getSdn() + 1) % 7);
    }

    /**
     * The base ignores useYearName and returns the plain decimal year; RepublicanDate overrides it
     * to offer a named year.
     */
    protected String formatYear(boolean useYearName) {
        return String.valueOf(getYear());
    }

    /**
     * Renders up to three space-separated parts of the date after delta has possibly shifted it;
     * each flag only chooses whether its part is kept.
     */
    public final String toString(Context context, boolean showDay, boolean showMonth, boolean showYear, int delta, boolean useYearName) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mask 2 forces isAdd false, so with the default delta 1 a MuslimDate is shown unshifted,
        // and every other variant is always shown as is.
        CalendarDate adjustedDate = adjustedDate$default(this, delta, false, 2, null);
        // Day, month name and year text are all computed before the flags are checked, so a month
        // outside the name array throws in monthName even when showMonth is false.
        Integer dayOfMonth = adjustedDate.getDay();
        String monthName = adjustedDate.monthName(context);
        String yearText = adjustedDate.formatYear(useYearName);
        // Hidden parts become null and listOfNotNull drops them before joining with a single
        // space, no prefix or suffix and limit -1 (no truncation), so nothing leaves a double
        // space; e.g. showDay false gives "<month> 2020", and all flags false gives an empty
        // string.
        return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new Object[]{showDay ? dayOfMonth : null, showMonth ? monthName : null, showYear ? yearText : null}), " ", "", "", -1, "...", null);
    }

    /**
     * Gregorian variant, valid for sdn 1721426 through 2816787; it derives sdn with
     * DateConverter.julianDayNumber and steps days with DateConverter.toGregorian.
     */
    public static final class GregorianDate extends CalendarDate {
        /**
         * Android uses this to rebuild instances from a Parcel written by writeToParcel.
         */
        public static final Parcelable.Creator<GregorianDate> CREATOR = new GregorianDateCreator();
        private final int day;
        private final long endSdn;
        private final Long nullableSdn;
        private final int month;
        private final long startSdn;
        private final int year;

        public static final class GregorianDateCreator implements Parcelable.Creator {

            public GregorianDateCreator() {
            }

            @Override
            public final GregorianDate createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so the reads happen in the order
                // year, month, day, presence flag and then the optional long, matching
                // writeToParcel; flag 0 means no long follows and the sdn is derived again.
                return new GregorianDate(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final GregorianDate[] newArray(int size) {
                return new GregorianDate[size];
            }
        }

        /**
         * An explicit nullableSdn is used as is, without checking it against year, month and day;
         * only when it is null does the converter compute sdn from them.
         */
        public GregorianDate(int year, int month, int day, Long nullableSdn) {
            super(year, month, day, nullableSdn != null ? nullableSdn.longValue() : DateConverter.INSTANCE.julianDayNumber(year, month, day), null);
            this.year = year;
            this.month = month;
            this.day = day;
            this.nullableSdn = nullableSdn;
            // The bounds are constants set per instance and do not depend on the fields, so
            // isInRange compares every GregorianDate against 1721426..2816787.
            this.startSdn = 1721426;
            this.endSdn = 2816787;
        }

        public /* synthetic */ GregorianDate(int year, int month, int day, Long nullableSdn, int mask, DefaultConstructorMarker marker) {
            // Bit 8 of mask discards nullableSdn, so the date always derives its own sdn;
            // dayOfYear uses this to build month 1, day 1 of the same year.
            this(year, month, day, (mask & 8) != 0 ? null : nullableSdn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getDay() {
            return this.day;
        }

        @Override
        public int getMonth() {
            return this.month;
        }

        @Override
        public int getYear() {
            return this.year;
        }

        @Override
        public long getStartSdn() {
            return this.startSdn;
        }

        @Override
        public long getEndSdn() {
            return this.endSdn;
        }

        @Override
        protected String monthName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Month 1 maps to index 0; a month of 0, or one past the array's length, throws
            // ArrayIndexOutOfBoundsException.
            return context.getResources().getStringArray(CalendarStrings.GREGORIAN_MONTH_NAMES)[getMonth() - 1];
        }

        @Override
        public String dayName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Index comes from the base dayOfWeek, so it is 0 to 6 for non-negative sdn.
            return context.getResources().getStringArray(CalendarStrings.GREGORIAN_DAY_NAMES)[dayOfWeek()];
        }

        @Override
        public int dayOfYear() {
            // The sdn difference from month 1, day 1 of the same year plus one: if that day has
            // sdn 2460000 and this date 2460009, the result is 10, and month 1, day 1 itself gives
            // 1.
            return (int) ((getSdn() - new GregorianDate(getYear(), 1, 1, null, 8, null).getSdn()) + 1);
        }

        public GregorianDate plusDays(int days) {
            // Moves through sdn, so negative days step backwards; the result is built by
            // DateConverter.toGregorian from the new number.
            return DateConverter.INSTANCE.toGregorian(getSdn() + ((long) days));
        }

        @Override
        public String toString() {
            // Prints the sdn that was passed in, which is "null" when the date derived its own.
            return "GregorianDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", nullableSdn=" + this.nullableSdn + ")";
        }

        @Override
        public int hashCode() {
            // Same mixing as a data class: year 1, month 1, day 1 with no explicit sdn gives
            // ((1*31+1)*31+1)*31 = 30783, plus 0 for the missing sdn.
            int hashCode = (((((this.year * 31) + this.month) * 31) + this.day) * 31) + 0;
            Long sdn = this.nullableSdn;
            return hashCode + (sdn != null ? sdn.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GregorianDate)) {
                return false;
            }
            GregorianDate gregorianDate = (GregorianDate) obj;
            if (this.year != gregorianDate.year) {
                return false;
            }
            if (this.month != gregorianDate.month) {
                return false;
            }
            if (this.day != gregorianDate.day) {
                return false;
            }
            // Compares nullableSdn, not getSdn, so a date built with an explicit sdn is unequal to
            // the same year, month and day built without one, even when the numbers agree;
            // hashCode follows the same rule.
            return Intrinsics.areEqual(this.nullableSdn, gregorianDate.nullableSdn);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Field order here must match createFromParcel: year, month, day, then a presence
            // flag.
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.year);
            parcel.writeInt(this.month);
            parcel.writeInt(this.day);
            Long sdn = this.nullableSdn;
            // Flag 0 with no long marks a derived sdn, so the reader rebuilds the date with null
            // and derives it again.
            if (sdn == null) {
                parcel.writeInt(0);
                return;
            }
            // Flag 1 is followed by the 64-bit sdn, which the reader hands back unchanged as the
            // explicit value.
            parcel.writeInt(1);
            parcel.writeLong(sdn.longValue());
        }
    }

    /**
     * Julian variant, valid for sdn 1721424 through 2816787; JulianCalendar converts in both
     * directions, toEpochDay in the constructor and fromEpochDay in plusDays.
     */
    public static final class JulianDate extends CalendarDate {
        public static final Parcelable.Creator<JulianDate> CREATOR = new JulianDateCreator();
        private final int day;
        private final long endSdn;
        private final Long nullableSdn;
        private final int month;
        private final long startSdn;
        private final int year;

        public static final class JulianDateCreator implements Parcelable.Creator {

            public JulianDateCreator() {
            }

            @Override
            public final JulianDate createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in the same fixed order as writeToParcel below, with the flag deciding
                // whether a long follows.
                return new JulianDate(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final JulianDate[] newArray(int size) {
                return new JulianDate[size];
            }
        }

        public JulianDate(int year, int month, int day, Long nullableSdn) {
            // Uses the explicit sdn when one is given, otherwise JulianCalendar.toEpochDay on
            // year, month and day.
            super(year, month, day, nullableSdn != null ? nullableSdn.longValue() : JulianCalendar.INSTANCE.toEpochDay(year, month, day), null);
            this.year = year;
            this.month = month;
            this.day = day;
            this.nullableSdn = nullableSdn;
            // isInRange accepts 1721424..2816787 for every JulianDate.
            this.startSdn = 1721424;
            this.endSdn = 2816787;
        }

        public /* synthetic */ JulianDate(int year, int month, int day, Long nullableSdn, int mask, DefaultConstructorMarker marker) {
            // Bit 8 drops nullableSdn so sdn is always derived, which dayOfYear relies on for
            // month 1, day 1.
            this(year, month, day, (mask & 8) != 0 ? null : nullableSdn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getDay() {
            return this.day;
        }

        @Override
        public int getMonth() {
            return this.month;
        }

        @Override
        public int getYear() {
            return this.year;
        }

        @Override
        public long getStartSdn() {
            return this.startSdn;
        }

        @Override
        public long getEndSdn() {
            return this.endSdn;
        }

        @Override
        protected String monthName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Shares the Gregorian month-name array, indexed from month 1 at position 0.
            return context.getResources().getStringArray(CalendarStrings.GREGORIAN_MONTH_NAMES)[getMonth() - 1];
        }

        @Override
        public String dayName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Shares the Gregorian day-name array, indexed by the base dayOfWeek value.
            return context.getResources().getStringArray(CalendarStrings.GREGORIAN_DAY_NAMES)[dayOfWeek()];
        }

        @Override
        public int dayOfYear() {
            // Counts from month 1, day 1 of the same year, so that day gives 1 and the next day
            // gives 2.
            return (int) ((getSdn() - new JulianDate(getYear(), 1, 1, null, 8, null).getSdn()) + 1);
        }

        public JulianDate plusDays(int days) {
            // The new sdn is sdn plus days, converted back by JulianCalendar.fromEpochDay.
            return JulianCalendar.INSTANCE.fromEpochDay(getSdn() + ((long) days));
        }

        @Override
        public String toString() {
            return "JulianDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", nullableSdn=" + this.nullableSdn + ")";
        }

        @Override
        public int hashCode() {
            // Same formula as the other variants, so a JulianDate and a GregorianDate with equal
            // fields hash alike, though equals still tells them apart by type.
            int hashCode = (((((this.year * 31) + this.month) * 31) + this.day) * 31) + 0;
            Long sdn = this.nullableSdn;
            return hashCode + (sdn != null ? sdn.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The type check keeps dates of different calendars unequal even when year, month, day
            // and sdn match.
            if (!(obj instanceof JulianDate)) {
                return false;
            }
            JulianDate julianDate = (JulianDate) obj;
            if (this.year != julianDate.year) {
                return false;
            }
            if (this.month != julianDate.month) {
                return false;
            }
            if (this.day != julianDate.day) {
                return false;
            }
            return Intrinsics.areEqual(this.nullableSdn, julianDate.nullableSdn);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.year);
            parcel.writeInt(this.month);
            parcel.writeInt(this.day);
            Long sdn = this.nullableSdn;
            // A derived sdn writes only the 0 flag.
            if (sdn == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeLong(sdn.longValue());
        }
    }

    /**
     * Persian variant, valid for sdn 1948321 through 2816787 and derived with
     * ArithmeticPersianCalendar; it overrides neither adjustedDate nor plusDays, so toString never
     * shifts it.
     */
    public static final class PersianDate extends CalendarDate {
        public static final Parcelable.Creator<PersianDate> CREATOR = new PersianDateCreator();
        private final int day;
        private final long endSdn;
        private final Long nullableSdn;
        private final int month;
        private final long startSdn;
        private final int year;

        public static final class PersianDateCreator implements Parcelable.Creator {

            public PersianDateCreator() {
            }

            @Override
            public final PersianDate createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The flag read after the three ints decides whether a long follows; the order
                // must match writeToParcel.
                return new PersianDate(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final PersianDate[] newArray(int size) {
                return new PersianDate[size];
            }
        }

        public PersianDate(int year, int month, int day, Long nullableSdn) {
            // Uses ArithmeticPersianCalendar.toEpochDay only when no explicit sdn is given.
            super(year, month, day, nullableSdn != null ? nullableSdn.longValue() : ArithmeticPersianCalendar.INSTANCE.toEpochDay(year, month, day), null);
            this.year = year;
            this.month = month;
            this.day = day;
            this.nullableSdn = nullableSdn;
            // isInRange accepts 1948321..2816787 for every PersianDate.
            this.startSdn = 1948321;
            this.endSdn = 2816787;
        }

        public /* synthetic */ PersianDate(int year, int month, int day, Long nullableSdn, int mask, DefaultConstructorMarker marker) {
            // Bit 8 forces a derived sdn.
            this(year, month, day, (mask & 8) != 0 ? null : nullableSdn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getDay() {
            return this.day;
        }

        @Override
        public int getMonth() {
            return this.month;
        }

        @Override
        public int getYear() {
            return this.year;
        }

        @Override
        public long getStartSdn() {
            return this.startSdn;
        }

        @Override
        public long getEndSdn() {
            return this.endSdn;
        }

        @Override
        protected String monthName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Uses the Persian month-name array, with month 1 at index 0.
            return context.getResources().getStringArray(CalendarStrings.PERSIAN_MONTH_NAMES)[getMonth() - 1];
        }

        @Override
        public String dayName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Uses the Persian day-name array, indexed by the base 0 to 6 value.
            return context.getResources().getStringArray(CalendarStrings.PERSIAN_DAY_NAMES)[dayOfWeek()];
        }

        @Override
        public int dayOfYear() {
            // Day count from month 1, day 1 of the same year, with that day itself as 1.
            return (int) ((getSdn() - new PersianDate(getYear(), 1, 1, null, 8, null).getSdn()) + 1);
        }

        @Override
        public String toString() {
            return "PersianDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", nullableSdn=" + this.nullableSdn + ")";
        }

        @Override
        public int hashCode() {
            // Same hashing as the other variants, with 0 standing in for a missing explicit sdn.
            int hashCode = (((((this.year * 31) + this.month) * 31) + this.day) * 31) + 0;
            Long sdn = this.nullableSdn;
            return hashCode + (sdn != null ? sdn.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersianDate)) {
                return false;
            }
            PersianDate persianDate = (PersianDate) obj;
            if (this.year != persianDate.year) {
                return false;
            }
            if (this.month != persianDate.month) {
                return false;
            }
            if (this.day != persianDate.day) {
                return false;
            }
            // Equal only when the supplied sdn values match too, both null or both the same
            // number.
            return Intrinsics.areEqual(this.nullableSdn, persianDate.nullableSdn);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.year);
            parcel.writeInt(this.month);
            parcel.writeInt(this.day);
            Long sdn = this.nullableSdn;
            // A null sdn is written as flag 0 alone.
            if (sdn == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeLong(sdn.longValue());
        }
    }

    /**
     * Hebrew variant, valid for sdn 347998 through 2816787 and derived with
     * HebrewCalendar.toEpochDay; its start bound is the smallest in this class and equals minSdn.
     */
    public static final class JewishDate extends CalendarDate {
        public static final Parcelable.Creator<JewishDate> CREATOR = new JewishDateCreator();
        private final int day;
        private final long endSdn;
        private final Long nullableSdn;
        private final int month;
        private final long startSdn;
        private final int year;

        public static final class JewishDateCreator implements Parcelable.Creator {

            public JewishDateCreator() {
            }

            @Override
            public final JewishDate createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads year, month, day, flag and the optional long in the order writeToParcel
                // writes them.
                return new JewishDate(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final JewishDate[] newArray(int size) {
                return new JewishDate[size];
            }
        }

        public JewishDate(int year, int month, int day, Long nullableSdn) {
            // HebrewCalendar.toEpochDay runs only when nullableSdn is null.
            super(year, month, day, nullableSdn != null ? nullableSdn.longValue() : HebrewCalendar.INSTANCE.toEpochDay(year, month, day), null);
            this.year = year;
            this.month = month;
            this.day = day;
            this.nullableSdn = nullableSdn;
            // isInRange accepts 347998..2816787 for every JewishDate.
            this.startSdn = 347998;
            this.endSdn = 2816787;
        }

        public /* synthetic */ JewishDate(int year, int month, int day, Long nullableSdn, int mask, DefaultConstructorMarker marker) {
            // Bit 8 drops nullableSdn so sdn is computed from the fields.
            this(year, month, day, (mask & 8) != 0 ? null : nullableSdn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getDay() {
            return this.day;
        }

        @Override
        public int getMonth() {
            return this.month;
        }

        @Override
        public int getYear() {
            return this.year;
        }

        @Override
        public long getStartSdn() {
            return this.startSdn;
        }

        @Override
        public long getEndSdn() {
            return this.endSdn;
        }

        @Override
        protected String monthName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The index is month minus 1 in whatever numbering HebrewCalendar uses, so the
            // month-name array must have as many entries as the highest month number.
            return context.getResources().getStringArray(CalendarStrings.JEWISH_MONTH_NAMES)[getMonth() - 1];
        }

        @Override
        public String dayName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Indexed by the base dayOfWeek, 0 to 6.
            return context.getResources().getStringArray(CalendarStrings.JEWISH_DAY_NAMES)[dayOfWeek()];
        }

        @Override
        public int dayOfYear() {
            // Measured from month 1, day 1 of the same year in HebrewCalendar's month numbering.
            return (int) ((getSdn() - new JewishDate(getYear(), 1, 1, null, 8, null).getSdn()) + 1);
        }

        public final boolean isSaturday() {
            // True when (sdn + 1) % 7 is 6, i.e. sdn % 7 is 5; e.g. sdn 12 gives 13 % 7 = 6, so it
            // returns true.
            return dayOfWeek() == 6;
        }

        @Override
        public String toString() {
            return "JewishDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", nullableSdn=" + this.nullableSdn + ")";
        }

        @Override
        public int hashCode() {
            // Same mixing as the other variants.
            int hashCode = (((((this.year * 31) + this.month) * 31) + this.day) * 31) + 0;
            Long sdn = this.nullableSdn;
            return hashCode + (sdn != null ? sdn.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JewishDate)) {
                return false;
            }
            JewishDate jewishDate = (JewishDate) obj;
            if (this.year != jewishDate.year) {
                return false;
            }
            if (this.month != jewishDate.month) {
                return false;
            }
            if (this.day != jewishDate.day) {
                return false;
            }
            // An explicit sdn and a derived one never compare equal, even for the same day.
            return Intrinsics.areEqual(this.nullableSdn, jewishDate.nullableSdn);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.year);
            parcel.writeInt(this.month);
            parcel.writeInt(this.day);
            Long sdn = this.nullableSdn;
            // Flag 0 alone when no explicit sdn was given.
            if (sdn == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeLong(sdn.longValue());
        }
    }

    /**
     * Indian variant, valid for sdn 1749995 through 2816787 and derived with
     * IndianCalendar.toEpochDay; like PersianDate it is never shifted by toString.
     */
    public static final class IndianDate extends CalendarDate {
        public static final Parcelable.Creator<IndianDate> CREATOR = new IndianDateCreator();
        private final int day;
        private final long endSdn;
        private final Long nullableSdn;
        private final int month;
        private final long startSdn;
        private final int year;

        public static final class IndianDateCreator implements Parcelable.Creator {

            public IndianDateCreator() {
            }

            @Override
            public final IndianDate createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same read order as writeToParcel: three ints, a flag, then a long only when the
                // flag is non-zero.
                return new IndianDate(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final IndianDate[] newArray(int size) {
                return new IndianDate[size];
            }
        }

        public IndianDate(int year, int month, int day, Long nullableSdn) {
            // Converts through IndianCalendar only without an explicit sdn.
            super(year, month, day, nullableSdn != null ? nullableSdn.longValue() : IndianCalendar.INSTANCE.toEpochDay(year, month, day), null);
            this.year = year;
            this.month = month;
            this.day = day;
            this.nullableSdn = nullableSdn;
            // isInRange accepts 1749995..2816787 for every IndianDate.
            this.startSdn = 1749995;
            this.endSdn = 2816787;
        }

        public /* synthetic */ IndianDate(int year, int month, int day, Long nullableSdn, int mask, DefaultConstructorMarker marker) {
            // Bit 8 forces sdn to be derived.
            this(year, month, day, (mask & 8) != 0 ? null : nullableSdn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getDay() {
            return this.day;
        }

        @Override
        public int getMonth() {
            return this.month;
        }

        @Override
        public int getYear() {
            return this.year;
        }

        @Override
        public long getStartSdn() {
            return this.startSdn;
        }

        @Override
        public long getEndSdn() {
            return this.endSdn;
        }

        @Override
        protected String monthName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Indian month-name array, with month 1 at index 0.
            return context.getResources().getStringArray(CalendarStrings.INDIAN_MONTH_NAMES)[getMonth() - 1];
        }

        @Override
        public String dayName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Indian day-name array, indexed by the base dayOfWeek.
            return context.getResources().getStringArray(CalendarStrings.INDIAN_DAY_NAMES)[dayOfWeek()];
        }

        @Override
        public int dayOfYear() {
            // Month 1, day 1 of the same year counts as day 1.
            return (int) ((getSdn() - new IndianDate(getYear(), 1, 1, null, 8, null).getSdn()) + 1);
        }

        @Override
        public String toString() {
            return "IndianDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", nullableSdn=" + this.nullableSdn + ")";
        }

        @Override
        public int hashCode() {
            // Same hash formula, adding the explicit sdn's hash or 0.
            int hashCode = (((((this.year * 31) + this.month) * 31) + this.day) * 31) + 0;
            Long sdn = this.nullableSdn;
            return hashCode + (sdn != null ? sdn.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IndianDate)) {
                return false;
            }
            IndianDate indianDate = (IndianDate) obj;
            if (this.year != indianDate.year) {
                return false;
            }
            if (this.month != indianDate.month) {
                return false;
            }
            if (this.day != indianDate.day) {
                return false;
            }
            // The explicit sdn takes part in equality, so a derived and an explicit sdn differ.
            return Intrinsics.areEqual(this.nullableSdn, indianDate.nullableSdn);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.year);
            parcel.writeInt(this.month);
            parcel.writeInt(this.day);
            Long sdn = this.nullableSdn;
            // Writes only flag 0 for a derived sdn.
            if (sdn == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeLong(sdn.longValue());
        }
    }

    /**
     * Islamic variant, valid for sdn 1948440 through 2816787; IslamicCalendar converts both ways,
     * and it is the only variant here whose toString output can be shifted by a day.
     */
    public static final class MuslimDate extends CalendarDate {
        public static final Parcelable.Creator<MuslimDate> CREATOR = new MuslimDateCreator();
        private final int day;
        private final long endSdn;
        private final Long nullableSdn;
        private final int month;
        private final long startSdn;
        private final int year;

        public static final class MuslimDateCreator implements Parcelable.Creator {

            public MuslimDateCreator() {
            }

            @Override
            public final MuslimDate createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the fields in writeToParcel's order, with the flag deciding whether a long
                // follows.
                return new MuslimDate(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final MuslimDate[] newArray(int size) {
                return new MuslimDate[size];
            }
        }

        public MuslimDate(int year, int month, int day, Long nullableSdn) {
            // IslamicCalendar.toEpochDay runs only when nullableSdn is null.
            super(year, month, day, nullableSdn != null ? nullableSdn.longValue() : IslamicCalendar.INSTANCE.toEpochDay(year, month, day), null);
            this.year = year;
            this.month = month;
            this.day = day;
            this.nullableSdn = nullableSdn;
            // isInRange accepts 1948440..2816787 for every MuslimDate.
            this.startSdn = 1948440;
            this.endSdn = 2816787;
        }

        public /* synthetic */ MuslimDate(int year, int month, int day, Long nullableSdn, int mask, DefaultConstructorMarker marker) {
            // Bit 8 forces a derived sdn.
            this(year, month, day, (mask & 8) != 0 ? null : nullableSdn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getDay() {
            return this.day;
        }

        @Override
        public int getMonth() {
            return this.month;
        }

        @Override
        public int getYear() {
            return this.year;
        }

        @Override
        public long getStartSdn() {
            return this.startSdn;
        }

        @Override
        public long getEndSdn() {
            return this.endSdn;
        }

        @Override
        protected String monthName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Muslim month-name array, with month 1 at index 0.
            return context.getResources().getStringArray(CalendarStrings.MUSLIM_MONTH_NAMES)[getMonth() - 1];
        }

        @Override
        public String dayName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Muslim day-name array, indexed by the base dayOfWeek.
            return context.getResources().getStringArray(CalendarStrings.MUSLIM_DAY_NAMES)[dayOfWeek()];
        }

        @Override
        public int dayOfYear() {
            // Month 1, day 1 of the same year gives 1.
            return (int) ((getSdn() - new MuslimDate(getYear(), 1, 1, null, 8, null).getSdn()) + 1);
        }

        public MuslimDate plusDays(int days) {
            // Adds days to sdn and converts back through IslamicCalendar.fromEpochDay, so the
            // result derives a fresh sdn from the new fields.
            return IslamicCalendar.INSTANCE.fromEpochDay(getSdn() + ((long) days));
        }

        // Mode 0 moves one day in the given direction, mode 2 one day in the opposite direction.
        @Override
        public CalendarDate adjustedDate(int delta, boolean isAdd) {
            // Through toString, isAdd is always false: delta 0 gives plusDays(-1), delta 2 gives
            // plusDays(1), and delta 1 (the default) or any other value returns this unchanged.
            return delta != 0 ? delta != 2 ? this : plusDays(isAdd ? -1 : 1) : plusDays(isAdd ? 1 : -1);
        }

        @Override
        public String toString() {
            return "MuslimDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", nullableSdn=" + this.nullableSdn + ")";
        }

        @Override
        public int hashCode() {
            // Same hash formula as the other variants.
            int hashCode = (((((this.year * 31) + this.month) * 31) + this.day) * 31) + 0;
            Long sdn = this.nullableSdn;
            return hashCode + (sdn != null ? sdn.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MuslimDate)) {
                return false;
            }
            MuslimDate muslimDate = (MuslimDate) obj;
            if (this.year != muslimDate.year) {
                return false;
            }
            if (this.month != muslimDate.month) {
                return false;
            }
            if (this.day != muslimDate.day) {
                return false;
            }
            // Equality includes the supplied sdn, so a date from plusDays may differ from one
            // built with an explicit sdn for the same day.
            return Intrinsics.areEqual(this.nullableSdn, muslimDate.nullableSdn);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.year);
            parcel.writeInt(this.month);
            parcel.writeInt(this.day);
            Long sdn = this.nullableSdn;
            // A derived sdn writes flag 0 with no long.
            if (sdn == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeLong(sdn.longValue());
        }
    }

    /**
     * Republican variant, valid for sdn 2375840 through 2816787 and derived with
     * RepublicanCalendarMath; it overrides dayOfWeek and formatYear, so its weekday names and year
     * text differ from the base behaviour.
     */
    public static final class RepublicanDate extends CalendarDate {
        public static final Parcelable.Creator<RepublicanDate> CREATOR = new RepublicanDateCreator();
        private final int day;
        private final long endSdn;
        private final Long nullableSdn;
        private final int month;
        private final long startSdn;
        private final int year;

        public static final class RepublicanDateCreator implements Parcelable.Creator {

            public RepublicanDateCreator() {
            }

            @Override
            public final RepublicanDate createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads year, month, day, flag and optional long in the order writeToParcel uses.
                return new RepublicanDate(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            }

            @Override
            public final RepublicanDate[] newArray(int size) {
                return new RepublicanDate[size];
            }
        }

        public RepublicanDate(int year, int month, int day, Long nullableSdn) {
            // RepublicanCalendarMath.toEpochDay runs only when no explicit sdn is given.
            super(year, month, day, nullableSdn != null ? nullableSdn.longValue() : RepublicanCalendarMath.INSTANCE.toEpochDay(year, month, day), null);
            this.year = year;
            this.month = month;
            this.day = day;
            this.nullableSdn = nullableSdn;
            // isInRange accepts 2375840..2816787 for every RepublicanDate.
            this.startSdn = 2375840;
            this.endSdn = 2816787;
        }

        public /* synthetic */ RepublicanDate(int year, int month, int day, Long nullableSdn, int mask, DefaultConstructorMarker marker) {
            // Bit 8 drops nullableSdn so sdn is computed from the fields.
            this(year, month, day, (mask & 8) != 0 ? null : nullableSdn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getDay() {
            return this.day;
        }

        @Override
        public int getMonth() {
            return this.month;
        }

        @Override
        public int getYear() {
            return this.year;
        }

        @Override
        public long getStartSdn() {
            return this.startSdn;
        }

        @Override
        public long getEndSdn() {
            return this.endSdn;
        }

        @Override
        protected String monthName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Republican month-name array, with month 1 at index 0, so month 13 needs a 13th
            // entry.
            return context.getResources().getStringArray(CalendarStrings.REPUBLICAN_MONTH_NAMES)[getMonth() - 1];
        }

        @Override
        public String dayName(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Indexed by the overridden dayOfWeek, so the array must reach past index 9 for month
            // 13.
            return context.getResources().getStringArray(CalendarStrings.REPUBLICAN_DAY_NAMES)[dayOfWeek()];
        }

        @Override
        public int dayOfYear() {
            // Month 1, day 1 of the same year gives 1.
            return (int) ((getSdn() - new RepublicanDate(getYear(), 1, 1, null, 8, null).getSdn()) + 1);
        }

        // Ten-day weeks in months 1-12; days of month 13 get indices after the ten regular ones.
        @Override
        public int dayOfWeek() {
            // Days 1, 11 and 21 give 0 and days 10 and 30 give 9; in month 13, day 1 gives 10 and
            // day 5 gives 14.
            return getMonth() < 13 ? (getDay() - 1) % 10 : getDay() + 9;
        }

        @Override
        protected String formatYear(boolean useYearName) {
            // When useYearName is true, the text comes from RepublicanYearName for this year;
            // otherwise it is the plain decimal year, as in the base.
            return useYearName ? new RepublicanYearName(getYear()).getName() : String.valueOf(getYear());
        }

        @Override
        public String toString() {
            return "RepublicanDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", nullableSdn=" + this.nullableSdn + ")";
        }

        @Override
        public int hashCode() {
            // Same hash formula, adding the explicit sdn's hash or 0.
            int hashCode = (((((this.year * 31) + this.month) * 31) + this.day) * 31) + 0;
            Long sdn = this.nullableSdn;
            return hashCode + (sdn != null ? sdn.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RepublicanDate)) {
                return false;
            }
            RepublicanDate republicanDate = (RepublicanDate) obj;
            if (this.year != republicanDate.year) {
                return false;
            }
            if (this.month != republicanDate.month) {
                return false;
            }
            if (this.day != republicanDate.day) {
                return false;
            }
            // The supplied sdn, not the derived one, decides the last step of equality.
            return Intrinsics.areEqual(this.nullableSdn, republicanDate.nullableSdn);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.year);
            parcel.writeInt(this.month);
            parcel.writeInt(this.day);
            Long sdn = this.nullableSdn;
            // Flag 0 alone marks a derived sdn; flag 1 is followed by the long.
            if (sdn == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeLong(sdn.longValue());
        }
    }
}
