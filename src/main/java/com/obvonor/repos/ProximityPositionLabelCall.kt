/*
 * Looks up a place label for a geocoded position through the repository's API and turns the HTTP
 * response into a Result subtype. An IOException is retried with a delay that grows by factor up
 * to maxDelay, while any other exception ends the call at once as a NetworkError. Some status
 * codes also post app-wide notifications through ObservableCenter before returning.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserPosition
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
import com.obvonor.repos.geolocation.GeocodeItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

private class ProximityPositionLabelCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: ProximityRepository,
    private val position: GoogleResponseItem
){
    // Retries on IOException with a growing delay; the last attempt runs outside the loop.
    suspend operator fun invoke(): Result<UserPosition> = supervisorScope {
        var currentDelay = initialDelay
        // With retries = 3 the loop makes two attempts before the final one; retries of 1 or less
        // skips the loop, leaving only the final attempt.
        repeat(retries - 1) {
            try {
                return@supervisorScope toResult(fetch())
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage.orEmpty())
            } catch (e: Exception) {
                // Non-IO exceptions are not retried.
                return@supervisorScope networkError(e)
            }

            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, then 200,
            // then 300, because 400 is capped.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        try {
            toResult(fetch())
        } catch (e: Exception) {
            networkError(e)
        }
    }

    private suspend fun fetch(): Response<UserPosition> {
        // Only a GeocodeItem works here; any other GoogleResponseItem throws ClassCastException,
        // which invoke catches as a non-IO error.
        val position = (this.position as GeocodeItem).geometry.location
        return repository.api.fetchPositionLabel(position.lat, position.lng)
    }

    private fun networkError(e: Exception): Result<UserPosition> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage.orEmpty())
        // Only non-IO exceptions are recorded in Crashlytics; IO failures are just logged.
        if (e !is java.io.IOException) Firebase.crashlytics.recordException(e)
        return NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }

    private fun toResult(response: retrofit2.Response<UserPosition>): Result<UserPosition> {
        val code = response.code()
        // A 200 or 204 with no body gives EmptySuccess rather than DataSuccess.
        return if (code == 200 || code == 204) {
            response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        } else if (code == 404) {
            NotFound(code, service.getError(response)!!)
        } else if (code == 401) {
            Unathorized(code, service.getError(response)!!)
        } else if (code == 400 || code == 403) {

            val error = service.getOriginalError(response)
            // The force-update notification is posted, but the caller still receives a
            // CallFailure.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.forceUpdate,
                    null,
                )
            }
            CallFailure(code, error!!)
        } else if (code == 500) {
            ServerError(code, service.getError(response)!!)
        } else if (code == 503) {
            // For 503 the maintenance notification is posted before the ServerError is returned.
            ObservableCenter.postNotification(
                service.context,
                NotificationType.maintenanceMode,
                null,
            )
            ServerError(code, service.getError(response)!!)
        } else if (code == 413) {
            // For 413 the raw error body text is the message, and the status code is kept as a
            // string.
            val message = ErrorMessage(response.code().toString(), response.errorBody()?.string() )
            CallFailure(code, message)
        } else if (code in 400..500) {
            CallFailure(
                response.code(),
                service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
            )
        } else {
            // Codes outside the cases above, for example 201, 302 or 502, end here.
            Unknown(response)
        }
    }

}
