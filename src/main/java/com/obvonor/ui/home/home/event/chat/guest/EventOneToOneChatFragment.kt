/*
 * Hosts a guest's one-to-one chat for an event: the view model, built from the event_id argument,
 * publishes a channel url, and each url swaps a new ChatChannelFragment into R.id.container. Until
 * a url arrives, an empty view offers a button that asks the view model to request a chat.
 * currentFragment tracks the one child so it can be removed when the url changes or the fragment
 * is torn down.
 */
package com.obvonor.ui.home.home.event.chat.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.obvonor.R
import com.obvonor.databinding.FragmentGuestOneToOneChatBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.chat.ChatChannelFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.addFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.removeFragment

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EventOneToOneChatFragment : ObvonorFragment() {

    /**
     * requireArguments throws if no bundle was set, so creators must supply event_id before
     * onCreateView first reads the view model.
     */
    private val viewModel: EventOneToOneChatViewModel by viewModel {
        parametersOf(requireArguments().getString("event_id"))
    }

    private var _binding: FragmentGuestOneToOneChatBinding? = null
    private val binding get() = _binding!!
    var currentFragment: Fragment? = null
    /**
     * Copied into each child when showChat builds it, so a later change only affects the next chat
     * shown; the pager adapter sets it to false before the view exists.
     */
    var enablePushListener = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuestOneToOneChatBinding.inflate(inflater, container, false)

        // LiveData redelivers the latest url when the view is recreated, so the child chat is
        // rebuilt with it.
        viewModel.oneToOneChannelUrl.observe(viewLifecycleOwner) {
            showChat(it)
        }

        viewModel.isEmtpy.observe(viewLifecycleOwner) {
            binding.emptyContainer.root.isVisible = it
        }

        binding.emptyContainer.ctaButton.isVisible = true
        binding.emptyContainer.inviteText.text = getString(R.string.event_chat_one_to_one_title)
        binding.emptyContainer.ctaButton.setOnClickListener {
            viewModel.requestChat()
        }

        return binding.root
    }

    fun showChat(channelUrl: String) {
        // Removing first keeps at most one tracked child: for urls A then B, A's fragment goes
        // before B's is added.
        removeFragment()
        val fragment = ChatChannelFragment()
        fragment.arguments = bundleOf("channel_id" to channelUrl)
        fragment.shouldShowAppBar = false
        fragment.enablePushListener = enablePushListener
        currentFragment = fragment
        addFragment(R.id.container, fragment)
    }

    override fun onDestroyView() {
        removeFragment()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Usually a no-op here, since onDestroyView already cleared currentFragment.
        removeFragment()
        // Cleared only here, so between onDestroyView and onDestroy binding still refers to the
        // old view.
        _binding = null
        super.onDestroy()
    }

    private fun removeFragment() {
        currentFragment?.let {
            // Calls the imported one-argument removeFragment, not this method.
            removeFragment(it)
            currentFragment = null
        }
    }

}
