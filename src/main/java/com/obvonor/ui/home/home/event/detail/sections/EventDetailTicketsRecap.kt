/*
 * Fills an event's ticket summary: the total count always, then either one generic availability
 * line or separate female and male lines, depending on whether the tickets carry queues. Each
 * shown line gets its text and colour from queueParams, which picks a status from the available
 * count, the queue total and the event's running-out flag. init only ever hides containers and
 * never makes them visible again, so calling it a second time with other data keeps any earlier
 * GONE states.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailTicketsRecapBinding
import com.obvonor.model.EventAttributes
import com.obvonor.model.EventTickets
import com.obvonor.ui.setTextColorRes

class EventDetailTicketsRecap : FrameLayout {

    /**
     * Inflated and attached to this layout during construction, so the child views exist under
     * every constructor before init is called.
     */
    private val binding = LayoutEventDetailTicketsRecapBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init(tickets: EventTickets, attributes: EventAttributes) {

        binding.totalCount.text = tickets.total.toString()

        if (tickets.queues == null) {
            binding.femaleQueueContainer.visibility = GONE
            binding.maleQueueContainer.visibility = GONE

            queueParams(binding.genericAvailableCount, tickets.available, tickets.total, attributes.running_out)
        }
        else {
            binding.genericQueueContainer.visibility = GONE

            // A queue with zero total tickets is hidden entirely instead of being shown as sold
            // out.
            if (tickets.queues.female.total == 0) {
                binding.femaleQueueContainer.visibility = GONE
            }
            else {
                queueParams(binding.availableFemaleCount, tickets.queues.female.available, tickets.queues.female.total, attributes.running_out)
            }

            if (tickets.queues.male.total == 0) {
                binding.maleQueueContainer.visibility = GONE
            }
            else{
                queueParams(binding.availableMaleCount, tickets.queues.male.available, tickets.queues.male.total, attributes.running_out)
            }
        }

    }

    /**
     * The checks run in order, so counts of 0 and 1 take priority over the running-out flag. The
     * total is multiplied as a float, so odd totals are not rounded: for example, 3 of 7 compares
     * with 3.5 and gives the yellow label, while 5 of 10 is not below 5.0 and shows green unless
     * the flag is set.
     */
    private fun queueParams(text: TextView, count: Int, total: Int, runningOut: Boolean) {

        // color resource paired with the label text
        val label: Pair<Int, String>

        if (count == 0) {
            label = R.color.primary to context.getString(R.string.event_window_labels_tickets_soldout)
        }
        else if (count == 1) {
            label = R.color.primary to context.getString(R.string.event_window_labels_tickets_last_seat)
        }
        else if (runningOut || (count < total * 0.5f)) {
            label = R.color.yellow to context.getString(R.string.event_window_labels_tickets_fake_running_out)
        }
        else {
            label = R.color.green to context.getString(R.string.event_window_labels_tickets_available)
        }

        text.text = label.second
        text.setTextColorRes(label.first)
    }

}
