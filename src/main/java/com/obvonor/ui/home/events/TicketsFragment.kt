/*
 * Shows the user's tickets as a vertical list, or an empty-state block when there are none. Once
 * the view exists, it starts a ticket refresh on the activity-shared EventsViewModel and observes
 * its tickets LiveData. Each emission toggles between the two blocks and hands non-empty lists to
 * the adapter. A button sends the user back to the home screen through the host activity.
 */
package com.obvonor.ui.home.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.FragmentTicketsBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.EventChatViewModel
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "TicketsFragment"

class TicketsFragment : ObvonorFragment() {

    private lateinit var binding: FragmentTicketsBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this ticket list and
     * its refreshes.
     */
    private val viewModel: EventsViewModel by sharedViewModel()
    val eventChatViewModel: EventChatViewModel by sharedViewModel()
    /**
     * Lazy and held by the fragment, so one adapter instance outlives view recreation and is
     * reattached each time.
     */
    internal val adapter: EventTicketAdapter by lazy { EventTicketAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the fragment's lifecycleScope, not the view's; results reach the UI only through
        // the tickets observer below.
        lifecycleScope.launch {
            viewModel.updateTickets()
        }
        // The cast throws if the fragment is hosted by any activity other than HomeActivity.
        binding.toEvents.setOnClickListener {
            (requireActivity() as HomeActivity).navigateToHome()
        }

        viewModel.tickets.observe(viewLifecycleOwner) {
            when {
                it.isEmpty() -> {
                    binding.emptyContainer.showBlock()
                    binding.rvItems.hideBlock()
                }

                else -> {
                    binding.emptyContainer.hideBlock()
                    binding.rvItems.showBlock()

                    // A new layout manager is set on every non-empty emission, while the same
                    // adapter instance is reattached and given the latest list.
                    binding.rvItems.layoutManager = LinearLayoutManager(requireContext()).apply {
                        orientation = RecyclerView.VERTICAL
                    }
                    binding.rvItems.adapter = adapter

                    adapter.setItems(it)
                }
            }
        }
    }
}
