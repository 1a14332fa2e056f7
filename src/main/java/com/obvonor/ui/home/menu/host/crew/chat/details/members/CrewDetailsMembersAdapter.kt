/*
 * Shows paged crew member rows, binding each member with an optional role label and muted and
 * banned markers, and reports taps through a callback with the item and its position. One adapter
 * serves both the banned and the non-banned lists: every row is bound, but rows whose banned state
 * differs from isBanView get zero height. Diffing treats members as the same by id and redraws a
 * row only when its status changes.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.RowCrewMemberBinding
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.primaryStatus
import com.obvonor.model.textInt
import com.obvonor.model.isBanned
import com.obvonor.model.isMuted

class CrewDetailsMembersAdapter(val isBanView: Boolean) : PagingDataAdapter<CrewMemberResponse, CrewDetailsMembersAdapter.MemberViewHolder>(CrewMemberComparator) {

    /**
     * Called on each row tap with the member and its adapter position; while it is null, taps do
     * nothing.
     */
    var listener: ((CrewMemberResponse, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholder positions, and such holders are left unbound.
        if (item != null) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = RowCrewMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    inner class MemberViewHolder(private val binding: RowCrewMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CrewMemberResponse, position: Int) {
            binding.item = item

            // textInt is used as a string resource id; if the status or its resource is null, the
            // label is hidden.
            val roleId = item.primaryStatus?.textInt
            roleId?.let {
                binding.roleLabel.text = binding.roleLabel.context.getString(it)
                binding.roleLabel.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.roleLabel.visibility = View.GONE
            }

            binding.muted.visibility = if (item.isMuted) View.VISIBLE else View.GONE
            binding.blocked.visibility = if (item.isBanned) View.VISIBLE else View.GONE

            // Rows that don't match the current (banned / not banned) view are collapsed
            (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                // Holders are recycled, so the height is set on every bind in both directions.
                // Reassigning layoutParams makes the view lay out again at the new height.
                height = if (item.isBanned == isBanView) RecyclerView.LayoutParams.WRAP_CONTENT else 0
                binding.root.layoutParams = this
            }

            // Applies the item binding right away so the row is measured with the current member
            // instead of on the next frame.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                listener?.invoke(item, position)
            }
        }
    }

    /**
     * Contents count as unchanged when id and status match, so a change to any other member field
     * does not rebind the row.
     */
    object CrewMemberComparator : DiffUtil.ItemCallback<CrewMemberResponse>() {
        override fun areItemsTheSame(oldItem: CrewMemberResponse, newItem: CrewMemberResponse): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CrewMemberResponse, newItem: CrewMemberResponse): Boolean {
            return oldItem.id == newItem.id && oldItem.status == newItem.status
        }
    }
}
