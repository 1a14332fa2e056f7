/*
 * Supplies the two pages of the guest event chat pager: page 0 is a read-only broadcast chat and
 * page 1 the guest's one-to-one chat with the host, both built from ids in args. The read-only
 * page gets originFragment as its listener, and both pages have push listening turned off, whether
 * created here or restored by the child fragment manager.
 */
package com.obvonor.ui.home.home.event.chat.guest

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class GuestChatViewPagerAdapter(
    val originFragment: EventChatGuestMainFragment,
    val args: Bundle
) : FragmentStateAdapter(originFragment) {

    init {
        // Pages the system restores are not made by createFragment, so they get its settings here.
        originFragment.childFragmentManager.fragments.forEach {
            if (it is ReadOnlyChatFragment) { it.listener = originFragment; it.enablePushListener = false }
            if (it is EventOneToOneChatFragment) it.enablePushListener = false
        }
    }

    override fun getItemCount(): Int {
        // Must match the cases in createFragment, which throws for any other position.
        return 2
    }


    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ReadOnlyChatFragment().apply {
                listener = originFragment
                enablePushListener = false
                arguments = bundleOf(
                    "channel_id" to args.getString("broadcast_chat_id")
                )
            }
            1 -> EventOneToOneChatFragment().apply {
                arguments = bundleOf(
                    "event_id" to args.getString("event_id")
                )
                // Set before the fragment is attached, so showChat later copies false into its
                // chat child.
                enablePushListener = false
            }
            else -> throw IllegalStateException("Position out of range")
        }
    }

}
