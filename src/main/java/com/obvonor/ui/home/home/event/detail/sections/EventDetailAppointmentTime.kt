/*
 * A FrameLayout that shows an event's start and end as a clock-time range once init is called with
 * its dates.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obvonor.databinding.LayoutEventDetailApponintmentTimeBinding
import com.obvonor.model.EventDates
import java.text.SimpleDateFormat
import java.util.Locale

class EventDetailAppointmentTime @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutEventDetailApponintmentTimeBinding
            .inflate(LayoutInflater.from(context), this, true)

    fun init(dates: EventDates) {
        // The HH:mm pattern gives 24-hour time, formatted in the device's default time zone.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        // For example, a start at 9:05 and an end at 17:30 display as "09:05 - 17:30".
        binding.time.text = "${sdf.format(dates.start)} - ${sdf.format(dates.end)}"
    }
}
