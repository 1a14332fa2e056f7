/*
 * Uploads a base64 photo to the profile gallery through userApi and retries on IOException with a
 * growing delay. Each response or thrown exception becomes a Result subtype. The retry loop sends
 * any response it gets to mapProfileGalleryResponse and any non-retried exception to networkError.
 * Both read the BaseService argument for error parsing and for its context. Some status codes also
 * post app-wide notifications through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PostProfileGalleryRequest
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
import java.io.IOException
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Posts a profile gallery photo. An [IOException] is retried up to `retries - 1` times with
 * exponential backoff; the last attempt maps any failure to a [NetworkError].
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun UserRepository.addProfileGalleryPhotoWrapApiCall(
    initialDelay: Long,
    retries: Int,
    exponentialBackoff: BaseService,
    factor: Double,
    maxDelay: Long,
    photoBase64: String,
): Result<ProfileGalleryItem> = supervisorScope {
    // The delay grows after each failed attempt: with initialDelay 1000, factor 2.0 and maxDelay
    // 5000, the waits are 1000, 2000, 4000 and then 5000.
    var delay: Long = initialDelay

    // With retries of 1 or less the loop body never runs, so only the final attempt below is made;
    // with retries 3 there are two looped attempts plus the final one.
    repeat(retries - 1) {
        try {
            val response = userApi.postProfileGallery(PostProfileGalleryRequest(photoBase64))
            return@supervisorScope mapProfileGalleryResponse(response, exponentialBackoff)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            kotlinx.coroutines.delay(delay)
            delay = (delay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            return@supervisorScope networkError(e, exponentialBackoff)
        }
    }
    // The final attempt has no backoff, and an IOException here is turned into a NetworkError like
    // any other exception.
    try {
        val result = userApi.postProfileGallery(PostProfileGalleryRequest(photoBase64))
        mapProfileGalleryResponse(result, exponentialBackoff)
    } catch (e: Exception) {
        networkError(e, exponentialBackoff)
    }
}

private fun mapProfileGalleryResponse(
    response: Response<ProfileGalleryItem>,
    exponentialBackoff: BaseService,
): Result<ProfileGalleryItem> {
    // Each status maps to one Result case; a 200 or 204 whose body is null yields EmptySuccess
    // instead of DataSuccess.
    return when (response.code()) {
        200, 204 ->
            response.body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        404 -> {
            val errMsg = exponentialBackoff.getError(response)!!
            NotFound(response.code(), errMsg)
        }
        401 -> {
            val errMsg = exponentialBackoff.getError(response)!!
            Unathorized(response.code(), errMsg)
        }
        400, 403 -> {
            val errMsgOriginal = exponentialBackoff.getOriginalError(response)

            // Only an error whose code equals "outdated_app_version" triggers the forced-update
            // notification, and the CallFailure is still returned afterwards.
            if (errMsgOriginal?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    exponentialBackoff.context,
                    NotificationType.forceUpdate,
                    null,
                )
            }
            CallFailure(response.code(), errMsgOriginal!!)
        }
        500 -> {
            val errMsg = exponentialBackoff.getError(response)!!
            ServerError(response.code(), errMsg)
        }
        503 -> {
            // A 503 posts the maintenance-mode notification before it builds the same ServerError
            // used for 500.
            ObservableCenter.postNotification(
                exponentialBackoff.context,
                NotificationType.maintenanceMode,
                null,
            )
            val errMsg = exponentialBackoff.getError(response)!!
            ServerError(response.code(), errMsg)
        }
        413 -> {
            // For 413 the raw error body text is used as the description, without parsing it
            // through BaseService.
            val errMsg = ErrorMessage(code = response.code().toString(),
                description = response.errorBody()?.string(),
            )
            CallFailure(response.code(), errMsg)
        }
        else -> {
            // Remaining codes from 400 through 500, such as 409 or 422, become CallFailure, with
            // an "Unknown" description when no structured error is parsed; any other code, such as
            // 302 or 502, becomes Unknown.
            if (response.code() in 400..500) {
                val errMsg =
                    exponentialBackoff.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), errMsg)
            } else {
                Unknown(response)
            }
        }
    }
}

private fun networkError(
    e: Exception,
    exponentialBackoff: BaseService,
): Result<ProfileGalleryItem> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // An IOException is only logged, while any other exception is also reported to Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    // When the exception has no message, the offline title string from resources is used instead.
    val errMsg = e.localizedMessage ?: exponentialBackoff.context.getString(R.string.offline_window_title)
    return NetworkError(e, errMsg)
}
