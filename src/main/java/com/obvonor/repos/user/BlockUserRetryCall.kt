/*
 * Sends a block-user request through the repository's API, retrying with exponential backoff when
 * the call throws an IOException, and turns the outcome into a Result. invoke drives the attempts
 * and passes each response to mapResponse, which picks a Result subtype by status code and may
 * post force-update or maintenance notifications. networkError logs any other thrown exception and
 * wraps it as a NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.FollowResponse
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
import retrofit2.Response
import java.io.IOException

class BlockUserRetryCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay : Long,
    private val repository: UserRepository,
    private val id: String,
    private val blockPurchases: Boolean) {
    suspend operator fun invoke(): Result<FollowResponse> {
        var currentDelay = initialDelay
        // Runs retries - 1 guarded attempts and then one final attempt below, so retries = 3 means
        // at most three calls. With retries of 1 or less, only the final attempt is made.
        repeat(retries - 1) {
            try {
                val response = repository.userApi.blockUser(id, RequestBodyUserBlock(blockPurchases))
                return mapResponse(response)
            } catch (e: IOException) {
                // Only I/O failures fall through to the delay and another attempt.
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Any other exception ends the retries at once.
                return networkError(e)
            }
            // Exponential backoff, capped at maxDelay
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits run 100, 200, 300, 300
            // ms.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // Nothing is retried after this attempt, so an IOException here also becomes a
        // NetworkError.
        return try {
            val response = repository.userApi.blockUser(id, RequestBodyUserBlock(blockPurchases))
            return mapResponse(response)
        } catch (e: Exception) {
            return networkError(e)
        }
    }

    private fun networkError(e: Exception): Result<FollowResponse> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Only non-I/O exceptions are sent to Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        // Falls back to the offline string resource when the exception has no message.
        return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }

    private fun  mapResponse(response: Response<FollowResponse>): Result<FollowResponse> {
        val code = response.code()
        return when {
            code ==200 || code == 204 -> {
                // A 200 or 204 with no parsed body yields EmptySuccess instead of DataSuccess.
                response.body()?.let {
                    DataSuccess(it)
                } ?: run { EmptySuccess }
            }
            code == 404  -> {
                NotFound(code, service.getError(response)!!)
            }
            code == 401  -> {
                Unathorized(code, service.getError(response)!!)
            }
            code == 400 || code == 403  -> {
                val error: ErrorMessage? = service.getOriginalError(response)
                // An outdated_app_version error code posts a force-update notification, but the
                // result is still a CallFailure.
                when (error?.code) {
                    "outdated_app_version" -> {
                        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                    }
                    else -> {
                        //Make nothing
                    }
                }
                CallFailure(code, error!!)
            }
            code == 500  -> {
                ServerError(code, service.getError(response)!!)
            }
            code == 503  -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(code, service.getError(response)!!)
            }
            code == 413 -> {
                // A 413 keeps the raw error body text as the message instead of parsing it.
                val errors = ErrorMessage(code.toString(), response.errorBody()?.string())
                CallFailure(code, errors)
            }
            // The exact codes above are tested first, so this range catches only the rest, such as
            // 402 or 409. Codes outside it, like 201 or 502, become Unknown.
            code in 400..500 ->{
                val error = service.getOriginalError(response) ?: ErrorMessage(code.toString(), "Unknown")
                CallFailure(code, error)
            }
            else -> Unknown(response)
        }
    }

}
