/*
 * Runs a search through repository.api with a term, retries on I/O errors with growing delays, and
 * maps the HTTP response to a Result. wrapApiCallRetryBody drives the attempts, mapResponse turns
 * each response into a success or error type, and networkError builds the error result for thrown
 * exceptions.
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
import retrofit2.Response
import java.io.IOException

internal suspend fun wrapApiCallRetryBody(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: ComehomerRepository,
    term: String
): Result<List<BaseComehomer>> {
    // Delays grow by factor and are capped at maxDelay. With initialDelay 100, factor 2, maxDelay
    // 300 and retries 4, the three looped attempts wait 100, 200 and 300 ms after failing, and
    // then the final attempt runs.
    var currentDelay = initialDelay
    // Makes retries - 1 attempts; with retries of 1 or less it makes none, and only the final
    // attempt below runs.
    repeat(retries - 1) {
        try {
            val response = repository.api.networkSearch(term = term)
            // any mapped response ends the retries
            return mapResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage.orEmpty())
            // we will ignore this IOException, wait some time and retry
        } catch (e: Exception) {
            // any other exception is always reported to Firebase
            return networkError(e, service, true)
        }

        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // last attempt with exceptions
    return try {
        val response = repository.api.networkSearch(term = term)
        mapResponse(service, response)
    } catch (e: Exception) {
        networkError(e, service, e !is IOException)
    }
}

/**
 * Logs the exception, records it to Crashlytics only when record is true, and uses the offline
 * window title string as the message when the exception has none.
 */
private fun networkError(
    e: Exception,
    service: BaseService,
    record: Boolean
): NetworkError {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage.orEmpty())
    if (record) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}

/**
 * Status codes are checked in order, so the specific cases above win over the 400..500 range; any
 * code not covered becomes Unknown.
 */
private fun mapResponse(service: BaseService, response: Response<List<BaseComehomer>>): Result<List<BaseComehomer>> {
    return when (response.code()) {
        // A null body on 200 or 204 gives EmptySuccess.
        200, 204 ->
            response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 ->
            NotFound(response.code(), service.getError(response)!!)
        401 ->
            Unathorized(response.code(), service.getError(response)!!)
        // The "outdated_app_version" error code also posts a force update notification before the
        // failure is returned.
        400, 403 -> {
            val originalError = service.getOriginalError(response)
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 ->
            ServerError(response.code(), service.getError(response)!!)
        503 -> {
            // Posts a maintenance mode notification, then builds the same error as for 500.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        // Uses the raw error body text instead of a parsed error.
        413 ->
            CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        in 400..500 ->
            CallFailure(
                response.code(),
                service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            )
        else -> Unknown(response)
    }
}
