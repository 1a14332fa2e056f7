/*
 * Binds rows of an editable profile gallery, where a non-null ProfileGalleryItem is a photo row
 * and a null item is an add placeholder. Photo rows load the item url through Glide with center
 * crop and rounded corners, show a spinner until the load ends, and report deletion through
 * onDelete. Placeholder rows call onAdd when tapped. Each branch resets the views both kinds
 * share, because a recycled row can switch kinds. getItemTouchHelper wraps the adapter in
 * ProfileEditGalleryTouchHelper together with onReordered.
 */
package com.obvonor.ui.profile.gallery

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvonor.R
import com.obvonor.databinding.ItemProfileEditGalleryItemBinding
import com.obvonor.model.ProfileGalleryItem
import com.obvonor.ui.MyRvAdapter
import androidx.recyclerview.widget.ItemTouchHelper

private const val PHOTO_TAG = "PHOTO"

private const val PLACEHOLDER_TAG = "PLACEHOLDER"

/**
 * Builds a new ItemTouchHelper on each call, and it must be attached with attachToRecyclerView
 * before it acts on any row.
 */
fun ProfileEditGalleryAdapter.getItemTouchHelper(onReordered: (List<ProfileGalleryItem?>) -> Unit): ItemTouchHelper = ItemTouchHelper(
    ProfileEditGalleryTouchHelper(this, onReordered)
)

class ProfileEditGalleryAdapter(
    private val onDelete: (ProfileGalleryItem) -> Unit,
    private val onAdd: () -> Unit,
) : MyRvAdapter<ProfileGalleryItem?, ItemProfileEditGalleryItemBinding>() {
    override fun bindView(item: ProfileGalleryItem?, viewBinding: ItemProfileEditGalleryItemBinding) {
        if (item != null) {
            viewBinding.root.apply {
                // These tags must match PHOTO_TAG and PLACEHOLDER_TAG above.
                tag = "PHOTO"
            }
            viewBinding.delete.isVisible = true
            viewBinding.add.isVisible = false
            viewBinding.delete.setOnClickListener {
                onDelete(item)
            }
            // Clears the add handler that a recycled placeholder row may still carry, so only the
            // delete button reacts on a photo row.
            viewBinding.root.setOnClickListener(null)
            viewBinding.loading.isVisible = true
            Glide.with(viewBinding.root.context).load(item.url).transform(
                CenterCrop(),
                RoundedCorners(viewBinding.root.context.resources.getDimension(R.dimen.card_corner_radius_normal).toInt())
            ).addListener(object : RequestListener<Drawable> {
                // Returning true marks the failure as handled, so Glide skips the target's own
                // failure handling and only the spinner is hidden.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    viewBinding.loading.isVisible = false
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    viewBinding.loading.isVisible = false
                    // Returning false lets Glide set the drawable into photo as usual.
                    return false
                }
            }).into(viewBinding.photo)
        } else {
            viewBinding.root.apply {
                tag = "PLACEHOLDER"
            }
            viewBinding.delete.isVisible = false
            viewBinding.add.isVisible = true
            viewBinding.loading.isVisible = false
            viewBinding.add.setOnClickListener {
                onAdd()
            }
            viewBinding.root.setOnClickListener {
                onAdd()
            }
            // Drops any image left from a photo row this view showed before it was recycled.
            viewBinding.photo.setImageDrawable(null)
        }
    }

    // attachToParent is ignored and false is always passed, because RecyclerView adds item views
    // to the parent itself.
    override fun inflater(parent: ViewGroup, attachToParent: Boolean, layoutInflater: LayoutInflater): ItemProfileEditGalleryItemBinding =
        ItemProfileEditGalleryItemBinding.inflate(layoutInflater, parent, false)

}
