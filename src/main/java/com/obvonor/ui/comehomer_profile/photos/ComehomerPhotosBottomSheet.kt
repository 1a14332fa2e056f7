/*
 * Shows every photo of the section passed as a navigation argument in one vertical list inside a
 * full-screen bottom sheet. onCreateView inflates the layout and keeps the binding. onViewCreated
 * then reads the argument, flattens its grouped photos and hands them to an inner adapter, which
 * loads each URL with Glide. The close button dismisses the sheet.
 */
package com.obvonor.ui.comehomer_profile.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetComehomerPhotosBinding
import com.obvonor.databinding.ItemComehomerProfileEventsPhotosItemBinding
import com.obvonor.model.comehomer_profile.ComehomerProfilePhoto
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.MyRvAdapter
import com.obvonor.utils.FullScreenBottomSheetDialogFragment

class ComehomerPhotosBottomSheet : FullScreenBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomsheetComehomerPhotosBinding
    /**
     * Resolved lazily from the fragment arguments on first use, so a missing or null photosSection
     * throws there, inside onViewCreated.
     */
    private val args: ComehomerPhotosBottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetComehomerPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.photos) {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )

            addItemDecoration(
                MarginItemDecoration(
                    resources.getDimension(R.dimen.margin_small)
                )
            )

            val adapter = PhotosAdapter()

            // All photos of every section, shown as one flat list
            adapter.setItems(
                args.photosSection.photos.flatMap { categoryPhotos ->
                    categoryPhotos.photos
                }
            )

            // The this qualifier is needed because the local adapter val shadows the RecyclerView
            // property; without it the assignment would target the read-only local and not
            // compile.
            this.adapter = adapter
        }

        binding.close.setOnClickListener {
            dismiss()
        }
    }

    private inner class PhotosAdapter :
        MyRvAdapter<ComehomerProfilePhoto, ItemComehomerProfileEventsPhotosItemBinding>() {
        override fun bindView(
            item: ComehomerProfilePhoto,
            viewBinding: ItemComehomerProfileEventsPhotosItemBinding
        ) {
            with(viewBinding) {
                // The counter and the card click from the shared row layout are switched off, so
                // each row is a plain image.
                moreCounter.visibility = View.GONE
                card.isClickable = false
                // Glide binds the request to the row's ImageView, so a recycled row drops its
                // previous load when a new one starts.
                Glide.with(root.context).load(item.url).into(photo)
            }
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): ItemComehomerProfileEventsPhotosItemBinding {
            // attachToParent is ignored and false is passed, because RecyclerView attaches item
            // views itself.
            return ItemComehomerProfileEventsPhotosItemBinding.inflate(
                layoutInflater, parent, false
            )
        }
    }
}
