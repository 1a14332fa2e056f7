/*
 * Shows a screen for moving an event to a new date and time window with a reason, and hands the
 * choice to RescheduleEventViewModel. The view model's event flow sets the selected date and fills
 * the start and end fields. A calendar lets the user pick today or a later day, and an option
 * picker or a custom-reason sheet supplies the reason through child fragment results. selected and
 * reason are the state these paths share, and the submit button needs both. When the view model
 * reports completion, the fragment posts an empty result under the request key and pops itself.
 */
package com.obvonor.ui.home.home.event.reschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentRescheduleEventBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.checkAlert
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.detail.CancelRescheduleEventOtherReasonBottomSheet
import com.obvonor.ui.home.home.event.detail.convertReasonToKey
import com.obvonor.ui.home.home.home.filters.daysOfWeekFromLocale
import com.obvonor.ui.setTextColorRes
import com.obvonor.utils.OptionPickerBottomSheet
import com.obvonor.widgets.loadingbutton.LoadingButton
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Request key posted with an empty bundle once rescheduling completes; onViewCreated posts under
 * the same text written as a literal.
 */
const val RESCHEDULE_EVENT_REQUEST_CODE = "RESCHEDULE_EVENT_REQUEST_CODE"

class RescheduleEventFragment : ObvonorFragment() {
  /**
   * Ties the base fragment's loading state to the spinner on the submit button.
   */
  override val isLoading: (Boolean) -> Unit =
    { loading: Boolean -> LoadingButton.setLoading(binding.button, loading) }

  private lateinit var binding: FragmentRescheduleEventBinding
  private val args: RescheduleEventFragmentArgs by navArgs()
  /**
   * The view model is built with the event id from the navigation arguments, so args must be
   * readable when viewModel is first accessed.
   */
  private val viewModel: RescheduleEventViewModel by viewModel { parametersOf(args.eventId) }

  /**
   * Captured once when the fragment is built. Both the day colouring and the tap filter compare
   * against this value, not the live date.
   */
  private val today: LocalDate = LocalDate.now()
  private val monthNames = DateFormatSymbols(Locale.getDefault()).months
  private val timeDf = SimpleDateFormat("HH:mm", Locale.getDefault())
  private var selected: LocalDate? = null
  private var reason: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reason 5 opens a free-text sheet instead of being used directly; every other option becomes
    // the reason at once.
    childFragmentManager.setFragmentResultListener(
      "OPTION_PICKER_REQUEST_CODE",
      this
    ) { _, bundle ->
      bundle.getString("OPTION_PICKER_RESULT_KEY")?.let { result ->
        if (result == getString(R.string.event_reschedule_cancellation_reason_5)) {
          // Open custom reason bottom sheet
          CancelRescheduleEventOtherReasonBottomSheet().show(childFragmentManager)
        } else {
          onReasonSelected(result)
        }
      }
    }

    childFragmentManager.setFragmentResultListener(
      "CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_REQUEST_CODE",
      this
    ) { _, bundle ->
      bundle.getString("CANCEL_RESCHEDULE_EVENT_CUSTOM_REASON_RESULT_KEY")?.let { reason ->
        onReasonSelected(reason)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentRescheduleEventBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupErrorWithBaseViewModel(viewModel)
    setupLoadingWithBaseViewModel(viewModel)

    viewModel.onCompleted.collectWhenStarted {
      checkAlert(getString(R.string.alert_event_rescheduled))
      setFragmentResult("RESCHEDULE_EVENT_REQUEST_CODE", bundleOf())
      popBackStack()
    }

    // Each emission resets selected to the event's start day in the device time zone, which
    // replaces any day the user picked. It also refills both time fields as HH:mm.
    viewModel.event.collectWhenStarted { event ->
      val dates = event.dates!!
      selected =
        Instant.ofEpochMilli(dates.start.time).atZone(ZoneId.systemDefault()).toLocalDate()
      binding.calendarView.scrollToMonth(selected!!.yearMonth)
      binding.calendarView.notifyCalendarChanged()

      binding.start.setText(timeDf.format(dates.start))
      binding.end.setText(timeDf.format(dates.end))
    }

    val homeActivity = requireActivity() as HomeActivity
    homeActivity.setSupportActionBar(binding.toolbar)
    binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

    binding.remainingEdits.text = args.remainingMsg
    // Each field gets its own formatter instance, because the watcher keeps deletion state for a
    // single field.
    binding.start.addTextChangedListener(HourFormatter(binding.start))
    binding.end.addTextChangedListener(HourFormatter(binding.end))

    setupCalendarView(binding.calendarView)

    // TextViews with day of week
    val daysOfWeek = daysOfWeekFromLocale()
    // Assumes the legend layout has no more children than daysOfWeek has entries; child 0 gets the
    // first weekday in that list.
    binding.legendLayout.root.children.forEachIndexed { index, view ->
      (view as TextView).text =
        daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
    }

    binding.reasonPicker.setOnClickListener {
      // Show option picker
      val optionPicker =
        OptionPickerBottomSheet(
          listOf(
            getString(R.string.event_reschedule_cancellation_reason_1),
            getString(R.string.event_reschedule_cancellation_reason_2),
            getString(R.string.event_reschedule_cancellation_reason_3),
            getString(R.string.event_reschedule_cancellation_reason_4),
            getString(R.string.event_reschedule_cancellation_reason_5),
          )
        )
      optionPicker.show(childFragmentManager)
    }

    // reason is set only through onReasonSelected, which also enables the button; selected comes
    // from the loaded event or from a day tap.
    binding.button.setOnClickListener {
      viewModel.reschedule(
        selected!!.format(DateTimeFormatter.ISO_LOCAL_DATE),
        binding.start.text.toString(),
        binding.end.text.toString(),
        reason!!.convertReasonToKey()
      )
    }
    binding.cancel.setOnClickListener { navController.popBackStack() }
  }

  /**
   * Stores the chosen text as it is shown; convertReasonToKey turns it into a key only when the
   * button is pressed.
   */
  private fun onReasonSelected(reason: String) {
    this.reason = reason
    binding.reasonPicker.text = reason
    binding.button.isEnabled = true
  }

  private fun setupCalendarView(calendarView: CalendarView) {
    calendarView.dayBinder =
      object : DayBinder<DayViewContainer> {
        override fun create(view: View) = DayViewContainer(view)
        override fun bind(container: DayViewContainer, day: CalendarDay) {
          container.day = day
          val textView = container.textView
          textView.text = day.date.dayOfMonth.toString()

          // The past-day check comes first, so a selected day before today, such as an event start
          // that has already passed, is drawn grey rather than highlighted.
          if (day.date.isBefore(today)) {
            textView.setTextColorRes(R.color.grey35)
            textView.setBackgroundColor(
              ContextCompat.getColor(calendarView.context, R.color.onboarding_background)
            )
          } else if (selected == day.date) {
            textView.setTextColorRes(R.color.white)
            textView.setBackgroundResource(R.drawable.background_calendar_day)
          } else {
            // Before or after calendar month - set different color
            val colorId = if (day.owner == DayOwner.THIS_MONTH) R.color.text_bold else R.color.grey35
            textView.setTextColorRes(colorId)
            textView.setBackgroundColor(
              ContextCompat.getColor(calendarView.context, R.color.onboarding_background)
            )
          }
        }
      }

    // The calendar spans thirteen months: opened in March, it runs from this March through next
    // March.
    val currentMonth = YearMonth.now()
    val nextYearMonth = currentMonth.plusMonths(12)
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

    calendarView.setup(currentMonth, nextYearMonth, firstDayOfWeek)
    calendarView.scrollToMonth(currentMonth)

    // month is 1-based and the month name array is 0-based, so March, month 3, reads
    // monthNames[2].
    calendarView.monthScrollListener = {
      binding.monthTitle.text = "${monthNames[it.month - 1]} ${it.year}"
    }
  }

  /**
   * day is assigned in bind, which runs before the view can be tapped.
   */
  inner class DayViewContainer(view: View) : ViewContainer(view) {
    lateinit var day: CalendarDay
    val textView = view.findViewById<TextView>(R.id.calendarDayText)

    init {
      view.setOnClickListener {
        // Taps on past days are ignored. A valid tap redraws the calendar so that both the old and
        // the new selection rebind.
        if (day.date == today || day.date.isAfter(today)) {
          selected = day.date
          binding.calendarView.notifyCalendarChanged()
        }
      }
    }
  }
}
