/*
 * Shows an event's itinerary as a pager of stop pages with a matching row of tabs, one tab per
 * stop. The stop list, event id and title come from the navigation arguments: the list and id go
 * to the view model, and the title goes straight into the header. The back button pops the screen.
 * The prev and next buttons and tab taps all report to the view model. The fragment moves the
 * pager and tabs only when currentStop emits, and pager swiping is turned off so that the index
 * changes only through the view model.
 */
package com.obvonor.ui.home.event_detail.itinerary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.databinding.FragmentTravelItineraryBinding
import com.obvonor.model.event.EventDetailItineraryEntry
import com.obvonor.ui.ObvonorFragment
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TravelItineraryFragment : ObvonorFragment() {
    private val args by navArgs<TravelItineraryFragmentArgs>()
    /**
     * Built lazily with the stop list and event id as parameters, so args is first read when
     * viewModel is first touched in onViewCreated.
     */
    val viewModel: TravelItineraryViewModel by viewModel {
        parametersOf(args.itinerary.asList(), args.eventId)
    }

    private lateinit var binding: FragmentTravelItineraryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTravelItineraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.backButton.setOnClickListener { popBackStack() }
        binding.eventTitle.text = args.eventTitle

        // For each index emitted, the pager moves there with animation and the tab at the same
        // position is selected.
        collectWhenStarted(viewModel.currentStop) { index ->
            binding.pager.setCurrentItem(index, true)
            binding.tabs.selectTab(binding.tabs.getTabAt(index))
        }

        binding.prevButton.setOnClickListener { viewModel.onPrevStop() }
        binding.nextButton.setOnClickListener { viewModel.onNextStop() }

        binding.pager.apply {
            isUserInputEnabled = false
            adapter = StopsPagerAdapter(args.itinerary, this@TravelItineraryFragment)
        }

        // Tabs are added in array order, the same order the adapter uses for pages, so a tab's
        // position equals its page index.
        for (itinerary in args.itinerary) {
            binding.tabs.addTab(binding.tabs.newTab().setText(itinerary.title))
        }
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first tab is not reported to the view model.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.onStopSelected(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    /**
     * The page count follows the stops array. Each page is created from its position alone and
     * never receives the entry itself.
     */
    private class StopsPagerAdapter(
        private val stops: Array<EventDetailItineraryEntry>,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = stops.size

        override fun createFragment(position: Int) =
            TravelItineraryStopFragment.newInstance(position)
    }
}
