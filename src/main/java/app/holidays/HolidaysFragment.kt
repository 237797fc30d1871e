/*
 * Shows the holidays of one year for the chosen calendar in a scrolling list, with the year in a
 * clickable header and three floating buttons for switching between the Gregorian, Muslim and
 * Jewish calendars. The calendar and year come from a view model shared with the activity. The
 * calendarLive observer reassigns the buttons through setPrimaryCalendar, and the yearLive
 * observer reloads the list through showYear. Each button keeps its CalendarConfig in its tag,
 * which the click handlers cast back. Day taps from the adapter return through onDayChanged, which
 * adjusts the day and passes it on to the hosting activity.
 */
package app.holidays

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.binding.FragmentHolidaysBinding
import app.calendar.CalendarConfig
import app.calendar.CalendarConfig.CalendarType.Gregorian
import app.calendar.CalendarConfig.CalendarType.Jewish
import app.calendar.CalendarConfig.CalendarType.Julian
import app.calendar.CalendarConfig.CalendarType.Muslim
import app.calendar.DateConverter
import androidx.recyclerview.widget.DividerItemDecoration
import app.holiday.HolidayAdapter
import app.listener.DayChangeListener
import app.locale.CalendarRegistry
import app.locale.CountryRegistry
import settings.CalendarSettings
import app.viewmodel.CalendarViewModel
import calendar.picker.YearPickerFragment
import com.fenroza.calendarconverter.full.R
import com.fenroza.calendarconverter.full.ui.tutorial.TutorialActivity
import me.toptas.fancyshowcase.FocusShape
import kotlin.math.abs

class HolidaysFragment : Fragment(), View.OnClickListener, DayChangeListener {

    companion object {
        fun newInstance() = HolidaysFragment()
    }

    private var binding: FragmentHolidaysBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so callbacks that can fire late must
     * not reach it.
     */
    private val requireBinding get() = binding!!
    private val viewModel: CalendarViewModel by activityViewModels()
    private lateinit var holidaysAdapter: HolidayAdapter
    private var dayChangeListener: DayChangeListener? = null
    /**
     * Becomes false as soon as a collapse starts, not when its animation ends.
     */
    private var fabExpanded = false
    // The running year count-up, stopped by the next year and when the view goes.
    private var yearAnimator: ValueAnimator? = null
    /**
     * Fixed pool of switchable calendars; setPrimaryCalendar drops the primary and puts the
     * remaining two on the second and third buttons, in this order.
     */
    private val calendars = listOf(
        CalendarRegistry.INSTANCE.findByType(Gregorian),
        CalendarRegistry.INSTANCE.findByType(Muslim),
        CalendarRegistry.INSTANCE.findByType(Jewish)
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a DayChangeListener leaves this null, and onDayChanged then forwards
        // nothing.
        dayChangeListener = context as? DayChangeListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHolidaysBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the count-up before binding is cleared, because its update listener writes through
        // requireBinding.
        yearAnimator?.cancel()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(requireActivity(), "HolidaysFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.headerLayout.setOnClickListener(this)

        // setup recycler view
        requireBinding.holidaysList.layoutManager = LinearLayoutManager(activity)
        requireBinding.holidaysList.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        holidaysAdapter = HolidayAdapter(requireActivity(), this)
        requireBinding.holidaysList.adapter = holidaysAdapter
        requireBinding.holidaysList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // disable animations while scrolling
                holidaysAdapter.disableAnimation()
            }
        })

        // fab buttons for switching calendar
        requireBinding.holidaysFab1.setOnClickListener { toggleFabs(it) }
        requireBinding.holidaysFab2.setOnClickListener { onSecondaryFabClick(it) }
        requireBinding.holidaysFab3.setOnClickListener { onTertiaryFabClick(it) }

        // show tutorial overlay
        TutorialActivity.companion.show(requireActivity(), requireBinding.holidaysFab1, "HOLIDAYS", R.string.tutorial_holidays, FocusShape.CIRCLE, true)

        // showYear reads calendarLive.value itself, so with no calendar set yet only the year text
        // changes and the list stays as it is.
        viewModel.calendarLive.observe(viewLifecycleOwner) { setPrimaryCalendar(it) }
        viewModel.yearLive.observe(viewLifecycleOwner) { if (it != null) showYear(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.header_layout -> {
                // No dialog opens until a year is known; the current calendar, possibly null, goes
                // with it.
                viewModel.yearLive.value?.let {
                    YearPickerFragment.Companion.newInstance(it, viewModel.calendarLive.value)
                        .show(parentFragmentManager, "TAG_YEAR_DIALOG")
                }
            }
        }
    }

    /**
     * For the Muslim calendar, a day offset of 0 adds 1 to the day number and an offset of 2 subtracts
     * 1. Any other non-zero offset passes the value through unchanged. Other calendars, or no
     * calendar yet, forward the day number as given.
     */
    override fun onDayChanged(dayNumber: Long) {
        val context = requireContext()
        // Read from settings on every tap, so a changed shift takes effect without rebuilding the
        // fragment.
        val offset = CalendarSettings.getMuslimShift(context)
        var shiftedDay = dayNumber

        // compensate the day offset of the Muslim calendar
        val calendar = viewModel.calendarLive.value
        if (calendar?.calendarType == Muslim && offset != 0) {
            // With a Muslim calendar, day 1000 becomes 999 for offset 2 and stays 1000 for offset
            // 1.
            shiftedDay = if (offset == 2) shiftedDay - 1 else shiftedDay
        } else if (calendar?.calendarType == Muslim && offset == 0) {
            shiftedDay = shiftedDay + 1
        }
        dayChangeListener?.onDayChanged(shiftedDay)
    }

    private fun showYear(year: Int) {
        val oldYear = viewModel.previousYear
        // Count up only from a known positive year and only for a jump of more than one: 2020 to
        // 2025 animates, while 2020 to 2021 or a first show sets the text directly.
        val animate = oldYear != null && oldYear > 0 && abs(year - oldYear) > 1
        // Cancelled on both branches so an older count-up cannot overwrite the new year
        // afterwards.
        yearAnimator?.cancel()
        if (animate) {
            // The non-null assertion holds because animate is true only when oldYear is not null.
            val anim = ValueAnimator.ofInt(oldYear!!, year)
            anim.duration = 300
            anim.addUpdateListener { requireBinding.holidaysYear.text = anim.animatedValue.toString() }
            anim.start()
            yearAnimator = anim
        } else {
            requireBinding.holidaysYear.text = year.toString()
        }

        // Nothing is reloaded while no calendar is set.
        viewModel.calendarLive.value?.let { currentCalendar ->
            // if we are in gregorian calendar and the easter date of the year isn't supported
            // for the selected country then switch to the julian calendar
            val calendar = if (currentCalendar.calendarType == Gregorian
                && !DateConverter.INSTANCE.easterDate(year).isOnOrAfter(CountryRegistry.selectedCountry.reformSdn)) {
                // The Julian calendar replaces Gregorian when that year's Easter falls before the
                // selected country's reformSdn; only the list uses it, and the view model still
                // holds Gregorian.
                CalendarRegistry.INSTANCE.findByType(Julian)
            } else {
                currentCalendar
            }

            val holidays = calendar.getEvents(requireContext(), year)
            // The same animate flag as the year count-up, so a small step of one year also skips
            // the adapter animation.
            holidaysAdapter.updateData(calendar, holidays, animate)

            // immediately scroll to top
            requireBinding.holidaysList.scrollToPosition(0)
        }
    }

    /**
     * Expanding slides the second and third buttons out by the distances in the dimension
     * resources; collapsing passes a callback that does nothing.
     */
    private fun toggleFabs(v: View?) {
        if (fabExpanded) {
            collapseFabs { }
        } else {
            // expand the fab
            requireBinding.holidaysFab2.animate().setDuration(300).setInterpolator(AccelerateInterpolator()).translationY(resources.getDimension(R.dimen.holidays_fab_2_translation)).start()
            requireBinding.holidaysFab3.animate().setDuration(300).setInterpolator(AccelerateInterpolator()).translationY(resources.getDimension(R.dimen.holidays_fab_3_translation)).start()
            fabExpanded = true
        }
    }

    /**
     * Slides both buttons back to zero translation together over 300 ms and calls onFabsCollapsed
     * from onAnimationEnd.
     */
    private fun collapseFabs(onFabsCollapsed: () -> Unit) {
        val anim2 = ObjectAnimator.ofFloat(requireBinding.holidaysFab2, View.TRANSLATION_Y, 0f)
        val anim3 = ObjectAnimator.ofFloat(requireBinding.holidaysFab3, View.TRANSLATION_Y, 0f)
        val set = AnimatorSet()
        set.playTogether(anim2, anim3)
        set.duration = 300
        set.interpolator = DecelerateInterpolator()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onFabsCollapsed()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.start()
        // Cleared right after start, so a tap on the primary button during the collapse expands
        // the buttons again.
        fabExpanded = false
    }

    /**
     * Secondary fab clicked for switching calendar.
     */
    private fun onSecondaryFabClick(v: View?) {
        // Read at the tap, since the view may be gone when the collapse ends.
        val calendar = requireBinding.holidaysFab2.tag as CalendarConfig
        // The view model is updated only after the slide-back finishes, and its calendarLive
        // observer then reassigns all three buttons.
        collapseFabs {
            // switch primary and selected calendar
            viewModel.setCalendar(calendar)
        }
    }

    /**
     * Tertiary fab clicked for switching calendar.
     */
    private fun onTertiaryFabClick(v: View?) {
        // Read at the tap, since the view may be gone when the collapse ends.
        val calendar = requireBinding.holidaysFab3.tag as CalendarConfig
        // Same flow as the second button, with the calendar from the third button's tag.
        collapseFabs {
            // switch primary and selected calendar
            viewModel.setCalendar(calendar)
        }
    }

    /**
     * Set calendar for primary fab and re-arrange the secondary and tertiary fabs accordingly.
     */
    private fun setPrimaryCalendar(primary: CalendarConfig) {
        // the calendars other than the primary one
        val otherCalendars = calendars.filter { c -> c.calendarType != primary.calendarType }

        // Brought to the front so the primary button is drawn above the two collapsed under it.
        with(requireBinding.holidaysFab1) {
            setImageResource(primary.iconRes ?: 0)
            tag = primary
            bringToFront()
        }
        with(requireBinding.holidaysFab2) {
            // For example, with Jewish as primary the second button gets Gregorian and the third
            // gets Muslim; indexes 0 and 1 need at least two calendars left after filtering.
            setImageResource(otherCalendars[0].iconRes ?: 0)
            tag = otherCalendars[0]
        }
        with(requireBinding.holidaysFab3) {
            setImageResource(otherCalendars[1].iconRes ?: 0)
            tag = otherCalendars[1]
        }
    }
}
