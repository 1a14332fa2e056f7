/*
 * Lets the user choose a location, either by picking from a list of text predictions or by asking
 * for the device position, then stores the choice in a view model shared with the host activity
 * and pops back. Predictions from PredictionsViewModel feed the list adapter. A device fix arrives
 * through LocationViewModel.userLocation, is wrapped as a UserPosition and passed to the
 * predictions view model. A GeocodeItem at the head of the predictions is selected automatically.
 * The view binding is only valid between onCreateView and onDestroyView.
 */
package com.obvonor.ui.auth.location

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvonor.R
import com.obvonor.databinding.FragmentLocationBinding
import com.obvonor.model.Location
import com.obvonor.model.UserPosition
import com.obvonor.repos.geolocation.GeocodeItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.geolocation.LocationsHeader
import com.obvonor.ui.hideKeyboard
import com.obvonor.ui.showKeyboard
import com.obvonor.ui.auth.showAuthActionBar
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewActivity
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough

import kotlinx.coroutines.flow.collectLatest

import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

private const val TAG = "LocationFragment"

/**
 * [LocationFragment] allows users to search and select their location, either from the
 * predictions list or from the device's current position.
 */
class LocationFragment : Fragment() {

    /**
     * Activity-scoped, so the location set here outlives this fragment and stays available after
     * popBackStack.
     */
    private val locationViewModel: LocationViewModel by sharedViewModel()
    private val predictionsViewModel: PredictionsViewModel by viewModel()
    private lateinit var permissionCallback: ActivityResultLauncher<String>
    private var _dataBinding: FragmentLocationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _dataBinding is null
     * outside that window.
     */
    internal val dataBinding: FragmentLocationBinding
        get() = _dataBinding!!

    /**
     * Created lazily and kept for the fragment's lifetime, so it is reused when the view is
     * recreated; each tapped row goes to onLocationSelected.
     */
    private val locationListAdapter: LocationListAdapter by lazy {
        LocationListAdapter(this::onLocationSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
            duration = 300L
        }
        sharedElementReturnTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
            duration = 300L
        }
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started; getLastLocation is handed over as the result handler.
        permissionCallback = registerForLocationPermissionResult(::getLastLocation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _dataBinding = FragmentLocationBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAuthActionBar()
        // Holds the enter transition until the first pre-draw, so the container transform sees
        // laid-out views.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        dataBinding.apply {
            predictionsViewModel = this@LocationFragment.predictionsViewModel
            positions.layoutManager = LinearLayoutManager(requireContext())
            positions.adapter = locationListAdapter
            city.showSoftInputOnFocus
            // Posted so focus is requested only after the view is attached.
            city.post { this@LocationFragment.dataBinding.city.requestFocus() }
        }
        showKeyboard()
        setupObservers()
        setupListeners()

        (requireActivity() as? CreateCrewActivity)?.run {
            hideToolBar()
            _dataBinding?.whereLabel?.text =
                this@LocationFragment.getString(R.string.localize_crew_window_title_label)
        }
    }

    private fun setupObservers() {
        // catch the user geolocation
        locationViewModel.userLocation.observe(
            viewLifecycleOwner
        ) {
            // An item that is not a GeocodeItem has no coordinates, so both latitude and longitude
            // fall back to 0.0.
            predictionsViewModel.onPositionSelected(
                UserPosition(
                    it.description, "", Location(
                        (it as? GeocodeItem)?.userLocation?.coordinates?.latitude ?: .0,
                        (it as? GeocodeItem)?.userLocation?.coordinates?.longitude ?: .0
                    )
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels handling of an older emission when a newer list arrives.
            predictionsViewModel.predictions.collectLatest {
                // A GeocodeItem first means a resolved device position: the list is cleared and
                // the item is selected at once, which leaves the screen. Otherwise the header is
                // prepended, so an empty result shows only [LocationsHeader].
                if (!it.isNullOrEmpty() && it.first() is GeocodeItem) {
                    locationListAdapter.onListUpdate(emptyList())
                    onLocationSelected(it.first())
                } else {
                    locationListAdapter.onListUpdate(listOf(LocationsHeader, *it.toTypedArray()))
                }
            }
        }
    }

    private fun setupListeners() {
        dataBinding.apply {
            currentPosition.setOnClickListener { getLastLocation() }
            buttonCompass.setOnClickListener { getLastLocation() }
        }
    }

    private fun onLocationSelected(location: GoogleResponseItem) {
        // The location is stored before popping, so it is already set when the previous
        // destination resumes.
        locationViewModel.setUserLocation(location)
        findNavController().popBackStack()
        hideKeyboard()
    }

    private fun getLastLocation() {
        val gpsState = locationViewModel.gpsState()
        // The current GPS state and the permission launcher decide whether the geocoding lambda
        // can run.
        requestLocation(gpsState, permissionCallback) {
            predictionsViewModel.geocodeUserLocation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _dataBinding = null
    }
}
