/*
 * Builds a two-page pager of the guest's event chats when the view is inflated. It passes this
 * fragment's own arguments, the broadcast chat url and the event id set by newInstance, straight
 * to the pager adapter. Tab 0 is labelled as the broadcast, and any other tab as the host chat. A
 * page can switch the pager to the host chat through ChatWithHostInterface.
 */
package com.obvonor.ui.home.home.event.chat.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.obvonor.R
import com.obvonor.databinding.FragmentGuestMainChatBinding
import com.obvonor.ui.ObvonorFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The guest's side of an event's chats: the event's broadcast channel, read only, and the one-to-one
 * chat with the host, one page each.
 */
class EventChatGuestMainFragment : ObvonorFragment(), ChatWithHostInterface {

    override val logThisFragmentScreenView: Boolean = false

    private var _binding: FragmentGuestMainChatBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuestMainChatBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was created without arguments, as happens when
        // newInstance is bypassed.
        binding.pager.adapter = GuestChatViewPagerAdapter(this, requireArguments())
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(if (position == 0) R.string.event_chat_broadcast_title else R.string.event_chat_tab_host)
        }.attach()
        return binding.root
    }

    override fun didSelectChatWithHost() {
        // Page 1 is the host chat tab labelled in onCreateView.
        binding.pager.currentItem = PAGE_HOST
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val PAGE_HOST = 1

        fun newInstance(broadcastChatUrl: String, eventId: String) = EventChatGuestMainFragment().apply {
            // This whole bundle is handed to GuestChatViewPagerAdapter in onCreateView.
            arguments = bundleOf(
                "broadcast_chat_id" to broadcastChatUrl,
                "event_id" to eventId,
            )
        }
    }
}
