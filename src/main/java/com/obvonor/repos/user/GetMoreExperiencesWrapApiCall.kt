/*
 * Fetches the page after experiencePage through userApi and turns the outcome into a Result
 * subtype. The extension function runs the retry loop. experiencesResult maps an HTTP response to
 * a success or error variant by status code, and networkError wraps a thrown exception as
 * NetworkError. Some status codes also post app-wide notifications through ObservableCenter.
 * experiencePage is read here but never advanced.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.network.BaseService
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Result
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

// Loads the next experiences page; IOExceptions are retried with a growing delay, the last attempt is not retried.
suspend fun UserRepository.getMoreExperiencesWrapApiCall(
    service: BaseService,
    retries: Int,
    initialDelay: Long,
    factor: Double,
    maxDelay: Long
): Result<List<Experience>> = supervisorScope {
    var currentDelay = initialDelay
    // Makes retries - 1 guarded attempts, so with retries of 1 or less only the final attempt
    // below runs; e.g. retries 3, initialDelay 100, factor 2.0, maxDelay 300 waits 100 then 200
    // before the last call.
    repeat(retries - 1) {
        try {
            return@supervisorScope experiencesResult(service, userApi.getExperiences(experiencePage + 1))
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // Any non-IO failure ends the retries at once and is recorded to Crashlytics.
            return@supervisorScope networkError(service, e, true)
        }
        delay(currentDelay)
        // The delay grows geometrically but never exceeds maxDelay.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    try {
        experiencesResult(service, userApi.getExperiences(experiencePage + 1))
    } catch (e: Exception) {
        // On the final attempt an IOException is returned as a NetworkError without a crash
        // record, while other exceptions are still recorded.
        networkError(service, e, e !is IOException)
    }
}

private fun experiencesResult(
    service: BaseService,
    response: Response<List<Experience>>,
): com.obvonor.network.Result<List<Experience>> {
    return when(val code = response.code()) {
        // A 200 or 204 with a null body becomes EmptySuccess rather than DataSuccess.
        200,204 -> {
            val data = response.body()
            if(data == null) {
                com.obvonor.network.EmptySuccess
            } else {
                com.obvonor.network.DataSuccess(data)
            }
        }
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            val errorResult = service.getError(response)!!
            com.obvonor.network.ServerError(code, errorResult)
        }
        403, 400 -> {
            val originalError: ErrorMessage? = service.getOriginalError(response)
            // Besides returning CallFailure, an "outdated_app_version" code also signals a forced
            // update.
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            com.obvonor.network.CallFailure(code, originalError!!)
        }
        500 -> {
            val errorResult = service.getError(response)!!
            com.obvonor.network.ServerError(code, errorResult)
        }
        413 -> {
            val errorMessage = ErrorMessage(code.toString(), response.errorBody()?.string())
            com.obvonor.network.CallFailure(code, errorMessage)
        }
        401 -> {
            val errorResult = service.getError(response)!!
            com.obvonor.network.Unathorized(code, errorResult)
        }
        404 -> {
            val errorResult = service.getError(response)!!
            com.obvonor.network.NotFound(code, errorResult)
        }
        in 400..500 -> {
            val originalError: ErrorMessage = service.getOriginalError(response) ?: ErrorMessage(
                code.toString(), "Unknown"
            )
            com.obvonor.network.CallFailure(code, originalError)
        }
        else -> com.obvonor.network.Unknown(response)
    }
}

private fun networkError(
    service: BaseService,
    e: Exception,
    recordCrash: Boolean,
): com.obvonor.network.Result<List<Experience>> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (recordCrash) {
        Firebase.crashlytics.recordException(e)
    }
    // When the exception has no message, the offline_window_title string is used instead.
    return com.obvonor.network.NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}
