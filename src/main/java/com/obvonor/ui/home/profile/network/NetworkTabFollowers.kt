/*
 * Shows the followers tab of the network screen as a vertical list, backed by a view model shared
 * at activity scope. Each emission of the followers list switches the view: an empty list shows a
 * placeholder that links to people met, while a non-empty list goes to the adapter and gets a
 * fresh paginating scroll listener. Follow and unfollow taps call the view model and, on success,
 * refresh only the affected row. A follow that produces a match also opens an info sheet.
 */
package com.obvonor.ui.home.profile.network

import android.os.Bundle
import android.util.Log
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

private const val TAG = "NetworkTabFollowers"

class NetworkTabFollowers : ObvonorFragment() {

    private lateinit var binding: LayoutNetworkTabBinding
    private val viewModel: NetworkViewModel by sharedViewModel()

    /**
     * Lazy, so the adapter is first built when onViewCreated attaches it; its callbacks observe
     * with viewLifecycleOwner only when tapped.
     */
    private val adapter by lazy {
        ComehomerAdapter(viewModel.user) {
            navigate(HomeNavGraphDirections.actionGlobalComehomerFragment(it))
        }.apply {
            setFollow {
                // The response's match flag goes to refreshItem along with the new follow state,
                // so the row can show both.
                viewModel.followOrganizer(it.id, NetworkTab.followers)
                    .observe(viewLifecycleOwner, ObvonorObserver(onSuccess = { response ->
                        refreshItem(it.id, true, response.match)
                        if (response.match) {
                            infoBottomSheet(
                                getString(R.string.relationships_panels_another_match_title),
                                getString(
                                    R.string.relationships_panels_another_match_message,
                                    viewModel.user.name
                                )
                            )
                        }
                    }))
            }
            setUnfollow {
                // Wrapped in a lambda so the same unfollow can run at once or later from the
                // unmatch sheet's confirmation.
                val unfollowFun: () -> Unit = {
                    viewModel.unfollowOrganizer(it.id, NetworkTab.followers)
                        .observe(viewLifecycleOwner, ObvonorObserver(onSuccess = { response ->
                            refreshItem(it.id, false, response.match)
                        }))
                }
                // A match is only undone after confirmation in the bottom sheet
                if (it.attributes.match) UnmatchBottomSheet(it, unfollowFun).show(
                    requireActivity().supportFragmentManager,
                    "UnmatchBottomSheet"
                ) else unfollowFun()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LayoutNetworkTabBinding.inflate(inflater, container, false)
        .apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.comehomersRv.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The explicit label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@NetworkTabFollowers.adapter
        }
        binding.toMetPeople.setOnClickListener { navigate(HomeNavGraphDirections.toPeopleMetFragment()) }

        viewModel.followers.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                showBlock(binding.doodle, binding.label, binding.toMetPeople)
                hideBlock(binding.comehomersRv)
                binding.label.text =
                    getString(R.string.relationships_window_labels_followers_placeholder)
            } else {
                hideBlock(binding.doodle, binding.label, binding.toMetPeople)
                showBlock(binding.comehomersRv)
                adapter.setItems(it)
                // The observer runs on every emission, so without clearing, listeners would pile
                // up and each scroll would trigger loadMore several times.
                binding.comehomersRv.clearOnScrollListeners()
                binding.comehomersRv.addOnScrollListener(object : PaginatingScrollListener() {
                    override fun loadMore() {
                        Log.d(TAG, "Load more followers")
                        // Dropping earlier observers leaves exactly one observer on moreFollowers
                        // per loadMore call.
                        viewModel.moreFollowers.removeObservers(viewLifecycleOwner)
                        // Size is the count of newly appended items, and zero ends paging. For
                        // example, with 20 rows shown and size 10, positions 20 to 29 are
                        // inserted. An error also marks the last page, which stops further loads.
                        viewModel.moreFollowers.observe(
                            viewLifecycleOwner,
                            ObvonorObserver(onLoading = { loading -> isLoading = loading },
                                onError = { isLastPage = true },
                                onSuccess = { size ->
                                    if (size == 0) isLastPage = true else adapter.notifyItemRangeInserted(
                                        totalItemCount, size
                                    )
                                })
                        )
                    }
                })
            }
        }
    }
}
