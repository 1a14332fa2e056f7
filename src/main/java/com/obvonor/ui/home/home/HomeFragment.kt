/*
 * Builds the home screen from the shared HomeViewModel: a tab row of lines, a horizontal row of
 * filter chips and a vertical, paged list of items. Changing a line tab or editing a filter in a
 * bottom sheet calls updateItems. Its result arrives through the items LiveData and replaces the
 * adapter's list. Scrolling to the end requests the next page and appends it. The fields
 * isItemLoading and isLastPage are shared between the loading callbacks and the scroll listener;
 * they skip page requests while one is loading and stop paging after an empty page. The user field
 * is filled by the user observer and read when an event is tapped.
 */
package com.obvonor.ui.home.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.FragmentHomeBinding
import com.obvonor.model.DateFilter
import com.obvonor.model.EventDescriptor
import com.obvonor.model.Filter
import com.obvonor.model.Item
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.PressRelease
import com.obvonor.model.Tip
import com.obvonor.model.User
import com.obvonor.model.FilterValue
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.router
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.setNavBarVisible
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "HomeFragment"

class HomeFragment : ObvonorFragment() {
    lateinit var binding: FragmentHomeBinding
    lateinit var user: User
    val viewModel: HomeViewModel by sharedViewModel()
    val ageGenderViewModel: AgeGenderViewModel by sharedViewModel()
    /**
     * Each chip tap opens the bottom sheet for that filter; the position lets the sheet's callback
     * redraw only that chip.
     */
    private val filtersListAdapter by lazy {
        FiltersListAdapter { filter, position ->
            onFilterClicked(filter, position)
        }
    }

    private val tabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            /**
             * Only tabs tagged with a FilterValue act. The tagged value becomes the lines filter's
             * selection in place, then the line is pushed to configuration, items reload and quick
             * actions are redrawn.
             */
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as? FilterValue)?.let { line ->
                    Log.d("HomeFragment", "OnTabSelected")
                    viewModel.lines.value?.selected = line
                    viewModel.onLineSelected()
                    filterEdited()
                    itemsListAdapter.refreshQuickActions()
                }
            }
        }
    }

    /**
     * Routes item taps by type: events open the detail screen, press releases route their cta
     * target through router, and tips route their target only when it is non-null; other item
     * types do nothing.
     */
    val itemsListAdapter by lazy {
        ItemsListAdapter(requireContext(), this, viewModel) {
            Log.d("HomeFragment", it.toString())
            when (it) {
                is EventDescriptor -> {
                    // Users lacking age or gender first get the age/gender sheet. The navigation
                    // is stored on AgeGenderViewModel as a callback to run later, and setHasAge
                    // tells it whether a birthdate is already known.
                    if (user.hasAgeAndGender()) {
                        navigate(HomeFragmentDirections.homeToEventDetailFragment(it.descriptor.id))
                    } else {
                        ageGenderViewModel.setHasAge(user.birthdate != null)
                        ageGenderViewModel.setNavigateToEvent {
                            navigate(HomeFragmentDirections.homeToEventDetailFragment(it.descriptor.id))
                        }
                        val filterBottomSheetFragment = AgeGenderBottomSheet()
                        filterBottomSheetFragment.show(requireActivity().supportFragmentManager, "AgeGenderBottomSheet")
                    }
                }
                is PressRelease -> {
                    router(this.requireActivity() as HomeActivity, it.descriptor.cta.target)
                }
                is Tip -> {
                    it.descriptor.target?.let {
                        router(this.requireActivity() as HomeActivity, it)
                    }

                }
            }
        }
    }

    /**
     * isItemLoading keeps the scroll listener from requesting another page while one is loading;
     * isLastPage stops paging after an empty page and is cleared whenever a fresh list arrives.
     */
    var isItemLoading = false
    var isLastPage = false

    /**
     * Mirrors the loading state into the adapter's loading row, the paging guard and the
     * pull-to-refresh spinner.
     */
    override val isLoading: (Boolean) -> Unit = {
        itemsListAdapter.setLoading(it)
        isItemLoading = it
        binding.swipeRefresh.isRefreshing = it
    }

    /**
     * Stops the spinner before the parent handles the failure, so a failed load does not leave it
     * spinning.
     */
    override val onError: (Failure) -> Unit = {
        binding.swipeRefresh.isRefreshing = false
        super.onError(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("HomeFragment", "onCreateView")
        val homeActivity = (requireActivity() as HomeActivity)
        homeActivity.fullScreenOff()
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setNavBarVisible(true)
        Log.d("HomeFragment", "onViewCreated")

        // Re-pushes the current line and redraws quick actions each time the view is created, for
        // example when coming back from another screen.
        viewModel.onLineSelected()
        itemsListAdapter.refreshQuickActions()

        // A pending refresh of one item is applied once and then cleared, so it is not replayed
        // when the view is created again.
        viewModel.toBeRefreshed?.let {
            itemsListAdapter.refreshItem(it.first, it.second)
            viewModel.toBeRefreshed = null
        }
        // A local copy that the lambdas below capture, so they keep using this view's binding.
        val binding = binding
        (requireActivity() as HomeActivity).setSupportActionBar(binding.homeToolbar)
        viewModel.user.observe(viewLifecycleOwner, Observer {
            user = it
            binding.nameLabel.text = getString(R.string.home_window_labels_hello, it.name)
        })
        viewModel.filtersForLine.observe(viewLifecycleOwner, Observer {
            filtersListAdapter.setItems(it.toList())
            // Skips reloading when items already hold a non-empty success, so returning to the
            // screen keeps the loaded list; an empty or failed result still triggers updateItems.
            if (viewModel.items.value is DataSuccess<*> && (viewModel.items.value as DataSuccess<MutableList<Item>>).data.size != 0) return@Observer
            viewModel.updateItems()
        })
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.updateItems()
        }
        binding.swipeRefresh.setColorSchemeResources(
            R.color.primary,
            R.color.light_blue,
            R.color.green,
            R.color.yellow
        )
        // A fresh first page replaces the whole list and clears isLastPage, so paging can start
        // again.
        viewModel.items.observe(viewLifecycleOwner, getObserver { data ->
            binding.swipeRefresh.isRefreshing = false
            Log.d("HomeFragment", "Results size: ${data.size}")
            isLastPage = false
            itemsListAdapter.setItems(data.toMutableList())
        })
        viewModel.lines.observe(viewLifecycleOwner, Observer {
            // The listener is detached while the tabs are rebuilt. This keeps addTab's selection
            // of the first tab and the explicit select() call from reaching onTabSelected and
            // reloading items. It is reattached after the rebuild.
            binding.lines.removeAllTabs()
            binding.lines.removeOnTabSelectedListener(tabSelectedListener)
            it?.values?.forEach { line ->
                binding.lines.newTab().let { tab ->
                    tab.tag = line
                    tab.text = line.label
                    binding.lines.addTab(tab)
                    if (tab.tag == it.selected) {
                        tab.select()
                    }
                }
            }
            viewModel.onLineSelected()
            itemsListAdapter.refreshQuickActions()
            binding.lines.addOnTabSelectedListener(tabSelectedListener)
            // The tab row is shown only when there are at least two lines; a null lines value
            // counts as zero.
            binding.lines.visibility = if ((it?.values?.size ?: 0) > 1) View.VISIBLE else View.GONE
        })

        binding.filters.layoutManager = LinearLayoutManager(requireContext()).let {
            it.orientation = RecyclerView.HORIZONTAL
            it
        }
        binding.filters.adapter = filtersListAdapter

        binding.items.layoutManager = LinearLayoutManager(requireContext()).let {
            it.orientation = RecyclerView.VERTICAL
            it
        }
        binding.items.adapter = itemsListAdapter

        // Clears earlier listeners so that a recreated view does not stack several paging
        // listeners on the same list.
        binding.items.clearOnScrollListeners()
        // Loads the next page once the end of the list becomes visible
        binding.items.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val visibleItemCount: Int = binding.items.layoutManager!!.childCount
                    val totalItemCount: Int = (binding.items.layoutManager!! as LinearLayoutManager).itemCount
                    val firstVisibleItemPosition: Int =
                        (binding.items.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()

                    if (!isItemLoading && !isLastPage) {
                        // Example: with 5 children visible, first visible position 15 and 20 items
                        // in total, 5 + 15 >= 20, so the next page loads. The position check
                        // excludes -1, which findFirstVisibleItemPosition returns when nothing is
                        // laid out.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0
                        ) {
                            Log.d("HomeFragment", "End reached, should load more")
                            // The adapter's offset is sent along with the page number, which the
                            // view model increments on each call.
                            viewModel.loadMore(itemsListAdapter.offset)
                                .observe(viewLifecycleOwner, ObvonorObserver(loading = {
                                    isItemLoading = it
                                    binding.items.post { itemsListAdapter.setLoading(it) }
                                    if (!it) {
                                        binding.swipeRefresh.isRefreshing = false
                                    }
                                }, success = { data ->
                                    Log.d("HomeFragment", "${data.size} new items")
                                    if (data.isEmpty()) {
                                        // An empty page marks the end: paging stops and the
                                        // adapter shows its last item.
                                        isLastPage = true
                                        binding.items.post { itemsListAdapter.showLastItem() }
                                    } else {
                                        (viewModel.items.value as? DataSuccess<MutableList<Item>>)?.data?.addAll(data)
                                        itemsListAdapter.addItems(data)
                                    }
                                }))
                        }
                    }
                }
            }
        )
    }

    /**
     * Clears all filter values, reloads items and redraws every chip, because any chip may have
     * changed.
     */
    fun resetFilters() {
        viewModel.resetFilters()
        viewModel.updateItems()
        filtersListAdapter.notifyDataSetChanged()
    }


    /**
     * Any filter type other than ListSingle, ListMulti or DateFilter throws. Each sheet's callback
     * redraws the tapped chip and reloads items.
     */
    private fun onFilterClicked(filter: Filter, position: Int) {
        Log.d("HomeFragment", filter.id)
        val filterBottomSheet = when (filter) {
            is ListSingle -> ListSingleBottomSheet(filter) {
                filtersListAdapter.notifyItemChanged(position)
                filterEdited()
            }
            is ListMulti -> ListMultiBottomSheet(filter) {
                Log.d("HomeFragment", "List multi submitted")
                filtersListAdapter.notifyItemChanged(position)
                filterEdited()
            }
            is DateFilter -> DateSelectBottomSheet(filter) {
                filtersListAdapter.notifyItemChanged(position)
                filterEdited()
            }
            else -> throw Exception("Unsupported filter type")
        }
        filterBottomSheet.show(requireActivity().supportFragmentManager, "FilterBottomSheet")
    }

    private fun filterEdited() {
        viewModel.updateItems()
    }
}
