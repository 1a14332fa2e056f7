/*
 * Redeems a gift code through the user API and turns the outcome into a Result. IO failures are
 * retried with a growing delay, and any other exception ends the call at once. HTTP codes are
 * mapped to Result types in toResult. Some codes also post an app-wide notification. Exceptions go
 * through networkFailure.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * The loop makes retries - 1 guarded attempts and then one final attempt, so a retries value of 1
 * or less makes a single call.
 */
internal suspend fun BaseService.redeemGiftCardWrapApiCall(
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    giftCode: String
): Result<Map<String, String>> = supervisorScope {
    var delay = initialDelay
    repeat(retries - 1) {
        try {
            val response = repository.userApi.redeemGiftCard(mapOf("code" to giftCode))
            return@supervisorScope toResult(response)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return@supervisorScope networkFailure(e)
        }
        delay(delay) // wait before next attempt
        // With initialDelay 100, factor 2.0 and maxDelay 1000, the waits are 100, 200, 400, 800,
        // then 1000 for every later wait.
        delay = (delay * factor).toLong().coerceAtMost(maxDelay)
    }
    // On the last attempt every exception, IOException included, becomes a NetworkError.
    try {
        val response = repository.userApi.redeemGiftCard(mapOf("code" to giftCode))
        return@supervisorScope toResult(response)
    } catch (e: Exception) {
        return@supervisorScope networkFailure(e)
    }
}

private val BaseService.toResult: (Response<Map<String, String>>) -> Result<Map<String, String>>
    get() = { response ->
        when (val code = response.code()) {
            // A 200 or 204 with no body gives EmptySuccess.
            200, 204 -> response.body()?.let { DataSuccess(it) } ?: EmptySuccess
            404 -> NotFound(code, getError(response)!!)
            401 -> Unathorized(code, getError(response)!!)
            400, 403 -> {
                val originalError = getOriginalError(response)
                // An outdated_app_version error still returns CallFailure after asking for a
                // forced update.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(
                    response.code(),
                    originalError!!
                )
            }

            500 -> ServerError(code, getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(
                    context,
                    NotificationType.maintenanceMode,
                    null
                )
                ServerError(code, getError(response)!!)
            }

            // when takes the first branch that matches, so the 400..500 range below only gets
            // codes not listed above it, such as 402 or 405.
            413 -> CallFailure(
                code,
                ErrorMessage(code.toString(), response.errorBody()?.string())
            )

            in 400..500 -> CallFailure(
                code,
                getOriginalError(response) ?: ErrorMessage(code.toString(), "Unknown")
            )

            else -> Unknown(response)
        }
    }

/**
 * Only non-IO exceptions are sent to Crashlytics. With no exception message, the offline title
 * string is used.
 */
private val BaseService.networkFailure: (Exception) -> Result<Map<String, String>>
    get() = { e ->
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) Firebase.crashlytics.recordException(e)
        NetworkError(
            e,
            e.localizedMessage ?: context.getString(R.string.offline_window_title)
        )
    }
