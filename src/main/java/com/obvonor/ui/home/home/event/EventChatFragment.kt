/*
 * Shows a chat channel list for one event on this screen. It lists either every group channel
 * whose custom type starts with the event's prefix or, in broadcast mode, only the channel named
 * by the broadcast_chat_id argument. onViewCreated resolves the event id and the toolbar, then
 * gets the user's chat id: from the shared view model after a Sendbird connect, or, when that id
 * is null, by waiting on the view model's chat-id LiveData. Either path ends in setupChat, which
 * builds a Sendbird UIKit ChannelListFragment, puts it into the container and hides the empty
 * layout; onDestroy takes it down again.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.obvonor.databinding.FragmentChatEventBinding
import com.obvonor.model.User
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.chat.GroupChannelDataJsonAdapter
import com.obvonor.ui.home.chat.chat_list.CHChannelListAdapter
import com.obvonor.ui.home.chat.sendbirdConnect
import com.obvonor.ui.home.menu.host.crew.chat.details.addFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.removeFragment
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.uikit.fragments.ChannelListFragment
import com.squareup.moshi.Moshi
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.inject

private const val TAG = "EventChatFragment"

class EventChatFragment : ObvonorFragment() {
    private lateinit var binding: FragmentChatEventBinding

    private val moshi by inject<Moshi>()
    /**
     * Built on first use in setupChat from the injected Moshi and passed to each channel list
     * adapter made there.
     */
    private val channelDataAdapter: GroupChannelDataJsonAdapter by lazy {
        GroupChannelDataJsonAdapter(moshi)
    }
    private val viewModel by sharedViewModel<EventChatViewModel>()
    private val navArgs by navArgs<EventChatFragmentArgs>()
    lateinit var eventId: String
    /**
     * Read in onViewCreated, so it must be set before the view is created; false hides the app bar
     * and skips reading the title from the nav args.
     */
    var shouldShowAppBar = true
    /**
     * Read by setupChat: true narrows the list to the single channel whose URL is in the
     * broadcast_chat_id argument, and it is also passed to the adapter.
     */
    var isBroadCastChatChannel = false
    /**
     * When true, setupChat sets the empty-view icon and text on the list it builds.
     */
    var hideEmpty = false
    /**
     * Set by setupChat and cleared in onDestroy; it stays null until a chat id is known.
     */
    private var channelFragment: ChannelListFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An event_id argument takes priority over the nav args, but the nav args are still read
        // for the title whenever the app bar is shown.
        eventId = arguments?.getString("event_id") ?: navArgs.eventId
        // BroadcastMsgBottomSheet loads the event's chats by the shared view model's event id.
        viewModel.eventId = eventId
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        binding.appBar.isVisible = shouldShowAppBar
        if (shouldShowAppBar)
            binding.title.setText(navArgs.eventTitle)
        // A null chat id means the list waits on the LiveData, and setupChat runs only for an
        // emitted user whose chat_id is not null.
        val chatId = viewModel.getUser().chat_id
        if (chatId != null) {
            sendbirdConnect({
                setupChat(chatId)
            })
        } else {
            Log.d("EventChatFragment", "Chat id is null")
            viewModel.getChatId().observe(
                viewLifecycleOwner,
                getObserver<User> {
                    it.chat_id?.let { setupChat(it) }
                })
        }

        binding.search.setOnClickListener {
            BroadcastMsgBottomSheet().show(
                requireActivity().supportFragmentManager,
                "BroadcastMsgBottomSheet"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs when the fragment itself is destroyed, not only its view; the list is removed,
        // its onDestroy is called, and the reference is dropped.
        if (channelFragment != null) {
            removeFragment(channelFragment!!)
            channelFragment?.onDestroy()
            channelFragment = null
        }
    }

    private fun setupChat(userChatId: String) {
        // setupChat can run from an async callback, so it stops if the fragment is no longer
        // attached to an activity.
        if (activity == null) return
        // requireArguments throws when there is no argument bundle; the broadcast id may be null
        // outside broadcast mode.
        val broadCastChatId = requireArguments().getString("broadcast_chat_id")
        // Only the broadcast list needs its channel's url; the event's chat list (opened on its own
        // from the event, without that url) is found by the event id.
        if (isBroadCastChatChannel && broadCastChatId == null) return
        channelFragment = ChannelListFragment.Builder()
            .setUseHeader(false)
            .setChannelListAdapter(
                CHChannelListAdapter(
                    null,
                    channelDataAdapter,
                    userChatId,
                    isBroadCastChatChannel
                )
            )
            .setOnItemClickListener { _, _, groupChannel ->
                navigate(EventChatFragmentDirections.toChatChannelFragment(groupChannel.url))
            }
            .setGroupChannelListQuery(
                GroupChannel.createMyGroupChannelListQuery(
                    GroupChannelListQueryParams().apply {
                        // Channels with no messages are kept. Otherwise the query matches custom
                        // types by prefix; for example, eventId 42 gives the prefix event_42.
                        includeEmpty = true
                        if (isBroadCastChatChannel) {
                            channelUrlsFilter = listOfNotNull(broadCastChatId)
                        } else {
                            customTypeStartsWithFilter = "event_$eventId"
                        }
                    }
                )
            )
            .setOnItemLongClickListener { _, _, _ ->

            }
            .apply {
                if (hideEmpty) {
                    setEmptyIcon(com.obvonor.R.drawable.empty_view)
                        .setEmptyText(com.obvonor.R.string.empty_string)
                }
            }
            .build()
        // The list is added to sb_fragment_container, which is then shown in place of the empty
        // layout.
        addFragment(com.obvonor.R.id.sb_fragment_container, channelFragment!!)
        showBlock(binding.sbFragmentContainer)
        hideBlock(binding.emptyLayout)
    }
}
