/*
 * Verifies an emailed code against the user API, retrying after I/O failures with a growing delay,
 * and turns the HTTP response into a Result. Each attempt builds a VerifyCodeRequest and passes
 * the Response to a local mapper, which picks a Result variant by status code and may post a
 * force-update or maintenance notification. Every attempt except the last one catches IOException
 * and waits. The last attempt is unguarded, so its exceptions reach the outer catch, which wraps
 * them in NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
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
import com.obvonor.repos.auth.VerifyCodeRequest
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

suspend fun UserRepository.verifyEmailCodeWithRetry(
    service: BaseService,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
    email: String,
    code: String,
):Result<Map<String, User>> = supervisorScope {

    // Branch order matters here: 400, 403 and 500 are matched before the 400..500 range, so the
    // range only catches codes such as 409 or 422. Those become a CallFailure with the server's
    // error, or with "Unknown" if there is none.
    fun handleResponse( response: Response<Map<String, User>> ): Result<Map<String, User>>{
        return when (val statusCode = response.code()) {
            200, 204 -> {
                val data = response.body()
                if(data == null) EmptySuccess else DataSuccess(data)
            }
            404 -> NotFound(statusCode, service.getError(response)!!)
            401 -> Unathorized(statusCode, service.getError(response)!!)
            400, 403 -> {
                val originalError = service.getOriginalError(response)
                val errorCode = originalError?.code
                // The force-update notice is posted as a side effect. The caller still gets a
                // CallFailure.
                if(errorCode == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(statusCode, originalError!!)
            }
            500 -> ServerError(statusCode, service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                ServerError(statusCode, service.getError(response)!!)
            }
            413 -> CallFailure(statusCode, ErrorMessage(statusCode.toString(), response.errorBody()?.string()))
            in 400..500  -> CallFailure(
                statusCode,
                service.getOriginalError(response)
                    ?: ErrorMessage(statusCode.toString(), "Unknown")
            )
            else -> Unknown(response)
        }
    }

    return@supervisorScope try {


        var currentDelay = initialDelay
        // Runs retries - 1 guarded attempts, so retries = 3 means two guarded tries plus the final
        // one. With retries ≤ 1, only the final attempt runs.
        repeat (retries - 1) { attempt ->
            try {
                    val request = VerifyCodeRequest(email, code)
                    // Any response, including an HTTP error, returns at once. Only IOException
                    // leads to another attempt, and other exceptions skip straight to the outer
                    // catch.
                    return@supervisorScope handleResponse(userApi.verifyMailCode(request))
            } catch (e: IOException) {
                Log.w(
                    "BaseService",
                    e.localizedMessage ?: ""
                )
            }
            delay(currentDelay)
            // Example: initialDelay 100, factor 2.0 and maxDelay 300 give waits of 100, then 200,
            // then 300 (400 capped).
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        //last attemp
        val request = VerifyCodeRequest(email, code)
        val response = userApi.verifyMailCode(request)
        handleResponse(response)

    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // I/O failures are only logged. Other exceptions are also recorded in Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        // Falls back to the offline string when the exception has no message.
        NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}
