/*
 * Binds a list of photo location strings into gallery items, loading each with Glide and reporting
 * taps back through onPhotoClicked.
 */
package com.obvonor.ui.home.event_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemTravelGalleryBinding
import com.obvonor.ui.MyRvAdapter

class TravelGalleryAdapter(
        private val onPhotoClicked: (String) -> Unit
) : MyRvAdapter<String, ItemTravelGalleryBinding>() {

    /**
     * Glide shows icon_error when an image fails to load, and the click listener is reset on every
     * bind so a recycled row reports its current item.
     */
    override fun bindView(item: String, viewBinding: ItemTravelGalleryBinding) {
        Glide.with(viewBinding.root.context)
                .load(item)
                .error(R.drawable.icon_error)
                .into(viewBinding.photo)

        viewBinding.root.setOnClickListener {
            onPhotoClicked(item)
        }
    }

    override fun inflater(parent: ViewGroup,
                          attachToParent: Boolean,
                          layoutInflater: LayoutInflater): ItemTravelGalleryBinding =
            ItemTravelGalleryBinding.inflate(
                    layoutInflater,
                    parent,
                    attachToParent
            )
}
