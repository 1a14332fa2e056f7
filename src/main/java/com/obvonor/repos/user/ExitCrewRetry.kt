/*
 * Calls the exit-crew endpoint with capped exponential backoff and turns the Retrofit response
 * into a Result chosen by HTTP status. exitCrewRetry retries only when an IOException is thrown.
 * Any other exception ends it at once as a NetworkError. mapResponse classifies the status codes.
 * For a 403 or 400 with outdated_app_version, or for a 503, it also posts an app-wide notification
 * through ObservableCenter before returning.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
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

suspend fun UserRepository.exitCrewRetry(
    retryBackoff: Long,
    retryCount: Int,
    service: BaseService,
    retryBackOffFactor: Double,
    retryBackOffCap: Long,
    repository: UserRepository,
    crewId: String
) = supervisorScope {
    // The wait grows after each IOException, for example base 1000, factor 2.0 and cap 5000 give
    // waits of 1000, 2000, 4000 and 5000.
    var currentBackOff = retryBackoff
    // If retryCount is 1 or less, repeat runs zero times and only the final attempt below is made.
    repeat(retryCount - 1) {
        try {
            // Any HTTP status, including errors, returns here at once, so only thrown exceptions
            // lead to a retry.
            return@supervisorScope repository.userApi.exitCrew(crewId).mapResponse(service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentBackOff)
            currentBackOff = (currentBackOff * retryBackOffFactor).toLong().coerceAtMost(retryBackOffCap)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
    }

    // last attempt: any error is returned as a NetworkError without further retries
    return@supervisorScope try {
        repository.userApi.exitCrew(crewId).mapResponse(service)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // On the last attempt, IOExceptions are only logged, while other exceptions are also
        // recorded.
        when (e) {
            is IOException -> {}
            else ->
                Firebase.crashlytics.recordException(e)
        }
        return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}

private fun Response<*>.mapResponse(
    service: BaseService
): Result<*> = when (code()) {
    // A 200 or 204 with a null body yields EmptySuccess.
    200, 204 ->
        body()?.let { data -> DataSuccess(data) } ?: EmptySuccess
    404 ->
        NotFound(code(), service.getError(this)!!)

    401 ->
        Unathorized(code(), service.getError(this)!!)

    400, 403 -> {
        // The original error's code is checked for an outdated version before the CallFailure is
        // built.
        val error = service.getOriginalError(this)
        when (error?.code) {
            "outdated_app_version" ->
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.forceUpdate,
                    null
                )
            else -> Unit
        }
        CallFailure(code(), error!!)
    }

    500 ->
        ServerError(code(), service.getError(this)!!)

    503 -> {
        ObservableCenter.postNotification(
            service.context,
            NotificationType.maintenanceMode,
            null
        )
        ServerError(code(), service.getError(this)!!)
    }

    // The raw error body text is used as the message here instead of going through getError.
    413 ->
        CallFailure(code(), ErrorMessage(code().toString(), this.errorBody()?.string()))

    in 400..500 -> {
        CallFailure(code(), service.getOriginalError(this) ?: ErrorMessage(code().toString(), "Unknown"))
    }
    else ->
        Unknown(this)
}
