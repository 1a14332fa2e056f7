/*
 * Sends a new password to the authentication API and turns the HTTP response into a Result<User>,
 * retrying after I/O failures with a growing delay. invoke makes up to retries - 1 guarded
 * attempts. Each attempt either returns through toResult, returns through networkError for other
 * exceptions, or waits and retries after an IOException. A final attempt then maps every exception
 * through networkError. Coroutine cancellation is always rethrown instead of becoming a result.
 */
package com.obvonor.repos.auth

import android.util.Log
import com.obvonor.R
import com.obvonor.model.User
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
import retrofit2.Response

class SetPasswordApiCall(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val authenticationService: AuthenticationService,
    private val password: String,
) {
    suspend operator fun invoke(): Result<User> {
        var currentDelay = initialDelay
        // When retries is 1 or less this loop runs zero times, so the final attempt below still
        // makes exactly one call.
        repeat(retries - 1) {
            try {
                val response = authenticationService.authenticationApi.setPassword(
                    mapOf("password" to password)
                )
                return toResult(response)
            } catch (e: IOException) {
                // I/O failures are retried after a growing delay
                Log.w("BaseService", e.localizedMessage.orEmpty())
            } catch (e: CancellationException) {
                // Rethrown so cancelling the coroutine still works, because the generic Exception
                // catch below would otherwise turn it into a NetworkError.
                throw e
            } catch (e: Exception) {
                return networkError(e)
            }
            delay(currentDelay)
            // The delay grows geometrically up to a cap: initialDelay 1000, factor 2.0 and
            // maxDelay 3000 give waits of 1000, 2000, 3000 and 3000 ms.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // On this last attempt an IOException is no longer retried and is reported through
        // networkError instead.
        return try {
            val response = authenticationService.authenticationApi.setPassword(
                mapOf("password" to password),
            )
            toResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            networkError(e)
        }
    }

    private fun toResult(response: Response<User>): Result<User> {
        // Branches are tested top to bottom, so the specific codes win over the 400 until 501
        // range; for example, 409 reaches the range branch, while 302 or 502 become Unknown.
        return when (response.code()) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
                val body = response.body()
                if (body != null) {
                    DataSuccess(data = body)
                } else {
                    EmptySuccess
                }
            }
            HttpURLConnection.HTTP_NOT_FOUND -> {
                val error = service.getError(response)!!
                NotFound(response.code(), error)
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                val error = service.getError(response)!!
                Unathorized(response.code(), error)
            }
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_FORBIDDEN,
            -> {
                val error = service.getOriginalError(response)
                // An outdated_app_version code also broadcasts a forceUpdate notification before
                // the failure is returned.
                if (error?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                }
                CallFailure(response.code(), error!!)
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                val error = service.getError(response)!!
                ServerError(response.code(), error)
            }
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                val error = service.getError(response)!!
                ServerError(response.code(), error)
            }
            // A 413 keeps the raw error body text as the message instead of parsing it.
            HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string()),
            )
            in 400 until 501 -> {
                val error = service.getOriginalError(
                    response,
                ) ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), error)
            }
            else -> Unknown(response)
        }
    }

    private fun networkError(e: Exception): Result<User> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage.orEmpty())
        // I/O exceptions are only logged locally, while all others are also recorded to
        // Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError(
            exception = e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title),
        )
    }
}
