/*
 * Hosts the organized-events screen: a toolbar whose back button pops the navigation stack, and a
 * pager with two tabs, scheduled and ended. The pager's adapter creates the tab fragments, and
 * TabLayoutMediator labels each tab through getTitle, so both must use the same positions.
 */
package com.obvonor.ui.home.profile.events_organized

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.R
import com.obvonor.databinding.EventsOrganizedFragmentBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.setNavBarVisible
import com.google.android.material.tabs.TabLayoutMediator

class EventsOrganizedFragment : ObvonorFragment(){

    private lateinit var binding: EventsOrganizedFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EventsOrganizedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavBarVisible(false)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        // Passing this fragment makes the pages its child fragments, tied to its lifecycle.
        binding.pager.adapter = EventsOrganizedViewPagerAdapter(this)
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getTitle(position)
        }.attach()
    }

    /**
     * Position 0 is scheduled and 1 is ended, matching createFragment; any other position throws.
     */
    private fun getTitle(position: Int) =
        when(position){
            0 -> getString(R.string.organized_events_window_labels_scheduled)
            1 -> getString(R.string.organized_events_window_labels_ended)
            else -> throw IllegalStateException("Position out of range")
        }
    private class EventsOrganizedViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment){

        /**
         * Fixed at two pages; raising it requires new branches in both createFragment and
         * getTitle, or they throw.
         */
        override fun getItemCount(): Int =2

        override fun createFragment(position: Int): Fragment =
            when(position) {
                0-> ScheduledFragment()
                1 -> EndedFragment()
                else -> throw IllegalStateException("Position out of range")
            }

    }

}
