/*
 * Shows a titled, horizontally scrolling gallery of images for one event detail section. The image
 * list is built once per holder, in init, and tapping an image is passed to the listener's
 * onViewPhoto. bind only swaps the title and the image list. The inner RecyclerView is exposed
 * through NestedRecyclerViewHolder so other code can reach the nested list.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailGalleryBinding
import com.obvonor.model.event.EventDetailGallerySection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.commons.NestedRecyclerViewHolder
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter
import com.obvonor.ui.home.event_detail.TravelGalleryAdapter

class EventDetailGalleryViewHolder(private val binding: ItemEventDetailGalleryBinding,
                                   private val eventDetailActionListener: EventDetailActionListener
) : EventDetailAdapter.EventDetailViewHolder(binding), NestedRecyclerViewHolder {

    /**
     * The callback receives the item that TravelGalleryAdapter passes for a tapped image and
     * forwards it unchanged to onViewPhoto.
     */
    private val galleryAdapter = TravelGalleryAdapter { eventDetailActionListener.onViewPhoto(it) }

    /**
     * Runs once per holder, not once per bind. Recycling the holder therefore keeps the same
     * layout manager, decoration and adapter, so the decoration is never added twice.
     */
    init {
        binding.gallery.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // getDimension returns pixels as a Float, and toInt drops the fraction. Only one of the
        // four margin arguments is non-zero.
        binding.gallery.addItemDecoration(
            MarginItemDecoration(
                0,
                binding.root.context.resources.getDimension(R.dimen.margin_normal).toInt(),
                0,
                0
            )
        )
        binding.gallery.adapter = galleryAdapter
    }
    constructor(inflater: LayoutInflater, parent: ViewGroup, eventDetailActionListener: EventDetailActionListener) : this(
        ItemEventDetailGalleryBinding.inflate(inflater, parent, false), eventDetailActionListener
    )

    override fun getBinding(): ItemEventDetailGalleryBinding {
        return binding
    }

    override fun bind(section: EventDetailSection) {
        // Throws a ClassCastException if the section is not a gallery section.
        val content = (section as EventDetailGallerySection).item
        binding.title.text = content.title
        // Only each entry's image field reaches the adapter. An empty images list leaves the
        // gallery with no items.
        galleryAdapter.setItems(content.images.map { it.image })
    }

    override fun getNestedRecyclerView(): RecyclerView {
        return binding.gallery
    }
}
