/*
 * Wraps the crew endpoint of the user API in a retrying call that maps each HTTP status onto a
 * Result subtype. Up to retries minus one attempts run in a loop, where only an IOException leads
 * to a pause and another try, while every response and every other exception returns at once. A
 * final attempt after the loop uses the same status mapping but turns any exception into a
 * NetworkError. Some statuses also post app-wide notifications through ObservableCenter using the
 * service's context.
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

// Fetches the crew, retrying with a growing delay on IOException before one last attempt.
suspend fun UserRepository.wrapCrewCall(
        id: String,
        initialDelay: Long,
        retries: Int,
        service: BaseService,
        factor: Double,
        maxDelay: Long
): Result<CrewResponse> = supervisorScope {
    // The pause grows geometrically and is capped: with initialDelay 1000, factor 2.0 and maxDelay
    // 3000, the waits are 1000, 2000, then 3000 instead of 4000.
    var currentDelay = initialDelay
    // With retries of 4 this loop makes three attempts before the final one below; retries of 1 or
    // less skips the loop, leaving only the single attempt after it.
    repeat(retries - 1) {
        try {
            val response = userApi.getCrew(id)
            val status = response.code()
            // A 204 usually carries no body, so the null body maps to EmptySuccess rather than
            // DataSuccess.
            if (status == 200 || status == 204) {
                val body = response.body()
                return@supervisorScope body?.let {
                    DataSuccess(it)
                } ?: EmptySuccess
            } else if (status == 404) {
                return@supervisorScope NotFound(response.code(),
                        service.getError(response)!!)
            } else if (status == 401) {
                return@supervisorScope Unathorized(response.code(),
                        service.getError(response)!!)
            } else if (status == 400 || status == 403) {
                val originalError = service.getOriginalError(response)
                // An outdated-version code on a 400 or 403 also posts a forceUpdate notification,
                // and the failure is still returned to the caller.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                return@supervisorScope CallFailure(response.code(), originalError!!)
            } else if (status == 500) {
                return@supervisorScope ServerError(response.code(),
                        service.getError(response)!!)
            } else if (status == 503) {
                // A 503 posts maintenanceMode before returning, so observers can react while the
                // caller gets a ServerError.
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                return@supervisorScope ServerError(response.code(),
                        service.getError(response)!!)

            } else if (status == 413) {
                // A 413 skips the service's error parsing and builds the message from the status
                // code and the raw error body text, which may be null.
                val code = response.code()
                val message = response.code().toString()
                val error = response.errorBody()?.string()
                return@supervisorScope CallFailure(code, ErrorMessage(message, error))
            } else if (status in 400..500) {
                val originalError = service.getOriginalError(response)
                        ?: ErrorMessage(response.code().toString(),
                                "Unknown")
                return@supervisorScope CallFailure(response.code(), originalError)
            } else {
                // Any other status, such as 201, a redirect, or a 5xx other than 500 and 503,
                // returns Unknown with the raw response and is not retried.
                return@supervisorScope Unknown(response)
            }
        } catch (exception: IOException) {
            // An IOException is only logged and falls through to the delay, the one path that
            // leads to another attempt.
            Log.w("BaseService", exception.localizedMessage ?: "")
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.w("BaseService", exception.localizedMessage ?: "")
            Firebase.crashlytics.recordException(exception)
            // Any non-IO exception ends the loop at once and is reported to Crashlytics; the
            // string resource serves as message when the exception has none.
            return@supervisorScope NetworkError(exception,
                    exception.localizedMessage
                            ?: service.context.getString(R.string.offline_window_title))
        }
        delay(currentDelay)
        // Updated after the pause so the next pass waits longer; converting to Long drops any
        // fraction of the product.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The last attempt repeats the loop's status mapping, but nothing follows it: every exception,
    // IO or not, becomes a NetworkError.
    return@supervisorScope try {
        val response = userApi.getCrew(id)
        val status = response.code()
        if (status == 200 || status == 204) {
            val body = response.body()
            return@supervisorScope body?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        } else if (status == 404) {
            return@supervisorScope NotFound(response.code(),
                    service.getError(response)!!)
        } else if (status == 401) {
            return@supervisorScope Unathorized(response.code(),
                    service.getError(response)!!)
        } else if (status == 400 || status == 403) {
            val originalError = service.getOriginalError(response)
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            return@supervisorScope CallFailure(response.code(), originalError!!)
        } else if (status == 500) {
            return@supervisorScope ServerError(response.code(),
                    service.getError(response)!!)
        } else if (status == 503) {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)

            return@supervisorScope ServerError(response.code(),
                    service.getError(response)!!)

        } else if (status == 413) {
            val code = response.code()
            val message = response.code().toString()
            val error = response.errorBody()?.string()
            return@supervisorScope CallFailure(code, ErrorMessage(message, error))
        } else if (status in 400..500) {
            val originalError = service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(),
                            "Unknown")
            return@supervisorScope CallFailure(response.code(), originalError)
        } else {
            return@supervisorScope Unknown(response)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        Log.w("BaseService", exception.localizedMessage ?: "")
        // This catch also receives IOExceptions; they are logged but kept out of Crashlytics, as
        // in the loop.
        if (exception !is IOException) {
            Firebase.crashlytics.recordException(exception)
        }
        NetworkError(exception, exception.localizedMessage
                ?: service.context.getString(
                        R.string.offline_window_title))
    }
}
