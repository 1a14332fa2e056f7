/*
 * Sends a privacy preferences patch for the current user and turns the HTTP response, or a thrown
 * exception, into a Result. retryProfileUpdate builds the PatchUser request, calls
 * repository.userApi.update and passes each response to handleResponse. handleResponse maps status
 * codes to result types and can post force-update or maintenance notifications through
 * ObservableCenter. Exceptions other than cancellation go to networkFailure, which logs them and
 * wraps them in NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.EventsPrivacyOption
import com.obvonor.model.PatchUser
import com.obvonor.model.PreferencesPatch
import com.obvonor.model.UserSuggestionPrivacyOption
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException

/**
 * Sends the privacy preferences, retrying on I/O errors with a growing delay
 * capped at [maxDelay]; the last attempt is made outside the retry loop.
 */
internal suspend fun retryProfileUpdate(
    repository: UserRepository,
    service: BaseService,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
    userSuggestions: UserSuggestionPrivacyOption,
    eventsPrivacy: EventsPrivacyOption,
): Result<*> {
    var currentDelay = initialDelay
    // The loop runs retries - 1 times, and the final call below makes one more attempt. For
    // example, retries = 3 gives two looped tries plus the final one. If retries is 1 or less, the
    // loop is skipped and only the final call runs.
    repeat(retries - 1) {
        try {
            val response = repository.userApi.update(
                PatchUser(
                    preferences = PreferencesPatch(
                        suggestion = userSuggestions,
                        eventsPrivacy = eventsPrivacy,
                    ),
                ),
            )
            return handleResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // Example with initialDelay 100, factor 2 and maxDelay 300: the waits are 100, then
            // 200, and the next would be 400 but is capped to 300.
            currentDelay = (currentDelay * factor).toLong()
            currentDelay = minOf(currentDelay, maxDelay)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being wrapped as a
            // NetworkError. It must be caught before the general Exception case below.
            throw e
        } catch (e: Exception) {
            // Any other non-I/O exception ends the retries at once.
            return networkFailure(e, service)
        }
    }
    // On this last attempt an IOException is not retried and goes to networkFailure.
    return try {
        val response = repository.userApi.update(
            PatchUser(
                preferences = PreferencesPatch(
                    suggestion = userSuggestions,
                    eventsPrivacy = eventsPrivacy,
                ),
            ),
        )
        handleResponse(service, response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        networkFailure(e, service)
    }
}

private fun <T : Any> handleResponse(service: BaseService, response: Response<T>): Result<T> {
    return when (response.code()) {
        // A 200 or 204 with no body gives EmptySuccess.
        200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> NotFound(response.code(), service.getError(response)!!)
        401 -> Unathorized(response.code(), service.getError(response)!!)
        400, 403 -> {
            val originalError = service.getOriginalError(response)
            // When the server's error code asks for a newer app version, a forceUpdate
            // notification is posted before the failure is returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 -> ServerError(response.code(), service.getError(response)!!)
        503 -> {
            // A 503 also posts a maintenanceMode notification besides returning ServerError.
            ObservableCenter.postNotification(
                service.context,
                NotificationType.maintenanceMode,
                null
            )
            ServerError(response.code(), service.getError(response)!!)
        }
        // For 413 the raw error body is used as the message.
        413 -> CallFailure(
            response.code(),
            ErrorMessage(response.code().toString(), response.errorBody()?.string()),
        )
        in 400..500 ->
            CallFailure(
                response.code(),
                service.getOriginalError(response) ?:
                ErrorMessage(response.code().toString(), "Unknown"),
            )
        else -> Unknown(response)
    }
}

private fun networkFailure(e: Exception, service: BaseService): Result<Nothing> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // IOExceptions are only logged, while all other exceptions are also recorded in Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    // If the exception has no message, the offline window title string is used as the message
    // instead.
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title),
    )
}
