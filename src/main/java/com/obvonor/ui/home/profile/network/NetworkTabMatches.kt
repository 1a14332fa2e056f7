/*
 * Shows a tab listing matched people from a view model shared with other fragments, or a
 * placeholder with a link to people met when that list is empty. onViewCreated sets up the
 * recycler and observes the view model's matches. Each emission goes through populate, which swaps
 * the placeholder and the list, hands the items to the adapter and installs a paging listener.
 * Follow and unfollow actions from adapter rows call the view model, then update or remove that
 * row when the call succeeds.
 */
package com.obvonor.ui.home.profile.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.LayoutNetworkTabBinding
import com.obvonor.model.Comehomer
import com.obvonor.network.ObvonorObserver
import com.obvonor.repos.NetworkTab
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PaginatingScrollListener
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.home.profile.ComehomerAdapter
import org.koin.android.viewmodel.ext.android.sharedViewModel

class NetworkTabMatches : ObvonorFragment() {
    /**
     * Koin's sharedViewModel returns the instance scoped to the host activity, so sibling
     * fragments read and change the same matches state.
     */
    private val viewModel: NetworkViewModel by sharedViewModel()
    private lateinit var binding: LayoutNetworkTabBinding
    /**
     * Built lazily on first access, so viewModel.user is read then and not at construction. The
     * adapter outlives view recreation because it belongs to the fragment.
     */
    private val adapter: ComehomerAdapter by lazy {
        ComehomerAdapter(viewModel.user, singleOnClick = {
            navigate(HomeNavGraphDirections.actionGlobalComehomerFragment(it))
        }).apply {
            setFollow {
                // The result is observed with the view's lifecycle owner. On success the row is
                // refreshed as followed, with the match flag from the response.
                viewModel.followOrganizer(it.id, NetworkTab.matches).observe(viewLifecycleOwner, ObvonorObserver(
                    onSuccess = { follow ->
                        refreshItem(it.id, true, follow.match)
                        when (follow.match) {
                            // Only a true match shows the sheet. A false match leaves just the
                            // refreshed row.
                            true -> infoBottomSheet(requireContext().getString(R.string.relationships_panels_another_match_title), requireContext().getString(R.string.relationships_panels_another_match_message, viewModel.user.name))
                        }
                    }
                ))
            }
            setUnfollow {
                // Wrapped in a lambda so the same call can run at once or later from the
                // confirmation sheet. A successful unfollow removes the row by id.
                val unfollow = {
                    viewModel.unfollowOrganizer(it.id, NetworkTab.matches).observe(
                        viewLifecycleOwner,
                        ObvonorObserver(
                            onSuccess = { _ -> removeItem(it.id) }
                        )
                    )
                }

                // Unfollowing someone already matched first needs confirmation, and the sheet is
                // given the unfollow action to run.
                if (it.attributes.match) {
                    UnmatchBottomSheet(it, unfollow).show(requireActivity().supportFragmentManager, "UnmatchBottomSheet")
                } else {
                    unfollow()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutNetworkTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.comehomersRv.layoutManager = LinearLayoutManager(requireContext()).also {
            it.orientation = RecyclerView.VERTICAL
        }
        binding.comehomersRv.adapter =
            adapter

        binding.toMetPeople.setOnClickListener {
            navigate(HomeNavGraphDirections.toPeopleMetFragment())
        }

        // Every emission repopulates the list, including later updates after paging or row
        // changes.
        viewModel.matches.observe(viewLifecycleOwner, Observer { this@NetworkTabMatches.populate(it) })
    }

    private fun populate(matches: MutableList<Comehomer>) {
        when {
            matches.isEmpty() -> {
                // An empty list shows the doodle, label and people-met button and hides the
                // recycler.
                showBlock(binding.doodle, binding.label, binding.toMetPeople)
                hideBlock(binding.comehomersRv)
                binding.label.text = getString(R.string.relationships_window_labels_matches_placeholder)
            }
            else -> {
                hideBlock(binding.doodle, binding.label, binding.toMetPeople)
                showBlock(binding.comehomersRv)

                adapter.setItems(matches)

                // populate runs on each emission, so old listeners are cleared first to keep a
                // single paging listener instead of stacking them.
                binding.comehomersRv.clearOnScrollListeners()
                binding.comehomersRv.addOnScrollListener(object : PaginatingScrollListener() {
                    override fun loadMore() {
                        // Drops observers left by an earlier loadMore so that one emission does
                        // not trigger several inserts.
                        viewModel.moreMatches.removeObservers(viewLifecycleOwner)
                        viewModel.moreMatches.observe(viewLifecycleOwner, ObvonorObserver(
                            onLoading = {
                                isLoading = it
                            },
                            onError = {
                                isLastPage
                            },
                            onSuccess = { loadedCount ->
                                if (loadedCount == 0) {
                                    isLastPage = true
                                } else {
                                    // Notifies loadedCount new rows from totalItemCount onward.
                                    // For example, 20 and 10 announce positions 20 through 29.
                                    adapter.notifyItemRangeInserted(
                                        totalItemCount,
                                        loadedCount
                                    )
                                }
                            }
                        ))
                    }
                })
            }
        }
    }
}
