/*
 * Fetches one page of matches from the repository API and turns the outcome into a Result. invoke
 * retries calls that throw IOException, waiting between attempts with a delay multiplied by factor
 * and capped at maxDelay. Any other exception ends the call at once as a NetworkError. A returned
 * HTTP response is classified by status code in toResult, which also posts force-update or
 * maintenance notifications for some errors.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.BaseComehomer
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

class MatchesRetryCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: ComehomerRepository,
    private val page: Int,
    private val limit: Int,
) {
    suspend operator fun invoke(): Result<List<BaseComehomer>> = supervisorScope {
        var currentDelay = initialDelay
        // IOExceptions are retried with a growing delay; the last attempt is made outside the loop
        repeat(retries - 1) {
            try {
                return@supervisorScope repository.api.getMatches(
                    page,
                    limit
                ).toResult()
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Non-IO failures return from the whole scope immediately, so they are never
                // retried.
                return@supervisorScope networkError(e)
            }
            delay(currentDelay)

            // The product is truncated to Long before the cap, so the delay grows geometrically
            // until it reaches maxDelay.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // The final attempt converts every exception, IOException included, into a NetworkError.
        try {
            return@supervisorScope repository.api.getMatches(
                page,
                limit
            ).toResult()
        } catch (e: Exception) {
            networkError(e)
        }
    }

    private fun Response<List<BaseComehomer>>.toResult(): Result<List<BaseComehomer>> {
        val code = code()
        when (code) {
            // A 200 or 204 with a null body yields EmptySuccess rather than DataSuccess.
            200, 204 -> {
                return body()?.let {
                    DataSuccess(it)
                } ?: EmptySuccess
            }
            404 -> {
                val message = service.getError(this)
                return NotFound(code, message!!)
            }
            401 -> {
                val message = service.getError(this)
                return Unathorized(code, message!!)
            }
            400, 403 -> {
                val errorMessage = service.getOriginalError(this)
                // The force-update notification is posted, but the call still returns CallFailure.
                if (errorMessage?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                return CallFailure(code, errorMessage!!)
            }
            500 -> {
                val message = service.getError(this)
                return ServerError(code, message!!)
            }
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                val message = service.getError(this)
                return ServerError(code, message!!)
            }
            // Here the message is the raw error body text, not one parsed through service.
            413 -> {
                val message = ErrorMessage(code.toString(), errorBody()?.string())
                return CallFailure(code, message)
            }
            in 400..500 -> {

                val message = service.getOriginalError(this) ?: ErrorMessage(
                    code.toString(),
                    "Unknown"
                )
                return CallFailure(code, message)
            }
            else -> return Unknown(this)
        }
    }

    /**
     * IOExceptions are logged but not sent to Crashlytics; when the exception has no localized
     * message, the offline_window_title string is used instead.
     */
    private fun networkError(e: Exception): NetworkError {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        val message = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        return NetworkError(e, message)
    }
}
