/*
 * Shows a comehomer's photos as gallery rows. Each bound photo is loaded with Glide and blurred
 * when its blur flag is set. A tap reports the tapped view, its url and the urls of every photo
 * currently in the adapter.
 */
package com.obvonor.ui.comehomer_profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.obvonor.databinding.ItemComehomerProfileGalleryBinding
import com.obvonor.model.comehomer_profile.ComehomerProfilePhoto
import com.obvonor.ui.MyRvAdapter
import com.obvonor.utils.GlideOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import android.widget.ImageView

internal class GalleryAdapter(
    val onPhotoClicked: (ImageView, String, List<String>) -> Unit
): MyRvAdapter<ComehomerProfilePhoto, ItemComehomerProfileGalleryBinding>() {

    override fun bindView(item: ComehomerProfilePhoto, viewBinding: ItemComehomerProfileGalleryBinding) {
        // The url doubles as the shared-element transition name, so the receiving screen can match
        // the view by it.
        ViewCompat.setTransitionName(viewBinding.photo, item.url)
        Glide.with(viewBinding.root.context)
            .load(item.url)
            .let { if (item.blur) it.apply(GlideOptions.bitmapTransform(BlurTransformation(25))) else it }
            .into(viewBinding.photo)

        viewBinding.photo.setOnClickListener {
            // The url list is built at tap time, so it reflects the adapter's items at that moment
            // rather than at bind time.
            onPhotoClicked(viewBinding.photo, item.url, items.map { it.url })
        }
    }

    /**
     * Always inflates with false for attaching, whatever attachToParent says, so the row is not
     * added to parent here.
     */
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): ItemComehomerProfileGalleryBinding = ItemComehomerProfileGalleryBinding.inflate(layoutInflater, parent, false)
}
