/*
 * Shows the people the user follows in a network tab, with an empty state that links to the
 * people-met screen. The fragment observes the shared view model's followed list and switches
 * between the placeholder views and the recycler. When the list scrolls, it asks moreFollowed for
 * further pages and notifies the adapter of the inserted rows. The lazily built adapter sends
 * follow and unfollow taps to the view model and updates or removes the row when the call
 * succeeds.
 */
package com.obvonor.ui.home.profile.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.LayoutNetworkTabBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.repos.NetworkTab
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.home.profile.ComehomerAdapter
import org.koin.android.viewmodel.ext.android.sharedViewModel

class NetworkTabFollowed : ObvonorFragment() {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so sibling fragments read
     * the same followed list.
     */
    private val viewModel by sharedViewModel<NetworkViewModel>()

    /**
     * Set in onCreateView, so any access before that throws.
     */
    private lateinit var binding: LayoutNetworkTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutNetworkTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.comehomersRv.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        // First access builds the lazy adapter, which reads viewModel.user at that moment.
        binding.comehomersRv.adapter = adapter
        configureClicks()
        configureFollowed()
    }

    private fun configureClicks() {
        binding.toMetPeople.setOnClickListener { navigate(HomeNavGraphDirections.toPeopleMetFragment()) }
    }

    private fun configureFollowed() {
        // Each emission replaces the adapter's items, and an empty list switches to the
        // placeholder views.
        viewModel.followed.observe(viewLifecycleOwner, {
            if (it.isEmpty()) {
                binding.apply {
                    showBlock(doodle, label, toMetPeople)
                    hideBlock(comehomersRv)
                }
                binding.label.text = getString(R.string.relationships_window_labels_followed_placeholder)
            } else {
                binding.apply {
                    hideBlock(doodle, label, toMetPeople)
                    showBlock(comehomersRv)
                }
                adapter.setItems(it)

                // Each non-empty emission adds a new listener, so clearing first keeps only one
                // listener paging.
                binding.comehomersRv.clearOnScrollListeners()
                binding.comehomersRv.addOnScrollListener(object : PaginatingScrollListener() {
                    override fun loadMore() {
                        // Removing earlier observers stops older loadMore calls from running
                        // doSuccess again.
                        viewModel.moreFollowed.removeObservers(viewLifecycleOwner)
                        // doSuccess receives the number of rows added: zero marks the last page,
                        // otherwise rows are notified from totalItemCount on. For example, if
                        // totalItemCount is 20 and 10 rows arrive, positions 20 to 29 are
                        // notified.
                        viewModel.moreFollowed.observe(viewLifecycleOwner, ObvonorObserver(
                            doLoading = { setLoading(it) },
                            isLastPage = { isLastPage() },
                            doSuccess = {
                                if (it == 0) setLastPage(true) else adapter.notifyItemRangeInserted(totalItemCount, it)
                            }
                        ))
                    }
                })
            }
        })
    }

    private val adapter by lazy {
        ComehomerAdapter(
            user = viewModel.user,
            listenClick = { navigate(HomeNavGraphDirections.actionGlobalComehomerFragment(it)) }
        ).apply {
            // On success, refreshItem marks the row as followed with its match flag, and a match
            // also opens an info sheet that uses the current user's name.
            setFollow { comehomer ->
                viewModel.followOrganizer(comehomer.id, NetworkTab.followed).observe(
                    viewLifecycleOwner,
                    ObvonorObserver(
                        doSuccess = {
                            refreshItem(comehomer.id, true, it.match)

                            if (it.match) {
                                val title = requireContext().getString(R.string.relationships_panels_another_match_title)
                                val message = requireContext().getString(R.string.relationships_panels_another_match_message, viewModel.user.name)
                                infoBottomSheet(title, message)
                            }
                        }
                    )
                )
            }
            // The unfollow call is wrapped in a lambda that returns Unit, so it can run at once or
            // be passed to the confirmation sheet.
            setUnfollow { comehomer ->
                val closure = {
                    viewModel.unfollowOrganizer(comehomer.id, NetworkTab.followed).observe(
                        viewLifecycleOwner,
                        ObvonorObserver(
                            doSuccess = {
                                removeItem(comehomer.id)
                            }
                        )
                    )
                    Unit
                }

                // Only matched entries ask for confirmation first. Other entries are unfollowed
                // and removed straight away.
                if (comehomer.attributes.match) UnmatchBottomSheet(comehomer, closure).show(requireActivity().supportFragmentManager, "UnmatchBottomSheet")
                else closure()
            }
        }
    }

}
