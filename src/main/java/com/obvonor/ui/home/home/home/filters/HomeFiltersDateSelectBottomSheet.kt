/*
 * Shows a bottom sheet with a scrollable month calendar for picking a date range that starts today
 * or later, and returns the edited DateFilter through the fragment result API. The filter is read
 * lazily from the arguments, changed by day clicks in DayViewContainer, and read again by the
 * DayBinder whenever the calendar is redrawn. onSaveInstanceState writes the edited filter back
 * into the arguments, so a recreated sheet starts from the user's picks. Reset and apply both go
 * through onSubmit, which posts the filter under the request key and dismisses.
 */
package com.obvonor.ui.home.home.home.filters

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import com.obvonor.R
import com.obvonor.databinding.BottomsheetHomeFilterDateSelectBinding
import com.obvonor.model.DateFilter
import com.obvonor.ui.setTextColorRes
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.text.DateFormatSymbols
import java.util.Locale

private const val FILTER_KEY = "FILTER_KEY"

/**
 * Listeners register under this request key and read the DateFilter from the bundle under
 * HOME_FILTER_DATE_SELECT_RESULT_KEY.
 */
const val HOME_FILTER_DATE_SELECT_REQUEST_CODE = "HOME_FILTER_DATE_SELECT_REQUEST_CODE"
const val HOME_FILTER_DATE_SELECT_RESULT_KEY = "HOME_FILTER_DATE_SELECT_RESULT_KEY"

/**
 * The no-argument constructor lets the framework recreate the fragment, and the secondary
 * constructor stores the filter in the arguments for that path.
 */
class HomeFiltersDateSelectBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetHomeFilterDateSelectBinding
    /**
     * Reads the argument once and works on the result of copy() rather than the deserialized
     * object; the !! throws if the argument is missing or not a DateFilter.
     */
    private val filter by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(FILTER_KEY, DateFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(FILTER_KEY) as? DateFilter
            }!!.copy()
        }
    }
    private val monthNames = DateFormatSymbols(Locale.getDefault()).months
    /**
     * Captured once per fragment instance; both the greying of past days and the click rule
     * compare against this value.
     */
    private val today = LocalDate.now()

    constructor(dateFilter: DateFilter) : this() {
        arguments = bundleOf().apply {
            putSerializable(FILTER_KEY, dateFilter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomsheetHomeFilterDateSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_bottomsheet
        )

        // The listener is never removed, so after every layout pass the sheet is forced back to
        // fully expanded instead of resting at its peek height.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val bottomSheet: FrameLayout =
                dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        val calendarView = binding.calendarView

        // Legend children are labelled by position, so the legend must have no more than seven
        // children, in column order.
        val daysOfWeek = daysOfWeekFromLocale()
        binding.legendLayout.root.children.forEachIndexed { index, textView ->
            (textView as TextView).text = daysOfWeek[index].getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
            )
        }

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            // Past days are checked first and always greyed, even if they fall in the range. For
            // example, with from = 10 and to = 14, days 10 and 14 get the highlighted background,
            // 11 to 13 get the grey range background, and other days are styled by month
            // ownership.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView

                textView.text = day.date.dayOfMonth.toString()

                if (day.date.isBefore(today)) {
                    textView.setTextColorRes(R.color.grey35)
                    textView.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.onboarding_background
                        )
                    )
                } else {
                    // When only selectedFrom is set, that single day is highlighted and no range
                    // fill is drawn.
                    if (filter.selectedFrom == day.date || filter.selectedTo == day.date) {
                        textView.setTextColorRes(R.color.white)
                        textView.setBackgroundResource(R.drawable.background_calendar_day)
                    } else if (filter.selectedFrom != null && filter.selectedTo != null && day.date > filter.selectedFrom!! && day.date < filter.selectedTo!!) {
                        textView.setTextColorRes(R.color.text_bold)
                        textView.setBackgroundResource(R.drawable.background_calendar_day_grey)
                    } else {
                        if (day.owner == DayOwner.THIS_MONTH) {
                            textView.setTextColorRes(R.color.text_bold)
                        } else {
                            textView.setTextColorRes(R.color.grey35)
                        }
                        textView.setBackgroundColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.onboarding_background
                            )
                        )
                    }
                }
            }
        }

        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth
        // Covers 13 months, from the current month through the same month next year.
        val lastMonth = currentMonth.plusMonths(12)
        // Uses the same locale rule as daysOfWeekFromLocale, so the grid columns line up with the
        // legend labels.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        calendarView.setup(firstMonth, lastMonth, firstDayOfWeek)
        calendarView.scrollToMonth(currentMonth)
        calendarView.monthScrollListener = {
            binding.monthTitle.text = "${monthNames[it.month - 1]} ${it.year}"
        }

        binding.closeButton.setOnClickListener { dismiss() }

        binding.footer.apply {
            // Clears the range and posts the cleared filter right away, which also closes the
            // sheet.
            reset.setOnClickListener {
                filter.reset()
                onSubmit()
            }
            applyButton.setOnClickListener {
                filter.apply {
                    selectedFrom = selectedFrom
                    selectedTo = selectedTo
                }
                // Posts whatever is selected, including a range where only selectedFrom is set.
                onSubmit()
                dismiss()
            }
        }
    }

    /**
     * Containers are reused across days, so bind reassigns day each time and the click handler
     * reads the most recent date.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val textView = view.findViewById<TextView>(R.id.calendarDayText)

        init {
            view.setOnClickListener {
                // Dates before today ignore clicks. With from = 10 and no end, clicking 14 sets
                // the end, clicking 10 clears the start, and clicking 8 restarts at 8. Once an end
                // is set, any click starts a new range there.
                if (day.date == today || day.date.isAfter(today)) {
                    if (filter.selectedFrom != null) {
                        if (day.date >= filter.selectedFrom!! && filter.selectedTo == null) {
                            if (day.date != filter.selectedFrom) {
                                filter.selectedTo = day.date
                            } else if (day.date == filter.selectedFrom && filter.selectedTo == null) {
                                filter.selectedFrom = null
                            }
                        } else {
                            filter.selectedFrom = day.date
                            filter.selectedTo = null
                        }
                    } else {
                        filter.selectedFrom = day.date
                    }
                    // One click can change the styling of many cells in the range, so the whole
                    // calendar is redrawn.
                    binding.calendarView.notifyCalendarChanged()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The argument bundle is saved with the fragment, so on recreation the lazy filter is read
        // from this edited value.
        requireArguments().putSerializable(FILTER_KEY, filter)
    }

    private fun onSubmit() {
        setFragmentResult(HOME_FILTER_DATE_SELECT_REQUEST_CODE, bundleOf().apply {
            putSerializable(HOME_FILTER_DATE_SELECT_RESULT_KEY, filter)
        })
        dismiss()
    }
}

/**
 * Returns all seven days, rotated so that the locale's first day of the week is at index 0.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
    // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // With Sunday first (ordinal 6), rhs is [SUNDAY] and lhs is MONDAY through SATURDAY,
        // giving SUNDAY, MONDAY, through SATURDAY.
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        return rhs + lhs
    }
    return daysOfWeek
}
