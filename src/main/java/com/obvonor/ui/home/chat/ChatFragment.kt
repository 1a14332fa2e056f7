/*
 * Shows the user's chat channels by embedding a channel list fragment, and opens a channel screen
 * when one is picked. onViewCreated builds the list with no header and a query limited to joined
 * channels that are neither frozen nor empty. It places the list in the container through the
 * child fragment manager and turns item clicks into navigation with the channel's URL. The search
 * button stores a navigation callback on the view model shared with the activity, then shows a
 * contact-picker bottom sheet.
 */
package com.obvonor.ui.home.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentChatBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.setNavBarVisible
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "ChatFragment"

class ChatFragment : ObvonorFragment() {

    private lateinit var binding: FragmentChatBinding
    /**
     * Scoped to the hosting activity, so other screens resolving the same view model see the
     * navigateToChannel value set here.
     */
    internal val viewModel : ChatViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavBarVisible(true)
        binding.apply {
            val fragment = ChannelListFragment.Builder()
                .setUseHeader(false)
                .setItemClickListener(object : OnItemClickListener<GroupChannel> {
                    override fun onItemClick(view: View?, position: Int, channel: GroupChannel?) {
                        // Called when item is clicked
                        navigate(
                            ChatFragmentDirections.chatToChatChannelFragment(
                                channel!!.url
                            )
                        )
                    }
                })
                .setGroupChannelListQuery(GroupChannel.createMyGroupChannelListQuery().apply {
                    isIncludeFrozen = false
                    isIncludeEmpty = false
                    memberStateFilter = GroupChannelListQuery.MemberStateFilter.JOINED
                })
                .setItemLongClickListener(object : OnItemLongClickListener<GroupChannel>{
                    override fun onItemLongClick(view: View?, position: Int, channel: GroupChannel?) {

                    }

                })
                .build()
            // replace swaps out any fragment already in the container, so recreating the view does
            // not stack a second list.
            childFragmentManager.beginTransaction()
                .replace(sbFragmentContainer.id, fragment)
                .commit()


            search.setOnClickListener {
                // The callback captures this fragment and navigates to the channel whose URL it
                // receives.
                viewModel.navigateToChannel = {
                    navigate(ChatFragmentDirections.chatToChatChannelFragment(it))
                }
                ChatSelectContactBottomSheet().show(requireActivity().supportFragmentManager, "ChatSelectContactBottomSheet")
            }
        }
    }

}
