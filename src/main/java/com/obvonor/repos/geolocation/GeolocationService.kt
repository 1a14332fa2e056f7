/*
 * Exposes four geolocation lookups as suspend calls: place autocomplete, address autocomplete,
 * reverse geocoding of coordinates and lookup by place id. Each method switches to Dispatchers.IO,
 * passes its arguments and the stored key to the matching GeolocationApi method, and hands that
 * call to BaseService's wrapApiCall, whose return value becomes the Result. The optional
 * sessionToken is passed through unchanged and is null by default.
 */
package com.obvonor.repos.geolocation

import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * key is sent as the key parameter on every request, so one instance always queries with a single key.
 */
class GeolocationService(internal val key: String, internal val geolocationApi: GeolocationApi) :
    BaseService() {

        suspend fun autocompletePlaces(
            input: String,
            sessionToken: String? = null
        ): Result<AutocompletePlacesResponse> =
            withContext(Dispatchers.IO) {
                wrapApiCall {
                    geolocationApi.autocompletePlaces(
                        key = key,
                        sessionToken = sessionToken,
                        input = input
                    )
                }
            }

        /**
         * Same input, token and return type as autocompletePlaces, but it calls the API's address
         * endpoint.
         */
        suspend fun autocompleteAddress(
            input: String,
            sessionToken: String? = null
        ): Result<AutocompletePlacesResponse> =
            withContext(Dispatchers.IO) {
                wrapApiCall {
                    // types and language keep the API's defaults
                    geolocationApi.autocompleteAddress(
                        key = key,
                        sessionToken = sessionToken,
                        input = input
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
                    // Both Doubles are joined into one "lat,lng" string through their default
                    // toString, so 40.5 and -3.25 become "40.5,-3.25".
                    geolocationApi.reverseGeolocation(
                        key = key,
                        sessionToken = sessionToken,
                        coordinates = "$latitude,$longitude"
                    )
                }
            }

        /**
         * Returns ReverseGeocodeAddressResponse, not the ReverseGeocodeResponse that
         * reverseGeolocation returns.
         */
        suspend fun reversePlaceId(
            placeId: String,
            sessionToken: String? = null
        ): Result<ReverseGeocodeAddressResponse> =
            withContext(Dispatchers.IO) {
                wrapApiCall {
                    geolocationApi.reversePlaceId(
                        placeId = placeId,
                        key = key,
                        sessionToken = sessionToken
                    )
                }
            }
    }
