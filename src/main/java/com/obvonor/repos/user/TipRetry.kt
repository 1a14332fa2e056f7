/*
 * Turns one tip request into a typed network result by calling the user API with the tip's id,
 * latitude, longitude and radius, then mapping the HTTP status to a Result subtype. Only
 * IOExceptions on attempts before the last are retried, and each retry grows the wait by factor up
 * to maxDelay. Any other exception, or an IOException on the last attempt, ends the loop with a
 * NetworkError. Some error responses also post force-update or maintenance notifications through
 * ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.TipDescriptor
import com.obvonor.model.TipsData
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
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope

// Fetches a tip, retrying with a growing delay after I/O failures; the last attempt is always made
suspend fun getTipWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    tip: TipsData
): Result<TipDescriptor> = supervisorScope {
    // Attempts are numbered 0..max, so retries = 3 gives attempts 0, 1 and 2, with 2 as the last;
    // retries of 0 or less still gives one attempt, index 0, which counts as last because 0 >= -1.
    val max = retries - 1
    var currentDelay = initialDelay
    for (attempt in 0..max.coerceAtLeast(0)) {
        val isLastAttempt = attempt >= max

        try {
            val response = repository.userApi.getTip(
                tip.id!!, tip.latitude!!, tip.longitude!!, tip.radius!!
            )
            when (response.code()) {
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
                    val data = response.body()
                    // A 200 or 204 whose body is null, as a 204 normally is, becomes EmptySuccess
                    // rather than a failure.
                    return@supervisorScope if (data != null) {
                        DataSuccess<TipDescriptor>(data)
                    } else {
                        EmptySuccess
                    }
                }
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    return@supervisorScope NotFound(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    return@supervisorScope Unathorized(response.code(), service.getError(response)!!)
                }
                HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
                    val error = service.getOriginalError(response)
                    // An outdated_app_version code on a 400 or 403 posts the force-update
                    // notification, but the call still returns CallFailure.
                    if (error?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                    }

                    return@supervisorScope CallFailure(response.code(), error!!)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    return@supervisorScope ServerError(response.code(), service.getError(response)!!)
                }
                HttpURLConnection.HTTP_UNAVAILABLE -> {
                    ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                    return@supervisorScope ServerError(response.code(), service.getError(response)!!)
                }
                HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
                    // A 413 skips the service's error parsing and uses the status code as the
                    // error code and the raw error body text as the message.
                    return@supervisorScope CallFailure(
                        response.code(),
                        ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    )
                }
                in HttpURLConnection.HTTP_BAD_REQUEST..500 -> {
                    // Reached only by codes from 400 through 500 not matched above, such as 405 or
                    // 409; if no error can be parsed, the message becomes "Unknown".
                    val error = service.getOriginalError(response)
                    return@supervisorScope CallFailure(
                        response.code(),
                        error ?: ErrorMessage(response.code().toString(), "Unknown")
                    )
                }
                else -> {
                    // Other codes, such as 3xx, 2xx other than 200 and 204, or 5xx other than 500
                    // and 503, are wrapped with the raw response.
                    return@supervisorScope Unknown(response)
                }
            }
        } catch (exception: Exception) {
            // A non-IO exception, including a NullPointerException from the !! assertions, is
            // never retried and goes to the else branch.
            if (exception is IOException && !isLastAttempt) {
                Log.w("BaseService", exception.localizedMessage ?: "")
                delay(currentDelay)
                // With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, then
                // 300 for every later retry.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
                continue
            } else {
                exception.printStackTrace()
                Log.w("BaseService", exception.localizedMessage ?: "")
                if (exception !is IOException) {
                    Firebase.crashlytics.recordException(exception)
                }
                // When the exception has no localized message, the offline window title string is
                // used instead.
                return@supervisorScope NetworkError(exception, exception.localizedMessage ?: service.context.getString(R.string.offline_window_title))
            }
        }
    }

    // hypothetically, this should be unreachable, but the compiler disagrees
    error("unreachable")
}
