/*
 * Hosts the event chat screen. It inflates a layout with a toolbar, a loading view, a search
 * button and a container, then fills the container with either a host or a guest chat child
 * fragment. The view model is keyed by the event_id argument and drives the screen through
 * LiveData. Each isHostChat value removes the tracked child first, then adds the matching one
 * built from mainChatUrl and eventId. currentFragment is the one handle shared by the layout
 * methods and the teardown callbacks, so only one child is tracked at a time.
 */
package com.obvonor.ui.home.home.event.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.databinding.FragmentChatMainBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.home.event.chat.guest.EventChatGuestMainFragment
import com.obvonor.ui.home.home.event.chat.host.EventChatHostMainFragment
import com.obvonor.ui.home.home.event.chat.host.search.EventChatSelectContactBottomSheet
import com.obvonor.ui.home.menu.host.crew.chat.details.addFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.removeFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EventChatMainFragment: ObvonorFragment() {

    override val logThisFragmentScreenView = false

    private var _binding: FragmentChatMainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding: FragmentChatMainBinding get() = _binding!!

    /**
     * The last child added to R.id.container. removeFragment() sets it back to null, so a second
     * removal does nothing.
     */
    var currentFragment: Fragment? = null

    /**
     * Created lazily on first access. requireArguments() throws if the fragment has no arguments,
     * and a missing event_id passes null as the parameter.
     */
    private val viewModel: EventChatMainViewModel by viewModel {
        parametersOf(requireArguments().getString("event_id"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatMainBinding.inflate(inflater, container, false)

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loading.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Every emission swaps the child, so a repeated true still removes the host fragment and
        // adds a fresh one.
        viewModel.isHostChat.observe(viewLifecycleOwner) {
            if(it) layoutHost(viewModel.mainChatUrl)
            else layoutGuest(viewModel.mainChatUrl)
        }

        binding.toolbar.setNavigationOnClickListener { popBackStack() }


        binding.search.setOnClickListener {
            val d = EventChatSelectContactBottomSheet()
            d.arguments = bundleOf("event_id" to viewModel.eventId)
            d.show(childFragmentManager, "EventChatSelectContactBottomSheet")
        }


        return binding.root
    }

    private fun layoutGuest(broadCastUrl: String) {
        removeFragment()

        // Guests get no contact search, so the button is hidden; layoutHost makes it visible
        // again.
        binding.search.visibility = View.GONE


        val f = EventChatGuestMainFragment.newInstance(broadCastUrl, viewModel.eventId)
        currentFragment = f
        addFragment(R.id.container, f)
    }

    private fun layoutHost(broadCastUrl: String) {
        removeFragment()


        binding.search.visibility = View.VISIBLE



        val f = EventChatHostMainFragment()
        currentFragment = f
        // The guest fragment is built through newInstance, but the host fragment gets its chat URL
        // through its arguments under the key broadcast_chat_id.
        f.arguments = bundleOf(
            "broadcast_chat_id" to broadCastUrl,
            "event_id" to viewModel.eventId,
        )
        addFragment(R.id.container, f)
    }


    override fun onDestroyView() {
        // The child is removed while the view holding R.id.container still exists; _binding is
        // cleared after super so the binding getter no longer reaches a stale view.
        removeFragment()
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        removeFragment()
        _binding = null
        super.onDestroy()
    }

    private fun removeFragment() {
        currentFragment?.let {
            // Resolves to the imported removeFragment(Fragment) overload, not to this method.
            removeFragment(it)
            currentFragment = null

        }
    }
}
