/*
 * Posts billing data to the user API and turns the outcome into a Result, retrying only on I/O
 * failures with a growing delay capped at maxDelay. Each looped attempt that gets an HTTP response
 * goes through toResult, and any other exception goes through networkError; both end the retries
 * at once. The last attempt runs outside the loop, so every exception there, I/O included, becomes
 * a NetworkError. toResult also posts force-update or maintenance notifications through
 * ObservableCenter for some error responses.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.BillingData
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
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

suspend fun UserRepository.postBillingDataWithRetry(
    baseService: BaseService,
    billingData: BillingData,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
): Result<Unit> = supervisorScope {
    var currentDelay = initialDelay
    // With retries = 3 there are two looped attempts plus the final one, so three calls in all.
    // With retries of 1 or less the loop is skipped and only the final call runs.
    repeat(retries - 1) {
        try {
            val response = userApi.postBillingData(billingData)
            return@supervisorScope baseService.toResult(response)
        } catch (e: IOException) {
            // IO failures are retried after a growing delay
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return@supervisorScope baseService.networkError(e)
        }

        delay(currentDelay)
        // For example, initialDelay 100, factor 2.0 and maxDelay 300 give waits of 100, then 200,
        // then 300 and 300 after that.
        currentDelay = min((currentDelay * factor).toLong(), maxDelay)
    }

    return@supervisorScope try {
        val response = userApi.postBillingData(billingData)
        baseService.toResult(response)
    } catch (e: Exception) {
        baseService.networkError(e)
    }
}

private fun <T> BaseService.toResult(response: Response<T>): Result<T> {
    // Only 200 and 204 count as success, so other 2xx codes such as 201 become Unknown. 404, 401,
    // 400, 403 and 500 are matched before the range branch, which therefore catches codes like
    // 402, 409 or 422.
    return when (response.code()) {
        200, 204 -> {
            // A 204 has no body, so it maps to EmptySuccess.
            val body = response.body()
            if (body != null) DataSuccess(body) else EmptySuccess
        }
        404 -> {
            NotFound(response.code(), getError(response)!!)
        }
        401 -> {
            Unathorized(response.code(), getError(response)!!)
        }
        400, 403 -> {
            val originalError = getOriginalError(response)
            // The force-update notification is posted before the CallFailure is returned.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            CallFailure(response.code(), originalError!!)
        }
        500 -> {
            ServerError(response.code(), getError(response)!!)
        }
        503 -> {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            ServerError(response.code(), getError(response)!!)
        }
        413 -> {
            CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
        }
        in 400..500 -> {
            CallFailure(
                response.code(),
                getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
            )
        }
        else -> Unknown(response)
    }
}

private fun <T> BaseService.networkError(exception: Exception): Result<T> {
    exception.printStackTrace()
    Log.w("BaseService", exception.localizedMessage ?: "")
    // IOExceptions are not reported to Crashlytics
    if (exception !is IOException) {
        Firebase.crashlytics.recordException(exception)
    }
    // If the exception has no message, the localized offline window title is used instead.
    val errorMessage = exception.localizedMessage
        ?: this.context.getString(R.string.offline_window_title)
    return NetworkError(exception, errorMessage)
}
