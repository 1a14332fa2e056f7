/*
 * Joins a crew through userApi and turns the outcome into a Result, retrying only while the call
 * throws IOException. The suspend extension tries up to retries times, sleeping between attempts.
 * handleJoinCrewResponse maps the HTTP status to a Result subtype and can post force-update or
 * maintenance notifications through ObservableCenter. networkError wraps any thrown exception as a
 * NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CrewResponse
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
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

// Retries on IOException with a growing delay, then makes one last attempt.
suspend fun UserRepository.joinCrewWrapApiCall(
    initialDelay: Long,
    retries: Int,
    baseService: BaseService,
    factor: Double,
    maxDelay: Long,
    id: String
) = supervisorScope {
    var currentDelay = initialDelay
    // With retries of 1 or less, repeat runs zero times and only the final attempt below is made.
    repeat(retries - 1) {
        try {
            val response = userApi.joinCrew(id)
            // Any HTTP response ends the loop, error codes included; only a thrown IOException
            // leads to another attempt.
            return@supervisorScope handleJoinCrewResponse(baseService, response)
        }
        catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        }
        catch (e: Exception) {
            return@supervisorScope networkError(baseService, e)
        }

        delay(currentDelay)
        // With initialDelay 100, factor 2.0 and maxDelay 500, the waits are 100, 200, 400, then
        // 500 from there on.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // This attempt also catches IOException, so a last network failure returns NetworkError
    // instead of looping.
    try {
        val response = userApi.joinCrew(id)
        handleJoinCrewResponse(baseService, response)
    } catch (e: Exception) {
        networkError(baseService, e)
    }
}

private fun handleJoinCrewResponse(baseService: BaseService, response: Response<CrewResponse>): Result<CrewResponse> {
    // The specific 400, 403, 404, 401 and 413 branches are checked before the in 400..500 range,
    // so that range only catches other codes such as 409.
    return when(response.code()) {
        200, 204 -> {
            // A 200 or 204 with a null body yields EmptySuccess.
            response.body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }
        404 -> NotFound(response.code(), baseService.getError(response)!!)
        401 -> Unathorized(response.code(), baseService.getError(response)!!)
        400,
        403 -> {
            val originalError = baseService.getOriginalError(response)
            if(originalError?.code == "outdated_app_version"){
                ObservableCenter.postNotification(baseService.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 -> {
            ServerError(response.code(), baseService.getError(response)!!)
        }
        503 -> {
            ObservableCenter.postNotification(baseService.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), baseService.getError(response)!!)
        }
        413 -> {
            CallFailure(response.code(), ErrorMessage(
                response.code().toString(),
                response.errorBody()?.string()
            ))
        }
        in 400..500 -> {
            CallFailure(response.code(), baseService.getOriginalError(response)?:
            ErrorMessage(
                response.code().toString(),
                "Unknown"
            ))
        }
        else -> Unknown(response)
    }
}

private fun networkError(baseService: BaseService, e: Exception) : NetworkError {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // IOExceptions are only logged; every other exception is also recorded in Crashlytics.
    if(e !is IOException) Firebase.crashlytics.recordException(e)
    // When the exception has no message, the offline window title string is used instead.
    return NetworkError(
        e,
        e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
    )
}
