/*
 * Fills crew rows for a RecyclerView from the item list held by BaseRecyclerViewAdapter. Each bind
 * casts the item to CrewResponse and sets the status label, title and description. It loads the
 * image as a circle with Glide and wires a click that hands the view, item and position to the
 * base class listener. addItems appends to the list and then redraws the whole list.
 */
package com.obvonor.ui.home.menu.host.crew.crews_list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.RowCrewBinding
import com.obvonor.model.CrewResponse
import com.obvonor.ui.BaseRecyclerViewAdapter
import com.obvonor.ui.BaseRecyclerViewAdapter.Companion.BaseViewHolder

class CrewListAdapter : BaseRecyclerViewAdapter<Any?, RowCrewBinding>() {

    private val adapter = CrewListPagingAdapter()

    /**
     * New items go after the existing ones, so passing the same data twice gives duplicate rows,
     * and every row is rebound afterwards.
     */
    override fun addItems(items: List<Any?>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
            holder: BaseViewHolder<RowCrewBinding>,
            position: Int
    ) {
        // A list entry that is null or not a CrewResponse makes this cast throw.
        val response = items[position] as CrewResponse
        with(holder.itemView) {
            val context = holder.itemView.context
            // Only PENDING shows a label, and the other statuses set empty text, which also clears
            // a label left over from a recycled row.
            holder.binding.textCrewStatus.text = when (response.retrieveStatus()) {
                CrewResponse.Status.PENDING -> context.getString(R.string.host_window_label_crew_cell_pending)
                CrewResponse.Status.REJECTED -> {""}
                CrewResponse.Status.ACTIVE -> {""}
                null -> ""
            }
            holder.binding.textCrewTitle.text = response.title
            holder.binding.textCrewDescription.text = response.description
            // clearOnDetach releases the image request when the row view is detached from the
            // window.
            Glide.with(context)
                .load(response.image_url)
                .placeholder(R.mipmap.user_placeholder)
                .circleCrop()
                .into(holder.binding.imageCrew)
                .clearOnDetach()
            // The position is captured when the row is bound, so it can be out of date if items
            // move without a rebind.
            setOnClickListener {
                listener?.let {
                    it(this, response, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder<RowCrewBinding> {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        return BaseViewHolder(
                RowCrewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }
}
