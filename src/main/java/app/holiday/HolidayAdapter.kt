package app.holiday

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HolidayItemBinding
import app.calendar.CalendarConfig
import app.calendar.CalendarDate
import app.calendar.NamedDate
import app.listener.DayChangeListener
import java.util.Locale

/**
 * Custom RecyclerView adapter to display holiday list items.
 */
class HolidayAdapter(private val context: Context, private val callback: DayChangeListener) :
        RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder>() {

    private var holidays = emptyList<NamedDate>()
    private var previousHolidays = emptyList<NamedDate>()

    private var animateChanges = true

    private lateinit var calendar: CalendarConfig

    /**
     * The animation should only play once.
     * After that, the animation is invalidated with this flag.
     */
    private var animationPending = true

    /**
     * Invalidates the animation for upcoming changes (once only).
     */
    fun disableAnimation() {
        animationPending = false
    }

    /**
     * Binds the holiday at the given position to the ViewHolder.
     */
    override fun onBindViewHolder(holder: HolidayViewHolder, position: Int) {
        holder.bind(holidays[position])
    }

    /**
     * Sets the latest holiday data.
     * @param holidays The holidays to display as [NamedDate]s
     * @param animate True if any changes should be animated
     */
    fun updateData(calendar: CalendarConfig, holidays: List<NamedDate>, animate: Boolean) {
        previousHolidays = this.holidays
        this.holidays = holidays
        this.calendar = calendar
        animateChanges = animate
        // Each update re-arms the one-time animation. To suppress it, disableAnimation must be
        // called after this.
        animationPending = true
        notifyDataSetChanged()
    }

    /**
     * @return The number of holidays
     */
    override fun getItemCount(): Int {
        return holidays.size
    }

    /**
     * Allocates the [HolidayViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolidayViewHolder {
        val binding = HolidayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HolidayViewHolder(binding)
    }

    /**
     * The ViewHolder for each item in the RecyclerView.
     */
    inner class HolidayViewHolder(private val binding: HolidayItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        // The row's running date animation, stopped when the row is bound again.
        private var dateAnimation: ValueAnimator? = null

        fun bind(holiday: NamedDate) {
            // Rows are matched to the old list by position, not by identity. A row past the old
            // list's length has no predecessor, so it shows its date without animation.
            val previousHoliday = when (previousHolidays.size > adapterPosition) {
                true -> previousHolidays[adapterPosition]
                false -> null
            }

            // Bind data to UI elements
            binding.holidayName.text = holiday.name.uppercase(Locale.getDefault())
            // Only the day, month and year fields animate; the day name shows the new date at
            // once.
            binding.holidayDay.text = holiday.date.dayName(context)

            dateAnimation?.cancel()
            if (previousHoliday != null && animateChanges && animationPending) {
                // Animate from the previous holiday's date to the new one
                val animation = ValueAnimator.ofInt(0, (holiday.date.sdn - previousHoliday.date.sdn).toInt())
                animation.duration = 300L
                animation.addUpdateListener {
                    // calendar is always set by now, because rows only exist after updateData has
                    // stored it.
                    showDate(calendar.fromJulianDay(previousHoliday.date.sdn + it.animatedValue as Int))
                }
                animation.start()
                dateAnimation = animation
            }
            else {
                // No animation, so show the date directly
                showDate(holiday.date)
            }

            // Set listener
            binding.holidayLayout.setOnClickListener {
                // Reports the final date, even while the animation still shows an intermediate
                // one.
                callback.onDayChanged(holiday.date.sdn)
            }
        }

        /**
         * Shows the individual parts of the [CalendarDate] in the appropriate fields.
         */
        private fun showDate(date: CalendarDate) {
            binding.holidayDateDay.text = date.toString(context, true, false, false, 1, false)
            binding.holidayDateMonth.text = date.toString(context, false, true, false, 1, false)
            binding.holidayDateYear.text = date.toString(context, false, false, true, 1, false)
        }
    }
}
