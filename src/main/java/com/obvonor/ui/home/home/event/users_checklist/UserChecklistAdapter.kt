/*
 * Backs the participant checklist. Participants live in items, each row is inflated and then bound
 * by ChecklistViewHolder, and onItemChanged rebuilds the list with updated entries. Any assignment
 * to items refreshes every row.
 */
package com.obvonor.ui.home.home.event.users_checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutUsersChecklistItemBinding
import com.obvonor.model.AnonymousParticipant
import com.obvonor.model.Participant
import com.obvonor.model.RegisteredParticipant

class UserChecklistAdapter: RecyclerView.Adapter<ChecklistViewHolder>() {

    /**
     * Every assignment, including the one in onItemChanged, calls notifyDataSetChanged, so all
     * rows rebind rather than only the changed one.
     */
    var items: List<Participant> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        return ChecklistViewHolder(
            LayoutUsersChecklistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Anonymous guests are matched by display name and registered users by user id. Every matching
     * entry is replaced, so two guests sharing a name both become the new participant. Unmatched
     * entries stay the same objects, and the result is reassigned through the items setter.
     */
    fun onItemChanged(participant: Participant) {
        items = items.map {
            when(it) {
                is AnonymousParticipant -> {
                    if (it.guest.displayName == (participant as? AnonymousParticipant)?.guest?.displayName ?: "") participant else it
                }
                is RegisteredParticipant -> {
                    if (it.user.id == (participant as? RegisteredParticipant)?.user?.id ?: "") participant else it
                }
            }
        }
    }
}
