/*
 * Registers a card by sending the registration id and data through api.register, retrying with
 * growing delays only when the call throws an IOException. Any HTTP response ends the call at
 * once, its status code mapped to a Result subtype, and some 400, 403 or 503 responses also post a
 * notification through ObservableCenter. After up to retries minus one looped attempts, one last
 * attempt turns any exception into a NetworkError.
 */
package com.obvonor.repos.mangopay

import android.util.Log

import com.obvonor.R
import com.obvonor.model.RegistrationRequest
import com.obvonor.model.RegistrationResponse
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

import retrofit2.Response

suspend fun MangopayRepository.registerCardToMeWithRetries(
    initialDelay: Long, retries: Int, baseService: BaseService,
    retryFactor: Double,
    maxDelay: Long,
    cardRegistrationId: String,
    registrationData: String
): Result<RegistrationResponse> {
    // Starts at initialDelay and grows after each failed attempt; e.g. initialDelay 100,
    // retryFactor 2.0 and maxDelay 300 give waits of 100, 200, 300, 300 ms.
    var currentDelay = initialDelay
    // With retries 3 this runs two attempts before the final one; with retries 1 or less it runs
    // none, so only the final attempt is made.
    repeat(retries - 1) {
        try {
            val response: Response<RegistrationResponse> = api.register(
                RegistrationRequest(
                    cardRegistrationId,
                    registrationData
                )
            )

            // Every status leads to a return, so only a thrown exception can reach the delay
            // below. Cases are checked in order, so the in 400..500 branch only sees codes not
            // matched above, such as 402 or 409, while codes like 502 or any 3xx fall to Unknown.
            return when (response.code()) {
                200, 204 -> {
                    val body = response.body()
                    if (body != null) DataSuccess(body) else EmptySuccess
                }
                404 -> NotFound(response.code(), baseService.getError(response)!!)
                401 -> Unathorized(response.code(), baseService.getError(response)!!)
                400, 403 -> {
                    val error = baseService.getOriginalError(response)
                    // Only an error whose code is outdated_app_version triggers the forced-update
                    // notification; the CallFailure is returned either way.
                    if (error?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(
                            baseService.context,
                            NotificationType.forceUpdate,
                            null
                        )
                    }
                    CallFailure(response.code(), error!!)
                }
                500 -> ServerError(response.code(), baseService.getError(response)!!)
                503 -> {
                    ObservableCenter.postNotification(
                        baseService.context,
                        NotificationType.maintenanceMode,
                        null
                    )
                    ServerError(response.code(), baseService.getError(response)!!)
                }
                413 -> {
                    // The body of a 413 is read as plain text instead of being parsed by
                    // BaseService, with the status code as the error code.
                    CallFailure(
                        response.code(), ErrorMessage(
                            response.code().toString(), response.errorBody()?.string()
                        )
                    )
                }
                in 400..500 -> CallFailure(
                    response.code(),
                    baseService.getOriginalError(response) ?: ErrorMessage(
                        response.code().toString(),
                        "Unknown"
                    )
                )
                else -> Unknown(response)
            }
        } catch (networkException: IOException) {
            // An IOException is only logged, so control falls through to the delay and the next
            // attempt.
            Log.w("BaseService", networkException.localizedMessage ?: "")
        } catch (ex: Exception) {
            // Any other exception ends the retries at once and is reported to Crashlytics before
            // being returned as a NetworkError, with the offline window title string when it has
            // no message.
            ex.printStackTrace()
            Log.w("BaseService", ex.localizedMessage ?: "")
            Firebase.crashlytics.recordException(ex)
            return NetworkError(
                ex,
                ex.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
            )
        }

        delay(currentDelay)
        currentDelay = (currentDelay * retryFactor).toLong().coerceAtMost(maxDelay)
    }

    // Last attempt
    return try {
        // Same request and status mapping as in the loop, but any exception here ends the call.
        val response: Response<RegistrationResponse> = api.register(
            RegistrationRequest(
                cardRegistrationId,
                registrationData
            )
        )
        when (response.code()) {
            200, 204 -> {
                val body = response.body()
                if (body != null) DataSuccess(body) else EmptySuccess
            }
            404 -> NotFound(response.code(), baseService.getError(response)!!)
            401 -> Unathorized(response.code(), baseService.getError(response)!!)
            400, 403 -> {
                val error = baseService.getOriginalError(response)
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        baseService.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(response.code(), error!!)
            }
            500 -> ServerError(response.code(), baseService.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(
                    baseService.context,
                    NotificationType.maintenanceMode,
                    null
                )
                ServerError(response.code(), baseService.getError(response)!!)
            }
            413 -> {
                CallFailure(
                    response.code(), ErrorMessage(
                        response.code().toString(), response.errorBody()?.string()
                    )
                )
            }
            in 400..500 -> CallFailure(
                response.code(),
                baseService.getOriginalError(response) ?: ErrorMessage(
                    response.code().toString(),
                    "Unknown"
                )
            )
            else -> Unknown(response)
        }

    } catch (ex: Exception) {
        ex.printStackTrace()
        Log.w("BaseService", ex.localizedMessage ?: "")
        // Unlike in the loop, an IOException here also becomes a NetworkError, but it is not
        // recorded to Crashlytics.
        if (ex !is IOException) {
            Firebase.crashlytics.recordException(ex)
        }
        NetworkError(
            ex,
            ex.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
        )
    }
}
