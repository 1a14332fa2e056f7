package com.obvonor.ui.home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.obvonor.R
import com.obvonor.databinding.BottomsheetDatePickerBinding
import com.obvonor.model.DateFilter
import com.obvonor.model.Label
import com.obvonor.ui.setTextColorRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle

import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Bottom sheet for picking a date range on a calendar month view.
 */
class DateSelectBottomSheet(
    private val filter: DateFilter = DateFilter("", 0, Label(""), null),
    private val onSubmit: () -> Unit = {}
) : BottomSheetDialogFragment() {

    /** Data binding for the view  for this fragment. */
    internal lateinit var dataBinding: BottomsheetDatePickerBinding

    /** Array of month names for the above [Locale.getDefault]. */
    private val monthNames = DateFormatSymbols(Locale.getDefault()).months

    /** [LocalDate] that represents today. */
    internal val today: LocalDate = LocalDate.now()

    /** [LocalDate] that represents selected start date.*/
    var startDate: LocalDate? = filter.selectedFrom

    /** [LocalDate] that represents selected end date. */
    var endDate: LocalDate? = filter.selectedTo

    /** {@inheritDoc} */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its filter and callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /** {@inheritDoc} */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = BottomsheetDatePickerBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    /** {@inheritDoc} */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Make the container behind the sheet transparent.
        (view?.parent as View).setBackgroundColor(0)
    }

    /** {@inheritDoc} */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every layout pass and forces the sheet fully expanded, so it does not open
        // half-height.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val view = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(view!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        val calendarView = dataBinding.calendarView

        /**
         * Get the days of a week from the provided [Locale.getDefault].
         *
         * If the week in the default locale starts on [DayOfWeek.SUNDAY] the array will start
         * at [DayOfWeek.SUNDAY].
         */
        val daysOfWeek = daysOfWeekFromLocale()

        // Apply the days of the week for the first column.
        dataBinding.legendLayout.root.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index]
                .getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Stored so the click listener reads the date currently bound to this reused
                // container.
                container.day = day
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()

                // Past days are greyed before any selection check, so they never show as selected.
                if (day.date.isBefore(today)) {
                    textView.setTextColorRes(R.color.grey35)
                    textView.setBackgroundColor(
                        ContextCompat.getColor(view.context, R.color.onboarding_background)
                    )
                } else {
                    if (startDate == day.date || endDate == day.date) {
                        textView.setTextColorRes(R.color.white)
                        textView.setBackgroundResource(R.drawable.background_calendar_day)
                    } else if (startDate != null && endDate != null && (day.date > startDate!! && day.date < endDate!!)) {
                        textView.setTextColorRes(R.color.text_bold)
                        textView.setBackgroundResource(R.drawable.background_calendar_day_grey)
                    } else {
                        if (day.owner == DayOwner.THIS_MONTH) {
                            textView.setTextColorRes(R.color.text_bold)
                        } else {
                            textView.setTextColorRes(R.color.grey35)
                        }
                        // Containers are reused, so the background is reset here; otherwise a day
                        // could keep the highlight of a date it showed before.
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

        // Calendar is limited to the next twelve months.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth
        // Current month plus 12 gives 13 months: opening in March shows March through March of the
        // next year.
        val lastMonth = currentMonth.plusMonths(12)
        // Grid columns start on the locale's first day, matching the legend labels set above.
        val firstDayOfWeek = daysOfWeek.first()
        calendarView.setup(firstMonth, lastMonth, firstDayOfWeek)
        calendarView.scrollToMonth(currentMonth)

        // Month numbers run 1 to 12 while the names array is zero-based, so month 3 reads
        // monthNames[2].
        calendarView.monthScrollListener = {
            dataBinding.monthTitle.text = "${monthNames[it.month - 1]} ${it.year}"
        }

        /** Calling [onSubmit] will handle 'what' to do next. */

        dataBinding.cancel.setOnClickListener { view ->
            filter.selectedFrom = null
            filter.selectedTo = null
            // onSubmit runs after the filter is cleared, so the caller sees no range.
            onSubmit()
            dismiss()
        }
        dataBinding.confirm.setOnClickListener { view ->
            filter.selectedFrom = startDate
            // The end stays null when only a start was picked.
            filter.selectedTo = endDate
            onSubmit()
            dismiss()
        }
    }

    /**
     * Inner class for a single [CalendarDay] of the [com.kizitonwose.calendarview.CalendarView].
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val textView: TextView = view.findViewById(R.id.calendarDayText)

        init {
            view.setOnClickListener {
                val clickedDate = day.date
                // Past days ignore clicks. With a start but no end, a later day sets the end and
                // the start day itself clears the selection; an earlier day, or any day once both
                // ends are set, starts a new range.
                if (clickedDate == today || clickedDate.isAfter(today)) {
                    if (startDate != null) {
                        if (clickedDate >= startDate!! && endDate == null) {
                            if (clickedDate != startDate) {
                                endDate = clickedDate
                            } else if (clickedDate == startDate && endDate == null) {
                                startDate = null
                            }
                        } else {
                            startDate = clickedDate
                            endDate = null
                        }
                    } else {
                        startDate = clickedDate
                    }
                    // Rebinds every visible day so the highlight and range shading follow the new
                    // selection.
                    dataBinding.calendarView.notifyCalendarChanged()
                }
            }
        }
    }
}
