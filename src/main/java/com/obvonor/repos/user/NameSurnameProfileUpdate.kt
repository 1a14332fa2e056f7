/*
 * Sends a PatchUser built from the optional name, surname and birth date through
 * repository.userApi.update, and maps the HTTP response to a Result with updateToResult. An
 * IOException inside the loop leads to a wait and a retry. Any other exception in the loop ends
 * the call with a NetworkError. One last attempt after the loop turns every exception into a
 * NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PatchUser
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
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

suspend fun UserRepository.nameSurnameProfileUpdate(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    name: String?,
    surname: String?,
    birthDate: Date?
): Result<*> = supervisorScope {

    // Retry on I/O failures with exponential backoff capped at maxDelay; the last attempt runs below.
    var currentDelay = initialDelay
    // With retries of 1 or less the loop body never runs and only the final attempt is made; with
    // retries of 3, two looped attempts come before it.
    repeat(retries - 1) {
        try {
            val update = PatchUser(
                first_name = name,
                last_name = surname,
                birthdate = birthDate
            )
            val response = repository.userApi.update(update)
            // Any response ends the function, error status codes included; only a thrown exception
            // leads to another attempt.
            return@supervisorScope updateToResult(response, service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // With initialDelay 1000, factor 2.0 and maxDelay 3000, the successive waits are 1000,
            // 2000 and then 3000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
    }

    try {
        val update = PatchUser(
            first_name = name,
            last_name = surname,
            birthdate = birthDate
        )
        val response = repository.userApi.update(update)
        return@supervisorScope updateToResult(response, service)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // As in the loop, only exceptions other than IOException are recorded to Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}

// Maps an HTTP response to a Result, posting force-update and maintenance notifications where needed.
private fun <T> updateToResult(response: Response<T>, service: BaseService): Result<*> {
    // Specific codes are matched before the 400..500 range, so 409 reaches the range branch while
    // 413 and 500 do not; any other code, 201 included, becomes Unknown.
    return when (val code = response.code()) {
        200, 204 -> {
            val body = response.body()
            if (body != null) DataSuccess(body) else EmptySuccess
        }
        // The !! throws when getError returns null; the caller's try then turns that exception
        // into a NetworkError.
        404 -> NotFound(response.code(), service.getError(response)!!)
        401 -> Unathorized(response.code(), service.getError(response)!!)
        400, 403 -> {
            val originalError = service.getOriginalError(response)
            // An "outdated_app_version" error code posts forceUpdate before the CallFailure is
            // returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 -> ServerError(response.code(), service.getError(response)!!)
        503 -> {
            // The maintenanceMode notification is posted before the ServerError is built.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        // Uses the status code as text together with the raw error body, which can be null.
        413 -> CallFailure(
            response.code(),
            ErrorMessage(response.code().toString(), response.errorBody()?.string())
        )
        in 400..500 -> CallFailure(
            response.code(),
            service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
        )
        else -> Unknown(response)
    }
}
