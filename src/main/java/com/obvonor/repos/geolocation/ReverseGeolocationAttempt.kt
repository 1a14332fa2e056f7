/*
 * Performs a reverse-geocode lookup for one coordinate pair with retries and growing delays, then
 * maps the HTTP response to a Result. invoke drives the attempts, callApi sends the request and
 * handle classifies the status code, sometimes posting force-update or maintenance notifications
 * first. Only IOException is retried; other exceptions become a NetworkError.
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
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response

class ReverseGeolocationAttempt(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val geolocationService: GeolocationService,
    private val latitude: Double,
    private val longitude: Double,
    private val sessionToken: String
) {

    suspend operator fun invoke(): Result<ReverseGeocodeResponse> {
        var currentDelay = initialDelay

        // Loops retries - 1 guarded attempts and leaves one final attempt below. With retries = 3
        // that is two looped tries plus one. With retries of 1 or less, only the final attempt
        // runs.
        repeat( retries - 1) {
            try {
                // Because repeat is inline, this return exits invoke, so any HTTP response, even
                // an error status, stops further retries.
                return handle(callApi())
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                // The idea here is to sleep for an increasing amount of time after each unsuccessful
                // request.
                delay(currentDelay)
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not swallowed by the generic Exception
                // branch below.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)
                return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
            }

            // Reached only after an IOException. With initialDelay 1000, factor 2.0 and maxDelay
            // 3000, the waits are 1000, 2000, then 3000.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }

        return try {
            handle(callApi())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // On the last attempt an IOException is not retried but returned as NetworkError, and
            // only other exceptions are sent to Crashlytics.
            if (e !is IOException) Firebase.crashlytics.recordException(e)
            NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
    }

    private suspend fun callApi() = geolocationService.geolocationApi.reverseGeolocation(
            key = geolocationService.key,
            sessionToken = sessionToken,
            coordinates = "$latitude,$longitude"
        )

    private fun handle(response: Response<ReverseGeocodeResponse>): Result<ReverseGeocodeResponse> {
        val statusCode = response.code()

        return when {
            // A success status without a body yields EmptySuccess rather than DataSuccess.
            statusCode == 200 || statusCode == 204 -> {
                val body = response.body()
                if (body != null) {
                    DataSuccess(body)
                } else {
                    EmptySuccess
                }
            }
            statusCode == 404 -> NotFound(
                statusCode,
                service.getError(response)!!
            )
            statusCode == 401 -> Unathorized(
                statusCode,
                service.getError(response)!!
            )
            statusCode == 400 || statusCode == 403 -> {
                val failure = service.getOriginalError(response)
                // An outdated-app error triggers a force-update notification, yet a CallFailure is
                // still returned.
                if (failure?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }

                CallFailure(statusCode, failure ?: ErrorMessage(statusCode.toString(), "Unknown"))
            }
            statusCode == 500 -> ServerError(
                statusCode,
                service.getError(response)!!
            )
            // The maintenance notification is posted before the ServerError is built.
            statusCode == 503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )

                ServerError(
                    statusCode,
                    service.getError(response)!!
                )
            }
            statusCode == 413 ->  {
                // Uses the raw error body text instead of parsing it through the service.
                val errorMessage = ErrorMessage(statusCode.toString(), response.errorBody()?.string())
                CallFailure(statusCode, errorMessage)
            }
            // Branch order matters: 400, 401, 403, 404, 413 and 500 are taken above, so this
            // catches the remaining 4xx codes such as 409 or 429. Codes like 502 or 3xx fall
            // through to Unknown.
            statusCode in 400..500 -> {
                val failure = service.getOriginalError(response) ?: ErrorMessage(statusCode.toString(), "Unknown")
                CallFailure(statusCode, failure)
            }
            else -> Unknown(response)
        }
    }
}
