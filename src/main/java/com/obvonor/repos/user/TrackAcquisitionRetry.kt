/*
 * Sends an acquisition-tracking request through repository.userApi.trackAcquisition and maps the
 * HTTP status to a Result subtype, retrying only when an IOException is thrown, with a growing
 * delay capped at maxDelay. trackAcquisitionRetry builds a CampaignTrackBody from the UTM strings
 * and repeats the status mapping inline, once in its loop and once in its last attempt.
 * trackAcquisitionWithRetry takes a ready body, runs inside supervisorScope and hands off to
 * handleResponse and networkError. In both, the first retries - 1 attempts may wait and retry,
 * while the final attempt turns any exception except cancellation into NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.obvonor.R
import com.obvonor.model.CampaignTrackBody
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
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response


/**
 * Reintenta el tracking de atribución hasta [retries] veces con backoff
 * exponencial ante IOException.
 *
 *   - 200/204 → DataSuccess con el body, o EmptySuccess si no hay body
 *   - 401     → Unathorized
 *   - 403/400/500/503 → CallFailure o ServerError según corresponda
 */
suspend fun trackAcquisitionRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    utmSource: String,
    utmMedium: String,
    utmCampaign: String,
    link: String,
): Result<Unit> {
    // The delay grows after each I/O failure. With initialDelay 100, factor 2.0 and maxDelay 1000,
    // the waits are 100, 200, 400 and 800, then 1000 for every later one.
    var currentDelay = initialDelay
    // Runs retries - 1 guarded attempts, and the last attempt follows the loop. With retries 3
    // that means two looped attempts plus one final attempt. With retries 1 or less, repeat runs
    // zero times, so exactly one request is still made.
    repeat(retries - 1) {
        try {
            val body = CampaignTrackBody(
                utm_source = utmSource,
                utm_medium = utmMedium,
                utm_campaign = utmCampaign,
                link = link,
            )
            val response = repository.userApi.trackAcquisition(body)
            // Every branch returns, so only an IOException lets the loop start another iteration.
            // If getError or getOriginalError gives null, the !! throws, and the generic catch
            // below turns that into NetworkError without retrying.
            when (response.code()) {
                200, 204 -> return response.body()?.let { DataSuccess(it) } ?: EmptySuccess
                404 -> return NotFound(response.code(), service.getError(response)!!)
                401 -> return Unathorized(response.code(), service.getError(response)!!)
                400, 403 -> {
                    val error = service.getOriginalError(response)
                    // Only a parsed error whose code equals outdated_app_version posts the
                    // force-update notification. A null error skips the notification.
                    if (error?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                    }
                    return CallFailure(response.code(), error!!)
                }
                500 -> return ServerError(response.code(), service.getError(response)!!)
                503 -> {
                    // The maintenance notification is posted before the error body is read, so it
                    // goes out for every 503.
                    ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                    return ServerError(response.code(), service.getError(response)!!)
                }
                413 -> {
                    // For 413, the service's error parsing is bypassed. The status number becomes
                    // the code, and the raw error body text becomes the description.
                    val error = ErrorMessage(code = response.code().toString(),
                        description = response.errorBody()?.string(),
                    )
                    return CallFailure(response.code(), error)
                }
                in 400..500 -> {
                    // Reached only by 4xx codes not matched above. For example, 422 becomes
                    // CallFailure(422, parsed error), or CallFailure with ErrorMessage("422",
                    // "Unknown") when nothing parses.
                    var error = service.getOriginalError(response)
                    if (error == null) error = ErrorMessage(code = response.code().toString(), description = "Unknown")
                    return CallFailure(response.code(), error)
                }
                else -> return Unknown(response)
            }
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            // The delay is suspendable, so a cancellation during the wait propagates out of this
            // catch block.
            delay(currentDelay)
            // The Double-to-Long conversion truncates, and the result is then clamped to maxDelay.
            // For example, 800 * 2.0 = 1600 becomes 1000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch. Without this rethrow, the generic
            // handler would swallow coroutine cancellation and return it as a NetworkError.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // Any non-I/O exception ends the retries at once and is reported to Crashlytics.
            Firebase.crashlytics.recordException(e)
            // Falls back to the offline_window_title string resource when the exception has no
            // localized message.
            val message = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            return NetworkError(e, message)
        }
    }

    // Último intento: no registrar IOException en Crashlytics.
    // El último fallo termina con NetworkError.
    return try {
        val body = CampaignTrackBody(
            utm_source = utmSource,
            utm_medium = utmMedium,
            utm_campaign = utmCampaign,
            link = link,
        )
        // Uses the same status mapping as the loop, but an IOException here ends in NetworkError
        // instead of another wait.
        val response = repository.userApi.trackAcquisition(body)
        when (response.code()) {
            200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
            404 -> NotFound(response.code(), service.getError(response)!!)
            401 -> Unathorized(response.code(), service.getError(response)!!)
            400, 403 -> {
                val error = service.getOriginalError(response)
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), error!!)
            }
            500 -> ServerError(response.code(), service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            413 -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
            in 400..500 -> {
                var error = service.getOriginalError(response)
                if (error == null) error = ErrorMessage(code = response.code().toString(), description = "Unknown")
                CallFailure(response.code(), error)
            }
            else -> Unknown(response)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        val message = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        NetworkError(e, message)
    }
}

/**
 * Performs the track-acquisition call, retrying with an exponential back-off
 * whenever an I/O error occurs.
 *
 * @param initialDelay The amount of time to wait before the first retry.
 * @param retries Total amount of attempts before giving up.
 * @param factor The factor by which the waiting time will be multiplied after each retry.
 * @param maxDelay The upper bound of the waiting time between retries.
 * @return Result<Unit> the final result of the network call.
 */
suspend fun trackAcquisitionWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    trackBody: CampaignTrackBody
): Result<Unit> = supervisorScope {
    // Uses the same back-off as trackAcquisitionRetry, but the delay runs after the try block. It
    // is reached only when the IOException branch falls through.
    var currentDelay = initialDelay
    repeat(retries - 1) {
        try {
            // Any HTTP response, success or error, returns immediately; only exceptions can lead
            // to another pass. The same trackBody is sent on every attempt.
            return@supervisorScope handleResponse(
                service,
                repository.userApi.trackAcquisition(trackBody)
            )
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            // I/O failure: wait for a bit, then retry.
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Non-I/O exceptions stop the retries at once.
            return@supervisorScope networkError(service, e)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong()
        // Clamps to maxDelay, so with maxDelay 1000 a computed 1600 becomes 1000.
        currentDelay = if (currentDelay > maxDelay) maxDelay else currentDelay
    }
    // The last attempt has no IOException branch, so an I/O failure here also becomes NetworkError
    // through networkError.
    try {
        return@supervisorScope handleResponse(service, repository.userApi.trackAcquisition(trackBody))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return@supervisorScope networkError(service, e)
    }
}

/**
 * The explicit codes are matched before the else branch, so 400, 401, 403, 404, 413 and 500 never
 * reach its range check. A null from a force-unwrapped getError or getOriginalError throws here,
 * and the caller's catch turns that into NetworkError.
 */
private fun handleResponse(service: BaseService, response: Response<Unit>): Result<Unit> {
    when (response.code()) {
        200, 204 -> return response.body()?.let { DataSuccess(data = it) } ?: EmptySuccess
        404 -> return NotFound(
            response.code(),
            service.getError(response)!!
        )
        401 -> return Unathorized(
            response.code(),
            service.getError(response)!!
        )
        400, 403 -> {
            val error = service.getOriginalError(response)
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            return CallFailure(response.code(), error!!)
        }
        500 -> return ServerError(
            response.code(),
            service.getError(response)!!
        )
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            return ServerError(response.code(), service.getError(response)!!)
        }
        413 -> return CallFailure(
            response.code(),
            ErrorMessage(response.code().toString(), response.errorBody()?.string())
        )
        else -> {
            // For example, 409 gives CallFailure(409, parsed error or ErrorMessage("409",
            // "Unknown")), while 302, 502 or any other code outside 400..500 gives
            // Unknown(response).
            if (response.code() in 400..500) {
                return CallFailure(
                    response.code(), service.getOriginalError(response)
                        ?: ErrorMessage(response.code().toString(), "Unknown")
                )
            } else {
                return Unknown(response)
            }
        }
    }
}

/**
 * Builds the NetworkError returned for any non-cancellation exception. The text is the exception's
 * localized message, or the offline_window_title string when that message is null.
 */
private fun networkError(service: BaseService, e: Exception): NetworkError {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // I/O failures are expected; only other exceptions are reported.
    if (e !is IOException) Firebase.crashlytics.recordException(e)
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}
