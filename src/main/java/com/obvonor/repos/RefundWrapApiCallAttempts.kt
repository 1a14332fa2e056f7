/*
 * Sends a refund request for one event and turns the HTTP response into a Result variant, using
 * service for error parsing and for the context behind strings and notifications. The same status
 * mapping runs inside the retry loop and once more after it. Any response ends the function at
 * once, whatever its status code. Only an IOException in the loop leads to a pause and another
 * try. Statuses 403 or 400 with code "outdated_app_version", and 503, also post app-wide
 * notifications through ObservableCenter before returning.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.RefundResponse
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
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

// Retries the refund call on IOException with a growing delay capped at maxDelay,
// then makes one last attempt whose failure is reported as a NetworkError.
suspend fun refundWrapApiCallAttempts(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: EventRepository,
    eventId: String,
    passes: Int,
): Result<RefundResponse> {
    var currentDelay = initialDelay // Mutable variable to track delay
    // Runs retries - 1 guarded attempts, so counting the final one there are retries calls in all.
    // With retries of 1 or less the loop body never runs and only the final attempt is made.
    repeat(retries - 1) {
        try {
            // The pass count travels in the request as a map under the key "passes".
            val response = repository.api.refund(eventId, mapOf("passes" to passes))
            when (response.code()) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT,
                -> {
                    // 200 and 204 share this branch; a null body, as a 204 gives, yields
                    // EmptySuccess instead of DataSuccess.
                    return when (val res = response.body()) {
                        null -> {
                            EmptySuccess
                        }

                        else -> {
                            DataSuccess(res)
                        }
                    }
                }

                // Both 403 and 400 are parsed as the server's original error. If parsing yields
                // null, the !! throws and the generic Exception catch below turns that into a
                // NetworkError.
                HttpURLConnection.HTTP_FORBIDDEN,
                HttpURLConnection.HTTP_BAD_REQUEST,
                -> {
                    val originalError = service.getOriginalError(response)
                    if (originalError?.code == "outdated_app_version") {
                        // Broadcasts forceUpdate before returning, so listeners react even though
                        // the caller just sees a CallFailure.
                        ObservableCenter.postNotification(
                            service.context,
                            NotificationType.forceUpdate,
                            null
                        )
                    }
                    return CallFailure(
                        response.code(),
                        originalError!!
                    )
                }

                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    return Unathorized(response.code(), service.getError(response)!!)
                }

                HttpURLConnection.HTTP_NOT_FOUND -> {
                    return NotFound(response.code(), service.getError(response)!!)
                }

                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    return ServerError(response.code(), service.getError(response)!!)
                }

                HttpURLConnection.HTTP_UNAVAILABLE -> {
                    // A 503 broadcasts maintenanceMode and is then reported the same way as a 500.
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.maintenanceMode,
                        null
                    )
                    return ServerError(response.code(), service.getError(response)!!)
                }

                HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
                    // 413 skips service parsing: the status number as text becomes the code and
                    // the raw error body text becomes the message.
                    return CallFailure(
                        response.code(),
                        ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    )
                }

                in 400..500 -> {
                    // Only 4xx codes not matched above reach here, for example 409, because 500 is
                    // taken earlier; without a parsed error the message is "Unknown".
                    return CallFailure(
                        response.code(),
                        service.getOriginalError(response)
                            ?: ErrorMessage(response.code().toString(), "Unknown")
                    )
                }

                else -> {
                    // Any other status, such as a 3xx or 502, is handed back as the raw response.
                    return Unknown(response)
                }
            }
        } catch (e: IOException) {
            // Only logged, so control falls through to the delay and the next loop pass.
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: CancellationException) {
            // Must come before the Exception catch, because CancellationException is an Exception;
            // rethrowing keeps coroutine cancellation from becoming a NetworkError.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // Any other exception is sent to Crashlytics and ends retrying at once; without a
            // message the offline_window_title string is used.
            Firebase.crashlytics.recordException(e)
            return NetworkError(
                e,
                e.localizedMessage
                    ?: service.context.getString(R.string.offline_window_title)
            )
        }
        // Reached only after an IOException. With initialDelay 100, factor 2.0, maxDelay 300 and
        // retries 4, the waits are 100, 200 and 300 before the final attempt.
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong()
        if (currentDelay > maxDelay) {
            currentDelay = maxDelay
        }
    }
    // The final attempt uses the same status mapping but is never followed by another try.
    try {
        val response = repository.api.refund(eventId, mapOf("passes" to passes))
        when (response.code()) {
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_NO_CONTENT,
            -> {
                return when (val res = response.body()) {
                    null -> {
                        EmptySuccess
                    }

                    else -> {
                        DataSuccess(res)
                    }
                }
            }

            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_BAD_REQUEST,
            -> {
                val originalError = service.getOriginalError(response)
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                return CallFailure(
                    response.code(),
                    originalError!!
                )
            }

            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                return Unathorized(response.code(), service.getError(response)!!)
            }

            HttpURLConnection.HTTP_NOT_FOUND -> {
                return NotFound(response.code(), service.getError(response)!!)
            }

            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                return ServerError(response.code(), service.getError(response)!!)
            }

            HttpURLConnection.HTTP_UNAVAILABLE -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                return ServerError(response.code(), service.getError(response)!!)
            }

            HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
                return CallFailure(
                    response.code(),
                    ErrorMessage(response.code().toString(), response.errorBody()?.string())
                )
            }

            in 400..500 -> {
                return CallFailure(
                    response.code(),
                    service.getOriginalError(response)
                        ?: ErrorMessage(response.code().toString(), "Unknown")
                )
            }

            else -> {
                return Unknown(response)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Here an IOException also returns a NetworkError, but only other exceptions are recorded
        // in Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError(
            e,
            e.localizedMessage
                ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
