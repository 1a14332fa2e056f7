/*
 * Shows paged showcase search results for the text typed into an embedded app bar fragment. App
 * bar text changes go through a 500 ms debounce and then into refresh, which stores the text, asks
 * the view model to search and scrolls back to the top. The view model's paging flow feeds the
 * adapter, and a load-state listener chooses whether the list, the empty or no-results message, or
 * the loading indicator is shown. The adapter lives as long as the fragment, so each new view
 * attaches the listener and recycler again, and onDestroyView detaches them before the binding is
 * cleared.
 */
package com.obvonor.ui.home_landing.search

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.ShowCaseSearchFragmentBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home_landing.appbar.location.AppBarFragment
import com.obvonor.utils.debounce
import com.obvonor.widgets.toPx
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

class ShowCaseSearchFragment : ObvonorFragment() {

    companion object {
        fun newInstance() = ShowCaseSearchFragment()
    }

    private val viewModel: ShowcaseSearchViewModel by viewModel()
    private var _binding: ShowCaseSearchFragmentBinding? = null
    /**
     * Throws if read before onCreateView has inflated the view or after onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Created once per fragment instance, so it outlives each view; this is why the recycler and
     * the load-state listener are attached again on every view creation.
     */
    private val adapter = ShowPageSearchPagingAdapter()
    /**
     * Holds the exact lambda that was registered, so that it can be removed later.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Last search text; the load-state listener reads it to choose between the empty prompt and
     * the no-results message.
     */
    private var text = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShowCaseSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle; before popping back it gives the app bar search field
        // a large fixed width.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                val appBar = binding.locationBarFragment.getFragment<AppBarFragment>()
                appBar.binding.searchBar.apply {
                    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply { width = 5000.toPx }
                }
                findNavController().popBackStack()
            }
        layoutTransitions()
    }

    fun getText () = text

    fun setText (text : String) {
        this.text = text
    }

    /**
     * Stores the text and starts a new search, then after one second scrolls the list to the first
     * item; null-safe calls skip the scroll if the view is gone by then.
     */
    fun refresh (text : String) {
        this.text = text
        viewModel.search(text)
        // Scroll back to the top once the new results had time to arrive
        _binding?.recyclerView?.postDelayed({
            (_binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0,0)
        }, 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutAppBar()
        // Typed text reaches refresh only through this debounced wrapper, which runs on the view
        // model's scope with a 500 ms delay.
        val debounced = debounce(500L, viewModel.viewModelScope, this::refresh)
        binding.locationBarFragment.getFragment<AppBarFragment>().text = {
            debounced.invoke(it)
            // Keep the app bar's loading indicator hidden while searching
            binding.locationBarFragment.getFragment<AppBarFragment>()._binding?.loading?.isVisible = false
        }
        binding.includeEmpty.apply {
            inviteText.text = getString(R.string.showcase_search_empty_string)
            root.layoutParams = (root.layoutParams as CoordinatorLayout.LayoutParams).apply { this.gravity = Gravity.CENTER }
        }
        binding.recyclerView.adapter = adapter.withLoadStateAdapters(ShowPageLoadStateAdapter())
        // Opening an item requires the host activity to be a HomeActivity; the cast throws
        // otherwise.
        adapter.listener = { id, _ ->
            (requireActivity() as HomeActivity).toEventDetailGenderAgeCheck(id)
        }
        lifecycleScope.launch {
            // Nulls are dropped, and collectLatest cancels the submission of older paging data
            // when newer data arrives.
            viewModel.items.filterNotNull().collectLatest {
                adapter.submitData(it)
            }
        }

        // Removes a listener left by an earlier view so that the long-lived adapter never updates
        // two bindings.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            val (showRecycler, showEmpty, showLoading) =
                when (loadState.source.refresh) {
                    is LoadState.Error -> {
                        // A failed refresh hides the list, the empty message and the loading
                        // indicator.
                        Triple(false, false, false)
                    }
                    LoadState.Loading -> {
                        // The spinner is shown only when nothing is listed yet; existing results
                        // stay visible while a reload runs.
                        if (adapter.itemCount < 1)
                            Triple(false, false, true)
                        else {
                            Triple(true, false, false)
                        }
                    }
                    else -> {
                        // The no-results text needs more than three characters: "abcd" with zero
                        // items shows no results, while "abc" shows the empty prompt.
                        if (loadState.source.refresh is LoadState.NotLoading && adapter.itemCount < 1) {
                            binding.includeEmpty.inviteText.text = getString( if (text.length > 3) R.string.showcase_search_no_results_string else R.string.showcase_search_empty_string)
                            Triple(false, true, false)
                        } else {
                            binding.includeEmpty.inviteText.text = getString(R.string.showcase_search_empty_string)
                            Triple(true, false, false)
                        }
                    }
                }


            binding.includeEmpty.root.isVisible = showEmpty
            binding.recyclerView.isVisible = showRecycler
            binding.includeLoading.apply {
                root.isVisible = showLoading
                loading.isVisible = showLoading
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }

    override fun onDestroyView() {
        // The listener uses the binding, so it is removed before the binding is set to null.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        // Detaches the recycler from the adapter, which lives longer than the view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
