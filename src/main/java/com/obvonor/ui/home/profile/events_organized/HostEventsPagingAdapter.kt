package com.obvonor.ui.home.profile.events_organized

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.obvonor.R
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.Experience
import com.obvonor.ui.MyViewHolder
import com.obvonor.ui.home.home.event.EventChatViewModel
import com.obvonor.ui.home.profile.peoplemet.bindExperience

/**
 * Pages of the events a host organised. A tap on the card and on the chat chip each hand the
 * event id to their listener; the chat chip is highlighted while the event chat has unread
 * messages.
 */
class HostEventsPagingAdapter(private val eventChatViewModel: EventChatViewModel) :
    PagingDataAdapter<Experience, MyViewHolder<LayoutExperienceBinding>>(ExperienceComparator) {

    private var listener: ((String) -> Unit)? = null
    private var chatListener: ((String) -> Unit)? = null

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun setChatListener(listener: (String) -> Unit) {
        chatListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutExperienceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder<LayoutExperienceBinding>, position: Int) {
        val item = getItem(position) ?: return
        val binding = holder.binding
        binding.bindExperience(item)
        binding.eventCard.setOnClickListener { listener?.invoke(item.id) }

        val unread = eventChatViewModel.unreadEventChatCounts.value?.get(item.id) ?: 0
        binding.chatChip.isVisible = true
        binding.chatChip.iconTint = null
        binding.chatChip.icon = ContextCompat.getDrawable(
            binding.root.context,
            if (unread > 0) R.drawable.ic_chat_baloon else R.drawable.ic_chat
        )
        binding.chatChip.setOnClickListener { chatListener?.invoke(item.id) }
    }

    private object ExperienceComparator : DiffUtil.ItemCallback<Experience>() {
        override fun areItemsTheSame(oldItem: Experience, newItem: Experience) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Experience, newItem: Experience) = oldItem == newItem
    }
}
