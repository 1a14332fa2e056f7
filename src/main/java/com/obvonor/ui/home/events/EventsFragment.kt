package com.obvonor.ui.home.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.R
import com.obvonor.databinding.EventsFragmentBinding
import com.obvonor.ui.CounterHolder
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

class EventsFragment: Fragment() {
    private lateinit var binding: EventsFragmentBinding

    /**
     * Supplies the unread counts shown as badges on the first two tabs.
     */
    private val counterHolder: CounterHolder by inject()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = EventsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.run {
            // Collection suspends while the fragment is below STARTED, so badges only change while
            // it is visible.
            lifecycleScope.launchWhenStarted {
                counterHolder.unreadGuestFuture.collect { count ->
                    tabs.getTabAt(0)
                        ?.getOrCreateBadge()
                        ?.apply {
                            // A zero or negative count hides the badge instead of showing a
                            // number.
                            if (count > 0) {
                                setNumber(count)
                                isVisible = true
                            } else {
                                isVisible = false
                            }
                        }
                }
            }
            lifecycleScope.launchWhenStarted {
                // Tab 1 takes the past-event count, matching ExperiencesFragment at that position.
                counterHolder.unreadGuestPast.collect { count ->
                    tabs.getTabAt(1)
                        ?.getOrCreateBadge()
                        ?.apply {
                            if (count > 0) {
                                setNumber(count)
                                isVisible = true
                            } else {
                                isVisible = false
                            }
                        }
                }
            }
            pager.adapter = EventsViewPagerAdapter(
                    this@EventsFragment
            )
            // Tab titles come from getTitle, so its positions must match the pager's page order.
            TabLayoutMediator(tabs, pager) { tab, position ->
                tab.text = getTitle(position)
            }.attach()
        }
    }

    private fun getTitle(position: Int) = when (position) {
        0 -> getString(R.string.events_window_buttons_next_events)
        1 -> getString(R.string.events_window_buttons_past_events)
        2 -> getString(R.string.events_window_buttons_favourites_events)
        else -> throw IllegalStateException("Position out of range")
    }

    private class EventsViewPagerAdapter(
            fragment: Fragment
    ): FragmentStateAdapter(fragment) {

        /**
         * This count must match the branches in createFragment and getTitle; any higher position
         * throws IllegalStateException.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> TicketsFragment()
            1 -> ExperiencesFragment()
            2 -> FavouritesFragment()
            else -> throw IllegalStateException("Position out of range")
        }
    }
}
