/*
 * Calls the autocomplete endpoint with exponential backoff and maps the HTTP reply to a Result
 * subtype. The loop makes retries - 1 attempts where only an IOException leads to a wait and
 * another try, and any other exception returns NetworkError at once. A final attempt then turns
 * every non-cancellation exception into NetworkError. processResponse also posts force-update or
 * maintenance notifications through ObservableCenter.
 */
package com.obvonor.repos.geolocation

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response

internal suspend fun GeolocationService.autocompletePlacesApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    geolocationService: GeolocationService,
    sessionToken: String,
    input: String,
): Result<AutocompletePlacesResponse> {

    // 200 and 204 give DataSuccess when a body exists and EmptySuccess otherwise, while 404, 401,
    // 500 and 503 wrap the result of service.getError.
    fun processResponse(response: Response<AutocompletePlacesResponse>): Result<AutocompletePlacesResponse> = when (response.code()) {
        200, 204 -> {
            val data = response.body()
            if (data != null) {
                DataSuccess(data)
            } else EmptySuccess
        }
        404 -> NotFound(response.code(),
            service.getError(response)!!
        )
        401 -> Unathorized(response.code(),
            service.getError(response)!!
        )
        400, 403 -> {
            val originalError = service.getOriginalError(response)

            // Only this error code triggers the force-update notification, and the CallFailure is
            // returned either way.
            if(originalError?.code == "outdated_app_version") {
                // Set notification center to force update
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }

            CallFailure(response.code(), originalError ?: ErrorMessage("${response.code()}", "Unknown"))
        }
        500 -> ServerError(response.code(),
            service.getError(response)!!
        )
        503 -> {
            // Set notification center to maintenance mode
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)

            ServerError(response.code(),
                service.getError(response)!!
            )
        }
        // For 413 the message comes from the raw error body text, not from the service's error
        // parsing.
        413 -> {
            val error = ErrorMessage(code = "${response.code()}",
                description = response.errorBody()?.string()
            )
            CallFailure(response.code(), error)
        }
        else -> {
            // Covers codes not matched above: 402 or 429 give CallFailure, while 302 or 502 fall
            // to Unknown with the whole response.
            if (response.code() in 400..500) {
                val originalError = service.getOriginalError(response)
                CallFailure(
                    response.code(),
                    originalError ?: ErrorMessage("${response.code()}", "Unknown")
                )
            } else Unknown(response)
        }
    }

    // With retries = 3, lastAttempt is 2, so the loop runs attempts 0 and 1 and the call after it
    // makes a third. Retries of 1 or less skip the loop and make one call.
    val lastAttempt = retries - 1
    var currentDelay = initialDelay
    for (attempt in 0 until lastAttempt) {
        try {
            val response =
                geolocationService.geolocationApi.autocompletePlaces(
                    key = geolocationService.key,
                    sessionToken = sessionToken,
                    input = input
                )
            return processResponse(response)
        } catch (exception: IOException) {
            // Falls through to the delay below, so the next iteration or the final call repeats
            // the request.
            Log.w("BaseService", exception.localizedMessage ?: "")
            // Retry when we get a kind of IO exception
        } catch (exception: CancellationException) {
            // Must precede the generic catch so that coroutine cancellation propagates instead of
            // becoming a NetworkError.
            throw exception
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.w("BaseService", exception.localizedMessage ?: "")
            Firebase.crashlytics.recordException(exception)
            // Non-IO failures are not retried and use the offline string when the exception has no
            // message.
            return NetworkError(
                exception = exception,
                errorMessage = exception.localizedMessage
                    ?: service.context.getString(R.string.offline_window_title)
            )

        }

        delay(currentDelay) // wait before retrying the call after a failure
        // With initialDelay 100, factor 2 and maxDelay 300, the waits are 100 and then 200, and
        // the next value of 400 is capped to 300.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay) // calculate next delay
    }

    // Here IOException is caught as well, so a network failure after the retries are spent is
    // returned as NetworkError.
    return try {
        val response = geolocationService.geolocationApi.autocompletePlaces(
            key = geolocationService.key,
            sessionToken = sessionToken,
            input = input
        )

        processResponse(response)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {

        exception.printStackTrace()
        Log.w("BaseService", exception.localizedMessage ?: "")
        // As in the loop, IOException is only logged, and only other exceptions are recorded in
        // Crashlytics.
        if (exception !is IOException) {
            Firebase.crashlytics.recordException(exception)
        }
        NetworkError(
            exception = exception,
            errorMessage = exception.localizedMessage
                ?: service.context.getString(R.string.offline_window_title)
        )

    }
}
