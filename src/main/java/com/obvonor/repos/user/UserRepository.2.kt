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

import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope

import retrofit2.Response

// Retries on IOException with a growing delay; the last attempt is made without retry.
suspend fun UserRepository.deleteChatMessageWithRetry(
    initialDelayMillis: Long,
    maxRetries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    chatId: String,
    messageId: String,
): Result<*> = supervisorScope {
    var currentDelay = initialDelayMillis
    // Runs maxRetries - 1 guarded attempts, and the call after the loop is the last, so maxRetries
    // counts all attempts. A value of 1 or less makes a single attempt.
    repeat(maxRetries - 1) {
        try {
            val response = userApi.deleteCrewMessage(chatId, messageId)
            // Any HTTP response ends the loop, error codes included; only a thrown IOException
            // leads to a retry.
            return@supervisorScope response.toResult(service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return@supervisorScope networkError(e, service)
        }
        delay(currentDelay)
        // The wait grows by factor up to maxDelay. With 100 ms, factor 2.0 and a cap of 500, the
        // waits are 100, 200, 400 and 500.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    try {
        userApi.deleteCrewMessage(chatId, messageId).toResult(service)
    } catch (e: Exception) {
        networkError(e, service)
    }
}

private fun Response<*>.toResult(service: BaseService): Result<*> {
    val code = code()
    return when (code) {
        200, 204 -> {
            val body = body()
            // A null body, as with 204, yields EmptySuccess.
            if (body != null) DataSuccess(body) else EmptySuccess
        }

        404 -> NotFound(code(), service.getError(this)!!)
        401 -> Unathorized(code(), service.getError(this)!!)
        400, 403 -> {
            val originalError = service.getOriginalError(this)
            // The force-update notification is posted, and the failure is still returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code(), originalError!!)
        }

        500 -> ServerError(code(), service.getError(this)!!)
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code(), service.getError(this)!!)
        }

        413 -> {
            val errorMessage = ErrorMessage(code().toString(), errorBody()?.string())
            CallFailure(code(), errorMessage)
        }

        in 400..500 -> {
            CallFailure(
                code(),
                service.getOriginalError(this) ?: ErrorMessage(code().toString(), "Unknown")
            )
        }

        else -> Unknown(this)
    }
}

private fun networkError(e: Exception, service: BaseService): Result<*> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // Only non-IO exceptions are sent to Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title),
    )
}
