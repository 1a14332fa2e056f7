package com.obvonor.repos.mangopay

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
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

class MangopayRepository(val api: MangopayApi): BaseService() {

    /**
     * Makes up to five calls in total. Only IOException is retried; any other exception is
     * reported to Crashlytics and returned at once as NetworkError.
     */
    suspend fun waitPaymentConfirmation(transactionId: String): Result<Any> = supervisorScope {
        val initialDelay = 2000L
        val retries = 5
        val factor = 2.0
        val maxDelay = 10000L

        // Retries on I/O failures with a growing delay, then makes one last attempt.
        var currentDelay = initialDelay
        // Waits after each of the first four failed calls: 2000, 4000, 8000, then 10000 ms (16000
        // capped), about 24 s in all.
        repeat(retries - 1) {
            try {
                return@supervisorScope handleResponse(this@MangopayRepository, api.waitConfirmation(transactionId))
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)
                return@supervisorScope NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }

        // The final call is not retried and its result or failure is returned; I/O errors here are
        // logged but not sent to Crashlytics.
        try {
            handleResponse(this@MangopayRepository, api.waitConfirmation(transactionId))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage?: "")
            if (e !is IOException) Firebase.crashlytics.recordException(e)
            NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
        }
    }

    /**
     * Branch order matters because when takes the first match, so 400, 401, 403, 404, 413 and 500
     * are handled before the 400..500 range.
     */
    private fun <T> handleResponse(
        service: BaseService,
        response: Response<T>
    ): Result<T> =
        when(response.code()) {
            // A success with no body becomes EmptySuccess rather than DataSuccess.
            200, 204 -> {
                val rBody = response.body()
                if (rBody != null) {
                    DataSuccess(rBody)
                } else {
                    EmptySuccess
                }
            }
            404 -> {
                NotFound(response.code(), service.getError(response)!!)
            }
            401 -> {
                Unathorized(response.code(), service.getError(response)!!)
            }
            400, 403 -> {
                val originalError = service.getOriginalError(response)
                // An outdated-version error also triggers the force-update notification; the call
                // still returns CallFailure.
                if(originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate, null
                    )
                }
                CallFailure(response.code(), originalError!!)
            }
            500 -> {
                ServerError(response.code(), service.getError(response)!!)
            }
            503 -> {
                // Announces maintenance mode before returning the error.
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode, null
                )
                ServerError(response.code(), service.getError(response)!!)
            }
            413 -> {
                CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
            }
            in 400..500 -> {
                CallFailure(response.code(), service.getOriginalError(response)
                    ?: ErrorMessage(response.code().toString(), "Unknown")
                )
            }
            else -> {
                // Codes not listed above, such as 201 or 502, end here.
                Unknown(response)
            }
        }
}
