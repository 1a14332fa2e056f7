/*
 * Shows one itinerary stop, chosen by an index stored in the fragment arguments. The data comes
 * from the TravelItineraryViewModel held by the parent fragment. newInstance writes the index and
 * getIndex reads it back, and both the view setup and the gallery click handler look the entry up
 * again through that index. Tapping a gallery image opens the photo destination with the tapped
 * url and all of the stop's images.
 */
package com.obvonor.ui.home.event_detail.itinerary

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentTravelIntineraryStopBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.home.event_detail.TravelGalleryAdapter

import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The same key is written by newInstance and read by getIndex, so the two must agree.
 */
private const val INDEX_KEY = "INDEX_KEY"

class TravelItineraryStopFragment : ObvonorFragment() {

    private lateinit var binding: FragmentTravelIntineraryStopBinding
    /**
     * The view model is resolved lazily from the parent fragment, so sibling stop fragments under
     * the same parent share one itinerary; this means the fragment must be hosted as a child
     * fragment.
     */
    val viewModel by lazy { requireParentFragment().getViewModel<TravelItineraryViewModel>() }
    /**
     * The adapter callback receives the tapped image url and fetches the entry again on each
     * click, passing the full image list so the photo screen can page through it.
     */
    private val galleryAdapter = TravelGalleryAdapter {
        val entry = viewModel.itinerary[getIndex()]
        navigate(HomeNavGraphDirections.toPhoto(it, entry.images.toTypedArray()))
    }

    override val logThisFragmentScreenView = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the container adds the returned root itself.
        binding = FragmentTravelIntineraryStopBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index must fall within the itinerary's bounds, or this lookup throws when the view
        // is created.
        val entry = viewModel.itinerary[getIndex()]
        binding.stopNumber.text = entry.title
        binding.title.text = entry.subTitle
        // The description is parsed as HTML in legacy mode, and LinkMovementMethod is set next so
        // that links inside it respond to taps.
        binding.text.text = HtmlCompat.fromHtml(entry.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.text.movementMethod = LinkMovementMethod.getInstance()

        // A failed cover load shows the error icon instead of leaving the view empty.
        Glide.with(requireContext())
            .load(entry.cover)
            .error(R.drawable.icon_error)
            .into(binding.cover)

        galleryAdapter.setItems(entry.images)
        binding.gallery.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        // Only a trailing margin is added, which spaces the horizontally scrolling images apart.
        binding.gallery.addItemDecoration(
            MarginItemDecoration(
                trailing = resources.getDimension(R.dimen.margin_normal).toInt()
            )
        )
        binding.gallery.adapter = galleryAdapter
    }

    /**
     * requireArguments throws if the fragment was made without arguments; a bundle that lacks the
     * key gives 0, the first stop.
     */
    private fun getIndex() = requireArguments().getInt(INDEX_KEY)

    companion object {
        // Arguments are stored in a bundle, so the index survives when the system recreates the
        // fragment.
        fun newInstance(index: Int) = TravelItineraryStopFragment().apply {
            arguments = bundleOf(INDEX_KEY to index)
        }
    }
}
