/*
 * Fetches a crew's events through the repository's API, retrying with growing delays while calls
 * throw IOException, and turns the outcome into a Result. Each attempt's Retrofit response goes to
 * handleResponse, which maps the status code to a Result variant and can post force-update or
 * maintenance notifications. Thrown exceptions go to networkError, which logs them and wraps them
 * in a NetworkError.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Experience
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

// Retries on IOException with a growing delay; the last attempt maps every exception to a NetworkError
suspend fun fetchCrewEvents(
    initialDelay: Long,
    retries: Int,
    baseService: BaseService,
    factor: Double,
    maxDelay: Long,
    comehomerRepository: ComehomerRepository,
    crewId: String,
    excludeId: String
): Result<List<Experience>> = supervisorScope {
    // The delay grows only after an IOException; for example, initialDelay 100, factor 2.0,
    // maxDelay 300 and retries 4 wait 100, 200, then 300 before the final call.
    var currentDelay = initialDelay
    // With retries of 1 or less this loop never runs, so only the final attempt below is made.
    repeat(retries - 1) {
        try {
            val response = comehomerRepository.api.getCrewEvents(crewId, excludeId, "mobile")
            // Any HTTP response ends retrying, whatever its status; only a thrown IOException
            // leads to another try.
            return@supervisorScope baseService.handleResponse(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
        } catch (e: Exception) {
            // Other exceptions stop retrying at once.
            return@supervisorScope baseService.networkError(e)
        }
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The last attempt catches every exception, so an IOException here becomes a NetworkError with
    // no further delay.
    try {
        val response = comehomerRepository.api.getCrewEvents(crewId, excludeId, "mobile")
        baseService.handleResponse(response)
    } catch (e: Exception) {
        baseService.networkError(e)
    }
}

private fun BaseService.networkError(exception: Exception): Result<List<Experience>> {
    exception.printStackTrace()
    Log.w("BaseService", exception.localizedMessage ?: "")
    // IOExceptions are only logged; other exceptions are also recorded in Crashlytics.
    if (exception !is IOException) {
        Firebase.crashlytics.recordException(exception)
    }
    // When the exception has no localized message, the offline window title string is used as the
    // message.
    return NetworkError(
        exception,
        exception.localizedMessage ?: context.getString(R.string.offline_window_title)
    )
}

// Converts Response from a service to Result type
private fun BaseService.handleResponse(response: Response<List<Experience>>): Result<List<Experience>> {
    return when (val code = response.code()) {
        200, 204 -> {
            val data = response.body()
            if (data != null) {
                DataSuccess(data)
            } else {
                EmptySuccess
            }
        }
        404 -> {
            val error = getError(response)!!
            NotFound(code, error)
        }
        401 -> {
            val error = getError(response)!!
            Unathorized(code, error)
        }
        403, 400 -> {
            val error = getOriginalError(response)
            // An outdated_app_version error code posts a force-update notification before the
            // failure is returned.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(code, error!!)
        }
        413 -> {
            // A 413 response gets a message built from the raw error body text, which may be null,
            // rather than a parsed error.
            CallFailure(code, ErrorMessage(code.toString(), response.errorBody()?.string()))
        }
        500 -> {
            val error = getError(response)!!
            ServerError(code, error)
        }
        503 -> {
            // The maintenance notification is posted before the error body is parsed.
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            val error = getError(response)!!
            ServerError(code, error)
        }
        in 400..500 -> {
            var error = getOriginalError(response)
            if (error == null) {
                error = ErrorMessage(code.toString(), "Unknown")
            }
            CallFailure(code, error)
        }
        else -> {
            // Codes outside 400..500 other than 200, 204 and 503, such as 201, 302 or 502, end
            // here.
            Unknown(response)
        }
    }
}
