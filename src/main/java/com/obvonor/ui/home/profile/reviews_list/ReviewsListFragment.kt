/*
 * Shows a paged list of reviews for the id passed in the navigation arguments, with a rating
 * summary and a radio-group filter. While started, the fragment collects the view model's filter,
 * stats and paged-data flows. It pushes them into the radio group, the stats view and the paging
 * adapter. It then maps the adapter's refresh load state onto which of the loading, list and empty
 * views is visible. Radio taps flow back into the view model as a one-based index, and report
 * actions from list items open a feedback ticket screen with a composed message.
 */
package com.obvonor.ui.home.profile.reviews_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.FragmentReviewsListBinding
import com.obvonor.model.OrganizerReview
import com.obvonor.model.TicketType
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.ReportListener
import com.obvonor.ui.showSnackbar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.filterNotNull

class ReviewsListFragment : ObvonorFragment(),
        ReportListener {

    private lateinit var binding: FragmentReviewsListBinding

    private val args: ReviewsListFragmentArgs by navArgs()
    private val viewModel: ReviewsListViewModel by viewModel { parametersOf(args.comehomerId) }
    /**
     * The adapter gets this fragment as its ReportListener, so list items can reach reportReview.
     */
    private val reviewsAdapter by lazy { ReviewsListPagingAdapter(this) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as HomeActivity).fullScreenOff()

        // setup toolbar
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        collectWhenStarted(viewModel.filter) { filter ->
            if (filter != null) {
                // The filter is one-based, so a filter of 3 checks the third child of the radio
                // group. Calling check here also fires the checked-change listener below, which
                // sends the same value back to setFilter.
                binding.filtersRadioGroup.check(binding.filtersRadioGroup.children.elementAt(filter - 1).id)
            } else {
                binding.filtersRadioGroup.clearCheck()
            }
        }
        collectWhenStarted(viewModel.stats.filterNotNull()) { (averageRating, distribution) ->
            binding.reviewsStats.init(averageRating, distribution)
        }

        // Each new PagingData replaces the adapter's previous data, so a filter change reloads the
        // list from scratch.
        collectWhenStarted(viewModel.reviewsPaged.filterNotNull()) {
            reviewsAdapter.submitData(it)
        }

        collectWhenStarted(reviewsAdapter.loadStateFlow) {
            when (it.refresh) {
                is LoadState.Error -> {
                    binding.loading.visibility = View.GONE
                    binding.reviewsList.visibility = View.GONE
                    binding.empty.visibility = View.GONE

                    // The retry action calls refresh, which runs the refresh load again and passes
                    // back through the Loading branch.
                    requireActivity().showSnackbar(
                            getString(R.string.generic_error_message),
                            getString(R.string.retry),
                            { reviewsAdapter.refresh() }
                    )
                }
                LoadState.Loading -> {
                    binding.loading.visibility = View.VISIBLE
                    binding.reviewsList.visibility = View.GONE
                    binding.empty.visibility = View.GONE

                    // Every refresh returns the list to its top, so newly filtered results start
                    // at the first review.
                    binding.reviewsList.scrollToPosition(0)
                }
                is LoadState.NotLoading -> {
                    binding.loading.visibility = View.GONE

                    // The empty view appears only when refresh produced no items and append
                    // reports the end of pagination. Otherwise the list stays visible, even while
                    // it is still short.
                    if (reviewsAdapter.itemCount == 0 && it.append.endOfPaginationReached) {
                        binding.empty.visibility = View.VISIBLE
                        binding.reviewsList.visibility = View.GONE
                    } else {
                        binding.empty.visibility = View.GONE
                        binding.reviewsList.visibility = View.VISIBLE
                    }
                }
            }
        }

        binding.clearFilter.setOnClickListener {
            // clearCheck reports a checked id of -1, which the guard below ignores, so clearing
            // the radio group does not call setFilter.
            binding.filtersRadioGroup.clearCheck()
        }

        binding.filtersRadioGroup.setOnCheckedChangeListener { group, id ->
            if (id > 0) {
                // The position of the checked child plus one gives the filter: the second button
                // yields 2, matching the one-based lookup above.
                viewModel.setFilter(group.children.indexOfFirst { it.id == id } + 1)
            }
        }

        // setup list
        binding.reviewsList.apply {
            layoutManager = LinearLayoutManager(requireContext()).also {
                it.orientation = RecyclerView.VERTICAL
            }
            addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.margin_small)))
            adapter = reviewsAdapter
        }
    }

    override fun reportReview(item: OrganizerReview) {
        // The message joins the event title and id, the reviewer's display name and id, and the
        // review text, separated by blank lines. It is passed as the body of a Feedback ticket.
        val message = "Event: ${item.event.title} (${item.event.id})\n\n User: ${item.user.display_name} ( ${item.user.id}) \n\n ${item.text}"
        navigate(ReviewsListFragmentDirections.toCrm(TicketType.Feedback, getString(R.string.event_window_labels_flag_review), message))
    }
}
