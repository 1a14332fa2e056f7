/*
 * Shows a paged list of the user's organized events for one EventType, which it reads from the
 * fragment arguments under "eventType" and passes to the view model. The view model's items flow
 * feeds the HostEventsPagingAdapter. A load-state listener on the adapter switches between the
 * loading indicator, the empty placeholder and the list. Tapping an item opens the event detail.
 * The chat action first asks the activity-shared EventChatViewModel for the chat and then opens
 * the chat screen.
 */
package com.obvonor.ui.home.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.HostEventsFragmentBinding
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.repos.user.EventType
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.EventChatViewModel
import com.obvonor.ui.home.profile.events_organized.EventsOrganizedViewModel
import com.obvonor.ui.home.profile.events_organized.HostEventsPagingAdapter
import com.obvonor.ui.home_landing.search.ShowPageLoadStateAdapter
import com.obvonor.ui.home_landing.search.withLoadStateAdapters
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HostEventsFragment : ObvonorFragment() {

    private lateinit var binding: HostEventsFragmentBinding
    /**
     * Koin builds the view model with the parcelable found under "eventType". If there are no
     * arguments or no such key, null is passed as the parameter.
     */
    private val viewModel: EventsOrganizedViewModel by viewModel {
        parametersOf(arguments?.getParcelable("eventType"))
    }
    /**
     * Scoped to the host activity through sharedViewModel, so other fragments of that activity see
     * the same instance. The adapter receives it too.
     */
    val eventChatViewModel: EventChatViewModel by sharedViewModel()
    /**
     * Created lazily on first use and kept by the fragment instance, so a recreated view reuses
     * the same adapter. The listener handling at 93 depends on this.
     */
    internal val adapter: HostEventsPagingAdapter by lazy { HostEventsPagingAdapter(eventChatViewModel) }
    /**
     * Remembers the listener added to the long-lived adapter so the next onViewCreated can remove
     * it. Without this, each view recreation would stack one more listener.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        binding = HostEventsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // Throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        val actionbarActivity = requireActivity() as HomeActivity
        actionbarActivity.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        // This when is used as an expression with no else branch, so it must cover every
        // EventType. A new type has to be added here and at 66.
        binding.title.text = when (viewModel.type) {
            EventType.proposed -> getString(R.string.host_main_window_draft)
            EventType.scheduled -> getString(R.string.host_window_upcoming_events)
            EventType.ended -> getString(R.string.organized_events_window_labels_ended)
            EventType.pendingCoHost -> getString(R.string.host_main_window_cohost_pending)
        }

        binding.includeEmpty.inviteText.text = when (viewModel.type) {
            EventType.proposed -> getString(R.string.organized_events_window_labels_scheduled_placeholder)
            EventType.scheduled -> getString(R.string.organized_events_window_labels_ended_placeholder)
            EventType.ended -> getString(R.string.organized_events_window_labels_pending_placeholder)
            EventType.pendingCoHost -> getString(R.string.organized_events_window_labels_cohost_placeholder)
        }

        // The RecyclerView gets the wrapped adapter, while listeners, submitData and itemCount
        // below all use the bare paging adapter.
        binding.rvItems.adapter = this@HostEventsFragment.adapter.withLoadStateAdapters(ShowPageLoadStateAdapter())
        adapter.setListener {
            navigate(HomeNavGraphDirections.toEventDetailFragmentHistory(it))
        }
        adapter.setChatListener { id ->
            eventChatViewModel.eventChatById(id).observe(viewLifecycleOwner, getObserver {
                findNavController().navigate(
                    R.id.eventChatMainFragment, bundleOf(
                        "event_id" to id
                    ), defaultNavOptions
                )
            })

        }
        lifecycleScope.launch {
            // collectLatest cancels a submitData still in progress when the flow emits a newer
            // PagingData.
            viewModel.items.collectLatest {
                adapter.submitData(it)
            }
        }

        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        // Reacts only to source.refresh, the paging source's initial or reloaded page, not to
        // append or prepend states.
        val listener: (CombinedLoadStates) -> Unit = {
            // Visibility of the loading indicator, the empty placeholder and the list
            val result = when (it.source.refresh) {
                is LoadState.Error -> Triple(
                    first = View.GONE,
                    second = View.GONE,
                    third = View.GONE
                )
                LoadState.Loading -> Triple(first = View.VISIBLE, second = View.GONE, third = View.GONE)
                is LoadState.NotLoading -> {
                    // itemCount counts loaded items only. A refresh that finishes with 0 events
                    // shows the placeholder; one that finishes with 3 shows the list.
                    if (adapter.itemCount == 0) {
                        Triple(first = View.GONE, second = View.VISIBLE, third = View.GONE)
                    } else {
                        Triple(first = View.GONE, second = View.GONE, third = View.VISIBLE)
                    }
                }
            }
            this@HostEventsFragment.binding.includeEmpty.root.visibility = result.second
            this@HostEventsFragment.binding.rvItems.visibility = result.third
            this@HostEventsFragment.binding.includeLoading.loading.visibility = result.first
            this@HostEventsFragment.binding.includeLoading.root.visibility = result.first
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }
}
