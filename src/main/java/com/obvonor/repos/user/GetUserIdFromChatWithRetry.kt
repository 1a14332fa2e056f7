/*
 * Fetches the user-id map for a chat through the user API, retrying only IOExceptions with a
 * growing delay capped at maxDelay. Each HTTP response goes through mapResponse into a Result
 * subtype. Any other exception goes through networkError, and so does every exception on the final
 * attempt. Some status codes also post app-wide notifications, for forced update and for
 * maintenance mode.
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
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException

suspend fun getUserIdFromChatWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    chatId: String
): Result<Map<String, String>> {
    // Example: initialDelay 1000, factor 2.0 and maxDelay 5000 give waits of 1000, 2000, 4000,
    // 5000. With retries of 1 or less, only the final attempt below runs.
    var currentDelay = initialDelay
    // IOExceptions are retried with a growing delay; the last attempt is not retried.
    repeat(retries - 1) {
        try {
            val response = repository.userApi.getUserIdFromChat(chatId)
            return mapResponse(service, response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return networkError(service, e)
        }
        // Reached only after a caught IOException, because the other paths return.
        delay(currentDelay)
        // toLong truncates the product before the cap applies.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // On the final attempt an IOException also becomes a NetworkError instead of another retry.
    return try {
        val response = repository.userApi.getUserIdFromChat(chatId)
        mapResponse(service, response)
    } catch (e: Exception) {
        networkError(service, e)
    }
}

private fun networkError(service: BaseService, e: Exception): NetworkError {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // IO failures are only logged and are not sent to Crashlytics.
    if (e !is IOException) Firebase.crashlytics.recordException(e)
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
    )
}

private fun <T : Any> mapResponse(service: BaseService, response: retrofit2.Response<T>): Result<T> {
    val code = response.code()
    return when {
        // A 200 or 204 with no body yields EmptySuccess.
        code == 200 || code == 204 -> {
            val body = response.body()
            if (body != null) DataSuccess(body) else EmptySuccess
        }
        code == 404 -> NotFound(code, service.getError(response)!!)
        code == 401 -> Unathorized(code, service.getError(response)!!)
        // This branch comes before the general 4xx range, so it has no fallback ErrorMessage. An
        // outdated_app_version code also triggers a forceUpdate notification.
        code == 400 || code == 403 -> {
            val body = service.getOriginalError(response)
            if (body?.code == "outdated_app_version") ObservableCenter.postNotification(
                service.context,
                NotificationType.forceUpdate,
                null
            )
            CallFailure(code, body!!)
        }
        code == 500 -> ServerError(code, service.getError(response)!!)
        code == 503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code, service.getError(response)!!)
        }
        // 413 keeps the raw error body text instead of a parsed error.
        code == 413 -> CallFailure(
            code,
            ErrorMessage(code.toString(), response.errorBody()?.string())
        )
        // 500 is matched earlier, so this covers other codes such as 409 or 422. Codes like 302 or
        // 502 fall through to Unknown.
        code in 400..500 -> CallFailure(
            code,
            service.getOriginalError(response) ?: ErrorMessage(
                response.code().toString(),
                "Unknown"
            )
        )
        else -> Unknown(response)
    }
}
