/*
 * Shows the chat tab only after the chat service connection succeeds. While connecting, a loading
 * indicator is visible; on success the pager gets one page per entry of pages, with tab labels
 * from the same list. A failed connection hides the indicator and shows a generic error instead of
 * the pages. The new-message button opens a contact picker on the child fragment manager, and the
 * picked contact comes back as a fragment result that opens the chat channel with that contact.
 */
package com.obvonor.ui.home.chat.chat_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.R
import com.obvonor.databinding.FragmentChatBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.chat.CHAT_TYPE_CREW
import com.obvonor.ui.home.chat.CHAT_TYPE_EVENTS_FILTER
import com.obvonor.ui.home.chat.CHAT_TYPE_USER
import com.obvonor.ui.home.chat.contacts_list.ChatSelectContactBottomSheet
import com.obvonor.ui.home.chat.contacts_list.KEY_CHAT_CONTACT_SELECTED_DATA_KEY
import com.obvonor.ui.home.chat.contacts_list.KEY_CHAT_CONTACT_SELECTED_REQUEST_KEY
import com.obvonor.ui.home.chat.sendbirdConnect
import com.obvonor.ui.home.setNavBarVisible
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The chat tab: one page of channels per chat type (people, events, crews), each a
 * [ChatListFragment] (they share one [ChatListViewModel] kept in this fragment), and the new-message button that
 * picks a contact and opens the chat with them.
 */
class ChatFragment : ObvonorFragment() {

    private lateinit var binding: FragmentChatBinding

    /**
     * The list order is the page order: position 0 is people, 1 events and 2 crews. The first item
     * of each pair goes to ChatListFragment, and the second is the tab label.
     */
    private val pages = listOf(
        CHAT_TYPE_USER to R.string.chat_tab_people,
        CHAT_TYPE_EVENTS_FILTER to R.string.chat_tab_events,
        CHAT_TYPE_CREW to R.string.chat_tab_crews,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavBarVisible(true)
        binding.backButton.setOnClickListener { popBackStack() }

        // Registered on childFragmentManager because the picker sheet is shown there, and tied to
        // viewLifecycleOwner so it is removed with the view. A result bundle without the data key
        // is ignored.
        childFragmentManager.setFragmentResultListener(
            KEY_CHAT_CONTACT_SELECTED_REQUEST_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getString(KEY_CHAT_CONTACT_SELECTED_DATA_KEY)?.let {
                navigate(ChatFragmentDirections.chatToChatChannelFragment(it))
            }
        }
        binding.newMessage.setOnClickListener {
            ChatSelectContactBottomSheet().show(childFragmentManager, "ChatSelectContactBottomSheet")
        }

        binding.loading.visibility = View.VISIBLE
        // Both callbacks check isAdded because the connection can finish after the fragment has
        // left its activity, when getString and the view would no longer be usable.
        sendbirdConnect({
            if (isAdded) showPages()
        }, {
            if (isAdded) {
                binding.loading.visibility = View.GONE
                errorSnakebar(getString(R.string.generic_error_message))
            }
        })
    }

    private fun showPages() {
        binding.loading.visibility = View.GONE
        // The adapter is built only here, after connecting, so no list page is created before the
        // chat connection exists. Passing this makes the pages child fragments of this fragment.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment =
                ChatListFragment.newInstance(pages[position].first)
        }
        // attach must follow setting the adapter, because the mediator reads the page count from
        // it to create one tab per page.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(pages[position].second)
        }.attach()
    }
}
