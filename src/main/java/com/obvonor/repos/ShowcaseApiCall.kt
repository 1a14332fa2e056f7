/*
 * Fetches the landing showcase, retrying I/O failures with growing delays, and turns the HTTP
 * response into a typed Result. showcaseApiCall drives the attempts and fetchLanding sends each
 * request with the filter's query parameters. mapResponse maps status codes to Result subtypes and
 * can post app-wide notifications. networkFailure turns exceptions into NetworkError.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.LocationFilter
import com.obvonor.model.showcase.ShowCaseSectionItem
import com.obvonor.network.BaseService
import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.EmptySuccess
import com.obvonor.network.ErrorMessage
import com.obvonor.network.NetworkError
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import com.obvonor.network.Unathorized
import com.obvonor.network.Unknown
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException

internal suspend fun ItemRepository.showcaseApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    locationFilter: LocationFilter,
): Result<List<ShowCaseSectionItem>> {
    // The wait grows by factor after each I/O failure and is capped at maxDelay; with initialDelay
    // 100, factor 2.0 and maxDelay 300 the waits are 100, 200, 300.
    var currentDelay = initialDelay

    // I/O failures are retried with exponential backoff; other failures end the call
    repeat(retries - 1) {
        try {
            val response = fetchLanding(locationFilter)
            return mapResponse(response, service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            return networkFailure(e, service)
        }
    }

    // last attempt
    return try {
        val response = fetchLanding(locationFilter)
        mapResponse(response, service)
    } catch (e: Exception) {
        networkFailure(e, service)
    }
}

private suspend fun ItemRepository.fetchLanding(
    locationFilter: LocationFilter,
): Response<*> {
    // Each attempt gets a fresh map, which the filter fills with query parameters.
    val map = mutableMapOf<String, String>()
    locationFilter.addToQueryParamMap(map)
    return api.getLanding(map)
}

private fun networkFailure(
    e: Exception,
    service: BaseService,
): Result<List<ShowCaseSectionItem>> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // Only non-I/O exceptions go to Crashlytics; I/O errors are logged only.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    val msg =
        e.localizedMessage
            ?: service.context.getString(R.string.offline_window_title)
    return NetworkError(e, msg)
}

private fun mapResponse(
    response: Response<*>,
    service: BaseService,
): Result<List<ShowCaseSectionItem>> {
    // Branches are tested top to bottom, so the listed codes win over the later 400 until 501
    // range: 404 yields NotFound, while 402 reaches the range.
    return when (response.code()) {
        200, 204 -> {
            val body = response.body()
            if (body != null) {
                @Suppress("UNCHECKED_CAST")
                DataSuccess(body as List<ShowCaseSectionItem>)
            } else {
                EmptySuccess
            }
        }
        404 ->
            NotFound(response.code(), service.getError(response)!!)
        401 ->
            Unathorized(response.code(), service.getError(response)!!)
        400, 403 -> {
            val originalError = service.getOriginalError(response)
            // A 400 or 403 whose server error code is outdated_app_version also posts a
            // force-update notification before the failure is returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 ->
            ServerError(response.code(), service.getError(response)!!)
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        // For 413 the message comes from the raw error body text, not from the parsed server
        // error.
        413 ->
            CallFailure(
                response.code(),
                ErrorMessage(
                    response.code().toString(),
                    response.errorBody()?.string(),
                ),
            )
        in 400 until 501 ->
            CallFailure(
                response.code(),
                service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown"),
            )
        else -> Unknown(response)
    }
}
