/*
 * Shows the scheduled-events tab as a vertical list and loads more pages as the user scrolls. The
 * view model comes from getSharedViewModel, so it is scoped to the host activity rather than to
 * this fragment. onViewCreated starts a refresh and observes scheduled. Each emission reapplies
 * the layout manager, adapter, items and paging listener. When the listener asks for more, the
 * fragment observes moreScheduled, whose integer either ends paging or tells the adapter how many
 * rows to insert.
 */
package com.obvonor.ui.home.profile.events_organized

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.FragmentEventsOrganizedTabBinding
import com.obvonor.model.Experience
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PaginatingScrollListener
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import kotlin.LazyThreadSafetyMode

class ScheduledFragment : ObvonorFragment() {

    private lateinit var binding: FragmentEventsOrganizedTabBinding
    /**
     * LazyThreadSafetyMode.NONE skips locking. This is acceptable because the property is read
     * only from onViewCreated, the observers and lifecycleScope, all of which run on the main
     * thread.
     */
    private val viewModel: EventsOrganizedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<EventsOrganizedViewModel>()
    }
    /**
     * Lazy creation keeps a single adapter instance across repeated emissions. Only its items
     * change.
     */
    private val adapter by lazy { EventOrganizedAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentEventsOrganizedTabBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope ties this coroutine to the fragment, so the refresh is cancelled if the
        // fragment is destroyed.
        lifecycleScope.launch {
            viewModel.updateScheduled()
        }

        binding.run {
            // Observing with viewLifecycleOwner removes the observer together with the view. This
            // prevents a second observer from stacking up when the view is recreated.
            viewModel.scheduled.observe(
                viewLifecycleOwner,
                Observer<List<Experience>> {
                    rvItems.run {
                        layoutManager =
                            LinearLayoutManager(requireContext()).apply {
                                orientation = LinearLayoutManager.VERTICAL
                            }
                        adapter = this@ScheduledFragment.adapter
                    }
                    adapter.setItems(it)

                    // Clearing the old listeners first leaves exactly one paging listener after
                    // each emission. Without this, every list update would add another listener
                    // and fire duplicate loads.
                    rvItems.clearOnScrollListeners()
                    rvItems.addOnScrollListener(object : PaginatingScrollListener() {
                        override fun loadMore() {
                            // A result of 0 new items marks the last page. Otherwise the range
                            // starting at totalItemCount is inserted: with 20 items and 10 new
                            // ones, positions 20 to 29.
                            viewModel.moreScheduled.removeObservers(viewLifecycleOwner)
                            // Combined with the removeObservers call above, this keeps only one
                            // observer on moreScheduled however often loadMore fires. As a result,
                            // each page result is applied to the adapter only once.
                            viewModel.moreScheduled.observe(
                                viewLifecycleOwner,
                                ObvonorObserver<Int>(
                                    setLoading = { loading -> setLoading(loading) },
                                    isLastPage = { isLastPage() },
                                    setLastPage = { lastPage ->
                                        if (lastPage == 0)
                                            setLastPage(true)
                                        else
                                            adapter.notifyItemRangeInserted(
                                                totalItemCount,
                                                lastPage
                                            )
                                    }
                                )
                            )
                        }
                    })
                })

        }
    }

}
