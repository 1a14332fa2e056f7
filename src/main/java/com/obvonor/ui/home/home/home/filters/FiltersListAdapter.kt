/*
 * Shows a list of search filters as RecyclerView rows and picks one of four row layouts from each
 * filter's runtime type. getItemViewType turns the filter type into an int code,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back by
 * filter type, so the two mappings must stay in step or the cast throws. Value lists go to
 * FilterValuesAdapter, and checkbox lists start cut short with an expand button. The date row
 * hosts a thirteen-month calendar where taps build a from/to range, and the When row adds a button
 * that opens a date-range bottom sheet. Filters are changed in place, and the adapter only redraws
 * them.
 */
package com.obvonor.ui.home.home.home.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.LayoutFilterDateBinding
import com.obvonor.databinding.LayoutFilterMultiBinding
import com.obvonor.databinding.LayoutFilterWhenBinding
import com.obvonor.model.DateFilter
import com.obvonor.model.Filter
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.ViewType
import com.obvonor.model.When
import com.obvonor.model.viewType
import com.obvonor.ui.setTextColorRes
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * View-type codes 1 to 4 come from getItemViewType, and any other value makes onCreateViewHolder
 * throw.
 */
private const val LIST_SINGLE = 1
private const val LIST_MULTI = 2
private const val DATE = 3
private const val WHEN = 4
/**
 * Number of rows a checkbox list shows before the user taps expand.
 */
private const val SHOW_LESS_NUMBER_OF_ITEMS = 6

class FiltersListAdapter(
  val filters: List<Filter>,
  private val fragmentManager: FragmentManager,

  ) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      LIST_SINGLE -> {
        val binding = LayoutFilterMultiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ListSingleViewHolder(binding)
      }

      LIST_MULTI -> {
        val binding = LayoutFilterMultiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ListMultiViewHolder(binding)
      }

      DATE -> {
        val binding = LayoutFilterDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        DateFilterHolder(binding)
      }

      WHEN -> {
        val binding = LayoutFilterWhenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        WhenViewHolder(binding)
      }

      else  -> {
        // Reached when getItemViewType returned -1 for a filter of an unlisted type.
        error("Unknown filter type")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val filter = filters[position]
    // A filter of an unlisted type never gets a holder, because creation already threw, so the
    // empty else branch does nothing in practice.
    when (filter) {
      is When              -> {
        (holder as WhenViewHolder).bind(filter)
      }
      is DateFilter        -> {
        (holder as DateFilterHolder).bind(filter)
      }
      is ListMulti         -> {
        (holder as ListMultiViewHolder).bind(filter)
      }
      is ListSingle        -> {
        (holder as ListSingleViewHolder).bind(filter)
      }
      is QuickActionsContainer -> {
        (holder as ListMultiViewHolder).bind(filter)
      }
      else -> {}


    }

  }

  override fun getItemCount(): Int {
    return filters.size
  }

  /**
   * ListMulti and QuickActionsContainer share one code and so share ListMultiViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (filters[position]) {
      is ListSingle -> LIST_SINGLE
      is ListMulti, is QuickActionsContainer -> LIST_MULTI
      is DateFilter        -> DATE
      is When              -> WHEN
      else                 -> -1
    }
  }

  /**
   * Serves both ListMulti and QuickActionsContainer, which is why bind takes the base Filter type.
   */
  private inner class ListMultiViewHolder(private val binding: LayoutFilterMultiBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private lateinit var adapter: FilterValuesAdapter

    fun bind(filter: Filter) = with(binding) {

      filterName.text = filter.labels.default

      // Any other filter type yields an empty list, which keeps the expand button hidden.
      val list = when (filter) {
        is ListMulti         -> {
          filter.values
        }
        is QuickActionsContainer -> {
          filter.values
        }
        else         -> {
          emptyList()
        }
      }

      rvValues.layoutManager = getLayoutManagerForFilterViewType(root.context, filter.viewType)

      // A checkbox filter with 10 values starts showing 6 rows and the expand button appears;
      // tapping it sets itemsToShow to 10 and hides the button. Other view types show every value
      // at once.
      adapter = FilterValuesAdapter(filter, if (filter.viewType == ViewType.Checkbox) SHOW_LESS_NUMBER_OF_ITEMS else list.size)
      rvValues.adapter = adapter

      expand.isVisible = filter.viewType == ViewType.Checkbox && list.size > SHOW_LESS_NUMBER_OF_ITEMS

      // The listener is set again on each bind because holders are recycled, and it must capture
      // the current list.
      binding.expand.setOnClickListener {
        adapter.itemsToShow = list.size
        expand.visibility = View.GONE
      }

    }
  }

  /**
   * Uses the same layout as the multi list but binds the ListSingle values directly.
   */
  private inner class ListSingleViewHolder(private val binding: LayoutFilterMultiBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private lateinit var adapter: FilterValuesAdapter

    fun bind(filter: ListSingle) = with(binding) {
      filterName.text = filter.labels.default
      rvValues.layoutManager = getLayoutManagerForFilterViewType(root.context, filter.viewType)
      adapter = FilterValuesAdapter(filter, if (filter.viewType == ViewType.Checkbox) SHOW_LESS_NUMBER_OF_ITEMS else filter.values.size)
      rvValues.adapter = adapter

      expand.isVisible = filter.viewType == ViewType.Checkbox && filter.values.size > SHOW_LESS_NUMBER_OF_ITEMS

      binding.expand.setOnClickListener {
        adapter.itemsToShow = filter.values.size
        expand.visibility = View.GONE
      }

    }

  }

  private inner class DateFilterHolder(val binding: LayoutFilterDateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Fixed when the holder is created and used by the tap handler, while bind takes its own date
     * to colour past days.
     */
    val today: LocalDate = LocalDate.now()

    /**
     * Lets the day click handler reach whichever DateFilter this holder was last bound to.
     */
    lateinit var mFilter: DateFilter

    fun bind(filter: DateFilter) {
      val months = DateFormatSymbols(Locale.getDefault()).months
      val today_ = LocalDate.now()
      mFilter = filter

      binding.filterName.text = filter.labels.default

      binding.calendarView.apply {
        val daysOfWeek = daysOfWeekFromLocale()
        val legendLayout = binding.legendLayout.root
        // Each legend child i gets the i-th day from daysOfWeekFromLocale, so the legend must not
        // have more children than that list has days.
        legendLayout.children.forEachIndexed { index, view ->
          (view as TextView).text = daysOfWeek[index].getDisplayName(TextStyle.SHORT,
            Locale.getDefault()
          )
        }

        val grey35 = R.color.grey35

        dayBinder = object : DayBinder<DayViewContainer> {
          override fun create(view: View) = DayViewContainer(view)

          // Styles each day in order of priority. Past days are grey on the plain background, a
          // from or to day is white on the highlight drawable, days strictly between them get the
          // grey drawable, and the rest use bold text for this month or grey for days spilling in
          // from nearby months.
          override fun bind(container: DayViewContainer, day: CalendarDay) {
            container.day = day
            val textView = container.textView
            textView.text = day.date.dayOfMonth.toString()

            if (day.date.isBefore(today_)) {
              textView.setTextColorRes(R.color.grey35)
              textView.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.onboarding_background))
            } else {
              if (filter.selectedFrom == day.date || filter.selectedTo == day.date) {
                textView.setTextColorRes(R.color.white)
                textView.setBackgroundResource(R.drawable.background_calendar_day)
              } else {
                val from = filter.selectedFrom
                val to = filter.selectedTo
                // Needs both ends, and the bounds are exclusive: with from 10 and to 14, days 11
                // to 13 are shaded, while 10 and 14 keep the endpoint style.
                if (from != null && to != null &&
                  day.date > from && day.date < to) {
                  textView.setTextColorRes(R.color.text_bold)
                  textView.setBackgroundResource(R.drawable.background_calendar_day_grey)
                } else {

                  textView.setTextColorRes(
                    if (day.owner == DayOwner.THIS_MONTH) R.color.text_bold else grey35)
                  textView.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.onboarding_background))
                }

              }

            }


          }
        }

        // The calendar spans the current month plus twelve more, which is 13 months, and it cannot
        // scroll into the past.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth
        val endMonth = currentMonth.plusMonths(12)
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        setup(startMonth, endMonth, firstDayOfWeek)
        scrollToMonth(currentMonth)

        // DateFormatSymbols months are zero-based while YearMonth months run from 1, so March (3)
        // reads months[2].
        monthScrollListener = {
          binding.monthTitle.text = "${months[it.month - 1]} ${it.year}"
        }
      }

      // Cancel clears the filter's selection and redraws every day so the highlights vanish.
      binding.cancel.setOnClickListener {
        filter.reset()
        binding.calendarView.notifyCalendarChanged()
      }
    }

    inner class DayViewContainer(view: View) : ViewContainer(view) {

      lateinit var day: CalendarDay
      val textView: TextView = view.findViewById(R.id.calendarDayText)

      init {
        // Tapping a day builds a from/to range; past days are ignored
        view.setOnClickListener {
          // Only today or later can be tapped, and earlier days ignore clicks.
          if (day.date == today || day.date.isAfter(today)) {

            val date = day.date

            // Runs the range steps. With no start, the tapped day becomes the start. With a start
            // and no end, a later day becomes the end and the same day clears the start. An
            // earlier day, or any tap once both ends are set, starts over. For example, tapping 10
            // and then 14 gives 10 to 14, and tapping 12 next gives a start of 12 and no end.
            mFilter.run {
              if (selectedFrom != null) {
                if (date >= selectedFrom!! && selectedTo == null) {
                  if (date != selectedFrom) {
                    selectedTo = date
                  } else if (date == selectedFrom && selectedTo == null) {
                    selectedFrom = null
                  }
                } else {
                  selectedFrom = date
                  selectedTo = null
                }

              } else {
                selectedFrom = date
              }
            }
            // The date is changed inside the filter, so the calendar has to redraw to show it.
            binding.calendarView.notifyCalendarChanged()
          }
        }
      }
    }

  }

  /**
   * Pairs preset time choices with an optional custom date range held in dateFilter.
   */
  inner class WhenViewHolder(private val binding: LayoutFilterWhenBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(filter: When) = with(binding) {
      val filterData = filter.dateFilter
      filterName.text = filter.labels.default
      rvValues.layoutManager = LinearLayoutManager(root.context)

      // Picking a preset clears any custom range, then rebinds the whole list so the range row and
      // its check mark update.
      rvValues.adapter = FilterValuesAdapter(filter, filter.values.size) { //on select value
        if (filter.selected != null) filter.dateFilter?.reset()
        this@FiltersListAdapter.notifyDataSetChanged()
      }

      // The range row appears only once the date filter holds a value, and its check is ticked
      // while no preset is selected.
      range.root.isVisible = filterData != null && filterData.hasValue()
      range.check.isChecked = filter.selected == null
      range.label.text = filterData?.buttonLabel


      // The button is shown only when a dateFilter exists at bind time, and the listener can run
      // only while the button is visible.
      openCalendar.run {
        isVisible = filter.dateFilter != null
        setOnClickListener {
          filter.dateFilter!!.run { HomeFiltersDateSelectBottomSheet(this).show(fragmentManager) }
        }
      }
    }
  }
}
