/*
 * Shows a paged, vertical list of experiences held by a view model shared with the host activity.
 * When the view is created it asks the view model to refresh the list, then observes the
 * experiences LiveData: an empty list shows a placeholder, and a non-empty one rebuilds the list's
 * layout manager, items and scroll listener. Scrolling triggers a request for the next page, whose
 * new items are appended to the adapter. An error or an empty page marks the last page.
 */
package com.obvonor.ui.home.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.FragmentExperiencesBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.EventChatViewModel
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

class ExperiencesFragment : ObvonorFragment() {

    private lateinit var binding: FragmentExperiencesBinding

    /**
     * Scoped to the activity through Koin, so other fragments of the same activity read and change
     * the same list.
     */
    internal val viewModel: EventsViewModel by sharedViewModel()
    val eventChatViewModel: EventChatViewModel by sharedViewModel()
    /**
     * Created on first use and reused for every emission, so each emission only replaces its
     * items.
     */
    internal val adapter: ExperienceAdapter by lazy { ExperienceAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExperiencesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the fragment's lifecycle scope, so the refresh is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            // update the list on start
            viewModel.updateExperiences()
        }

        // Needs the host to be HomeActivity, otherwise the cast throws.
        binding.toEvents.setOnClickListener {
            (requireActivity() as HomeActivity).navigateToHome()
        }

        // Observe experiences list
        viewModel.experiences.observe(
            viewLifecycleOwner,
            { items ->
                if (items.isEmpty()) {
                    // The placeholder and the list are never visible together.
                    binding.emptyContainer.showBlock()
                    binding.rvItems.hideBlock()

                } else {
                    binding.emptyContainer.hideBlock()
                    binding.rvItems.showBlock()

                    val layoutManager = LinearLayoutManager(requireContext())
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    binding.rvItems.layoutManager = layoutManager
                    binding.rvItems.adapter = adapter

                    // Each emission replaces the adapter's whole list with a mutable copy.
                    adapter.items = items.toMutableList()
                    // Clearing first keeps a single paging listener. Without it, each emission
                    // would add one more, and every scroll to the end would request pages several
                    // times.
                    binding.rvItems.clearOnScrollListeners()

                    binding.rvItems.addOnScrollListener(object : PaginatingScrollListener() {
                        override fun loadMore() {
                            viewModel.getMoreExperiences().observe(
                                viewLifecycleOwner, ObvonorObserver(
                                    isLoading = {
                                        setLoading(it)
                                    },
                                    onError = { setLastPage(true) },
                                    onDataSuccess = { count ->
                                        if (count == 0) {
                                        // A page with zero new items ends paging, as an error
                                        // does.
                                        setLastPage(true)

                                    } else {
                                        // The adapter holds a copy of the list, so the page just
                                        // added to its end is appended there too: 20 rows and 10
                                        // new items add rows 20 to 29.
                                        adapter.appendItems(viewModel.experiences.value!!.takeLast(count))
                                    }
                                }))
                        }
                    })
                }
            })
    }
}
