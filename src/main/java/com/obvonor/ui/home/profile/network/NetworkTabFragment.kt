/*
 * Shows one network list (followed, followers or matches) as a paged RecyclerView. newInstance
 * puts the tab in the fragment arguments. onCreateView reads the tab and builds the adapter, so it
 * must run before onViewCreated, which uses the lateinit tab and adapter. onViewCreated does three
 * things: it collects the paged flow for that tab, reloads the list when the view model publishes
 * a changed comehomer, and switches between the list and an empty placeholder based on the append
 * load state. The view model is taken from the parent fragment, so every tab under one parent
 * shares it, along with its changedComehomer flow.
 */
package com.obvonor.ui.home.profile.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.LayoutNetworkTabBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.repos.NetworkTab
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.koin.android.viewmodel.ext.android.getViewModel

private const val TAG = "NetworkTabFragment"

/**
 * The arguments key for the tab, though the code below writes and reads it as the literal "tab",
 * so the two must stay in step.
 */
private const val KEY_TAB_ARG = "tab"

class NetworkTabFragment : ObvonorFragment() {

    companion object {

        fun newInstance(tab: NetworkTab): NetworkTabFragment {
            val arguments = Bundle()
            // The tab is stored as a Serializable and read back by cast in onCreateView and
            // analyticsScreenClass.
            arguments.putSerializable("tab", tab)
            return NetworkTabFragment().apply { this.arguments = arguments }
        }

    }


    lateinit var binding: LayoutNetworkTabBinding

    override val analyticsScreenClass: String
        get() = super.analyticsScreenClass + "-" + (requireArguments()["tab"] as? NetworkTab)?.label

    /**
     * The lookup is lazy and goes through the parent fragment, so sibling tabs get the same
     * NetworkViewModel; requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<NetworkViewModel>() }

    lateinit var tab: NetworkTab

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutNetworkTabBinding.inflate(inflater, container, false)
        // This is a hard cast, so a missing or wrong "tab" argument throws here.
        tab = requireArguments()["tab"] as NetworkTab

        val tabList = NetworkTab.all
        val user = viewModel.user
        val forFollow: (BaseComehomer) -> Unit = { viewModel.follow(it) }
        val toComehomerDetails: (BaseComehomer) -> Unit = { navigate(HomeNavGraphDirections.toComehomerProfile(it.id)) }
        // Followed and matches lists are the current user's own relations; the followers list
        // passes false.
        val fromCurrentUser = tab == NetworkTab.followed || tab == NetworkTab.matches
        adapter = ComehomerNetworkAdapter(user, forFollow, toComehomerDetails, fromCurrentUser)

        return binding.root
    }

    lateinit var adapter: ComehomerNetworkAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any BaseComehomer put in this back stack entry's saved state under this key is handed to
        // the view model, which republishes it on changedComehomer.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<BaseComehomer>("COMEHOMER_CHANGED_EVENT_KEY")?.observe(viewLifecycleOwner, Observer {
            viewModel.onComehomerUpdate(it)
        })

        // Chooses the paged flow for the tab; for all the result is null, so nothing is collected.
        // collectLatest cancels a pending submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            when (tab) {
                NetworkTab.followed -> viewModel.followedPaged
                NetworkTab.followers -> viewModel.followersPaged
                NetworkTab.matches -> viewModel.matchesPaged
                NetworkTab.all -> null
            }?.collectLatest { data -> adapter.submitData(data) }

        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // changedComehomer replays its latest value, so this runs as soon as collection
            // starts. It first sees the seeded null, which makes the followed and matches tabs
            // refresh, while followers ignores null. Later changes reload followed and matches
            // completely, because a follow can change which items they hold; followers only
            // refreshes the changed item.
            viewModel.changedComehomer.collectLatest { comehomer ->
                when (tab) {
                    NetworkTab.followed -> adapter.refresh()
                    NetworkTab.matches -> adapter.refresh()
                    NetworkTab.followers -> if (comehomer != null) adapter.refreshItem(comehomer)
                    NetworkTab.all -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Reacts only when the append state changes and has finished loading. The placeholder
            // appears only when paging has reached the end with zero items; for example, an empty
            // first page with endOfPaginationReached shows the placeholder, while 3 items keep the
            // list visible.
            adapter.loadStateFlow.distinctUntilChangedBy { it.append }
                    .filter { it.append is LoadState.NotLoading }
                    .map { it.append.endOfPaginationReached }
                    .collectLatest {
                        if (it && adapter.itemCount == 0) {
                            showBlock(binding.emptyContainer.root)
                            hideBlock(binding.comehomersRv)
                        } else {
                            hideBlock(binding.emptyContainer.root)
                            showBlock(binding.comehomersRv)
                        }
                    }
        }

        binding.comehomersRv.layoutManager = LinearLayoutManager(requireContext()).also { it.orientation = RecyclerView.VERTICAL }
        binding.comehomersRv.adapter = adapter

        // The placeholder text is chosen per tab, and NetworkTab.all throws, so this fragment must
        // never be created with that tab.
        binding.emptyContainer.inviteText.setText(
            when (tab) {
                NetworkTab.followed -> R.string.relationships_window_labels_followed_placeholder
                NetworkTab.followers -> R.string.relationships_window_labels_followers_placeholder
                NetworkTab.matches -> R.string.relationships_window_labels_matches_placeholder
                NetworkTab.all -> throw NotImplementedError()
            }
        )
    }

}
