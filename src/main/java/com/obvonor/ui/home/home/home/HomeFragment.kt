/*
 * Shows the filtered event list. The "uri" argument is passed through Koin to HomeViewModel. A
 * horizontal filters bar sits above one vertical list, which chains the header, the suggested
 * events and the paged items, with a load-state footer after them. Collectors started in
 * onViewCreated push each view model flow into its adapter. Clicks flow back: filter chips open a
 * sheet that matches the filter type, items navigate through HomeActivity, and follow toggles call
 * the view model before refreshing the card in both list adapters.
 */
package com.obvonor.ui.home.home.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.FragmentHomeBinding
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardItem
import com.obvonor.model.Filter
import com.obvonor.model.Item
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.PressRelease
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.Tip
import com.obvonor.model.When
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.HeaderAdapter
import com.obvonor.ui.home.home.home.filters.HomeFiltersBottomSheetDialog
import com.obvonor.ui.home.home.home.filters.filters_bar.HomeFilterMultiChoiceBottomSheet
import com.obvonor.ui.home.home.home.filters.filters_bar.HomeFilterSingleChoiceBottomSheet
import com.obvonor.ui.home.home.home.filters.filters_bar.HomeFiltersBarAdapter
import com.obvonor.ui.home.home.home.filters.filters_bar.HomeFiltersWhenBottomSheet
import com.obvonor.ui.home_landing.appbar.location.AppBarFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val TAG = "HomeFragment"

/**
 * The filtered event list: the filters bar, the main filter a link selected, suggested events and
 * the paged items. The filter sheets are shown on the child fragment manager, where they find this
 * fragment's HomeViewModel.
 */
class HomeFragment : ObvonorFragment() {

    /**
     * Set in onCreateView; the load-state listener and the collectors read it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * The link this screen was opened with ("uri" of the to_home_global action); its query
     * selects the filters.
     */
    private val uri: Uri by lazy {
        // Falls back to Uri.EMPTY when there are no arguments or no "uri" entry, so the view model
        // always gets a non-null Uri.
        arguments?.let { BundleCompat.getParcelable(it, "uri", Uri::class.java) } ?: Uri.EMPTY
    }

    /**
     * Reading viewModel is what first evaluates uri, so the arguments are read then and not at
     * construction.
     */
    private val viewModel: HomeViewModel by viewModel { parametersOf(uri) }

    private val filtersAdapter = HomeFiltersBarAdapter { onFilterClicked(it) }

    /**
     * The header row's remove action clears the main filter; the row's text comes from
     * mainFilterLabel, collected in onViewCreated.
     */
    private val headerAdapter = HeaderAdapter { viewModel.onRemoveMainFilter() }

    private val suggestedAdapter by lazy {
        // The suggested-card click passes a second value that is ignored here.
        HomeSuggestedEventsAdapter({ item, _ -> onItemClicked(item) }, { onFollowOrUnfollow(it) })
    }

    private val itemsAdapter by lazy {
        // The user id is read once, when the adapter is first built in onViewCreated; if no user
        // is loaded then, orEmpty() gives an empty id and it is never updated.
        HomeItemsPagedAdapter(viewModel.user.value?.id.orEmpty(), { onItemClicked(it) }, { onFollowOrUnfollow(it) })
    }

    private val footerAdapter by lazy {
        // filterChecker reads the current filters each time the footer binds, so the end-of-list
        // message matches the filters at that moment.
        HomeItemsFooterAdapter(
            filterChecker = { viewModel.filters.value.any { it.hasValue() } },
            retry = { itemsAdapter.retry() },
            clearFilters = { viewModel.onClearFilters() }
        )
    }

    /**
     * Kept as a field so the same instance can be removed and added again; the spinner follows
     * only the refresh state, not append or prepend loads.
     */
    private val loadStateListener: (androidx.paging.CombinedLoadStates) -> Unit = { states ->
        binding.swipeRefresh.isRefreshing = states.refresh is androidx.paging.LoadState.Loading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.locationBarFragment.getFragment<AppBarFragment>()).apply {
            showBackArrow = true
            isSearchLayout = false
        }

        binding.filters.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.filters.adapter = filtersAdapter
        binding.filtersButton.setOnClickListener {
            HomeFiltersBottomSheetDialog().show(childFragmentManager)
        }

        binding.items.layoutManager = LinearLayoutManager(requireContext())
        // Order sets the rows: header first, then suggestions, then paged items, with the footer
        // after the last item.
        binding.items.adapter = ConcatAdapter(
            headerAdapter,
            suggestedAdapter,
            itemsAdapter.withLoadStateFooter(footerAdapter)
        )

        binding.swipeRefresh.setColorSchemeResources(R.color.primary, R.color.light_blue, R.color.green, R.color.yellow)
        binding.swipeRefresh.setOnRefreshListener { itemsAdapter.refresh() }
        // The lazy adapter outlives a destroyed view, so removing first keeps a recreated view
        // from registering the listener twice.
        itemsAdapter.removeLoadStateListener(loadStateListener)
        itemsAdapter.addLoadStateListener(loadStateListener)

        collectWhenStarted(viewModel.filters) { filters ->
            filtersAdapter.setItems(filters)
            // The badge counts filters holding a value, e.g. five filters with two set shows 2.
            binding.filtersButton.counter = filters.count { it.hasValue() }
        }
        collectWhenStarted(viewModel.mainFilterLabel) { label ->
            headerAdapter.setItems(listOfNotNull(label))
        }
        collectWhenStarted(viewModel.categories) { itemsAdapter.categories = it }
        collectWhenStarted(viewModel.businessLines) { itemsAdapter.businessLines = it }
        collectWhenStarted(viewModel.suggestedEvents) { section ->
            suggestedAdapter.setItems(listOfNotNull(section))
        }
        // Null values are skipped, so submitData only receives real paging data.
        collectWhenStarted(viewModel.itemsPaged.filterNotNull()) { items ->
            itemsAdapter.submitData(items)
        }
    }

    private fun onFilterClicked(filter: Filter) {
        // Each filter type opens its own sheet on the child fragment manager; ListMulti and
        // QuickActionsContainer share the multi-choice sheet through different named arguments,
        // and any other type opens the full filters dialog.
        when (filter) {
            is When -> HomeFiltersWhenBottomSheet(filter).show(childFragmentManager)
            is ListSingle -> HomeFilterSingleChoiceBottomSheet(filter).show(childFragmentManager)
            is ListMulti -> HomeFilterMultiChoiceBottomSheet(multi = filter).show(childFragmentManager)
            is QuickActionsContainer -> HomeFilterMultiChoiceBottomSheet(container = filter).show(childFragmentManager)
            else -> HomeFiltersBottomSheetDialog().show(childFragmentManager)
        }
    }

    private fun onItemClicked(item: Item) {
        // The host must be HomeActivity, or the cast throws.
        val activity = requireActivity() as HomeActivity
        // A Tip with a null target and any other item type do nothing.
        when (item) {
            is EventCardItem -> activity.toEventDetailGenderAgeCheck(item.descriptor.eventId)
            is PressRelease -> activity.router(item.descriptor.cta.target)
            is Tip -> item.descriptor.target?.let { activity.router(it, false, item.descriptor.targetData) }
            else -> {}
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, so it is cancelled with the fragment; every value the
     * result flow emits refreshes the card in both adapters.
     */
    private fun onFollowOrUnfollow(event: EventCard): Job = lifecycleScope.launch {
        // The card has already toggled its state: following now means the user just followed.
        val result = if (event.following) viewModel.followEvent(event.eventId)
        else viewModel.unfollowEvent(event.eventId)
        result.collect {
            itemsAdapter.notifyEventChanged(event)
            suggestedAdapter.notifyEventChanged(event)
        }
    }
}
