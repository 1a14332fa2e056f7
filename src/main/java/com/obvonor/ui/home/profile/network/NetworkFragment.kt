/*
 * Shows the user's network as a three-tab pager of NetworkTabFragment lists for followers,
 * followed and matches. The open tab is kept as a string in viewModel.destination, and it starts
 * from the navigation argument destTab only when nothing is stored. Every tab selection writes its
 * string back. Pressing back in the toolbar clears the stored value before leaving.
 */
package com.obvonor.ui.home.profile.network

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.R
import com.obvonor.databinding.FragmentNetworkBinding
import com.obvonor.repos.NetworkTab
import com.obvonor.ui.home.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

class NetworkFragment : Fragment() {
    private val args: NetworkFragmentArgs by navArgs()

    private val viewModel: NetworkViewModel by viewModel()

    private lateinit var binding: FragmentNetworkBinding

    private val navController: NavController by lazy {
        findNavController()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNetworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("NetworkFragment", "OnViewCreated")

        // Casts the host to HomeActivity so the toolbar can become its support action bar, so any
        // other host activity throws ClassCastException here.
        with(requireActivity() as HomeActivity) {
            this.setSupportActionBar(binding.toolbar)
        }

        binding.toolbar.setNavigationOnClickListener {
            // Clearing destination means the next visit starts from args.destTab again.
            viewModel.destination = null
            navController.popBackStack()
        }

        binding.pager.adapter = NetworkViewPagerAdapter(this)

        // The mediator names each tab and selects the one whose position equals getIndex() when
        // the tab is created.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(getTitle(position))
            if (position == getIndex())
                tab.select()
        }.attach()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The view model keeps the chosen tab as its string, so a rebuilt view reopens on
                // that tab.
                viewModel.destination = getDest(tab.position)
            }
        })

        // The argument fills in only when no tab has been stored yet.
        if (viewModel.destination == null)
            viewModel.destination = args.destTab

        // Select each tab up to the destination one after a short delay
        for (i in 0..getIndex()) {
            val delayTime = 5L
            this.lifecycleScope.launch(Dispatchers.Main) {
                delay(delayTime)
                binding.tabs.getTabAt(i)?.select()
            }
        }
    }

    /**
     * Positions 0 to 2 match getItemCount(), and any other position throws.
     */
    private fun getTitle(position: Int) = when (position) {
        0 -> R.string.relationships_window_buttons_followers
        1 -> R.string.relationships_window_buttons_followed
        2 -> R.string.relationships_window_buttons_matches
        else -> throw IllegalStateException("Position out of range")
    }

    /**
     * Maps a destination string to a tab index, and null or unknown strings map to 0. For example,
     * "following" gives 1 and "abc" gives 0.
     */
    private fun getIndex(dest: String = viewModel.destination ?: "followers") = when (dest) {
        "followers" -> 0
        "following" -> 1
        "matches" -> 2
        else -> 0
    }

    /**
     * The inverse of getIndex, where any index outside 0 to 2 maps to "followers".
     */
    private fun getDest(index: Int) = when (index) {
        0 -> "followers"
        1 -> "following"
        2 -> "matches"
        else -> "followers"
    }

    /**
     * The position order here must agree with getTitle and getDest, or tab titles and stored
     * destinations would point at the wrong list.
     */
    private inner class NetworkViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> NetworkTabFragment.newInstance(NetworkTab.followers)
            1 -> NetworkTabFragment.newInstance(NetworkTab.followed)
            2 -> NetworkTabFragment.newInstance(NetworkTab.matches)
            else -> throw IllegalStateException("Position Out Of Range")
        }

        override fun getItemCount() = 3
    }
}

private const val TAG = "NetworkFragment"

/**
 * These hold the same strings that getIndex and getDest compare against.
 */
const val MATCHES = "matches"
const val FOLLOWERS = "followers"
const val FOLLOWING = "following"
