package app.julian

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics.Analytics
import app.binding.JulianGregorianBinding
import app.calendar.CalendarDate.GregorianDate
import app.calendar.CalendarDate.JulianDate
import app.calendar.DateConverter
import app.calendar.JulianCalendar
import app.listener.DayChangeListener
import app.locale.CountryRegistry
import app.viewmodel.CalendarViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenroza.calendarconverter.full.R
import java.util.Locale
import kotlin.math.min

/**
 * This [Fragment] subclass displays a calendar of the month(s) around the change
 * from the Julian to the Gregorian calendar.
 */
class JulianGregorianFragment : Fragment(), View.OnClickListener {

    private var binding: JulianGregorianBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val requireBinding
        get() = binding!!


    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment JulianGregorianFragment.
     */
    companion object {
        fun newInstance(): JulianGregorianFragment {
            return JulianGregorianFragment()
        }
    }

    /**
     * Gregorian date being currently shown.
     */
    private lateinit var dateChange: GregorianDate

    /**
     * Last calculated Julian date of the (Julian) calendar month before the Gregorian change.
     * The actual calendar change from Julian to Gregorian is ignored.
     */
    private lateinit var dateJulianEnd: JulianDate

    // Interface to main activity
    private var listener: DayChangeListener? = null

    // Change date TextView (relative to which the circle is positioned)
    private lateinit var changeDateTextView: TextView


    // The ViewModel to access/change the calendar country
    private val viewModel: CalendarViewModel by activityViewModels()

    private fun addCellView(layout: GridLayout, view: TextView, row: Int, column: Int) {
        val rowSpec = GridLayout.spec(row)
        val colSpec = GridLayout.spec(column)
        val layoutParams = GridLayout.LayoutParams(rowSpec, colSpec)
        layoutParams.setGravity(Gravity.CENTER)
        layout.addView(view, layoutParams)
    }

    /**
     * Adds the month cells.
     *
     * @param separateJulianMonth True if the Julian month is shown separately (not within this month)
     */
    private fun populateMonths(separateJulianMonth: Boolean) {
        // Show month and year
        requireBinding.julianGregorianGrid.julianGregorianMonth.text = dateChange.toString(requireContext(),
                false, true, false, 1, false).uppercase(Locale.getDefault())
        requireBinding.julianGregorianGrid.julianGregorianYear.text = dateChange.toString(requireContext(),
                false, false, true, 1, false)


        // Generate calendar
        val monthLayout = requireBinding.julianGregorianGrid.julianGregorianMonthLayout

        // Reset month
        monthLayout.removeAllViews()

        // Show column headers
        addWeekdayHeaders(monthLayout)

        // First row to add date cells to
        var rowIndex = 1

        // Show Julian month, if required
        if (!separateJulianMonth) {
            // Write all the calendar cells - Julian dates

            // Start with the first day of the month
            var dateIt = JulianDate(dateJulianEnd.year,
                    dateJulianEnd.month, 1, null)

            // Column index within the current row (as of Gregorian calendar)
            var columnIndex = dateIt.dayOfWeek()

            // Julian days are drawn in this grid only when they fall in the change month. dateIt
            // is already one day ahead when tested, so the last cell drawn is dateJulianEnd
            // itself.
            var nextSdn: Long
            do {
                // Create cell
                val col = requireActivity().layoutInflater.inflate(
                        R.layout.layout_calendar_date, null) as TextView
                col.text = dateIt.day.toString()
                // The tag must stay a Long sdn, because onClick casts it back to open that day.
                col.tag = dateIt.sdn

                // Set on click listener for the cell
                col.setOnClickListener(this)

                // Add cell to layout
                addCellView(monthLayout, col, rowIndex, columnIndex)

                // Go to next day
                dateIt = JulianCalendar.INSTANCE.fromEpochDay(dateIt.sdn + 1)

                // To reckon last day
                nextSdn = dateIt.sdn

                columnIndex++

                // Next row if start falls outside column (7 days a week)
                if (columnIndex >= monthLayout.columnCount) {
                    columnIndex = 0
                    rowIndex++
                }
            } while (nextSdn <= dateJulianEnd.sdn)
        }

        // Continue where Julian calendar ends (after re-alignment)
        var dateIt: GregorianDate = dateChange

        // Determine the last day of the month
        val daysInMonth = DateConverter.INSTANCE.daysInMonth(dateIt.year, dateIt.month)
        // lastDay is the last day of the change month. A change on day 15 of a 31-day month gives
        // 17 Gregorian cells.
        val lastDay = GregorianDate(dateIt.year, dateIt.month, daysInMonth, null)

        // Column index within the current row (as of Gregorian calendar)
        var columnIndex = dateIt.dayOfWeek()

        // Write all the calendar cells - Gregorian dates
        // At least loop once (for single-day calendars, etc.)
        // Handle first date cell, which is the Gregorian change date, here
        // (also required for anchoring expanded circle)
        var first = true
        // The do-while always creates at least the change-date cell, so changeDateTextView is set
        // before refreshDates reads it. rowIndex carries on below any Julian days, while the
        // column restarts at the change date's weekday.
        do {
            // Create cell
            val col = requireActivity().layoutInflater.inflate(
                    R.layout.layout_calendar_date, null) as TextView
            col.text = dateIt.day.toString()
            // Same Long sdn tag that onClick reads back.
            col.tag = dateIt.sdn

            // Set on click listener for the cell
            col.setOnClickListener(this)

            // Add cell to layout
            addCellView(monthLayout, col, rowIndex, columnIndex)

            // Set as change date (for animation)
            if (first) {
                // The highlight circle is anchored to this view, so it must be the change date's
                // cell, which is the first Gregorian one.
                changeDateTextView = col
                first = false
            }

            // Go to next day
            dateIt = DateConverter.INSTANCE.toGregorian(dateIt.sdn + 1)

            columnIndex++

            // Next row if start falls outside column (7 days a week)
            if (columnIndex >= monthLayout.columnCount) {
                columnIndex = 0
                rowIndex++
            }
        } while (dateIt.sdn <= lastDay.sdn)
    }

    /**
     * Populates the views and makes the views visible.
     * Also sets up the click listeners.
     */
    private fun refreshDates() {
        // Start of new calendar date
        dateChange = DateConverter.INSTANCE.toGregorian(CountryRegistry.selectedCountry.reformSdn)

        // Last date of previous calendar: A day before date change
        dateJulianEnd = JulianCalendar.INSTANCE.fromEpochDay(dateChange.sdn - 1)

        // Country name
        requireBinding.julianGregorianCountry.text = CountryRegistry.selectedCountry.name

        // Country selection
        requireBinding.julianGregorianHeaderLayout.setOnClickListener(this)

        val changeDate = dateChange.toString(requireContext(), true,
                true, true, 1, false)

        // Quote change day in bold
        val textFormat = SpannableStringBuilder()
        textFormat.append(resources.getString(R.string.julian_gregorian_date, changeDate))

        // Find the index of the change date
        val dayIndex = textFormat.indexOf(changeDate)

        // Format part of the text
        val boldTypeface = StyleSpan(Typeface.BOLD)
        // dayIndex comes from a text search, so the julian_gregorian_date string must contain the
        // formatted date unchanged.
        textFormat.setSpan(boldTypeface, dayIndex, dayIndex + changeDate.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Set header text
        requireBinding.julianGregorianDate.text = textFormat

        // The Julian and highlighted Gregorian month are in different months
        val dualMonth = dateJulianEnd.month != dateChange.month

        // Add Julian calendar, if required
        populatePreviousMonth(separateJulianMonth = dualMonth)

        // Add month(s) to calendar
        populateMonths(separateJulianMonth = dualMonth)


        // Reset scrolling position
        requireBinding.julianGregorianScrollView.scrollY = 0

        // Expand highlight circle once view has been layed out (and actual size is known)
        val view = changeDateTextView
        // Width and height are zero until layout, so sizing waits for the first pre-draw. The
        // listener removes itself so this runs only once.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val width = view.width
                val height = view.height

                // The final size should be a square k times the original width/height of the view,
                // with k an expansion factor such that the circle to be drawn remains within the cell
                // (for squares this can be simply k = sqrt(2)
                val finalSize = min(width * 1.4F, height * 1.4F).toInt()

                // Set as constant size for simplicity
                val params = FrameLayout.LayoutParams(finalSize, finalSize)
                // Example: a 40x50 cell gives finalSize = min(56, 70) = 56, a 56x56 circle.
                requireBinding.julianGregorianGrid.julianGregorianDrawnCircle.layoutParams = params

                // Center it on the view
                val highlightCircle = requireBinding.julianGregorianGrid.julianGregorianDrawnCircle
                // With width 40 and finalSize 56, the circle starts 20 - 28 = 8 px left of the
                // cell, so both share a centre.
                highlightCircle.x = view.x + width / 2 - (finalSize / 2)
                highlightCircle.y = view.y + height / 2 - (finalSize / 2)
                // Returning true lets this frame draw.
                return true
            }
        })

        // Animate highlight circle, but only if country was actually changed
        if (CountryRegistry.selectedCountry != viewModel.lastAnimatedCountry) {
            // viewModel.lastAnimatedCountry holds the country last animated for. The expansion replays only
            // after a country change, not when the view is rebuilt for the same country.
            val highlightCircle = requireBinding.julianGregorianGrid.julianGregorianDrawnCircle
            highlightCircle.reset()
            highlightCircle.expand(600L, 100L)

            // Keep track of active country
            viewModel.lastAnimatedCountry = CountryRegistry.selectedCountry
        } else {
            requireBinding.julianGregorianGrid.julianGregorianDrawnCircle.showExpanded()
        }

    }

    private fun addWeekdayHeaders(monthLayout: GridLayout) {
        // Show column headers (i.e. week day names)
        val days = resources.getStringArray(R.array.gregorian_days_short)
        // Columns follow the array order, so gregorian_days_short must list days in the order
        // dayOfWeek numbers them.
        var columnIndex = 0
        for (day in days) {
            val col = requireActivity().layoutInflater.inflate(
                    R.layout.layout_calendar_day, null) as TextView
            col.text = day.uppercase(Locale.getDefault())
            addCellView(monthLayout, col, 0, columnIndex)
            columnIndex++
        }
    }

    /**
     * Populates (or hides) the previous (Julian) calendar month.
     *
     * @param separateJulianMonth True if the Julian month differs from the Gregorian change month and is shown
     */
    private fun populatePreviousMonth(separateJulianMonth: Boolean) {
        if (!separateJulianMonth) { // Same month, no separate Julian month
            requireBinding.julianGregorianGrid.julianGregorianPreviousCalendarLayout.visibility = View.GONE
        }
        else {
            // separateJulianMonth is true when dateJulianEnd is in a different month than dateChange. The
            // Julian month then gets its own grid, and populateMonths leaves it out.
            requireBinding.julianGregorianGrid.julianGregorianPreviousCalendarLayout.visibility = View.VISIBLE

            // Show the Julian month's name and year
            requireBinding.julianGregorianGrid.julianGregorianPrevMonth.text = dateJulianEnd.toString(requireContext(),
                    false, true, false, 1, false).uppercase(Locale.getDefault())
            requireBinding.julianGregorianGrid.julianGregorianPrevYear.text = dateJulianEnd.toString(requireContext(),
                    false, false, true, 1, false)

            // Generate Julian calendar
            val previousMonthLayout = requireBinding.julianGregorianGrid.julianGregorianPreviousMonthLayout

            // Reset month
            previousMonthLayout.removeAllViews()

            // Show column headers
            addWeekdayHeaders(previousMonthLayout)

            // Row and column index to place date cells
            var rowIndex = 1

            // Write all the calendar cells - Julian dates

            // Start with the first day of the month
            var dateIt = JulianDate(dateJulianEnd.year,
                    dateJulianEnd.month, 1, null)

            // Column index within the current row (as of Gregorian calendar)
            var columnIndex = dateIt.dayOfWeek()

            var nextSdn: Long
            do {
                // Create cell
                val col = requireActivity().layoutInflater.inflate(
                        R.layout.layout_calendar_date, null) as TextView
                col.text = dateIt.day.toString()
                col.tag = dateIt.sdn

                // Set on click listener for the cell
                col.setOnClickListener(this)

                // Add cell to layout
                addCellView(previousMonthLayout, col, rowIndex, columnIndex)

                // Go to next day
                dateIt = JulianCalendar.INSTANCE.fromEpochDay(dateIt.sdn + 1)

                // To reckon last day
                nextSdn = dateIt.sdn

                columnIndex++

                // Next row if start falls outside column (7 days a week)
                if (columnIndex >= previousMonthLayout.columnCount) {
                    columnIndex = 0
                    rowIndex++
                }
            } while (nextSdn <= dateJulianEnd.sdn)
        }
    }

    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    private fun onCountryPicked(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        // which indexes the names as sorted for the dialog. Both places must sort by name the same
        // way, or a different country is selected than the one tapped.
        CountryRegistry.INSTANCE.selectCountry(requireActivity(), CountryRegistry.INSTANCE.countries.values.sortedWith { country, another ->
            compareValues(country.name, another.name)
        }[which])
        // Runs after selectCountry, so the grids and header reflect the new country.
        refreshDates()
    }

    /**
     * Binds the [DayChangeListener] callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves listener null when the host does not implement DayChangeListener. Day taps
        // are then ignored.
        listener = context as? DayChangeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = JulianGregorianBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireBinding throws until the next onCreateView.
        binding = null
    }


    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(requireActivity(), "JulianGregorianFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding exists from here on. refreshDates is also re-run after each country pick, and
        // clears and rebuilds the grids each time.
        refreshDates()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.julian_gregorian_header_layout) {
            // Country selection dialog
            val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogStyle)
            builder.setTitle(R.string.julian_gregorian_country)

            builder.setNegativeButton(R.string.cancel) {dialogInterface, which ->
                dismissDialog(dialogInterface, which)
            }
            builder.setItems(CountryRegistry.INSTANCE.countries.values.map {
                it.name
            }.sorted().toTypedArray()
            ) { dialogInterface, which ->
                onCountryPicked(dialogInterface, which)
            }
            // Show dialog
            val dialog = builder.create()
            dialog.show()
        } else if (view is TextView && listener != null) {
            // Propagate the click event to main activity to open the tapped day
            listener!!.onDayChanged(view.tag as Long)
        }
    }
}
