/*
 * Fetches the user's experiences through repository.userApi, retrying with capped exponential
 * backoff, and turns the HTTP response into a Result. invoke makes up to retries attempts. Inside
 * the loop, an IOException is logged and followed by a growing delay, and any other exception
 * returns NetworkError at once. The final attempt runs after the loop and maps every exception to
 * NetworkError. handleResponse picks a Result subtype from the status code, and for some codes it
 * first posts a force-update or maintenance notification through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.Experience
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

class UpdateExperiencesWrapApiCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: UserRepository,
) {
    suspend operator fun invoke(): Result<List<Experience>> = supervisorScope {
        var currentDelay: Long = initialDelay
        // Only I/O failures are retried; the last attempt runs after the loop
        repeat(retries - 1) {
            try {
                val response = repository.userApi.getExperiences(1)
                // Any HTTP response ends the call here, error codes included, so only thrown
                // exceptions lead to another attempt.
                return@supervisorScope handleResponse(response)
            } catch (error: IOException) {
                Log.w("BaseService", error.localizedMessage ?: "")
            } catch (error: Exception) {
                error.printStackTrace()
                Log.w("BaseService", error.localizedMessage ?: "")
                Firebase.crashlytics.recordException(error)
                return@supervisorScope NetworkError(
                    exception = error,
                    errorMessage = error.localizedMessage ?: service.context
                        .getString(R.string.offline_window_title)
                )
            }
            delay(currentDelay)
            // The wait grows by factor and is capped at maxDelay: initialDelay 100, factor 2.0 and
            // maxDelay 500 give waits of 100, 200, 400, 500, 500.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        try {
            val response = repository.userApi.getExperiences(1)
            handleResponse(response)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.w("BaseService", exception.localizedMessage ?: "")
            // An IOException on the last attempt is logged but, unlike other exceptions, is not
            // sent to Crashlytics.
            if (exception !is IOException) {
                Firebase.crashlytics.recordException(exception)
            }
            NetworkError(
                exception = exception,
                errorMessage = exception.localizedMessage ?: service.context
                    .getString(R.string.offline_window_title)
            )
        }
    }

    private fun handleResponse(response: Response<List<Experience>>): Result<List<Experience>> =
        when (val code = response.code()) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
                val body = response.body()
                // A 200 or 204 without a body gives EmptySuccess instead of DataSuccess.
                if (body != null) DataSuccess(body) else EmptySuccess
            }
            HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
                val originalError = service.getOriginalError(response)
                // The force-update notification is posted before the CallFailure is returned, so
                // observers react even though the caller still gets a failure.
                if (originalError?.code == "outdated_app_version") {
                    /* Send Update Required Notification */
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(code, originalError!!)
            }
            HttpURLConnection.HTTP_NOT_FOUND -> NotFound(code,
                service.getError(response)!!
            )
            HttpURLConnection.HTTP_UNAUTHORIZED -> Unathorized(code,
                service.getError(response)!!
            )
            // For 413 the error message is built from the raw error body text, with the status
            // code as its code, instead of going through service.
            HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> CallFailure(code,
                ErrorMessage(code = response.code().toString(),
                    description = response.errorBody()?.string()
                )
            )
            HttpURLConnection.HTTP_INTERNAL_ERROR -> ServerError(code,
                service.getError(response)!!
            )
            // The maintenance notification is posted before the ServerError is returned.
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                /* Send Maintenance Mode Notification */
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                ServerError(code,
                    service.getError(response)!!
                )
            }
            in 400..500 -> CallFailure(code,
                (service.getOriginalError(response)
                    ?: ErrorMessage(code = response.code().toString(),
                        description = "Unknown"
                    )))
            else -> {
                // Codes that are not listed and fall outside 400..500 end here, for example 302 or
                // 502.
                Unknown(response)
            }
        }
}
