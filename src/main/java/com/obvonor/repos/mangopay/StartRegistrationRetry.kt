/*
 * Calls the registration-start endpoint and retries only when the call throws IOException, waiting
 * longer each time up to a cap. Every response is turned into a Result by its status code, and
 * some codes also post app-wide notifications for forced update or maintenance. Other exceptions
 * stop the loop at once and are sent to Crashlytics. The final attempt turns any exception into
 * NetworkError.
 */
package com.obvonor.repos.mangopay

import android.util.Log
import com.obvonor.R
import com.obvonor.model.StartRegistrationResponse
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

suspend fun MangopayRepository.startRegistrationWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long): Result<StartRegistrationResponse>
    = supervisorScope {

    // Branches are tried top to bottom, so 400, 401, 403, 404, 413 and 500 are handled before the
    // range branch, which only catches the other codes from 400 to 500, such as 409; codes outside
    // every branch, like 302, become Unknown.
    fun fromResponse(response: Response<StartRegistrationResponse>): Result<StartRegistrationResponse> {
        return when (response.code()) {
            200, 204 -> {
                val body = response.body()
                if (body == null) EmptySuccess
                else DataSuccess(body)
            }
            404 -> NotFound(response.code(), service.getError(response)!!)
            401 -> Unathorized(response.code(), service.getError(response)!!)
            400, 403 -> {
                val serverError = service.getOriginalError(response)
                // A 400 or 403 carrying the server code "outdated_app_version" posts the
                // force-update notification before the failure is returned.
                if(serverError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), serverError!!)
            }
            500 -> ServerError(response.code(), service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)

            }
            413 -> {
                // Keeps the raw error body text as the message instead of parsing it through the
                // service.
                val errorMessage = ErrorMessage("${response.code()}", response.errorBody()?.string())
                CallFailure(response.code(), errorMessage)
            }
            in 400..500 -> {
                val serverError = service.getOriginalError(response) ?: ErrorMessage(response.code().toString(),
                    "Unknown")
                CallFailure(response.code(), serverError)
            }

            else -> Unknown(response)
        }
    }

    // Grows after each IO failure: with initialDelay 100, factor 2.0 and maxDelay 300, the waits
    // are 100, 200, 300, 300.
    var currentDelay = initialDelay


    // Retries on IOException with a growing delay; the last attempt below is not retried
    repeat(retries - 1) {
        // With retries of 1 or less this body never runs, and only the final attempt below is
        // made.
        try {
            return@supervisorScope fromResponse(api.startRegistration())
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            currentDelay  = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(e,e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
    }

    try {
        return@supervisorScope fromResponse(api.startRegistration())

    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Only non-IO exceptions are recorded, as in the loop, where IO errors are retried without
        // a report.
        if(e !is IOException) Firebase.crashlytics.recordException(e)
        return@supervisorScope NetworkError(e,e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}
