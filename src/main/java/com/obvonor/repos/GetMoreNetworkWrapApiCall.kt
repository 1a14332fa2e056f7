/*
 * Fetches the next page of network search results, retrying with capped exponential backoff, and
 * turns the HTTP response into a Result. getMoreNetworkWrapApiCall retries only on IOException and
 * passes each response to handleResponse, which maps status codes to Result subtypes and posts
 * app-wide notifications for forced update and maintenance mode.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.BaseComehomer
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

/**
 * Requests page networkPage + 1 with the current networkTerm; the page counter is only read here.
 */
suspend fun getMoreNetworkWrapApiCall(
    waitTime: Long, retries: Int, baseService: BaseService,
    factor: Double, maxDelay: Long, currentRepository: ComehomerRepository
): Result<List<BaseComehomer>> = supervisorScope {
    // Example: waitTime 1000, factor 2.0 and maxDelay 3000 give waits of 1000, 2000, then 3000.
    var currentDelay = waitTime
    // Makes retries - 1 guarded attempts; with retries of 1 or less only the final attempt below
    // runs.
    repeat(retries - 1) {
        // Exceptions from handleResponse reach these same handlers.
        try {
            // The second search parameter keeps its default value
            return@supervisorScope handleResponse(
                currentRepository.api.networkSearch(
                    currentRepository.networkPage + 1,
                    term = currentRepository.networkTerm
                ),
                baseService
            )
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay) // Delay before retrying
            currentDelay = (currentDelay * factor).toLong()
                .coerceAtMost(maxDelay) // Increase delay for next retry
        } catch (e: Exception) {
            // A non-IO exception stops retrying at once and is reported to Crashlytics.
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            // Uses the exception message, or the offline title string when the message is null.
            return@supervisorScope NetworkError(
                e,
                e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
            )
        }
    }
    // The last attempt has no retry, and an IOException here is logged but not reported to
    // Crashlytics.
    return@supervisorScope try {
        handleResponse(
            currentRepository.api.networkSearch(
                currentRepository.networkPage + 1,
                term = currentRepository.networkTerm
            ), baseService
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) Firebase.crashlytics.recordException(e)

        return@supervisorScope NetworkError(
            e,
            e.localizedMessage
                ?: baseService.context.getString(R.string.offline_window_title)
        )
    }
}


private fun handleResponse(
    response: Response<List<BaseComehomer>>,
    baseService: BaseService
): Result<List<BaseComehomer>> {
    // Earlier cases take 400, 401, 403, 404 and 500 before the 400..500 range; other codes, such
    // as 201 or 502, give Unknown.
    return when (response.code()) {
        200, 204 -> {
            val body = response.body()
            // A 204 normally has no body, so it gives EmptySuccess.
            if (body != null) {
                DataSuccess(body)
            } else {
                EmptySuccess
            }
        }
        404 -> NotFound(
            response.code(),
            baseService.getError(response)!!
        )
        401 -> Unathorized(
            response.code(),
            baseService.getError(response)!!
        )
        400, 403 -> {
            val e = baseService.getOriginalError(response)
            // The outdated_app_version code broadcasts forceUpdate before the failure is returned.
            if (e?.code == "outdated_app_version") {
                ObservableCenter.postNotification(baseService.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), e!!)
        }
        500 -> ServerError(
            response.code(),
            baseService.getError(response)!!
        )
        503 -> {
            // Every 503 signals maintenance mode, then returns ServerError.
            ObservableCenter.postNotification(baseService.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), baseService.getError(response)!!)
        }
        // The raw error body text becomes the message, without parsing by baseService.
        413 -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        in 400..500 -> CallFailure(
            response.code(),
            baseService.getOriginalError(response) ?: ErrorMessage(
                response.code().toString(),
                "Unknown"
            )
        )
        else -> Unknown(response)
    }
}
