/*
 * Calls ProximityApi through BaseService's wrapApiCall so that each call returns a Result, and
 * keeps the latest known positions in a state flow. updateLatestPositions is where this class
 * writes that flow. getSuggestedRadius narrows the raw response to an Int. fetchPositionLabel
 * chooses the API overload from the kind of suggestion item it receives.
 */
package com.obvonor.repos

import com.obvonor.model.UserPosition
import com.obvonor.model.V2PositionsBody
import com.obvonor.network.BaseService
import com.obvonor.network.DataSuccess
import com.obvonor.network.Result
import com.obvonor.repos.geolocation.AutocompleteItem
import com.obvonor.repos.geolocation.GeocodeItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.geolocation.LocationsHeader
import kotlinx.coroutines.flow.MutableStateFlow

class ProximityRepository(internal val api: ProximityApi) : BaseService() {

    val latestPositions: MutableStateFlow<List<UserPosition>> = MutableStateFlow(emptyList())

    suspend fun updateLatestPositions() {
        val result = wrapApiCall { api.getLatestPosition() }
        // Any result that is not DataSuccess empties the flow rather than keeping the previous
        // list.
        val list = if (result is DataSuccess) result.data else emptyList()
        latestPositions.value = list
    }

    suspend fun getSuggestedRadius(position: UserPosition): Result<Int> {
        val result = wrapApiCall { api.getSuggestedRadius(position.location.latitude, position.location.longitude) }
        // A successful response is reduced to its "radius" entry, -1 when absent
        return if (result is DataSuccess) {
            @Suppress("UNCHECKED_CAST")
            val suggestedRadius = result.data as Map<String, Int?>
            DataSuccess(suggestedRadius["radius"] ?: -1)
        } else {
            // Non-success results pass through as they are, only retyped to Result<Int>.
            @Suppress("UNCHECKED_CAST")
            result as Result<Int>
        }
    }

    suspend fun fetchPositionLabel(position: GoogleResponseItem): Result<UserPosition> {
        return when (position) {
            is AutocompleteItem -> {
                // Autocomplete items resolve by place id, while geocode items resolve by their
                // latitude and longitude.
                wrapApiCall { api.fetchPositionLabel(place_id = position.place_id) }
            }

            is GeocodeItem -> {
                wrapApiCall { api.fetchPositionLabel(position.geometry.location.lat, position.geometry.location.lng) }
            }

            // Passing the header object throws IllegalStateException instead of returning a failed
            // Result, so callers must filter it out.
            LocationsHeader -> error("Wrong item passed to fetchPositionLabel")
        }

    }

    suspend fun addLatestPosition(userPosition: UserPosition): Result<Unit> {
        return wrapApiCall { api.addLatestPosition(userPosition) }
    }

    suspend fun logPosition(userPosition: V2PositionsBody): Result<Unit> {
        return wrapApiCall { api.positionLog(userPosition) }
    }
}
