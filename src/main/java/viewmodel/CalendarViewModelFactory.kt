/*
 * create ignores modelClass and always builds a CalendarViewModel from the date and calendar given
 * to the factory. It therefore suits only requests for that class; asking for any other class ends
 * in a ClassCastException at the caller.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calendar.CalendarConfig
import app.viewmodel.CalendarViewModel

/**
 * Creates the CalendarViewModel with its starting day number and holidays calendar.
 */
class CalendarViewModelFactory(private val date: Long, private val calendar: CalendarConfig) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CalendarViewModel(date, calendar) as T
}
