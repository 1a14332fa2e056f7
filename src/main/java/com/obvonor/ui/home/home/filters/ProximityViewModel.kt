/*
 * Holds the proximity screen's draft location and radius on top of PredictionsViewModel's search
 * state. Picking a prediction or recent entry resolves it to a UserPosition, selects it and then
 * asks the repository for a suggested radius. The draft radius lives in _selectedRadius and only
 * reaches ConfigRepository when saveSelectedPosition runs. Visibility flows derived from
 * predictions, query text and selection decide which list the layout shows.
 */
package com.obvonor.ui.home.home.filters

import androidx.lifecycle.viewModelScope
import com.obvonor.model.FilterValue
import com.obvonor.model.UserPosition
import com.obvonor.network.DataSuccess
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.ProximityRepository
import com.obvonor.repos.geolocation.GeolocationService
import com.obvonor.repos.geolocation.GoogleLocationDataSource
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.ui.auth.location.PredictionsViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

private const val TAG = "ProximityViewModel"

class ProximityViewModel(
    geolocationService: GeolocationService,
    private val proximityRepository: ProximityRepository,
    private val configRepository: ConfigRepository,
    private val locationDataSource: GoogleLocationDataSource
) : PredictionsViewModel(geolocationService, locationDataSource) {

    /**
     * Returns the option whose label parses to the radius, or else the last option. For example,
     * labels 5, 10 and 50 give 10 for a radius of 10 and 50 for a radius of 7. Returns null if no
     * proximity config is loaded.
     */
    private fun filterValueFromRadius(radius: Int): FilterValue? = configRepository.proximity.value?.values?.firstOrNull {
        it.label.toIntOrNull() == radius
    } ?: configRepository.proximity.value?.values?.last()

    private val _selectedRadius = MutableStateFlow(
        filterValueFromRadius(configRepository.selectedRadius.value)
    )
    val selectedRadius = _selectedRadius.asStateFlow()


    val recentSearches =
        proximityRepository.latestPositions.asStateFlow()

    val radii = configRepository.proximity.asStateFlow()

    /**
     * True while there are predictions and the query differs from the selected description, so the
     * list hides once the text matches the selection.
     */
    val predictionsVisibility = combine(
        predictions,
        queryText,
        selectedPosition
    ) { predictions, text, position ->
        predictions.isNotEmpty() && text != position?.description
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Radius chips show only when no suggestions are shown and the query equals the selected
     * description.
     */
    val rangesVisibility = combine(
        predictionsVisibility,
        queryText,
        selectedPosition
    ) { canSuggest, text, position ->
        !canSuggest && text == position?.description
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Recent searches take the predictions' place, and the initial value of true shows them before
     * any prediction.
     */
    val recentSearchesVisibility = predictionsVisibility.map {
        !it
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)


    /**
     * Loads recent searches and starts from the saved position and radius.
     */
    init {
        updateRecentSearches()
        resetSelectedPosition()
    }

    /**
     * Skips a search when the query equals the selected position's description.
     */
    override suspend fun searchByQuery(query: String) {
        if (queryText.value != selectedPosition.value?.description) {
            super.searchByQuery(query)
        }
    }

    private fun getSuggestedRadius(userPosition: UserPosition) =
        viewModelScope.launch {
            viewModelScope.launch {
                // A non-success result falls back to the last radius option. A suggested radius
                // with no matching label also ends at the last option through
                // filterValueFromRadius.
                val filterValue = (proximityRepository.getSuggestedRadius(userPosition) as? DataSuccess<Int>)
                    ?.data?.let { filterValueFromRadius(it) }
                if (filterValue != null) {
                    _selectedRadius.emit(
                        filterValue
                    )
                } else {
                    _selectedRadius.emit(
                        radii.value?.values?.last()
                    )
                }
            }
        }

    private fun updateRecentSearches() = viewModelScope.launch {
        proximityRepository.updateLatestPositions()
    }

    /**
     * Stores the draft position, then reloads the latest positions. Nothing happens when there is
     * no selection.
     */
    private fun addLastPosition() {
        selectedPosition.value?.let {
            viewModelScope.launch {
                proximityRepository.addLatestPosition(it)
                proximityRepository.updateLatestPositions()
            }
        }
    }

    fun setSelectedPosition(googleResponse: GoogleResponseItem) {
        viewModelScope.launch {
            (proximityRepository.fetchPositionLabel(googleResponse) as? DataSuccess<UserPosition>)?.data?.let {
                // Runs only on a DataSuccess with data; any other outcome leaves the selection
                // unchanged.
                setSelectedPosition(it)
            }
        }
    }

    fun setSelectedPosition(userPosition: UserPosition) =
        viewModelScope.launch {
            onPositionSelected(userPosition)
            viewModelScope.launch {
                getSuggestedRadius(userPosition)
            }
        }

    fun setSelectedRadius(filterValue: FilterValue) =
        viewModelScope.launch {
            _selectedRadius.emit(filterValue)
        }

    /**
     * Restores the stored location and radius, dropping any draft.
     */
    fun resetSelectedPosition() = viewModelScope.launch {
        onPositionSelected(configRepository.location.value)
        _selectedRadius.emit(
            filterValueFromRadius(configRepository.selectedRadius.value)
        )
    }

    fun saveSelectedPosition() {
        addLastPosition()
        if (selectedPosition.value != null)
            configRepository.location.value = selectedPosition.value!!

        // A label that is not an integer leaves the stored radius unchanged.
        selectedRadius.value?.label?.toIntOrNull()?.let {
            configRepository.selectedRadius.value = it
        }
        configRepository.saveLocationAndRadius()
    }


    /**
     * Clears both position and radius, so no chip is highlighted.
     */
    fun emptySelectedPosition() = viewModelScope.launch {
        onPositionSelected(null)
        _selectedRadius.emit(null)
    }

    fun gpsState() = locationDataSource.gpsState
}
