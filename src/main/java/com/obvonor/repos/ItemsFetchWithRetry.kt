/*
 * Fetches a page of items with retries and exponential backoff, then maps the HTTP response to a
 * Result. fetchItemsWithRetry retries only on IOException. Cancellation is rethrown, and any other
 * exception is reported and ends the call at once as NetworkError. mapItemsResponse picks a Result
 * subtype by status code and, for some codes, posts app-wide notifications through
 * ObservableCenter.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Item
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

suspend fun ItemRepository.fetchItemsWithRetry(

    initialDelay: Long = 100, // 0.1 seconds
    retries: Int = 5,
    service: BaseService = this,
    factor: Double = 2.0,
    maxDelay: Long = 1000,
    items:Map<String, String>,
    offset:String,
    page:Int
): Result<List<Item>> = withContext(Dispatchers.IO) {
    var currentDelay = initialDelay

    // All attempts but the last run in this loop, and the final attempt follows it. If retries is
    // 1 or less, the loop runs zero times and only the final attempt is made.
    repeat(retries - 1) {
        try {
            // HTTP error codes do not throw, because the Response is returned as-is. Only
            // transport or parsing failures reach the catch blocks, so an error status is never
            // retried.
            return@withContext service.mapItemsResponse(api.getItems(items, offset, page))
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: CancellationException) {
            // Rethrowing CancellationException lets coroutine cancellation propagate instead of
            // being turned into a NetworkError.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            return@withContext NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }
        delay(currentDelay)
        // With the defaults, the waits after failed attempts are 100, 200, 400 and 800 ms. Further
        // doubling would stop at maxDelay (1000 ms).
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    try {
        service.mapItemsResponse(api.getItems(items, offset, page))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // IOExceptions are only logged, not sent to Crashlytics, on the final attempt as well as
        // in the loop.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}




private fun BaseService.mapItemsResponse(response: Response<List<Item>>): Result<List<Item>> {
    return when (response.code()) {
        // A 200 or 204 with no body yields EmptySuccess instead of a null list.
        200, 204 -> {
            response.body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }
        404 -> {
            NotFound(response.code(), getError(response)!!)
        }
        401 -> {
            Unathorized(response.code(), getError(response)!!)
        }
        400, 403 -> {
            val originalError = getOriginalError(response)
            // An outdated_app_version error code also posts a forceUpdate notification, and the
            // call still returns CallFailure.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 -> {
            ServerError(response.code(), getError(response)!!)
        }
        503 -> {
            // A 503 posts a maintenanceMode notification before returning ServerError.
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }
        413 -> {
            // A 413 keeps the raw error body text as the message instead of parsing it.
            val message =
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            CallFailure(response.code(), message)
        }
        in 400..500 -> {
            // Branch order matters: 400, 401, 403, 404, 413 and 500 match earlier. This range
            // therefore catches the remaining 4xx codes and falls back to a generic "Unknown"
            // message when no error can be parsed.
            CallFailure(response.code(), getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown"))
        }
        else -> {
            Unknown(response)
        }
    }
}
