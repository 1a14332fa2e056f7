/*
 * Shows a paged list of an event's followers, with the loading, empty and list views switched by
 * the adapter's load state. The view model is built with the event id from the navigation
 * arguments, and its paged followers flow feeds the adapter. Tapping a row either asks the view
 * model for a chat or opens a profile. When the view model emits on onChatReady, the fragment
 * navigates to that chat channel.
 */
package com.obvonor.ui.home.home.event.event_followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentEventFollowersBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.home.HomeActivity
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EventFollowersFragment : ObvonorFragment() {
    private lateinit var binding: FragmentEventFollowersBinding
    private val args: EventFollowersFragmentArgs by navArgs()

    val viewModel: EventFollowersViewModel by viewModel { parametersOf(args.eventId) }

    /**
     * Built lazily on first use, so the navigation args are read only after the fragment has its
     * arguments. The first callback requests a chat and the second opens a profile.
     */
    private val adapter: EventFollowersAdapter by lazy {
        EventFollowersAdapter(args.canChat,
            { viewModel.requestChat(it) },
            { navigate(HomeNavGraphDirections.toComehomerProfile(it)) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so isLoading and the listeners below must not run before this
        // assignment.
        binding = FragmentEventFollowersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)

        // Only the refresh state is checked, so append loading and append errors leave these views
        // unchanged.
        collectWhenStarted(adapter.loadStateFlow) { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    binding.followersList.visibility = View.GONE
                    binding.baseLoading.visibility = View.VISIBLE
                    binding.emptyView.root.visibility = View.GONE
                }
                is LoadState.NotLoading -> {
                    // With NotLoading and itemCount 0, the list is hidden and the empty view is
                    // shown; with 3 items it is the reverse.
                    binding.followersList.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                    binding.baseLoading.visibility = View.GONE
                    binding.emptyView.root.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                is LoadState.Error -> {
                    // An error hides all three views.
                    binding.followersList.visibility = View.GONE
                    binding.baseLoading.visibility = View.GONE
                    binding.emptyView.root.visibility = View.GONE
                }
            }
        }

        collectWhenStarted(viewModel.followersPaged) {
            adapter.submitData(it)
        }
        collectWhenStarted(viewModel.onChatReady) {
            navigate(HomeNavGraphDirections.toChatChannelFragment(it))
        }

        // The shared empty layout is adapted here by hiding its call-to-action button and setting
        // a followers-specific label.
        binding.emptyView.ctaButton.visibility = View.GONE
        binding.emptyView.inviteText.text = getString(R.string.event_followers_window_empty_label)

        binding.followersList.addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.margin_small)))
        binding.followersList.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.followersList.adapter = adapter
    }

    /**
     * This toggles chatLoading rather than baseLoading, so it shows chat-related progress
     * separately from list loading.
     */
    override val isLoading: (Boolean) -> Unit = { visible: Boolean ->
        binding.chatLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
