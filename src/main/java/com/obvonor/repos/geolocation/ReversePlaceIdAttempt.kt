/*
 * Looks up an address for a place ID through the geolocation API and maps each HTTP reply to a
 * typed Result. Only I/O errors are retried, with a growing and capped delay. invoke drives the
 * attempts, and processResponse also posts app-wide notifications for outdated-version and
 * maintenance replies. Other exceptions become a NetworkError through loopFailure, or through
 * finalFailure on the last attempt, and coroutine cancellation is always rethrown.
 */
package com.obvonor.repos.geolocation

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException

class ReversePlaceIdAttempt(
    private val initialDelay: Long,
    private val retries: Int,
    private val baseService: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val geolocationService: GeolocationService,
    private val placeId: String,
    private val sessionToken: String,
) {
    suspend operator fun invoke(): Result<ReverseGeocodeAddressResponse> {
        // The wait grows after each I/O failure: with initialDelay 500, factor 2.0 and maxDelay
        // 3000, the waits are 500, 1000, 2000, 3000, 3000 ms.
        var currentDelay = initialDelay
        // I/O failures are retried with exponential backoff; the last attempt runs outside the loop
        repeat(retries - 1) {
            try {
                val response = geolocationService.geolocationApi.reversePlaceId(
                    placeId = placeId,
                    key = geolocationService.key,
                    sessionToken = sessionToken
                )
                return processResponse(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception stops retrying at once and is reported to Crashlytics.
                return loopFailure(e)
            }
        }
        // The last attempt runs after retries - 1 I/O failures. When retries is 1 or less, repeat
        // runs zero times and this is the only attempt.
        return try {
            val response = geolocationService.geolocationApi.reversePlaceId(
                placeId = placeId,
                key = geolocationService.key,
                sessionToken = sessionToken
            )
            processResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            finalFailure(e)
        }
    }

    private fun processResponse(response: Response<ReverseGeocodeAddressResponse>): Result<ReverseGeocodeAddressResponse> {
        val statusCode = response.code()
        // Branches are tested in order, so 401, 403, 404, 413 and 500 win over the 400..500 range,
        // which therefore covers the remaining 4xx codes. For example, 409 gives a CallFailure
        // with the server's error or an "Unknown" message. Other 2xx and 5xx codes, such as 201 or
        // 502, fall to Unknown.
        return when (statusCode) {
            200, 204 -> {
                val data = response.body()
                if (data != null) DataSuccess(data) else EmptySuccess
            }

            404 -> {
                val error = baseService.getError(response)
                NotFound(statusCode, error!!)
            }

            401 -> {
                val error = baseService.getError(response)
                Unathorized(statusCode, error!!)
            }

            400, 403 -> {
                val originalError = baseService.getOriginalError(response)
                // Only this error code also posts a forceUpdate notification, and the CallFailure
                // is returned either way.
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        baseService.context,
                        NotificationType.forceUpdate,
                        null,
                    )
                }
                CallFailure(statusCode, originalError ?: ErrorMessage(statusCode.toString(), "Unknown"))
            }

            500 -> {
                val error = baseService.getError(response)
                ServerError(statusCode, error!!)
            }

            503 -> {
                ObservableCenter.postNotification(
                    baseService.context,
                    NotificationType.maintenanceMode,
                    null,
                )
                val error = baseService.getError(response)
                ServerError(statusCode, error!!)
            }

            413 -> {
                // A 413 reply keeps the raw error body text, which may be null, instead of a
                // parsed error.
                val error = ErrorMessage(statusCode.toString(), response.errorBody()?.string())
                CallFailure(statusCode, error)
            }

            in 400..500 -> {
                val originalError =
                    baseService.getOriginalError(response) ?: ErrorMessage(
                        statusCode.toString(),
                        "Unknown",
                    )
                CallFailure(statusCode, originalError)
            }

            else -> Unknown(response)
        }
    }

    private fun loopFailure(e: Exception): Result<ReverseGeocodeAddressResponse> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        Firebase.crashlytics.recordException(e)
        return NetworkError(
            exception = e,
            errorMessage =
                e.localizedMessage
                    ?: baseService.context.getString(R.string.offline_window_title)
        )
    }

    /**
     * Unlike loopFailure, an IOException reaching here is logged but not sent to Crashlytics. The
     * message falls back to the offline_window_title string when the exception has none.
     */
    private fun finalFailure(e: Exception): Result<ReverseGeocodeAddressResponse> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError(
            exception = e,
            errorMessage =
                e.localizedMessage
                    ?: baseService.context.getString(R.string.offline_window_title)
        )
    }
}
