/*
 * Calls the personal-information verification endpoint with exponential backoff on I/O errors and
 * maps the HTTP response onto the app's Result types. verifyPersonalInfoWrapApiCall sends each
 * response through toResult. A non-I/O exception, or any exception on the final attempt, goes
 * through networkFailure and becomes a NetworkError. toResult also posts force-update and
 * maintenance notifications for certain status codes.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.FullName
import com.obvonor.model.User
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

suspend fun verifyPersonalInfoWrapApiCall(
    initialDelay: Long,
    retries: Int,
    base: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository, firstName:String, lastName:String
): Result<Map<String, User>> = supervisorScope {
    // With retries 3, initialDelay 100, factor 2.0 and maxDelay 150, failed attempts wait 100 and
    // then 150 ms before the final call; retries of 1 or less skip the loop and make a single
    // call.
    var currentDelay = initialDelay
    // IOExceptions are retried with a growing delay; the final attempt below is not retried.
    repeat(retries - 1) {
        try {
            return@supervisorScope repository.userApi.verifyPersonalInformation(
                FullName(
                    first_name = firstName,
                    last_name = lastName
                )
            ).toResult(base)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Any other exception stops retrying at once.
            return@supervisorScope networkFailure(e,base)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return@supervisorScope try {
        repository.userApi.verifyPersonalInformation(
            FullName(
                first_name = firstName,
                last_name = lastName
            )
        ).toResult(base)
    } catch (e: Exception) {
        networkFailure(e,base)
    }
}

private fun <T : Any> networkFailure(e: Exception, base: BaseService): Result<T> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    // I/O errors are only logged; every other exception is also recorded in Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(e, e.localizedMessage ?: base.context.getString(R.string.offline_window_title))
}

private fun <T : Any> Response<T>.toResult(base: BaseService): Result<T> {
    return when (code()) {
        // A 200 or 204 response with no body yields EmptySuccess.
        200, 204 -> body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> NotFound(code(), base.getError(this)!!)
        401 -> Unathorized(code(), base.getError(this)!!)
        400, 403 -> {
            val error = base.getOriginalError(this)
            if (error?.code.equals("outdated_app_version")) {
                ObservableCenter.postNotification(base.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code(), error!!)
        }
        500 -> ServerError(code(), base.getError(this)!!)
        503 -> {
            ObservableCenter.postNotification(base.context, NotificationType.maintenanceMode, null)
            ServerError(code(), base.getError(this)!!)
        }
        // Branches match in order, so the range below only gets the remaining codes from 402 to
        // 499, such as 409; anything else, such as 3xx or 502, becomes Unknown.
        413 -> CallFailure(code(), ErrorMessage(code().toString(),errorBody()?.string()))
        in 400..500 -> CallFailure(
            code(), base.getOriginalError(this) ?: ErrorMessage(code().toString(), "Unknown")
        )
        else -> Unknown(this)
    }
}
