// Stand-in for kizitonwose CalendarView 1.x: a RecyclerView of month grids whose day cells come from cv_dayViewResource and the DayBinder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * Builds each month from setup as a vertical stack of week rows of seven cells, inflated from
 * cv_dayViewResource, made and filled by dayBinder, and bound again on notifyCalendarChanged. Only
 * the day view, orientation, scroll mode and out-date style attributes are read. Month header and
 * footer views, the in-date style and row limits set in XML therefore do nothing here, unlike the
 * library, which honours them.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private val dayViewResource: Int
    private val vertical: Boolean
    private val paged: Boolean
    private val outDateStyle: Int
    private var months: List<CalendarMonth> = emptyList()
    private var lastScrolledMonth: CalendarMonth? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        vertical = a.getInt(R.styleable.CalendarView_cv_orientation, 0) == 1
        paged = a.getInt(R.styleable.CalendarView_cv_scrollMode, if (vertical) 0 else 1) == 1
        outDateStyle = a.getInt(R.styleable.CalendarView_cv_outDateStyle, OUT_END_OF_ROW)
        a.recycle()
        layoutManager = LinearLayoutManager(context, if (vertical) VERTICAL else HORIZONTAL, false)
        if (paged) PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = notifyMonthScrolled()
        })
    }

    /** Shows the months from [startMonth] to [endMonth], weeks starting on [firstDayOfWeek]. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { monthOf(it, firstDayOfWeek) }
            .toList()
        lastScrolledMonth = null
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position >= 0) scrollToPosition(position)
    }

    /** Binds every day again, as after a change of selection. */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun notifyMonthScrolled() {
        val manager = layoutManager as LinearLayoutManager
        val position = manager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != NO_POSITION } ?: manager.findFirstVisibleItemPosition()
        val month = months.getOrNull(position) ?: return
        if (month != lastScrolledMonth) {
            lastScrolledMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun monthOf(month: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = month.atDay(1)
        val leading = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val rowCount = when (outDateStyle) {
            OUT_END_OF_GRID -> MAX_ROWS
            else -> (leading + month.lengthOfMonth() + 6) / 7
        }
        val weeks = (0 until rowCount).map { row ->
            (0 until 7).mapNotNull { column ->
                val date = first.plusDays((row * 7 + column - leading).toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.month != month.month -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner).takeIf { owner != DayOwner.NEXT_MONTH || outDateStyle != OUT_NONE }
            }
        }
        return CalendarMonth(month, weeks)
    }

    private inner class MonthHolder(val grid: LinearLayout) : ViewHolder(grid) {
        val cells = mutableListOf<Pair<View, ViewContainer>>()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val grid = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(grid)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            val weeks = months[position].weekDays
            while (holder.grid.childCount < weeks.size) {
                val row = LinearLayout(holder.grid.context).apply { orientation = LinearLayout.HORIZONTAL }
                repeat(7) {
                    val view = LayoutInflater.from(row.context).inflate(dayViewResource, row, false)
                    view.layoutParams = LinearLayout.LayoutParams(0, view.layoutParams.height, 1f)
                    row.addView(view)
                    holder.cells += view to binder.create(view)
                }
                holder.grid.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            for (row in 0 until holder.grid.childCount) {
                holder.grid.getChildAt(row).visibility = if (row < weeks.size) View.VISIBLE else View.GONE
                val days = weeks.getOrNull(row) ?: continue
                for (column in 0 until 7) {
                    val (view, container) = holder.cells[row * 7 + column]
                    val day = days.getOrNull(column)
                    view.visibility = if (day == null) View.INVISIBLE else View.VISIBLE
                    if (day != null) binder.bind(container, day)
                }
            }
        }
    }

    private companion object {
        const val OUT_END_OF_ROW = 0
        const val OUT_END_OF_GRID = 1
        const val OUT_NONE = 2
        const val MAX_ROWS = 6
    }
}
