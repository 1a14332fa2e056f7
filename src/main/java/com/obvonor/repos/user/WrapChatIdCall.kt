/*
 * Fetches a map of strings from userApi.chatId() and turns the HTTP status into a Result subtype,
 * retrying on IOException with growing delays. The loop shares delayMs and attempt across retries.
 * Each IOException, whether from the call or from handle, waits delayMs and then grows it by
 * factor, capped at maxDelayMs. Any other exception returns at once through networkError. A final
 * call outside the loop returns whatever happens, so an IOException there becomes a NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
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

// Roept userApi.chatId() aan en zet het antwoord om naar een Result. Bij een
// IOException wordt met exponentiële backoff opnieuw geprobeerd; een fout in de
// laatste poging wordt als NetworkError teruggegeven.
internal suspend fun UserRepository.wrapChatIdCall(
    initialDelayMs: Long,
    maxAttempts: Int,
    service: BaseService,
    factor: Double,
    maxDelayMs: Long
): Result<Map<String, String>> = supervisorScope {
    var delayMs = initialDelayMs
    var attempt = 0

    // Branch order matters: 413 and 500 are matched before the 400..500 range, so that range only
    // catches the remaining 4xx codes. Codes such as 302 or 502 fall to Unknown. A 200 or 204 with
    // a null body gives EmptySuccess.
    fun handle(response: Response<Map<String, String>>): Result<Map<String, String>> = when (response.code()) {
        200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> NotFound(response.code(), service.getError(response)!!)
        401 -> Unathorized(response.code(), service.getError(response)!!)
        400, 403 -> {
            val error = service.getOriginalError(response)
            if (error?.code == "outdated_app_version") { //app is not up to date anymore
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), error!!)
        }
        500 -> ServerError(response.code(), service.getError(response)!!)
        503 -> {
            //app is down
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), service.getError(response)!!)
        }
        // Reading errorBody as a string can throw IOException, which the callers treat like a
        // failed call.
        413 -> CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        in 400..500 -> CallFailure(response.code(), service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown"))
        else -> Unknown(response)
    }

    // IOExceptions are only logged, while other exceptions are also sent to Crashlytics. If there
    // is no localized message, the offline title string is used instead.
    fun networkError(throwable: Exception): Result<Map<String, String>> {
        throwable.printStackTrace()
        Log.w("BaseService", throwable.localizedMessage ?: "")
        if (throwable !is IOException) {
            Firebase.crashlytics.recordException(throwable)
        }
        return NetworkError(throwable, throwable.localizedMessage ?: service.context.getString(com.obvonor.R.string.offline_window_title))
    }

    // With maxAttempts 3, the loop makes at most two calls (attempt 0 and 1), and the final call
    // after it makes three. With maxAttempts 1 or less, only the final call runs.
    while (attempt < maxAttempts - 1) {
        val response = try {
            userApi.chatId()
        } catch (ex: IOException) {
            Log.w("BaseService", ex.localizedMessage ?: "")
            delay(delayMs)
            // With initialDelayMs 500, factor 2.0 and maxDelayMs 1500, the waits are 500, then
            // 1000, then 1500 and stay at 1500.
            delayMs = (delayMs * factor).toLong().coerceAtMost(maxDelayMs)
            attempt += 1
            continue
        } catch (throwable: Exception) {
            return@supervisorScope networkError(throwable)
        }

        return@supervisorScope try {
            handle(response)
        } catch (ex: IOException) {
            Log.w("BaseService", ex.localizedMessage ?: "")
            delay(delayMs)
            delayMs = (delayMs * factor).toLong().coerceAtMost(maxDelayMs)
            attempt += 1
            continue
        } catch (throwable: Exception) {
            return@supervisorScope networkError(throwable)
        }
    }

    // last attempt: any failure is returned without another retry
    try {
        handle(userApi.chatId())
    } catch (throwable: Exception) {
        networkError(throwable)
    }
}
