/*
 * Requests an email sign-in code, retrying when the request throws an IOException, and turns the
 * HTTP response or exception into a Result. requestCodeWithRetry sends each response to
 * handleResponse and each failure exception to networkError. The final attempt sends any exception
 * to networkError. handleResponse can also post force-update or maintenance notifications through
 * ObservableCenter before it returns a failure.
 */
package com.obvonor.repos.auth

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
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * If retries is below 2, repeat runs zero times and only the final attempt is made.
 */
suspend fun requestCodeWithRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelayMillis: Long,
    authService: AuthenticationService,
    email: String,
): Result<CodeRequestResponse> = supervisorScope {
    var currentDelay = initialDelay
    // IOExceptions are retried with a growing delay; the final attempt below is not retried.
    repeat(retries - 1) {
        try {
            val response = authService.authenticationApi.requestCode(mapOf("email_address" to email))

            // Any HTTP response, even an error status, ends the loop; only a thrown IOException
            // leads to another attempt.
            return@supervisorScope handleResponse(response, service)
        } catch (e: IOException) {
            android.util.Log.w("BaseService", e.localizedMessage.orEmpty())
        } catch (e: Exception) {
            // Other exceptions stop retrying at once.
            return@supervisorScope networkError(e, service)
        }

        delay(currentDelay)
        // With initialDelay 100, factor 2.0 and maxDelayMillis 500, the waits are 100, 200, 400,
        // then 500.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
    }

    return@supervisorScope try {
        authService.authenticationApi.requestCode(mapOf("email_address" to email)).run {
            handleResponse(this, service)
        }
    } catch (e: Exception) {
        networkError(e, service)
    }
}

private fun handleResponse(
    response: Response<CodeRequestResponse>,
    service: BaseService
) = when (val status = response.code()) {
    // A 200 or 204 with a null body gives EmptySuccess.
    HttpURLConnection.HTTP_OK,
    HttpURLConnection.HTTP_NO_CONTENT ->
        response.body()?.let { DataSuccess(it) } ?: EmptySuccess
    HttpURLConnection.HTTP_NOT_FOUND ->
        NotFound(status, service.getError(response)!!)
    HttpURLConnection.HTTP_UNAUTHORIZED ->
        Unathorized(status, service.getError(response)!!)
    HttpURLConnection.HTTP_BAD_REQUEST,
    HttpURLConnection.HTTP_FORBIDDEN ->
        service.getOriginalError(response).also { errorMessage ->
            if (errorMessage?.code == "outdated_app_version") {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.forceUpdate,
                    null
                )
            }
        }
            .let { CallFailure(status, it!!) }
    HttpURLConnection.HTTP_INTERNAL_ERROR ->
        ServerError(status, service.getError(response)!!)
    HttpURLConnection.HTTP_UNAVAILABLE -> {
        ObservableCenter.postNotification(
            service.context,
            NotificationType.maintenanceMode,
            null
        )
        ServerError(status, service.getError(response)!!)
    }
    HttpURLConnection.HTTP_ENTITY_TOO_LARGE ->
        CallFailure(status, ErrorMessage(status.toString(), response.errorBody()?.string()))
    in HttpURLConnection.HTTP_BAD_REQUEST..500 ->
        service.getOriginalError(response)
            ?.let { error -> CallFailure(status, error) }
            ?: CallFailure(status, ErrorMessage(status.toString(), "Unknown"))
    else ->
        Unknown(response)
}

private fun networkError(e: Exception, service: BaseService): Result<CodeRequestResponse> {
    e.printStackTrace()
    android.util.Log.w("BaseService", e.localizedMessage.orEmpty())
    // IOExceptions are only logged, not recorded to Crashlytics.
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(
        e,
        e.localizedMessage
            ?: service.context.getString(R.string.offline_window_title)
    )
}
