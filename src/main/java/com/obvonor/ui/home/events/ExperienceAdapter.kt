/*
 * Binds each Experience row through bindExperience, then wires a chat chip and the card itself for
 * that row. The chip's icon follows the unread chat counts held in the fragment's
 * EventChatViewModel. Tapping the chip opens the event chat for the row's id, and tapping the card
 * passes the id to HomeActivity. The adapter leans on its fragment for the view model, context,
 * navigation controller and view lifecycle owner.
 */
package com.obvonor.ui.home.events

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.obvonor.R
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.Experience
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.getDrawableCompat
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.EventChatViewModel
import com.obvonor.ui.home.profile.peoplemet.bindExperience

class ExperienceAdapter(private val fragment: ExperiencesFragment) : MyPaginatingRvAdapter<Experience, LayoutExperienceBinding>() {
    /**
     * Read once when the adapter is constructed, so the fragment's eventChatViewModel must already
     * be usable at that point.
     */
    private val viewModel: EventChatViewModel = fragment.eventChatViewModel

    override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
    ) = LayoutExperienceBinding.inflate(layoutInflater, parent, attachToParent)

    override fun bindView(item: Experience, viewBinding: LayoutExperienceBinding) {
        viewBinding.bindExperience(item)

        viewBinding.chatChip.isVisible = true
        // Show the highlighted chat icon while the event has unread messages. The row keeps its
        // observer in the chip's tag, so the one of the item it showed before is removed first.
        (viewBinding.chatChip.tag as? Observer<Map<String, Int>>)?.let { viewModel.unreadEventChatCounts.removeObserver(it) }
        viewBinding.chatChip.tag = Observer<Map<String, Int>> {
            // A missing id counts as zero: with counts {"a" to 2}, item "a" gets the balloon icon
            // and item "b" the plain chat icon.
            viewBinding.chatChip.icon = if ((it[item.id] ?: 0) > 0) {
                fragment.requireContext().getDrawableCompat(R.drawable.ic_chat_baloon)
            } else {
                fragment.requireContext().getDrawableCompat(R.drawable.ic_chat)
            }
        }.also { viewModel.unreadEventChatCounts.observe(fragment.viewLifecycleOwner, it) }
        // The listener is replaced on every bind, so a recycled row always opens the chat of the
        // item it currently shows.
        viewBinding.chatChip.setOnClickListener {
            fragment.findNavController().navigate(
                    R.id.eventChatMainFragment,
                    bundleOf("event_id" to item.id),
                    defaultNavOptions
            )
        }
        // Clearing the tint lets both drawables show their own colours instead of the chip's icon
        // tint.
        viewBinding.chatChip.iconTint = null

        // The cast requires the fragment to be hosted in HomeActivity and throws otherwise.
        viewBinding.eventCard.setOnClickListener {
            (fragment.requireActivity() as HomeActivity).toEventDetailGenderAgeCheck(item.id)
        }
    }
}
