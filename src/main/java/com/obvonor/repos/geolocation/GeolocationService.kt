package com.obvonor.repos.geolocation

import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * key is sent as google_map_id on every request, so one instance always queries with a single key.
 */
class GeolocationService(private val key: String, internal val geolocationApi: GeolocationApi) :
    BaseService() {

        /**
         * Each call switches to Dispatchers.IO, so callers may suspend from any dispatcher,
         * including the main one, and resume in their own context.
         */
        suspend fun autocompletePlaces(
            input: String,
            sessionToken: String? = null
        ): Result<AutocompletePlacesResponse> =
            withContext(Dispatchers.IO) {
                wrapApiCall {
                    // location and radius are passed as null explicitly here, unlike
                    // autocompleteAddress, which leaves them at the API's defaults.
                    geolocationApi.autocompletePlaces(
                        location = null,
                        radius = null,
                        google_map_id = key,
                        session_token = sessionToken,
                        search = input
                    )
                }
            }

        suspend fun autocompleteAddress(
            input: String,
            sessionToken: String? = null
        ): Result<AutocompletePlacesResponse> =
            withContext(Dispatchers.IO) {
                wrapApiCall {
                    // location and radius keep the API's defaults
                    geolocationApi.autocompleteAddress(
                        google_map_id = key,
                        session_token = sessionToken,
                        search = input
                    )
                }
            }

        suspend fun reverseGeolocation(
            latitude: Double,
            longitude: Double,
            sessionToken: String? = null
        ): Result<ReverseGeocodeResponse> =
            withContext(Dispatchers.IO) {
                wrapApiCall {
                    geolocationApi.reverseGeocoding(
                        latitude = latitude,
                        longitude = longitude,
                        google_map_id = key,
                        session_token = sessionToken
                    )
                }
            }

        /**
         * sessionToken is optional in every method and is forwarded unchanged, including when
         * null.
         */
        suspend fun reversePlaceId(
            placeId: String,
            sessionToken: String? = null
        ): Result<ReverseGeocodeAddressResponse> =
            withContext(Dispatchers.IO) {
                wrapApiCall {
                    geolocationApi.reverseGeocodingPlaceId(
                        place_id = placeId,
                        google_map_id = key,
                        session_token = sessionToken
                    )
                }
            }
    }
