/*
 * Orders NamedDate objects by getDate().getSdn() ascending; compareValues puts a null day number
 * before any value.
 */
package app.calendar;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MonthOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((NamedDate) obj).getDate().getSdn(), ((NamedDate) obj2).getDate().getSdn());
    }
}
