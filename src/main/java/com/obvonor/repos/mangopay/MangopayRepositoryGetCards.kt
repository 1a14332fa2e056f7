/*
 * Fetches the user's cards through repository.api.getCards() and turns the outcome into a Result.
 * An IOException is retried with a growing delay. mapResponse turns each HTTP status into a
 * success or failure type, and posts force-update or maintenance notifications when the response
 * calls for them. Any other exception, or any exception on the last attempt, goes to
 * handleException, which rethrows cancellation.
 */
package com.obvonor.repos.mangopay

import android.util.Log
import com.obvonor.R
import com.obvonor.model.MangopayGetCardsResponse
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

/**
 * Example: with retries 4, initialDelay 100, factor 2.0 and maxDelay 300, up to three looped
 * attempts wait 100, 200 and 300 ms (400 capped) after an IOException, then one final attempt
 * runs. With retries of 1 or less, only the final attempt runs.
 */
suspend fun getCardsWithRetry(
    repository: MangopayRepository,
    service: BaseService,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
): Result<MangopayGetCardsResponse> = supervisorScope {

    fun mapResponse(response: Response<MangopayGetCardsResponse>): Result<MangopayGetCardsResponse> {
        return when (response.code()) {
            // A 200 or 204 with no body becomes EmptySuccess rather than DataSuccess.
            200, 204 -> {
                response.body()?.let {
                    DataSuccess(it)
                } ?: EmptySuccess
            }
            404 -> NotFound(response.code(), service.getError(response)!!)
            401 -> Unathorized(response.code(), service.getError(response)!!)
            // The notification is posted before the failure is returned, so observers learn of an
            // outdated app even though the call reports a failure.
            400, 403 -> {
                val error = service.getOriginalError(response)
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), error!!)
            }
            500 -> ServerError(response.code(), service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            // The raw error body text is used here instead of the service's error parsing.
            413 -> {
                val error = ErrorMessage(
                    response.code().toString(),
                    response.errorBody()?.string(),
                )
                CallFailure(response.code(), error)
            }
            in 400..500 -> {
                CallFailure(response.code(), service.getOriginalError(response) ?: ErrorMessage(
                    response.code().toString(),
                    "Unknown",
                ))
            }
            else -> Unknown(response)
        }
    }

    fun handleException(e: Exception): Result<MangopayGetCardsResponse> {
        // Rethrowing keeps coroutine cancellation from turning into a NetworkError.
        if (e is CancellationException) throw e
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Connectivity failures are only logged. Other exceptions are also sent to Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }

    var currentDelay = initialDelay
    repeat(retries - 1) {
        try {
            return@supervisorScope mapResponse(repository.api.getCards()) // Jeśli sukces, zwracamy odpowiedź
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay) // Czekamy przed kolejną próbą
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay) // Opóźnienie exponentially
        } catch (e: Exception) {
            return@supervisorScope handleException(e) // Jeśli inny wyjątek, przerywamy
        }
    }
    // Ostatnia próba
    return@supervisorScope try {
        // This attempt is not retried: even an IOException becomes a NetworkError.
        mapResponse(repository.api.getCards())
    } catch (e: Exception) {
        handleException(e)
    }
}
