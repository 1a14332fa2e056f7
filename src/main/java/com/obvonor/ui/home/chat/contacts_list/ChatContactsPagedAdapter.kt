/*
 * Shows paged contacts in a RecyclerView, one inflated row per contact, and reports taps through
 * the callback passed in. The diff callback lets paging updates touch only changed rows by
 * matching contacts on id and comparing contents by equality.
 */
package com.obvonor.ui.home.chat.contacts_list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutComehomerSelectBinding
import com.obvonor.model.BaseComehomer

class ChatContactsPagedAdapter(val onContactSelected: (BaseComehomer) -> Unit) :
    PagingDataAdapter<BaseComehomer, ChatContactsPagedAdapter.ChatContactViewHolder>(
        object : DiffUtil.ItemCallback<BaseComehomer>() {
            override fun areItemsTheSame(
                oldItem: BaseComehomer,
                newItem: BaseComehomer
            ): Boolean {
                // Identity is the id alone, so a contact whose other fields change is rebound in
                // place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BaseComehomer,
                newItem: BaseComehomer
            ): Boolean {
                return oldItem == newItem
            }

        }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatContactViewHolder {
        return ChatContactViewHolder(
            LayoutComehomerSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChatContactViewHolder, position: Int) {
        // A null item, which paging yields for placeholders, leaves the row unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    inner class ChatContactViewHolder(private val binding: LayoutComehomerSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(comehomer: BaseComehomer) {
            Glide.with(binding.root)
                .load(comehomer.avatar)
                .placeholder(R.mipmap.user_placeholder)
                .circleCrop()
                .into(binding.avatar)
            // The check view serves as a labelled row; removing its button drawable hides the
            // checkbox mark.
            binding.check.text = comehomer.display_name
            binding.check.buttonDrawable = null
            // Both the check view and the row forward taps, so a tap anywhere on the row selects
            // the contact.
            binding.check.setOnClickListener {
                onContactSelected(comehomer)
            }
            binding.root.setOnClickListener {
                onContactSelected(comehomer)
            }
        }
    }
}
