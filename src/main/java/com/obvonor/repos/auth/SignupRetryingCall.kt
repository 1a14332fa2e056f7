/*
 * Sends a signup request with the email, password and accepted terms, retries transport failures
 * with growing waits, and turns the HTTP reply into a Result. signupRetryingCall runs the
 * attempts, handleResponse maps each status code to a Result type and may post app-wide
 * notifications, and networkError wraps thrown exceptions. Any exception other than IOException
 * ends the call at once.
 */
package com.obvonor.repos.auth

import android.util.Log
import com.obvonor.R
import com.obvonor.model.AcceptTosRequestItem
import com.obvonor.model.Tos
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

internal suspend fun signupRetryingCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    authenticationService: AuthenticationService,
    email: String,
    password: String,
    acceptedTos: List<Tos>,
) : Result<Unit> {
    // The wait is multiplied by factor after each IOException and capped at maxDelay: with 100,
    // 2.0 and 300 the waits are 100, 200, 300, 300 ms.
    var currentDelay = initialDelay
    // IOExceptions are retried with exponential backoff; the last attempt below is not retried
    for (i in 0 until retries - 1) {
        try {
            val response = authenticationService.authenticationApi.signup(
                SignUpRequest(email, password, acceptedTos.map { AcceptTosRequestItem(it.type, it.version) }))
            return handleResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            return networkError(e, service)
        }
    }
    // Here an IOException becomes a NetworkError like any other exception.
    return try {
        val response = authenticationService.authenticationApi.signup(
            SignUpRequest(email, password, acceptedTos.map { AcceptTosRequestItem(it.type, it.version) }))
        handleResponse(service, response)
    } catch (e: Exception) {
        networkError(e, service)
    }
}

/**
 * The single codes are checked before the 400..500 range, so a 409 falls through to the range and
 * becomes a CallFailure with the parsed error, or "Unknown" if there is none.
 */
private fun handleResponse(service: BaseService, response: Response<Unit>): Result<Unit> {
    val code = response.code()
    return when {
        code == 200 || code == 204 -> {
            if (response.body() != null) {
                DataSuccess(response.body()!!)
            } else {
                EmptySuccess
            }
        }
        code == 404 -> NotFound(code, service.getError(response)!!)
        code == 401 -> Unathorized(code, service.getError(response)!!)
        code == 400 || code == 403 -> {
            val originalError = service.getOriginalError(response)
            // An outdated app version also broadcasts a forced-update notification, but the
            // failure is still returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code, originalError!!)
        }
        code == 500 -> ServerError(code, service.getError(response)!!)
        code == 503-> {
            // Maintenance mode is announced app-wide while the caller still gets a ServerError.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code, service.getError(response)!!)
        }
        code == 413 -> {
            // A 413 uses the raw error body text rather than the service's parsed error.
            val message = ErrorMessage(code.toString(), response.errorBody()?.string())
            CallFailure(code, message)
        }
        code in 400..500 -> CallFailure(code, service.getOriginalError(response) ?: ErrorMessage(code.toString(), "Unknown"))
        else -> Unknown(response)
    }
}

private fun networkError(e: Exception, service: BaseService): NetworkError {
    e.printStackTrace()

    Log.w("BaseService", e.localizedMessage ?: "")
    // Crashlytics records only exceptions that are not IOException.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}
