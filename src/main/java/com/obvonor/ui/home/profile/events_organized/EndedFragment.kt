/*
 * Lists ended events and pages more in on scroll. updateEnded is launched once the view exists.
 * Every emission of ended resets the RecyclerView, passes the list to the adapter and installs a
 * fresh paging listener. That listener's loadMore subscribes to moreEnded and turns each reported
 * count into an insert notification or a last-page flag.
 */
package com.obvonor.ui.home.profile.events_organized

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.FragmentEventsOrganizedTabBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PaginatingScrollListener
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

class EndedFragment : ObvonorFragment() {

    /**
     * Koin's sharedViewModel resolves this instance from the host activity, so it outlives this
     * tab's view.
     */
    private val viewModel: EventsOrganizedViewModel by sharedViewModel()

    private val adapter by lazy {
        EventOrganizedAdapter(this)
    }

    private lateinit var binding: FragmentEventsOrganizedTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventsOrganizedTabBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch{
            viewModel.updateEnded()
        }
        viewModel.ended.observe(viewLifecycleOwner){ list ->
            val viewManager = LinearLayoutManager(requireContext())
            viewManager.orientation = LinearLayoutManager.VERTICAL
            binding.rvItems.layoutManager = viewManager
            binding.rvItems.adapter = adapter
            adapter.setItems(list)
            // The ended observer runs on every emission, so old listeners are dropped first;
            // otherwise each stacked listener would call loadMore on its own.
            binding.rvItems.clearOnScrollListeners()
            binding.rvItems.addOnScrollListener(object : PaginatingScrollListener() {
                override fun loadMore() {
                    // Each loadMore call makes a new observer; removing earlier ones keeps a
                    // single result from being handled several times.
                    viewModel.moreEnded.removeObservers(viewLifecycleOwner)
                    // With totalItemCount at 20 and a page of 10, positions 20 through 29 are
                    // announced as inserted.
                    viewModel.moreEnded.observe(viewLifecycleOwner,
                        ObvonorObserver(
                            onDone = { isLoading = it },
                            onLastPage = { isLastPage },
                            // An empty page means there is nothing more to load
                            onSuccess = {
                                if(it == 0)
                                    isLastPage = true
                                else
                                    adapter.notifyItemRangeInserted(totalItemCount, it)
                            }
                        )
                    )
                }
            })
        }
    }

}
