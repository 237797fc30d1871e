/*
 * Has one method only, so a lambda can serve as the callback.
 */
package callback;

import app.calendar.CalendarConfig;

/**
 * Receives the calendar the user tapped.
 */
public interface CalendarSelectionCallback {
    void onCalendarSelected(CalendarConfig calendar);
}
