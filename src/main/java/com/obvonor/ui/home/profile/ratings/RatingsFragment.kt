/*
 * Shows a user's rating summary and a paged list of their reviews, with a bottom sheet to filter
 * by star count. The profile either comes in the navigation arguments or is fetched by userId.
 * Both paths end in the view model's comehomer result. Each success from that result drives the
 * rest of the screen: it requests the first review page, wires the filter button, binds the avatar
 * and ratings, and sets up the list with its paging listener. The list itself is filled only from
 * the view model's reviews stream, so every review request shows up through that one observer.
 */
package com.obvonor.ui.home.profile.ratings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.FragmentRatingsBinding
import com.obvonor.model.Comehomer
import com.obvonor.model.FilterValue
import com.obvonor.model.Label
import com.obvonor.model.ListSingle
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.setNavBarVisible
import com.obvonor.ui.home.home.ListSingleBottomSheet
import com.obvonor.ui.home.home.event.EventReviewListAdapter
import com.obvonor.ui.home.profile.comehomer.bind
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

private const val TAG = "RatingsFragment"

class RatingsFragment : Fragment() {

    internal lateinit var dataBinding: FragmentRatingsBinding

    private val args: RatingsFragmentArgs by navArgs()

    internal val viewModel: RatingsViewModel by viewModel()

    internal val reviewAdapter: EventReviewListAdapter by lazy { EventReviewListAdapter() }

    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = FragmentRatingsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).fullScreenOff()
        setNavBarVisible(false)

        // A passed profile is shown at once. Otherwise the userId argument is fetched; its default
        // is the text "null", so `!!` throws only when userId was passed explicitly as null.
        if (args.comehomer != null) {
            viewModel.setComehomer(args.comehomer!!)
        } else {
            lifecycleScope.launch {
                viewModel.fetchComehomer(args.userId!!)
            }
        }
        with(dataBinding) {
            (requireActivity() as HomeActivity).apply {
                setSupportActionBar(toolbar)
            }
            toolbar.apply {
                setNavigationOnClickListener {
                    navController.popBackStack()
                }
            }
            // This success branch runs again on every success the profile result emits, which is
            // why the scroll listeners are cleared before one is added.
            viewModel.comehomer.observe(viewLifecycleOwner, ObvonorObserver(
                onSuccess = { it ->
                    comehomer = it

                    lifecycleScope.launch {
                        // The first load asks for all reviews (no rating filter); results arrive
                        // through viewModel.reviews, not as a return value.
                        viewModel.updateReviews(it.id, null)
                    }

                    val filter = createFilter(it)
                    openFilter.setOnClickListener { _ ->
                        ListSingleBottomSheet(filter) {
                            // The option ids are the strings "5" down to "1" built in
                            // createFilter, so toInt turns the choice back into a star rating. For
                            // example, picking the 4-star option requests rating 4. With no
                            // selection the rating is null, which reloads all reviews.
                            val reviewId = filter.selected?.id?.toInt()
                            lifecycleScope.launch {
                                viewModel.updateReviews(it.id, reviewId)
                            }
                        }.show(requireActivity().supportFragmentManager, "FilterBottomSheet")
                    }
                    Glide.with(root).load(it.avatar).circleCrop().into(avatar)
                    ratings.bind(it.rating!!)
                    reviewList.layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    reviewList.adapter = reviewAdapter
                    reviewList.clearOnScrollListeners()
                    reviewList.addOnScrollListener(object : PaginatingScrollListener() {
                        override fun loadMore() {
                            // moreReview builds a fresh request on each access, so each loadMore
                            // observes its own fetch. A count of 0 means no more pages. Otherwise
                            // the new rows are announced as inserted after the items counted by
                            // totalItemCount.
                            viewModel.moreReview.observe(viewLifecycleOwner, ObvonorObserver(
                                setProgress = { setLoading(it) },
                                setLastPage = { isLastPage() },
                                onSuccess = { count ->
                                    if (count == 0) setLastPage(true) else reviewAdapter.notifyItemRangeInserted(
                                        totalItemCount,
                                        count
                                    )
                                }
                            ))
                        }
                    })
                    viewModel.reviews.observe(viewLifecycleOwner, Observer {
                        Log.d("RatingsFragment", "Reviews $it")
                        // Replaces the adapter's items with the repository's current review list,
                        // whether it came from the first load, a filter change or a later page.
                        reviewAdapter.setItems(it.reviews)
                    })
                }
            ))
        }
    }

    /**
     * Builds the filter as a single-choice list with a clear option and five options from 5 stars
     * down to 1. Each option's label ends with the number of reviews at that star index of
     * rating.distribution; if distribution[5] is 12, the 5-star option reads as its label followed
     * by "(12)". It throws if the profile has no rating.
     */
    internal fun createFilter(comehomer: Comehomer) = ListSingle(
        "ratingFilter",
        emptyList(),
        1,
        Label("", label = getString(R.string.reviews_window_labels_clear_option)),
        listOf(
            FilterValue(
                id = 5.toString(),
                "${getString(R.string.reviews_window_labels_5_option)}(${comehomer.rating!!.distribution[5]})",
                emptyList()
            ),
            FilterValue(
                id = 4.toString(),
                "${getString(R.string.reviews_window_labels_4_option)}(${comehomer.rating!!.distribution[4]})",
                emptyList()
            ),
            FilterValue(
                id = 3.toString(),
                "${getString(R.string.reviews_window_labels_3_option)}(${comehomer.rating!!.distribution[3]})",
                emptyList()
            ),
            FilterValue(
                id = 2.toString(),
                "${getString(R.string.reviews_window_labels_2_option)}(${comehomer.rating!!.distribution[2]})",
                emptyList()
            ),
            FilterValue(
                id = 1.toString(),
                "${getString(R.string.reviews_window_labels_1_option)}(${comehomer.rating!!.distribution[1]})",
                emptyList()
            )
        ),
    )
}
