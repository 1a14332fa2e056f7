/*
 * Single-row adapter that shows a footer and calls onAdd when the footer is tapped.
 */
package com.obvonor.ui.invitation.share_ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutFriendsFooterBinding

class InvitedFriendsFooterAdapter(
    private val onAdd: () -> Unit,
) : RecyclerView.Adapter<InvitedFriendsFooterAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: LayoutFriendsFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Called from onBindViewHolder, so the click listener is set again on each bind.
         */
        fun init() {
            binding.root.setOnClickListener { onAdd() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutFriendsFooterBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.init()
    }

    /**
     * Always exactly one row, so the footer appears once regardless of any other data.
     */
    override fun getItemCount(): Int = 1
}
