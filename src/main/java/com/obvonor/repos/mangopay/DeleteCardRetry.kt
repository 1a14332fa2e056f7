/*
 * Deletes a card through the repository API with bounded retries and turns each HTTP response into
 * a Result variant. An IOException waits and retries with a delay that grows by factor up to
 * maxDelay. Any other exception ends the call at once with a NetworkError. The last attempt runs
 * outside the loop, so its failure becomes a NetworkError instead of another wait. Some status
 * codes also post app-wide notifications through ObservableCenter.
 */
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
import java.net.HttpURLConnection

/**
 * retries counts total attempts, and a value of 1 or less makes only the final call. With
 * initialDelay 100, factor 2.0, maxDelay 300 and retries 4, the waits are 100, 200 and 300.
 */
suspend fun deleteCardRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: MangopayRepository,
    cardId: String
): Result<Unit> {
    return supervisorScope {
        fun handle(response: Response<Unit>): Result<Unit> {
            // Branch order matters: 400 and 403 are matched before the general 4xx range, and so
            // are 401, 404 and 413. 5xx codes other than 500 and 503 reach Unknown.
            return when (response.code()) {
                in listOf(HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_OK) -> {
                    // A 204 has no body and maps to EmptySuccess.
                    response.body()?.let { DataSuccess(it) } ?: EmptySuccess
                }

                in listOf(HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_BAD_REQUEST) -> {
                    val error = service.getOriginalError(response)
                    // A forced-update notice is posted before the failure is returned.
                    if (error?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                    }
                    CallFailure(response.code(), error!!)
                }
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    NotFound(response.code(), service.getError(response)!!)
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Unathorized(response.code(), service.getError(response)!!)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    ServerError(response.code(), service.getError(response)!!)
                }
                HttpURLConnection.HTTP_UNAVAILABLE -> {
                    ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                    ServerError(response.code(), service.getError(response)!!)
                }
                HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
                    // For 413 the raw error body text becomes the message, with the status code as
                    // its code.
                    CallFailure(response.code(), ErrorMessage(response.code().toString(),
                        response.errorBody()?.string()))
                }
                in HttpURLConnection.HTTP_BAD_REQUEST until HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    // Falls back to a generic message when no original error can be read.
                    CallFailure(response.code(), service.getOriginalError(response)
                        ?: ErrorMessage(response.code().toString(), "Unknown"))
                }

                else -> {
                    Unknown(response)
                }
            }
        }

        var currentDelay = initialDelay
        repeat(retries - 1) {
            try {
                // Any response, including an error status, ends the retries; only a thrown
                // exception leads to another attempt.
                return@supervisorScope handle(repository.api.deleteCard(cardId))
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                // Fatal
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)
                return@supervisorScope NetworkError(e, e.localizedMessage
                    ?: service.context.getString(R.string.offline_window_title))
            }
            delay(currentDelay)
            // Multiplying first and capping afterwards keeps every wait at or below maxDelay.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        try {
            handle(repository.api.deleteCard(cardId))
        }
        catch (e: Exception) {
            // Fatal
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // On this last attempt an IOException is logged but not recorded in Crashlytics.
            if (e !is IOException)
                Firebase.crashlytics.recordException(e)
            NetworkError(e, e.localizedMessage
                ?: service.context.getString(R.string.offline_window_title))
        }
    }
}
