/*
 * Shows crew member actions as rows with a title and an icon, and hands row taps to the listener
 * inherited from the base adapter.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.obvonor.databinding.RowCrewActionBinding
import com.obvonor.ui.BaseRecyclerViewAdapter
import com.obvonor.ui.BaseRecyclerViewAdapter.Companion.BaseViewHolder

class CrewDetailsActionsAdapter :
    BaseRecyclerViewAdapter<CrewMemberAction, RowCrewActionBinding>() {

    /**
     * Rows get the parent's layout params but are not attached to it, because RecyclerView
     * attaches them itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<RowCrewActionBinding> =
        BaseViewHolder(
            RowCrewActionBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

    override fun onBindViewHolder(holder: BaseViewHolder<RowCrewActionBinding>, position: Int) {
        val item = items[position]
        val itemView = holder.itemView
        val context: Context = holder.itemView.context
        // title and image supply resource ids, resolved here against the row's own context.
        holder.binding.cellTitle.text = context.getString(item.title)
        holder.binding.cellImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                item.image,
            )
        )
        // The click passes the item and position from this bind; if no listener is set, taps do
        // nothing.
        itemView.setOnClickListener {
            listener?.invoke(itemView, item, position)
        }
    }
}
