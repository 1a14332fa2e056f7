/*
 * Uploads a set of KYC document pages through the repository's API and turns the outcome into a
 * Result for the caller. The suspend function calls itself, with each level counting down retries
 * and waiting before the next attempt when the transport throws IOException. handleKycResponse
 * maps each HTTP response to a Result, and handleFailure maps exceptions that end the call. Both
 * mappers use the service for error parsing and its context, and some status codes also post
 * app-wide notifications.
 */
package com.obvonor.repos.mangopay

import android.util.Log

import com.obvonor.R
import com.obvonor.model.MangopayKycDocumentsRequest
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

// Sends the KYC documents, retrying on IOException with a growing delay capped at maxDelay;
// the last attempt is made without retry.
internal suspend fun sendKycDocumentsRetry(
        currentDelay: Long,
        retries: Int,
        service: BaseService,
        factor: Double,
        maxDelay: Long,
        repository: MangopayRepository,
        pages: Collection<String>,
): Result<Unit> =
        supervisorScope {
            // While more than one attempt remains, an IOException leads to another attempt; with
            // retries at 1, zero or negative, exactly one request is made and any failure is
            // final.
            if (retries > 1) {
                try {
                    val response = repository.api.sendKycDocuments(MangopayKycDocumentsRequest(pages))
                    handleKycResponse(service, response)
                } catch (exception: IOException) {
                    Log.w("BaseService", exception.localizedMessage ?: "")
                    delay(currentDelay)
                    // Example: with currentDelay 1000, factor 2.0, maxDelay 3000 and retries 3, it
                    // waits 1000 and then 2000 before the final attempt; a fourth wait would be
                    // 4000, cut to 3000.
                    sendKycDocumentsRetry(
                            (currentDelay * factor).toLong().coerceAtMost(maxDelay),
                            retries - 1,
                            service,
                            factor,
                            maxDelay,
                            repository,
                            pages
                    )
                } catch (e: Exception) {
                    // Other exceptions are not retried, including a NullPointerException from a
                    // missing parsed error in handleKycResponse.
                    handleFailure(service, e)
                }
            } else {
                try {
                    val response = repository.api.sendKycDocuments(MangopayKycDocumentsRequest(pages))
                    handleKycResponse(service, response)
                } catch (e: Exception) {
                    handleFailure(service, e)
                }
            }
        }

private fun handleKycResponse(service: BaseService, response: Response<Unit>): Result<Unit> {
    return when (response.code()) {
        // Both 200 and 204 count as success, and a null body yields EmptySuccess.
        200, 204 -> {
            val body = response.body()
            if (body != null) {
                DataSuccess(body)
            } else {
                EmptySuccess
            }
        }
        404 -> {
            val error = service.getError(response)
            NotFound(response.code(), error!!)
        }
        401 -> {
            val error = service.getError(response)
            Unathorized(response.code(), error!!)
        }
        // For code "outdated_app_version", a forced-update notification is posted before the
        // failure is returned.
        400, 403 -> {
            val originalError = service.getOriginalError(response)
            when (originalError?.code) {
                "outdated_app_version" -> ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 -> {
            val error = service.getError(response)
            ServerError(response.code(), error!!)
        }
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            val error = service.getError(response)
            ServerError(response.code(), error!!)
        }
        // Uses the raw error body text rather than the service's parsers.
        413 -> {
            val error = ErrorMessage(response.code().toString(), response.errorBody()?.string())
            CallFailure(response.code(), error)
        }
        in 400..500 -> {
            val error = service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
            CallFailure(response.code(), error)
        }
        else -> Unknown(response)
    }
}

private fun handleFailure(service: BaseService, e: Exception): Result<Unit> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")

    // IOException is logged but not sent to Crashlytics; every other exception is recorded.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }

    // Without a localized message, the offline window title string resource is used as the text.
    return NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}
