/*
 * Binds each event ticket row in the tickets list: it shows who bought the ticket, fills the event
 * card, and wires the card and the chat, calendar, directions and invitations chips. Taps on the
 * card, chat chip or invitations chip open screens through the hosting fragment's activity or
 * navigation. The chat chip icon follows the view model's unread counts through an observer tied
 * to the fragment's view lifecycle. Which of the directions or invitations chips shows, and what
 * the directions chip does, depends on the event's location and the current time.
 */
package com.obvonor.ui.home.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.EventTicket
import com.obvonor.model.Line
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.getDrawableCompat
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.directions.DirectionsBottomSheet
import com.obvonor.ui.home.profile.peoplemet.bindEventTicket
import java.util.Date

class EventTicketAdapter(
        val fragment: TicketsFragment
): MyRvAdapter<EventTicket, LayoutExperienceBinding>() {

    /**
     * Read once when the adapter is built, so the fragment must already be attached then, or
     * requireContext throws.
     */
    private val context: Context = fragment.requireContext()
    private val viewModel = fragment.eventChatViewModel

    override fun bindView(item: EventTicket, viewBinding: LayoutExperienceBinding) {
        val event = item.event

        // Rows are recycled, so both branches set visibility; without the GONE branch a row reused
        // from a bought-for-a-friend ticket would keep the old buyer label.
        item.buyer?.let { buyer ->
            viewBinding.buyer.text = context.getString(
                R.string.buy_for_a_friend_participants_invited_by_label,
                buyer.display_name
            )
            viewBinding.buyer.visibility = View.VISIBLE
        } ?: run {
            viewBinding.buyer.visibility = View.GONE
        }

        viewBinding.bindEventTicket(
            event = event
        )

        viewBinding.eventCard.setOnClickListener {
            val activity = fragment.requireActivity() as HomeActivity
            activity.toEventDetailGenderAgeCheck(event.id)
        }
        // Set the chat chip icon based on the unread count. The row keeps its observer in the
        // chip's tag, so the one of the item it showed before is removed first.
        (viewBinding.chatChip.tag as? Observer<Map<String, Int>>)?.let { viewModel.unreadEventChatCounts.removeObserver(it) }
        viewBinding.chatChip.tag = Observer<Map<String, Int>> {
            // An event missing from the map counts as zero unread, so it gets the plain chat icon.
            viewBinding.chatChip.icon = if ((it[item.event.id] ?: 0) > 0) {
                fragment.requireContext().getDrawableCompat(R.drawable.ic_chat_baloon)
            } else {
                fragment.requireContext().getDrawableCompat(R.drawable.ic_chat)
            }
        }.also { viewModel.unreadEventChatCounts.observe(fragment.viewLifecycleOwner, it) }
        // Clearing the tint lets the drawable's own colors show.
        viewBinding.chatChip.iconTint = null
        viewBinding.chatChip.setOnClickListener {
            fragment.findNavController().navigate(
                R.id.eventChatMainFragment,
                bundleOf("event_id" to item.event.id),
                defaultNavOptions
            )
        }

        viewBinding.calendarChip.setOnClickListener {
            context.startActivity(
                Intent(Intent.ACTION_INSERT).apply {
                    data = CalendarContract.Events.CONTENT_URI
                    // The calendar insert extras take begin and end as epoch milliseconds, which
                    // Date.time gives.
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.dates.start.time)
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.dates.end.time)
                    putExtra(CalendarContract.Events.TITLE, event.title)
                    putExtra(CalendarContract.Events.EVENT_LOCATION, event.location.zone)
                }
            )
        }
        // The invitations chip replaces the directions chip when the location has neither coordinates nor url
        // and the ticket carries invitation tickets to share
        val invitationsList = item.invitationTickets
        // For example, with no coordinates, no url and two invitation tickets, the invitations
        // chip shows; if any one of these conditions fails, the directions chip shows.
        if (event.location.coordinates != null ||
            event.location.url != null ||
            invitationsList.isNullOrEmpty()) {
            viewBinding.invitationsChip.visibility = View.GONE
            viewBinding.directionsChip.visibility = View.VISIBLE
        } else {
            viewBinding.directionsChip.visibility = View.GONE
            viewBinding.invitationsChip.visibility = View.VISIBLE

            viewBinding.invitationsChip.setOnClickListener {
                // Only reached when the list is non-null and non-empty, so the shared array always
                // has at least one ticket.
                fragment.navigate(EventsFragmentDirections.toShareTickets(
                    tickets = invitationsList.toTypedArray(),
                    event = event
                ))
            }
        }

        val now = Date()

        // Until the event's location date passes, the directions chip only shows an info sheet;
        // the check runs at bind time, so a row bound earlier keeps that behaviour until it is
        // rebound.
        if (event.dates.location.after(now)) {
            viewBinding.directionsChip.setOnClickListener {
                val title = fragment.getString(R.string.event_window_labels_location_title)
                val message = fragment.getString(R.string.event_window_labels_location_offline_joined_placeholder)
                fragment.infoBottomSheet(title, message)
            }
        } else {
            viewBinding.directionsChip.setOnClickListener {
                // Online events open the location url if present; offline events open the
                // directions sheet only when coordinates exist, otherwise the tap does nothing.
                if (event.line == Line.online) {
                    event.location.url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                } else {
                    if (event.location.coordinates != null) {
                        DirectionsBottomSheet().also {
                            it.arguments = bundleOf("eventId" to event.id)
                        }.show(fragment.parentFragmentManager, "DirectionsBottomSheet")
                    }
                }
            }
        }
    }

    /**
     * Creates the row binding that bindView later fills.
     */
    override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
    ): LayoutExperienceBinding = LayoutExperienceBinding.inflate(layoutInflater, parent, attachToParent)
}
