/*
 * Fetches the profile gallery through userApi, retrying on IOException, and maps each HTTP reply
 * to a Result subtype. wrapProfileGalleryCall makes retries - 1 attempts inside the loop, then one
 * final attempt, so retries ≤ 1 means a single attempt. In the loop, any other exception returns a
 * NetworkError reported to Crashlytics at once. handleProfileGalleryResponse sorts status codes
 * into success, failure or server results and posts forceUpdate or maintenanceMode notifications
 * through ObservableCenter for some replies.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.ProfileGalleryItem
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
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

suspend fun UserRepository.wrapProfileGalleryCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
): Result<List<ProfileGalleryItem>> = supervisorScope {
    // With initialDelay 100, factor 2.0 and maxDelay 300, successive waits are 100, 200, 300, 300.
    var delay = initialDelay
    // IO failures are retried with exponential backoff, capped at maxDelay
    repeat(retries - 1) {
        try {
            val response = userApi.getProfileGallery()
            // Any HTTP response, error codes included, returns at once; only thrown exceptions
            // lead to another attempt.
            return@supervisorScope handleProfileGalleryResponse(response, service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            kotlinx.coroutines.delay(delay)
            delay = (delay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            return@supervisorScope profileGalleryNetworkError(e, service, true)
        }
    }
    try {
        val response = userApi.getProfileGallery()
        handleProfileGalleryResponse(response, service)
    } catch (e: Exception) {
        // An IOException on the final attempt becomes a NetworkError without a Crashlytics report,
        // while other exceptions are still reported.
        profileGalleryNetworkError(e, service, e !is IOException)
    }
}

/**
 * Logs the exception, optionally records it, and uses the offline_window_title string when the
 * exception has no message.
 */
private fun profileGalleryNetworkError(
    e: Exception,
    service: BaseService,
    reportToCrashlytics: Boolean,
): Result<List<ProfileGalleryItem>> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (reportToCrashlytics) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}

private fun handleProfileGalleryResponse(
    response: Response<List<ProfileGalleryItem>>,
    service: BaseService,
): Result<List<ProfileGalleryItem>> {
    return when (response.code()) {
        // A 200 or 204 with a null body yields EmptySuccess.
        200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> NotFound(response.code(), service.getError(response)!!)
        401 -> Unathorized(response.code(), service.getError(response)!!)
        400, 403 -> {
            val errorBody = service.getOriginalError(response)
            // The force-update notification is posted, but the CallFailure is still returned.
            if (errorBody?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), errorBody!!)
        }
        500 -> ServerError(response.code(), service.getError(response)!!)
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        413 -> {
            val errorMessage =
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            CallFailure(response.code(), errorMessage)
        }
        else -> {
            // Only 4xx codes not matched above reach this branch, such as 409, since 500 is
            // handled earlier; codes like 302 or 502 become Unknown.
            if (response.code() in 400..500) {
                CallFailure(
                    response.code(),
                    service.getOriginalError(response) ?: ErrorMessage(
                        response.code().toString(),
                        "Unknown"
                    )
                )
            } else {
                Unknown(response)
            }
        }
    }
}
