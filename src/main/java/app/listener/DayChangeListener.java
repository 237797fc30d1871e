/*
 * Has one method only, so a lambda or method reference can serve as the listener.
 */
package app.listener;

/**
 * Receives the day number of a day the user chose.
 */
public interface DayChangeListener {
    void onDayChanged(long dayNumber);
}
