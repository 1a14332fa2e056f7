/*
 * Hosts the host's event chat list and, when the arguments carry a broadcast chat id, a second
 * broadcast channel. Both children are EventChatFragments built in onCreateView from this
 * fragment's arguments, and each is recorded in fragmentList so that removeFragments can detach
 * them on view or fragment destruction.
 */
package com.obvonor.ui.home.home.event.chat.host

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.databinding.FragmentHostMainChatBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.event.EventChatFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.addFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.removeFragment

class EventChatHostMainFragment : ObvonorFragment() {

    private var _binding: FragmentHostMainChatBinding? = null

    private val binding get() = _binding!!

    override val logThisFragmentScreenView: Boolean
        get() = false

    /**
     * Holds every child added by onCreateView; removeFragments passes each entry to the imported
     * removeFragment helper, then empties the list.
     */
    var fragmentList = mutableListOf<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHostMainChatBinding.inflate(inflater, container, false)
        // Clears children left from an earlier view before new ones are added, so the list only
        // holds this view's fragments.
        removeFragments()
        Log.i("arguments", arguments.toString())
        EventChatFragment().apply {
            shouldShowAppBar = false
            this.arguments = this@EventChatHostMainFragment.arguments
            // Only the main chat list sets hideEmpty; the broadcast child does not set it.
            hideEmpty = true
        }.let {
            addFragment(R.id.chatsContainer, it)
            fragmentList.add(it)
        }

        // This is true only for a present, non-empty id. A missing key or null arguments yields
        // null, which is not false, so the broadcast container is hidden.
        if (arguments?.getString("broadcast_chat_id")?.isEmpty() == false) {
            binding.broadcastContainer.visibility = View.VISIBLE
            EventChatFragment().apply {
                shouldShowAppBar = false
                isBroadCastChatChannel = true
                this.arguments = this@EventChatHostMainFragment.arguments
            }.let {
                addFragment(R.id.broadcastContainer, it)
                fragmentList.add(it)
            }
        } else {
            binding.broadcastContainer.visibility = View.GONE
        }

        return binding.root
    }

    private fun removeFragments(){
        fragmentList.forEach { removeFragment(it) }
        fragmentList.clear()
    }

    override fun onDestroyView() {
        removeFragments()
        super.onDestroyView()
    }

    override fun onDestroy() {
        removeFragments()
        _binding = null
        super.onDestroy()
    }

}
