/*
 * Shows a photo viewer reached through navigation. It displays a single image or a gallery in a
 * horizontal RecyclerView that snaps one page at a time, and Glide loads each page from its URL.
 * onCreate calls HomeActivity.fullScreen(false) and frees the orientation, and onDestroy calls
 * fullScreen(true) and locks the orientation to portrait again, so the two calls must stay paired.
 * The gallery view takes the opened URL as its transition name, so the shared-element ChangeBounds
 * transition can animate into it.
 */
package com.obvonor.ui.photo

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.ChangeBounds
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import com.obvonor.databinding.FragmentPhotoBinding
import com.obvonor.databinding.ItemPhotoBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.home.HomeActivity

class PhotoFragment : ObvonorFragment() {

    private val args by navArgs<PhotoFragmentArgs>()
    private lateinit var binding: FragmentPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? HomeActivity)?.fullScreen(false)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentPhotoBinding.inflate(layoutInflater, container, false)

        TransitionInflater.from(requireActivity()).apply {
            enterTransition = inflateTransition(android.R.transition.move)
            sharedElementEnterTransition = ChangeBounds()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener {
            popBackStack()
        }

        ViewCompat.setTransitionName(binding.gallery, args.url)

        binding.gallery.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(this)
        }

        // When no gallery array is passed, the viewer holds just the one opened URL.
        val uris = args.gallery?.toList() ?: listOf(args.url)

        val galleryAdapter = GalleryAdapter().apply {
            setItems(uris)
        }

        // Opens on the tapped photo, so for gallery [a, b, c] with url b the list starts at
        // position 1. The position is requested before the adapter is attached, and the layout
        // manager keeps it for its first layout.
        binding.gallery.scrollToPosition(uris.indexOf(args.url))

        binding.gallery.adapter = galleryAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as? HomeActivity)?.fullScreen(true)
        // Undoes the changes made in onCreate.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private inner class GalleryAdapter : MyRvAdapter<String, ItemPhotoBinding>() {
        override fun bindView(item: String, viewBinding: ItemPhotoBinding) {
            // Glide loads each page's URL into its photo view, tied to this fragment's context.
            Glide.with(this@PhotoFragment.requireContext())
                .load(item)
                .into(viewBinding.photo)
        }

        override fun inflater(parent: ViewGroup, attachToParent: Boolean, layoutInflater: LayoutInflater): ItemPhotoBinding {
            // The parent is passed for layout parameters only, and false is always used because
            // RecyclerView attaches item views itself.
            return ItemPhotoBinding.inflate(layoutInflater, parent, false)
        }
    }
}
