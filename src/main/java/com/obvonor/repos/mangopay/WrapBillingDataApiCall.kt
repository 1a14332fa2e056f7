/*
 * Fetches billing data through the repository's api, retrying on I/O errors, and turns the outcome
 * into a Result. The retry loop calls api.getBillingData and passes each HTTP response to the
 * local handle function. Exceptions other than IOException go straight to handleException. handle
 * maps status codes to Result variants and also posts app-wide notifications through
 * ObservableCenter, using service.context, for outdated-version and maintenance responses.
 */
package com.obvonor.repos.mangopay

import android.util.Log
import com.obvonor.R
import com.obvonor.model.MangopayBillingData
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
import java.io.IOException
import retrofit2.Response

/**
 * Makes at most retries attempts, or one when retries is 1 or less; the wait starts at
 * initialDelay, is multiplied by factor after each retry, and is capped at maxDelay.
 */
private suspend fun MangopayRepository.wrapBillingDataApiCall(
        initialDelay: Long,
        retries: Int,
        service: BaseService,
        factor: Double,
        maxDelay: Long
): Result<MangopayBillingData> = supervisorScope {

    fun handle(item: Response<MangopayBillingData>): Result<MangopayBillingData> {
        // A 200 or 204 with a null body ends as EmptySuccess rather than DataSuccess.
        return if (item.code() == 200 || item.code() == 204) {
            val body = item.body()
            if (body != null) {
                DataSuccess(body)
            } else {
                EmptySuccess
            }
        } else if (item.code() == 404) {
            NotFound(item.code(), service.getError(item)!!)
        } else if (item.code() == 401) {
            Unathorized(item.code(), service.getError(item)!!)
        } else if (item.code() == 400 || item.code() == 403) {
            val error = service.getOriginalError(item)
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }

            CallFailure(item.code(), error!!)
        } else if (item.code() == 500) {
            ServerError(item.code(), service.getError(item)!!)
        } else if (item.code() == 503) {

            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)

            ServerError(item.code(), service.getError(item)!!)
        } else if (item.code() == 413) {
            CallFailure(item.code(), ErrorMessage(item.code().toString(), item.errorBody()?.string()))
        } else if (item.code() in 400..500) {
            val json = service.getOriginalError(item)
                    ?: ErrorMessage(item.code().toString(), "Unknown")
            CallFailure(item.code(), json)
        } else {
            Unknown(item)
        }
    }

    fun handleException(e: Exception): Result<MangopayBillingData> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // I/O failures are expected when offline, so only other exceptions are sent to
        // Crashlytics.
        if (e !is java.io.IOException) {
            Firebase.crashlytics.recordException(e)
        }

        // Falls back to the localized offline title when the exception has no message.
        val message = if (e.localizedMessage != null) e.localizedMessage!! else service.context.getString(R.string.offline_window_title)
        return NetworkError(e, message)
    }

    var currentDelay = initialDelay
    // All but the last attempt run here; an IOException falls through to the delay, while any
    // response or other exception returns at once.
    repeat(retries - 1) {
        try {
            val item = api.getBillingData()
            return@supervisorScope handle(item)
        } catch (e: IOException) {
            // I/O failures are retried after a growing delay
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return@supervisorScope handleException(e)
        }
        delay(currentDelay)
        // Example: initialDelay 100, factor 2.0 and maxDelay 500 give waits of 100, 200, 400, 500,
        // 500.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // On this final attempt an IOException is reported through handleException instead of being
    // retried.
    return@supervisorScope  try {
        val item = api.getBillingData()
        handle(item)
    } catch (e: Exception) {
        handleException(e)
    }
}
