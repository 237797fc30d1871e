package com.fenroza.calendarconverter.full.ui.main

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CalendarAdapter
import app.binding.HomeBinding
import app.calendar.CalendarConfig
import app.calendar.CalendarDate
import app.calendar.DateConverter
import app.locale.CalendarRegistry
import app.locale.CountryRegistry
import app.prefs.CalendarPrefs
import app.viewmodel.CalendarViewModel
import calendar.picker.DatePickerFragment
import com.fenroza.calendarconverter.full.R
import settings.CalendarSettings
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import androidx.recyclerview.widget.DividerItemDecoration
import analytics.Analytics
import screen.StatusBarHelper
import callback.CalendarSelectionCallback

class HomeFragment : Fragment(), CalendarSelectionCallback {

    companion object {
        fun newInstance() = HomeFragment()
    }

    // Generated layout binding using ViewBinding
    private var binding: HomeBinding? = null

    // Main adapter that renders the list of calendars.
    private lateinit var calendarAdapter: CalendarAdapter

    // ViewModel shared with the activity.
    private val viewModel: CalendarViewModel by activityViewModels()

    // Counts the repeated steps while a period navigation button is held.
    private var holdSteps: Int = 0

    // Repeated navigation logic for press-and-hold buttons.
    private val handler = Handler()
    private val nextDayRunnable = object : Runnable {
        override fun run() {
            viewModel.shiftDate(1)
            handler.postDelayed(this, 100)
        }
    }
    private val previousDayRunnable = object : Runnable {
        override fun run() {
            viewModel.shiftDate(-1)
            handler.postDelayed(this, 100)
        }
    }
    private val fastForwardRunnable = object : Runnable {
        override fun run() {
            viewModel.shiftDate(computeScrollStep())

            // Counting repeats also tells ACTION_UP that the hold began, and tells showDate not to
            // animate while the button is held.
            holdSteps++
            handler.postDelayed(this, 100)
        }
    }
    private val fastBackwardRunnable = object : Runnable {
        override fun run() {
            viewModel.shiftDate(-computeScrollStep())

            holdSteps++
            handler.postDelayed(this, 100)
        }
    }
    private var alphaAnimator = ValueAnimator()
    // The running jumps of the header date and the Julian Day Number, stopped by the next date.
    private var dayAnimator = ValueAnimator()
    private var julianDayAnimator = ValueAnimator()

    private fun onFastForwardTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // On pressed start loop
            MotionEvent.ACTION_DOWN -> {
                holdSteps = 0
                handler.postDelayed(fastForwardRunnable, 500)
            }

            // A cancelled press stops the loop and moves no further.
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(fastForwardRunnable)
                holdSteps = 0
            }

            // On released stop loop
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(fastForwardRunnable)

                // No repeat ran before release, so this was a tap: move by a single 10-day step.
                if (holdSteps == 0) {
                    viewModel.shiftDate(10)
                }
                holdSteps = 0
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false
    }

    private fun onFastBackwardTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // On pressed start loop
            MotionEvent.ACTION_DOWN -> {
                holdSteps = 0
                handler.postDelayed(fastBackwardRunnable, 500)
            }

            // A cancelled press stops the loop and moves no further.
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(fastBackwardRunnable)
                holdSteps = 0
            }

            // On released stop loop
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(fastBackwardRunnable)

                // No repeat ran before release, so this was a tap: move back by a single 10-day
                // step.
                if (holdSteps == 0) {
                    viewModel.shiftDate(-10)
                }
                holdSteps = 0
            }
        }
        return false
    }

    private fun onTodayClick(view: View) {
        viewModel.setDate(DateConverter.INSTANCE.today().sdn)
    }

    private fun onNextClick(view: View) {
        viewModel.shiftDate(1)
    }

    private fun showCalendarDialog(calendar: CalendarConfig) {
        // Nothing opens until the LiveData has a value, or when the converted date is outside the
        // supported range.
        viewModel.julianDayLive.value?.let { julianDay ->
            calendar.fromJulianDay(julianDay)
                .adjustedDate(CalendarSettings.getMuslimShift(requireContext()), false)
                .takeIf { it.isInRange() }
                ?.let { selectedDate ->
                    DatePickerFragment.Companion.newInstance(calendar, selectedDate)
                        .show(parentFragmentManager, "TAG_CALENDAR_DIALOG")
                }
        }
    }

    private fun showDate(julianDay: Long) {
        // Read the globally selected calendar before touching any visual state.
        val calendar: CalendarConfig = CalendarRegistry.INSTANCE.getEnabledCalendar()
        val day = calendar.fromJulianDay(julianDay)

        getBinding().headerCalendar.text = getString(calendar.labelRes).uppercase(Locale.getDefault())
        // Store the current calendar on the clickable header so taps open the right picker.
        getBinding().headerClickable.tag = calendar

        // Holiday and day-of-year views are toggled independently, but can be shown together.
        val showDayOfYear = CalendarSettings.isDayOfYear(requireContext())
        val showHolidays = CalendarSettings.isHolidays(requireContext())

        getBinding().headerHoliday.visibility = if (showHolidays) View.VISIBLE else View.GONE
        // With holidays shown the day of year uses the short form, otherwise the long one. Only
        // one form is visible at a time.
        getBinding().headerDayOfYear.visibility =
            if (showDayOfYear && !showHolidays) View.VISIBLE else View.GONE
        getBinding().headerDayOfYearShort.visibility =
            if (showDayOfYear && showHolidays) View.VISIBLE else View.GONE

        val muslimShift = CalendarSettings.getMuslimShift(requireContext())

        // Event names are fetched for the selected year and filtered to the visible focused date.
        if (showHolidays) {
            val events = calendar.getEvents(requireContext(), day.year)
            // The event must fall on the adjusted focused day. A date outside the supported range
            // always gets an empty holiday line.
            val holidayEvent = events.firstOrNull { day.adjustedDate(muslimShift, false).sdn == it.date.sdn }
            getBinding().headerHoliday.text =
                if (holidayEvent == null || !day.isInRange()) "" else holidayEvent.name
        }

        // The previous date must be read before the assignment at the end of this method overwrites
        // it.
        val previousJulianDay = viewModel.previousJulianDay

        // Only jumps of more than one day that are not caused by holding a button are animated.
        val animate = previousJulianDay != null && holdSteps == 0 && abs(julianDay - previousJulianDay) > 1

        dayAnimator.cancel()
        if (previousJulianDay != null && animate) {
            // Animate the selected day details between their old and new values.
            dayAnimator = ValueAnimator.ofInt(0, (julianDay - previousJulianDay).toInt()).apply {
                duration = 300
                addUpdateListener { animation ->
                    val delta = animation.animatedValue as Int
                    showDayDetails(calendar.fromJulianDay(previousJulianDay + delta), muslimShift)
                }
            }
            dayAnimator.start()
        } else {
            showDayDetails(day, muslimShift)
        }

        // The header background marks the Julian/Gregorian switch; its opacity is decided independently from the text.
        var newVisibility = false
        var animateVisibility = false
        if (CalendarPrefs.instance.isMarqueeJulianGregorian(requireContext())) {
            val country = CountryRegistry.INSTANCE.getSelectedCountry()
            val reformSdn = country.reformSdn
            val onNewCalendar = day.isOnOrAfter(reformSdn)
            // This is null when there is no previous date, and then no fade runs.
            val onPreviousCalendar = previousJulianDay?.let { DateConverter.INSTANCE.compareDays(it, reformSdn) }

            // Fade only when the previous date lies on the other side of the switch.
            if (calendar.calendarType == CalendarConfig.CalendarType.Gregorian) {
                newVisibility = onNewCalendar
                // The fade runs only when the previous date lies on the other side of the selected
                // country's switch date.
                animateVisibility = onPreviousCalendar == !onNewCalendar
            } else if (calendar.calendarType == CalendarConfig.CalendarType.Julian) {
                newVisibility = !onNewCalendar
                animateVisibility = onPreviousCalendar == !onNewCalendar
            }
        }
        if (animateVisibility) {
            // A running fade is cancelled and restarted from its current alpha, so a quick change
            // of direction doesn't jump.
            if (alphaAnimator.isRunning) {
                val value = alphaAnimator.animatedValue as Int
                alphaAnimator.cancel()
                if (newVisibility) {
                    alphaAnimator.setIntValues(value, 255)
                } else {
                    // Reversed below, this runs from the current alpha down to 0.
                    alphaAnimator.setIntValues(0, value)
                }
            } else {
                alphaAnimator.setIntValues(0, 255)
            }
            alphaAnimator.apply {
                duration = 700
                removeAllUpdateListeners()
                addUpdateListener {
                    // Fade the header background.
                    val alpha = it.animatedValue as Int
                    getBinding().headerCalendar.background.alpha = alpha
                }
            }
            if (newVisibility) {
                alphaAnimator.start()
            } else {
                alphaAnimator.reverse()
            }
        } else if (!alphaAnimator.isRunning) {
            getBinding().headerCalendar.background.alpha = if (newVisibility) 255 else 0
        }

        // The Julian Day Number is shown when enabled and at least one of the two display conditions holds.
        var showJulianDay = CalendarPrefs.instance.isJulianDay(requireContext())
        if (showJulianDay) {
            // The number stays hidden when both the system bars and the navigation are visible.
            if (!StatusBarHelper.isSystemBarsHidden(requireContext()) && !StatusBarHelper.isNavigationHidden(requireContext())) {
                showJulianDay = false
            }
        }

        julianDayAnimator.cancel()
        if (showJulianDay) {
            // Show the Julian Day Number
            getBinding().julianDayLayout.visibility = View.VISIBLE

            if (previousJulianDay != null && animate) {
                // Animate the julian day Number
                julianDayAnimator = ValueAnimator.ofInt(0, (julianDay - previousJulianDay).toInt()).apply {
                    duration = 300
                    addUpdateListener { animation ->
                        val delta = animation.animatedValue as Int
                        getBinding().julianDay.text =
                            NumberFormat.getNumberInstance().format(previousJulianDay + delta)
                    }
                }
                julianDayAnimator.start()
            } else {
                // Show the number without animation
                getBinding().julianDay.text = NumberFormat.getNumberInstance().format(julianDay)
            }
        } else {
            getBinding().julianDayLayout.visibility = View.GONE
        }

        // Enabled calendars without the first one fill the list.
        val enabledCalendars = CalendarRegistry.INSTANCE.getCalendars().filter { it.isEnabled() }

        // Pass the calendars and dates to the adapter after all local UI state has been derived.
        calendarAdapter.setCalendars(enabledCalendars.drop(1), julianDay, previousJulianDay, animate)

        viewModel.previousJulianDay = julianDay
    }

    private fun showDayDetails(focusedDay: CalendarDate, muslimShift: Int) {
        // Dates outside the supported range clear the details.
        if (focusedDay.isInRange()) {
            // The Roman-number setting is read once and applies to all three parts of the date.
            val romanNumbers = CalendarSettings.isRomanNumber(requireContext())

            getBinding().headerDay.text = focusedDay.dayName(requireContext())

            getBinding().headerDateDay.text =
                focusedDay.toString(requireContext(), true, false, false, muslimShift, romanNumbers)
            getBinding().headerDateMonth.text =
                focusedDay.toString(requireContext(), false, true, false, muslimShift, romanNumbers)
            getBinding().headerDateYear.text =
                focusedDay.toString(requireContext(), false, false, true, muslimShift, romanNumbers)

            val dayOfYear = focusedDay.adjustedDate(muslimShift, false).dayOfYear()
            getBinding().headerDayOfYear.text = getString(R.string.day_of_year, dayOfYear)
            getBinding().headerDayOfYearShort.text = getString(R.string.day_of_year_short, dayOfYear)
        } else {
            getBinding().headerDay.text = ""
            getBinding().headerDateDay.text = ""
            getBinding().headerDateMonth.text = ""
            getBinding().headerDateYear.text = ""
            getBinding().headerDayOfYear.text = ""
            getBinding().headerDayOfYearShort.text = ""
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private fun getBinding(): HomeBinding {
        return binding!!
    }

    /**
     * Step size in days grows with how long a period button has been held. Repeats start 500 ms
     * after the press and come every 100 ms, so the 20th repeat (about 2.5 s in) raises the step
     * from 10 to 30, then 365, 1826 and finally 3652 from the 80th repeat on.
     */
    private fun computeScrollStep(): Int {
        return when {
            holdSteps < 20 -> 10
            holdSteps < 40 -> 30
            holdSteps < 60 -> 365
            holdSteps < 80 -> 1826
            else -> 3652
        }
    }

    private fun onCalendarClick(view: View) {
        // The tag holds the calendar that showDate last put in the header.
        showCalendarDialog(view.tag as CalendarConfig)
    }

    private fun bindListeners() {
        getBinding().headerFab.setOnClickListener(::onTodayClick)

        getBinding().navigationForwardDay.setOnClickListener(::onNextClick)
        getBinding().navigationForwardDay.setOnTouchListener(::onNextTouch)

        getBinding().navigationBackwardDay.setOnClickListener(::onPreviousClick)
        getBinding().navigationBackwardDay.setOnTouchListener(::onPreviousTouch)

        getBinding().navigationForwardPeriod.setOnTouchListener(::onFastForwardTouch)
        getBinding().navigationBackwardPeriod.setOnTouchListener(::onFastBackwardTouch)
    }

    private fun onNextTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.postDelayed(nextDayRunnable, 500)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(nextDayRunnable)
            }
        }
        return false
    }

    private fun onPreviousClick(view: View) {
        viewModel.shiftDate(-1)
    }

    private fun onPreviousTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.postDelayed(previousDayRunnable, 500)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(previousDayRunnable)
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Held buttons and running animations stop with the view, since they write into it.
        handler.removeCallbacksAndMessages(null)
        alphaAnimator.cancel()
        dayAnimator.cancel()
        julianDayAnimator.cancel()
        // Clearing the reference lets the destroyed view hierarchy be released. getBinding must
        // not be called after this.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(requireActivity(), "HomeFragment")
    }

    // Opens the picker dialog for the selected calendar.
    override fun onCalendarSelected(calendar: CalendarConfig) {
        showCalendarDialog(calendar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Vertical list of calendars below the selected-day header.
        getBinding().calendarsList.layoutManager = LinearLayoutManager(requireContext())
        getBinding().calendarsList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        calendarAdapter = CalendarAdapter(requireContext(), this)
        getBinding().calendarsList.adapter = calendarAdapter
        getBinding().calendarsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll makes the adapter skip its next animation.
                calendarAdapter.skipNextAnimation()
            }
        })

        getBinding().headerClickable.setOnClickListener(::onCalendarClick)

        bindListeners()

        // A fresh animator for each view, so no fade state carries over from a destroyed view.
        alphaAnimator = ValueAnimator()

        // The observer is tied to the view lifecycle, so showDate only runs while the binding
        // exists. A null value would throw.
        viewModel.julianDayLive.observe(viewLifecycleOwner) { julianDay -> showDate(julianDay!!) }
    }
}
