/*
 * Shows a header row followed by one row per past event, each listing the people met there. Two
 * extension functions fill an experience card with date, an online-or-zone label, title, time
 * range, cancelled state and cover image. The adapter binds each row with the Experience variant
 * and nests a vertical BaseComehomerAdapter of participants inside it. Position 0 is always the
 * header, so every list index is shifted by one when rows are bound or notified. Assigning
 * peopleMetItems redraws all rows, while refreshUser and addItem notify only the rows they touch.
 */
package com.obvonor.ui.home.profile.peoplemet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.HomeNavGraphDirections
import com.obvonor.databinding.LayoutPeopleMetBinding
import com.obvonor.databinding.LayoutPeopleMetHeaderBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.model.PeopleMet
import com.obvonor.model.User
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.BaseComehomerAdapter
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
 * View types for getItemViewType, which returns HEADER only for position 0 and ITEM for every
 * later position.
 */
internal const val HEADER = 1
internal const val ITEM = 2

/**
 * Hides the calendar, directions and chat chips before filling the card, and requires covers to
 * hold at least one entry because covers[0] is read.
 */
fun LayoutExperienceBinding.bindExperience(event: Experience) {
    val formatterDate = SimpleDateFormat("EEE d MMMM", Locale.getDefault())
    val formatterTime = SimpleDateFormat("HH:mm", Locale.getDefault())
    hideBlock(calendarChip, directionsChip, chatChip)

    val primaryColor = Integer.toHexString(ContextCompat.getColor(root.context, R.color.primary) and 0x00ffffff)

    date.text = formatterDate.format(event.dates.start)
    // Online events show the localized online label instead of the location zone.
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

    // A cancelled event hides the location label and shows the cancelled text in its place.
    eventType.isVisible = !event.isCancelled()
    cancelledTextView.isVisible = event.isCancelled()

    // The first cover URL gets "&type=s" appended before Glide loads it into the cover view.
    Glide.with(root)
        .load("${event.covers[0]}&type=s")
        .centerCrop()
        .into(cover)
}

/**
 * Fills the card the same way as bindExperience, but leaves the chips as they are and loads the
 * first cover URL unchanged.
 */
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

    Glide.with(root)
        .load(event.covers[0])
        .centerCrop()
        .into(cover)
}

class PeopleMetAdapter(
    private val fragment: ObvonorFragment,
    var follow: (BaseComehomer) -> Unit = {},
    private val user: User
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context = fragment.requireContext()
    // Replacing the whole list triggers a full redraw, while addItem mutates this list in place
    // with a targeted notification.
    var peopleMetItems: MutableList<PeopleMet> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Sets follower and match on the participant whose id matches, in every event where that
    // participant appears. A row is marked changed even when attributes is null and nothing was
    // set.
    fun refreshUser(userId: String, followed: Boolean, match: Boolean) {
        val peopleMetIndexToChange = mutableListOf<PeopleMet>()
        peopleMetItems.forEach { peopleMet ->
            peopleMet.participants
                .find { it.id == userId }
                ?.let {
                    it.attributes?.follower = followed
                    it.attributes?.match = match
                    peopleMetIndexToChange.add(peopleMet)
                }
        }
        // A changed item at list index 2 is redrawn at adapter position 3.
        peopleMetIndexToChange.forEach {
            // +1 skips the header row
            notifyItemChanged(peopleMetItems.indexOf(it) + 1)
        }
    }

    // With 3 items, the new item lands at list index 3 and is announced at adapter position 4.
    fun addItem(newItem: PeopleMet) {
        val from = peopleMetItems.size
        peopleMetItems.add(newItem)
        // +1 skips the header row
        notifyItemInserted(from + 1)
    }

    // Any view type other than ITEM gets the header layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM -> {
            PeopleMetViewHolder(
                LayoutPeopleMetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        else -> {
            val header = LayoutPeopleMetHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The header holder has no binding, so onBindViewHolder skips it because it is not a
            // PeopleMetViewHolder.
            object : RecyclerView.ViewHolder(header.root) {}
        }
    }

    inner class PeopleMetViewHolder(val binding: LayoutPeopleMetBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * The header row is counted even when the list is empty, so an empty list still shows the
         * header.
         */
        return peopleMetItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PeopleMetViewHolder) {
            // The adapter position minus one gives the list index, and PeopleMet destructures into
            // the event and its participants.
            val (experience, peopleMet) = peopleMetItems[position - 1]

            with(holder.binding) {
                experienceCard.bindExperience(experience)
                experienceCard.chatChip.visibility = View.GONE
                // The cast throws unless the fragment is hosted by HomeActivity.
                experienceCard.eventCard.setOnClickListener {
                    (fragment.requireActivity() as HomeActivity).toEventDetailGenderAgeCheck(
                        experience.id
                    )
                }

                // A new layout manager and nested adapter are built on every bind. The follow
                // callback is passed through, and tapping a person opens their profile.
                comehomersRv.apply {
                    layoutManager = LinearLayoutManager(this@PeopleMetAdapter.context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    adapter = BaseComehomerAdapter(
                        user,
                        follow,
                        false,
                        detail = {
                            fragment.navigate(HomeNavGraphDirections.toComehomerProfile(it.id))
                        }
                    )
                        .apply {
                            items = peopleMet.toMutableList()
                        }
                }
            }
        }
    }
}
