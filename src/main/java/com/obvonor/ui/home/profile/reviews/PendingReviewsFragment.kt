/*
 * Shows the user's pending reviews from the activity-shared ReviewsViewModel as a vertical list,
 * and swaps between an empty-state view and that list each time the observed value changes. The
 * binding is inflated in onCreateView and is first used in onActivityCreated, which wires up the
 * toolbar and the observer. Tapping a row navigates to the propose-review screen with the tapped
 * Experience and the current pending-reviews title.
 */
package com.obvonor.ui.home.profile.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.FragmentPendingReviewsBinding
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.Experience
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.home.profile.peoplemet.bindExperience
import org.koin.android.viewmodel.ext.android.sharedViewModel

class PendingReviewsFragment : ObvonorFragment() {

    private lateinit var binding: FragmentPendingReviewsBinding
    /**
     * Obtained with sharedViewModel, so it is scoped to the host activity, and other fragments
     * that request it there get the same instance.
     */
    private val viewModel: ReviewsViewModel by sharedViewModel()
    /**
     * Created once per fragment instance and reused on every emission; only its items are
     * replaced.
     */
    internal val adapter by lazy { PendingReviewAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPendingReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        viewModel.pendingReviews.observe(viewLifecycleOwner) {
            // True both when the emitted value is null and when its events list is null or empty.
            if (it?.events.isNullOrEmpty()) {
                // no pending reviews: show the empty state
                binding.emptyContainer.root.showBlock()
                binding.rvPendingReview.hideBlock()
            } else {
                binding.emptyContainer.root.hideBlock()
                binding.rvPendingReview.showBlock()
                with(binding.rvPendingReview) {
                    layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = RecyclerView.VERTICAL
                    }
                    adapter = this@PendingReviewsFragment.adapter
                }
                // The non-null assertion holds because this branch is reached only when the value
                // exists and its events list is non-empty.
                adapter.items = it!!.events

            }
        }
    }


    inner class PendingReviewAdapter :
        MyRvAdapter<Experience, LayoutExperienceBinding>() {
        override fun bindView(item: Experience, viewBinding: LayoutExperienceBinding) {
            viewBinding.bindExperience(item)
            viewBinding.eventCard.setOnClickListener {
                // The title is read from the view model when the card is tapped, not when it is
                // bound, and is null if no value has been emitted yet.
                navigate(PendingReviewsFragmentDirections.toProposeReview(item, viewModel.pendingReviews.value?.title))
            }
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutExperienceBinding =
            LayoutExperienceBinding.inflate(layoutInflater, parent, attachToParent)

    }
}
