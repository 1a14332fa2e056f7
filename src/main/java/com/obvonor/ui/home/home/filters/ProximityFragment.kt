/*
 * Screen for picking a location and a search radius. Three lists are wired to ProximityViewModel:
 * place predictions, recent positions and radius options. Each list is refreshed by a flow
 * collected while the view is started, and each sends choices back to the view model. Close
 * restores the saved position before leaving, while apply leaves and persists the choice. The
 * current-location buttons go through the permission launcher registered in onCreate, whose grant
 * callback retries the same lookup.
 */
package com.obvonor.ui.home.home.filters

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentProximityBinding
import com.obvonor.model.FilterValue
import com.obvonor.model.UserPosition
import com.obvonor.repos.geolocation.GeocodeItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.geolocation.LocationsHeader
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.location.LocationListAdapter
import com.obvonor.ui.auth.location.registerForLocationPermissionResult
import com.obvonor.ui.auth.location.requestLocation
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.viewmodel.ext.android.viewModel

private const val TAG = "ProximityFragment"

class ProximityFragment : ObvonorFragment() {

    private lateinit var binding: FragmentProximityBinding

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started. Its callback reruns getLastLocation.
     */
    private lateinit var permissionCallback: ActivityResultLauncher<String>

    internal val viewModel: ProximityViewModel by viewModel()

    /**
     * Created lazily on first access in onViewCreated. Predictions and recent positions both route
     * choices to setSelectedPosition.
     */
    internal val predictionsAdapter: LocationListAdapter by lazy {
        LocationListAdapter {
            viewModel.setSelectedPosition(it)
        }
    }

    internal val recentSearchesAdapter: LastLocationsAdapter by lazy {
        LastLocationsAdapter { item: UserPosition ->
            viewModel.setSelectedPosition(item)
        }
    }

    internal val radiiAdapter: ProximityValueAdapter by lazy {
        ProximityValueAdapter {
            viewModel.setSelectedRadius(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionCallback = registerForLocationPermissionResult {
            getLastLocation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProximityBinding.inflate(inflater, container, false).apply {
            // Data-binding expressions in the layout need a lifecycle owner to observe their
            // sources, and the view's lifecycle is used here.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model to the layout's binding expressions.
        binding.viewModel = viewModel
        binding.predictions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = predictionsAdapter
        }
        binding.radii.apply {
            // Radius chips wrap horizontally in rows.
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
            }
            adapter = radiiAdapter
        }
        binding.recentLocations.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recentSearchesAdapter
        }
        setupObservers()
        setupListeners()
    }

    private fun setupListeners() {
        // Discards the unsaved choice by restoring the stored position and radius before leaving.
        binding.closeFilter.setOnClickListener {
            viewModel.resetSelectedPosition()
            navController.popBackStack()
        }
        // Saving runs after popBackStack and writes to the config repository, not to this
        // fragment's views.
        binding.apply.setOnClickListener {
            navController.popBackStack()
            viewModel.saveSelectedPosition()
        }
        binding.city.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Shows a search icon while the field is empty and a clear icon otherwise.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) binding.cityLayout.setEndIconDrawable(R.drawable.ic_lens)
                else binding.cityLayout.setEndIconDrawable(R.drawable.ic_close)
            }
        })
        // Clears the selection whichever icon is currently shown.
        binding.cityLayout.setEndIconOnClickListener {
            viewModel.emptySelectedPosition()
        }
        // Both location buttons start the same current-location lookup.
        binding.currentPosition.setOnClickListener {
            getLastLocation()
        }
        binding.buttonCompass.setOnClickListener {
            getLastLocation()
        }
    }

    private fun setupObservers() {
        // Each collector runs only while the view is at least started and suspends otherwise.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.radii.collect {
                // A missing radius config yields an empty chip list.
                val result: List<FilterValue> = it?.values ?: emptyList()
                radiiAdapter.setItems(result)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels handling of an older list when a newer one arrives.
            viewModel.predictions.collectLatest { predictions: List<GoogleResponseItem> ->
                // A geocoded result is selected directly instead of being listed
                if (predictions.isNotEmpty() && predictions.first() is GeocodeItem) {
                    predictionsAdapter.onListUpdate(emptyList())
                    viewModel.setSelectedPosition(predictions.first())
                } else
                    predictionsAdapter.onListUpdate(arrayListOf<GoogleResponseItem>().apply {
                        add(LocationsHeader)
                        addAll(predictions)
                    })
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.recentSearches.collectLatest { recentSearches ->
                recentSearchesAdapter.locationList = recentSearches
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectedRadius.collectLatest {
                // Setting selectedValue redraws the chips, so the highlight follows the view
                // model.
                radiiAdapter.selectedValue = it
            }
        }
    }

    /**
     * Passes the GPS state and the permission launcher to requestLocation. The given block
     * geocodes the user's location through the view model.
     */
    private fun getLastLocation() {
        val gpsState = viewModel.gpsState()
        requestLocation(gpsState, permissionCallback) {
            viewModel.geocodeUserLocation()
        }
    }
}
