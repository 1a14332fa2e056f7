/*
 * Shows a chat channel read-only inside this screen, with a button to move to a chat with the
 * host. A new ChatChannelFragment is built on every onResume and dropped on onPause, onDestroyView
 * and onDestroy, and currentFragment holds the live child in between.
 */
package com.obvonor.ui.home.home.event.chat.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.databinding.FragmentGuestReadOnlyChatBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.chat.ChatChannelFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.addFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.removeFragment

/**
 * Manages and holds a chat fragment
 */
class ReadOnlyChatFragment: ObvonorFragment(){
    private var _binding: FragmentGuestReadOnlyChatBinding? = null

    private val binding get() = _binding!!

    /**
     * Holds the child added by createFragment; it is null when none is attached, which makes
     * removeFragment do nothing.
     */
    var currentFragment: Fragment? = null

    var listener: ChatWithHostInterface? = null

    /**
     * This value is copied into the child only when the child is built, so a change takes effect
     * at the next onResume.
     */
    var enablePushListener: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGuestReadOnlyChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun createFragment(){
        // Drops any child still recorded before adding a new one, so at most one child is tracked.
        removeFragment()

        currentFragment = ChatChannelFragment().apply {
            // The child reuses this fragment's arguments and hides its own app bar.
            arguments = this@ReadOnlyChatFragment.arguments
            enablePushListener = this@ReadOnlyChatFragment.enablePushListener
            shouldShowAppBar = false
        }
        addFragment(R.id.read_only_container, currentFragment!!)
        // With no listener set, a tap does nothing.
        binding.bottomButton.setOnClickListener {
            listener?.didSelectChatWithHost()
        }
    }

    override fun onResume() {
        super.onResume()
        createFragment()
    }

    override fun onPause() {
        super.onPause()
        removeFragment()
    }

    override fun onDestroyView() {
        removeFragment()
        super.onDestroyView()
    }

    override fun onDestroy() {
        removeFragment()
        _binding = null
        super.onDestroy()
    }

    private fun removeFragment() {
        currentFragment?.let {
            // The one-argument call resolves to the imported helper, not to this method.
            removeFragment(it)
            currentFragment = null
        }
    }
}
