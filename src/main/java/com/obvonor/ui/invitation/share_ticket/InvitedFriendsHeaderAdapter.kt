/*
 * Single-row adapter that inflates a static header layout with nothing bound to it.
 */
package com.obvonor.ui.invitation.share_ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutFriendsHeaderBinding

class InvitedFriendsHeaderAdapter : RecyclerView.Adapter<InvitedFriendsHeaderAdapter.ViewHolder>() {

    inner class ViewHolder(binding: LayoutFriendsHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutFriendsHeaderBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Fixed at one row.
     */
    override fun getItemCount() = 1

    /**
     * Left empty because the header has no per-item data to show.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

}
