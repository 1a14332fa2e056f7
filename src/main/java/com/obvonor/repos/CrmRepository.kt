/*
 * Sends support tickets and chat reports through CrmApi on the IO dispatcher and returns the
 * outcome as a Result instead of throwing. Each public method tries the call up to four times in a
 * loop, retrying only on IOException, then makes one final attempt. Every HTTP response goes
 * through handleResponse, which turns status codes into Result subtypes. Every exception that ends
 * a call goes through networkError, which logs it and wraps it as NetworkError.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CreateNewTicket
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
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

class CrmRepository(private val api: CrmApi) : BaseService() {
    suspend fun sendTicket(ticket: CreateNewTicket): Result<Unit> = withContext(Dispatchers.IO) {
        supervisorScope {
            // Retry on I/O errors with a growing delay, then make one last attempt
            var currentDelay = 100L
            // The four IOException waits are 100, 200, 400 and 800 ms, about 1.5 s in total before
            // the final call. The 1000 ms cap is only reached after the last wait, so that value
            // is never used.
            for (i in 0 until 4) {
                try {
                    val response = api.sendTicket(ticket)
                    return@supervisorScope handleResponse(response)
                } catch (e: IOException) {
                    Log.w("BaseService", e.localizedMessage ?: "")
                    delay(currentDelay)
                    currentDelay = (currentDelay * 2.0).toLong()
                    currentDelay = currentDelay.coerceAtMost(1000L)
                } catch (e: Exception) {
                    // Any other exception returns at once and skips the final attempt, because
                    // return@supervisorScope exits the whole block.
                    return@supervisorScope networkError<Unit>(e)
                }
            }
            // This last call catches every Exception, including IOException, so a failure here
            // becomes a NetworkError and is not thrown.
            try {
                val response = api.sendTicket(ticket)
                handleResponse(response)
            } catch (e: Exception) {
                networkError<Unit>(e)
            }
        }
    }

    suspend fun reportChat(channelUrl: String, message: String, screenshot: String): Result<Unit> = withContext(Dispatchers.IO) {
        supervisorScope {
            // Retry on I/O errors with a growing delay, then make one last attempt
            var currentDelay = 100L
            for (i in 0 until 4) {
                try {
                    // The request is built again on each attempt, with the same message and
                    // screenshot.
                    val request = ReportChatRequest(message, screenshot)
                    val response = api.reportChat(channelUrl, request)
                    return@supervisorScope handleResponse(response)
                } catch (e: IOException) {
                    Log.w("BaseService", e.localizedMessage ?: "")
                    delay(currentDelay)
                    currentDelay = (currentDelay * 2.0).toLong()
                    currentDelay = currentDelay.coerceAtMost(1000L)
                } catch (e: Exception) {
                    return@supervisorScope networkError<Unit>(e)
                }
            }
            try {
                val request = ReportChatRequest(message, screenshot)
                val response = api.reportChat(channelUrl, request)
                handleResponse(response)
            } catch (e: Exception) {
                networkError<Unit>(e)
            }
        }
    }

    private fun <T> handleResponse(response: Response<T>): Result<T> {
        val code = response.code()
        return when(code) {
            // Only 200 and 204 count as success. A null body gives EmptySuccess, and other 2xx
            // codes such as 201 fall through to Unknown.
            200, 204 -> {
                val body = response.body()
                if (body != null) {
                    return DataSuccess(body)
                }
                return EmptySuccess
            }

            // The when branches are checked in order, so 400 and 403 are handled here and never
            // reach the 400..500 range below. An outdated_app_version error posts a force-update
            // notification, but the result is still a CallFailure.
            400, 403 -> {
                val error = getOriginalError(response)
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
                }
                CallFailure(code, error ?: ErrorMessage(code.toString(), "Unknown"))
            }
            // For 413, the raw error body text is used as the message and is not parsed.
            413 -> {
                CallFailure(code, ErrorMessage(code.toString(), response.errorBody()?.string()))
            }

            401 -> {
                val error = getError(response)
                Unathorized(code, error!!)
            }

            500 -> {
                val error = getError(response)
                ServerError(code, error!!)
            }
            503 -> {
                // The maintenance notification is posted before the error body is read.
                ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                val error = getError(response)
                ServerError(code, error!!)
            }
            404 -> {
                val error = getError(response)
                NotFound(code, error!!)
            }
            in 400..500 -> {
                CallFailure(
                    code, getOriginalError(response) ?: ErrorMessage(
                        response.code().toString(),
                        "Unknown"
                    )
                )
            }
            else -> {
                return com.obvonor.network.Unknown(response)
            }
        }
    }

    /**
     * Only exceptions that are not IOException are recorded to Crashlytics. If localizedMessage is
     * null, the offline window title string is used as the message.
     */
    private fun <T> networkError(e: Exception): Result<T> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        val message = e.localizedMessage ?: context.getString(R.string.offline_window_title)
        return NetworkError(e, message)
    }
}
