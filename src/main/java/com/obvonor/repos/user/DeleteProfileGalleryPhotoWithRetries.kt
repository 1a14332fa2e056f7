/*
 * Deletes a profile gallery photo through the user API, retrying only on I/O failures, and maps
 * the HTTP response into the app's Result types. deleteProfileGalleryPhotoWithRetries makes up to
 * retries calls, waiting a growing delay after each IOException, while any other exception ends
 * the attempts at once through networkError. responseResult turns status codes into success or
 * failure variants and posts app-wide notifications for forced updates and maintenance.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

// Retries on I/O failures with a growing, capped delay; the last attempt runs outside the loop.
suspend fun deleteProfileGalleryPhotoWithRetries(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    id: String
) = supervisorScope {
    var currentDelay = initialDelay
    // With retries of 1 or less this runs zero times, so only the final attempt below is made.
    repeat(retries - 1) {
        try {
            val response = repository.userApi.deleteProfileGalleryPhoto(id)
            return@supervisorScope service.responseResult(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // Example: initialDelay 100, factor 2.0 and maxDelay 500 give waits of 100, 200, 400,
            // then 500 from then on.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: CancellationException) {
            // Rethrown ahead of the generic Exception catch so coroutine cancellation propagates
            // instead of becoming a NetworkError.
            throw e
        } catch (e: Exception) {
            // Non-I/O errors are not retried and are always sent to Crashlytics, because
            // forceReporting is true.
            return@supervisorScope service.networkError(e, true)
        }
    }
    try {
        val response = repository.userApi.deleteProfileGalleryPhoto(id)
        service.responseResult(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // On this last attempt an IOException is only logged, not sent to Crashlytics, since
        // forceReporting defaults to false.
        service.networkError(e)
    }
}

private fun BaseService.networkError(e: Exception, forceReporting: Boolean = false): Result<Nothing> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (forceReporting || e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    // The string resource is used only when the exception has no localized message.
    val message = e.localizedMessage ?: context.getString(R.string.offline_window_title)
    return NetworkError(e, message)
}

private fun BaseService.responseResult(response: Response<Unit>): Result<Unit> {
    when (response.code()) {
        200, 204 -> {
            val body = response.body()
            return if (body != null) {
                DataSuccess(body)
            } else {
                EmptySuccess
            }
        }

        404 -> {
            return NotFound(response.code(), getError(response)!!)
        }

        401 -> {
            return Unathorized(response.code(), getError(response)!!)
        }

        400, 403 -> {
            val errorMessage = getOriginalError(response)
            // A client error with this code also tells observers that the app must be updated,
            // before returning the failure.
            if (errorMessage?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            return CallFailure(response.code(), errorMessage!!)
        }

        500 -> {
            return ServerError(response.code(), getError(response)!!)
        }

        503 -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            return ServerError(response.code(), getError(response)!!)
        }

        // The raw error body text becomes the message here, instead of a parsed error.
        413 -> {
            return CallFailure(
                response.code(), ErrorMessage(
                    response.code().toString(),
                    response.errorBody()?.string()
                )
            )
        }

        else -> {
            // 500 is matched earlier, so this range covers the remaining 4xx codes such as 405 or
            // 422, and anything else, like 302 or 502, becomes Unknown.
            return if (response.code() in 400..500) {
                CallFailure(
                    response.code(),
                    getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                )
            } else {
                Unknown(response)
            }
        }
    }
}
