/*
 * Declares Retrofit suspend calls for place autocomplete and geocoding lookups. Each returns a
 * Response wrapper, so callers check the HTTP status before using the body. Retrofit builds the
 * query string from the @Query parameters. The key and the lookup value are required, and the
 * other parameters have defaults. The language default is read from the device Locale on each
 * call.
 */
package com.obvonor.repos.geolocation

import java.util.Locale

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import kotlin.text.Regex

/**
 * Matches a leading run of digits and spaces; for "12 Main St" the match is "12 ".
 */
internal val capRegex: Regex = Regex("^[0-9 ]+")

interface GeolocationApi {
  @GET("/maps/api/place/autocomplete/json")
  suspend fun autocompleteAddress(
    @Query("types") types: String = "address",
    @Query("language") lang: String = Locale.getDefault().language,
    @Query("key") key: String,
    @Query("sessiontoken") sessionToken: String? = null,
    @Query("input") input: String
  ): Response<AutocompletePlacesResponse>

  @GET("/maps/api/place/autocomplete/json")
  suspend fun autocompletePlaces(
    @Query("types") types: String = "(cities)",
    @Query("language") lang: String = Locale.getDefault().language,
    @Query("key") key: String,
    @Query("sessiontoken") sessionToken: String? = null,
    @Query("input") input: String
  ): Response<AutocompletePlacesResponse>

  @GET("/maps/api/geocode/json")
  suspend fun reverseGeolocation(
    @Query("types") types: String = "locality",
    @Query("language") lang: String = Locale.getDefault().language,
    @Query("key") key: String,
    @Query("sessiontoken") sessionToken: String? = null,
    @Query("latlng") coordinates: String
  ): Response<ReverseGeocodeResponse>

  // Unlike reverseGeolocation, this call sends no types or language parameter.
  @GET("/maps/api/geocode/json")
  suspend fun reversePlaceId(
    @Query("place_id") placeId: String,
    @Query("key") key: String,
    @Query("sessiontoken") sessionToken: String? = null,
  ): Response<ReverseGeocodeAddressResponse>
}
