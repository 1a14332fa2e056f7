/*
 * Shows crews in a paged RecyclerView. The PagingDataAdapter takes pages of CrewResponse and diffs
 * them with CrewResponseComparator. It inflates one RowCrewBinding per row and binds the title,
 * description, a status label and a circle-cropped image. Row taps go to the optional listener
 * along with the row's position at the moment of the tap.
 */
package com.obvonor.ui.home.menu.host.crew.crews_list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.RowCrewBinding
import com.obvonor.model.CrewResponse

class CrewListPagingAdapter :
    PagingDataAdapter<CrewResponse, CrewListPagingAdapter.MemberViewHolder>(CrewResponseComparator) {

    /**
     * Set from outside; while it is null, taps do nothing.
     */
    var listener: ((CrewResponse, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // getItem yields null for placeholders, and such rows are left unbound.
        getItem(position)?.let {
            holder.bind(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = RowCrewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    inner class MemberViewHolder(private val binding: RowCrewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(crewResponse: CrewResponse, position: Int) {

            binding.apply {
                val context = root.context
                // Only PENDING shows text. Every other status, and a null one, sets an empty
                // string, so a recycled row never keeps an old label.
                textCrewStatus.text = when (crewResponse.retrieveStatus()) {
                    CrewResponse.Status.PENDING -> context.getString(R.string.host_window_label_crew_cell_pending)
                    CrewResponse.Status.REJECTED -> ""
                    CrewResponse.Status.ACTIVE -> ""
                    null -> ""
                }
                textCrewTitle.text = crewResponse.title
                textCrewDescription.text = crewResponse.description
                // clearOnDetach makes Glide clear the request when the view leaves its window and
                // restart it when the view is attached again.
                Glide.with(context)
                    .load(crewResponse.image_url)
                    .placeholder(R.mipmap.user_placeholder)
                    .circleCrop()
                    .into(imageCrew)
                    .clearOnDetach()

                root.setOnClickListener {
                    // The position is read at click time rather than captured in bind, because
                    // items can shift after binding. NO_POSITION while the row is being removed or
                    // laid out drops the tap.
                    val currentPosition = bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        listener?.invoke(crewResponse, currentPosition)
                    }
                }
            }
        }
    }


    object CrewResponseComparator : DiffUtil.ItemCallback<CrewResponse>() {
        /**
         * Ids decide identity, so DiffUtil treats a changed crew with the same id as an update,
         * not a remove plus an insert.
         */
        override fun areItemsTheSame(
            oldItem: CrewResponse,
            newItem: CrewResponse
        ) = oldItem.id == newItem.id

        /**
         * Id, status and the shown title, description and image count as content, so a row is
         * rebound when any of them changes.
         */
        override fun areContentsTheSame(
            oldItem: CrewResponse,
            newItem: CrewResponse
        ) = oldItem.id == newItem.id && oldItem.status == newItem.status &&
            oldItem.title == newItem.title && oldItem.description == newItem.description &&
            oldItem.image_url == newItem.image_url
    }
}
