/*
 * Calls the user delete endpoint through call.userApi, retrying on I/O failures, and turns the
 * HTTP response into a Result. deleteWithRetry opens a supervisorScope and hands off to
 * runDeleteRetry, which sleeps between I/O failures with a delay multiplied by factor and capped
 * at maxDelayMillis. Each received response goes to handleDeleteResponse, and other exceptions go
 * to networkError.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

// Delete 재시도
suspend fun BaseService.deleteWithRetry(
    initialDelayMillis: Long,
    maxRetries: Int,
    maxDelayMillis:Long,
    factor: Double,
    call: UserRepository
): Result<Map<String, String>> = supervisorScope {
    // Arguments are reordered here because runDeleteRetry takes factor before maxDelayMillis.
    runDeleteRetry(initialDelayMillis,maxRetries,factor,maxDelayMillis,call)
}

private suspend fun BaseService.runDeleteRetry(initialDelayMillis: Long,maxRetries: Int,factor: Double,maxDelayMillis: Long,call: UserRepository): Result<Map<String, String>> {
    var currentDelay = initialDelayMillis
    // Runs maxRetries - 1 guarded attempts; a maxRetries of 0 or 1 skips the loop, so only the
    // final call below is made.
    repeat(maxRetries - 1) {
        try {
            val response = call.userApi.delete()
            return handleDeleteResponse(response)
        } catch (e: IOException) {
            // I/O failures are retried with exponential backoff
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // With 500 ms initial, factor 2.0 and a 3000 ms cap, waits run 500, 1000, 2000, then
            // 3000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
        }catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a
            // NetworkError by the generic catch.
            throw e
        }catch (e: Exception) {
            return networkError(e)
        }
    }
    // The last attempt does not retry: an IOException here becomes a NetworkError.
    return try {
        val response = call.userApi.delete()
        handleDeleteResponse(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        networkError(e)
    }
}

private fun BaseService.handleDeleteResponse(response: Response<Map<String, String>>): Result<Map<String, String>> {
    return when (response.code()) {
        200, 204 -> {
            val body = response.body()
            // A success code with no body, as with 204, yields EmptySuccess.
            if (body != null) {
                DataSuccess(body)
            } else EmptySuccess
        }
        404 -> NotFound(response.code(), getError(response)!!)
        401 -> Unathorized(response.code(), getError(response)!!)
        400, 403 -> {
            val originalError = getOriginalError(response)
            // This error code also posts a forceUpdate notification before the failure is
            // returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 -> ServerError(response.code(), getError(response)!!)
        503 -> {
            // 503 posts a maintenanceMode notification as well as returning ServerError.
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }
        // Matched before the 400..500 range because when takes the first matching branch; the raw
        // error body becomes the message.
        413 -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        in 400..500 -> {
            // Catches remaining codes such as 409 or 429, defaulting to an "Unknown" message when
            // no error can be parsed.
            val error = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            CallFailure(response.code(), error)
        }
        else -> Unknown(response)
    }
}

private fun BaseService.networkError(e: Exception): Result<Map<String, String>> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // IOExceptions are only logged; other exceptions are also sent to Crashlytics.
    if (e !is IOException) Firebase.crashlytics.recordException(e)
    return NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
}
