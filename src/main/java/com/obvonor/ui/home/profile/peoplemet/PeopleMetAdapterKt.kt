@file:JvmName("PeopleMetAdapterKt")

package com.obvonor.ui.home.profile.peoplemet

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.EventTicketEvent
import com.obvonor.model.Experience
import com.obvonor.model.Line
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.widgets.extensions.objects.isCancelled
import java.text.SimpleDateFormat
import java.util.Locale

private const val TAG = "PeopleMetAdapter"
/**
 * onCreateViewHolder treats any view type other than ITEM as the header.
 */
internal const val HEADER = 1
internal const val ITEM = 2

fun LayoutExperienceBinding.bindExperience(event: Experience) {
    // Month and day names follow the device locale, e.g. "Mon 3 March" in English. Times are
    // 24-hour, e.g. "18:30".
    val formatterDate = SimpleDateFormat("EEE d MMMM", Locale.getDefault())
    val formatterTime = SimpleDateFormat("HH:mm", Locale.getDefault())
    hideBlock(calendarChip, directionsChip, chatChip)

    val primaryColor = Integer.toHexString(ContextCompat.getColor(root.context, R.color.primary) and 0x00ffffff)

    date.text = formatterDate.format(event.dates.start)
    // Online events show a fixed label in place of the location zone.
    eventType.text = if (event.line == Line.online)
        root.context.getString(R.string.event_window_labels_online)
    else
        event.location.zone

    title.text = event.title
    hours.text = root.context.getString(
        R.string.events_window_labels_from_to_time,
        formatterTime.format(event.dates.start),
        formatterTime.format(event.dates.end)
    )

    // Exactly one of the type label and the cancelled text is visible.
    eventType.isVisible = !event.isCancelled()
    cancelledTextView.isVisible = event.isCancelled()

    // Only the first cover is used. covers must be non-empty, or index 0 throws.
    Glide.with(root)
        .load("${event.covers[0]}&type=s")
        .centerCrop()
        .into(cover)
}

fun LayoutExperienceBinding.bindEventTicket(event: EventTicketEvent) {
    val formatterDate = SimpleDateFormat("EEE d MMMM", Locale.getDefault())
    val formatterTime = SimpleDateFormat("HH:mm", Locale.getDefault())

    val primaryColor = Integer.toHexString(ContextCompat.getColor(root.context, R.color.primary) and 0x00ffffff)

    date.text = formatterDate.format(event.dates.start)
    eventType.text = if (event.line == Line.online)
        root.context.getString(R.string.event_window_labels_online)
    else
        event.location.zone

    eventType.isVisible = !event.isCancelled()
    cancelledTextView.isVisible = event.isCancelled()

    title.text = event.title
    hours.text = root.context.getString(
        R.string.events_window_labels_from_to_time,
        formatterTime.format(event.dates.start),
        formatterTime.format(event.dates.end)
    )

    // Unlike bindExperience, this loads the cover URL unchanged, without the type parameter.
    Glide.with(root)
        .load(event.covers[0])
        .centerCrop()
        .into(cover)
}
