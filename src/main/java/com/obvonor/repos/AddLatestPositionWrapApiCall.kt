/*
 * Sends one user position to the server through repo.api, retries only on IOException, and turns
 * the HTTP response into a Result. Up to retryAttempts - 1 tries run in a loop, with a wait
 * between them that grows by multiplier and is capped at max. A final try after the loop turns any
 * exception into NetworkError. Every attempt shares mapResponse, which for some status codes also
 * posts app-wide notifications through ObservableCenter.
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
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

internal suspend fun addLatestPositionWrapApiCall(
    initialDelay: Long,
    retryAttempts: Int,
    service: BaseService,
    multiplier: Double,
    max: Long,
    repo: ProximityRepository,
    body: UserPosition
): Result<Unit> = supervisorScope {
    // This is the wait before the next attempt; with initialDelay 100, multiplier 2.0 and max 300,
    // the waits are 100, 200, 300, 300 ms.
    var currentDelay = initialDelay
    val mapResponse = { response: Response<Unit> ->
        when (response.code()) {
            // A 200 or 204 without a body still counts as success and becomes EmptySuccess.
            200, 204 -> {
                val responseBody = response.body()
                if (responseBody != null) {
                    DataSuccess(responseBody)
                } else {
                    EmptySuccess
                }
            }
            404 -> {
                NotFound(response.code(), service.getError(response)!!)
            }
            401 -> {
                Unathorized(response.code(), service.getError(response)!!)
            }
            400, 403 -> {
                val originalError: ErrorMessage? = service.getOriginalError(response)

                // An outdated_app_version error code also posts a forceUpdate notification before
                // the failure is returned.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }

                CallFailure(response.code(), originalError!!)
            }
            500 -> ServerError(response.code(), service.getError(response)!!)
            503 -> {
                // A 503 posts maintenanceMode first, then reports a ServerError just like 500.
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            // Branches are tried top to bottom, so 413 wins over the 400..500 range below and
            // reads the raw error body instead of getOriginalError.
            413 -> CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
            in 400..500 -> {
                // Codes in 400..500 not matched above get an error with message Unknown when no
                // original error parses; codes outside every branch, such as 3xx, become Unknown.
                val originalError: ErrorMessage = service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), originalError)
            }
            else -> Unknown(response)
        }
    }
    // I/O failures are retried with exponential backoff; the final attempt reports any failure.
    repeat(retryAttempts - 1) {
        // The loop body runs retryAttempts - 1 times, and zero times when retryAttempts is 1 or
        // less, leaving only the final call below.
        try {
            return@supervisorScope mapResponse(
                repo.api.addLatestPosition(body)
            )
        } catch (e: IOException) {
            // An IOException falls through to the delay and the next attempt.
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            // Any other exception stops retrying at once, after it is recorded in Crashlytics.
            return@supervisorScope NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }
        delay(currentDelay)
        // The growth is applied after waiting, so the first wait is always initialDelay.
        currentDelay = (currentDelay * multiplier).toLong().coerceAtMost(max)
    }
    return@supervisorScope try {
        mapResponse(
            repo.api.addLatestPosition(body)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // An IOException on the last attempt is logged but not recorded in Crashlytics, as in the
        // loop.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
