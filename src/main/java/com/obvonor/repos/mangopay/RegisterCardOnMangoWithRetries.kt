/*
 * Registers a card with Mangopay through mangoApi and turns the outcome into a Result. The retry
 * function makes up to retries minus one attempts in which only an IOException causes a wait and
 * another try, followed by one final attempt. Any HTTP response goes straight to
 * handleRegisterResponse, and other exceptions go to handleRegisterFailure. Statuses 400 or 403
 * with an outdated version code, and 503, also post app-wide notifications through
 * ObservableCenter before returning.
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

/**
 * Registers the card on Mangopay. An [IOException] is retried with a growing delay,
 * capped at [maxDelay]; the last attempt is not retried.
 */
suspend fun MangopayRepository.registerCardOnMangoWithRetries(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    url: String,
    accessKey: String,
    cvx: String,
    expirationDate: String,
    number: String,
    preRegisterData: String
): Result<String> {
    return supervisorScope {
        var currentDelay = initialDelay
        // When retries is 0 or 1 this loop runs no times, so exactly one call is still made below.
        repeat(retries - 1) {
            try {
                val response = mangoApi.registerCardOnMango(
                    url,
                    accessKey,
                    cvx,
                    expirationDate,
                    number,
                    preRegisterData
                )
                // Any response, including error statuses, ends the function here; only a thrown
                // IOException leads to a retry.
                return@supervisorScope response.handleRegisterResponse(service)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                return@supervisorScope e.handleRegisterFailure(service)
            }
            delay(currentDelay)
            // Example: with initialDelay 1000, factor 2.0 and maxDelay 3000, the waits are 1000,
            // 2000, 3000, 3000 ms.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // In this final attempt, an IOException is caught by the general handler and becomes a
        // NetworkError instead of being retried.
        try {
            val lastResponse = mangoApi.registerCardOnMango(
                url,
                accessKey,
                cvx,
                expirationDate,
                number,
                preRegisterData
            )
            lastResponse.handleRegisterResponse(service)
        } catch (e: Exception) {
            e.handleRegisterFailure(service)
        }
    }
}

/**
 * Helper function to handle `Response` for Register Card
 */
private fun Response<String>.handleRegisterResponse(service: BaseService): Result<String> {
    return when (code()) {
        200, 204 -> {
            // A 200 or 204 with no body yields EmptySuccess rather than DataSuccess.
            this.body()?.let {
                DataSuccess(it)
            } ?: EmptySuccess
        }

        404 -> NotFound(code(), service.getError(this)!!)
        401 -> Unathorized(code(), service.getError(this)!!)
        400, 403 -> {
            val error = service.getOriginalError(this)
            // The force-update notification is posted first, and the CallFailure is still returned
            // afterwards.
            if (error?.code == "outdated_app_version")
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            CallFailure(code(), error!!)
        }

        500 -> ServerError(code(), service.getError(this)!!)
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code(), service.getError(this)!!)
        }

        // This branch must stay above the range branch, because 413 also falls within 400 until
        // 501 and the first matching branch wins. It reads the raw error body text instead of
        // parsing it.
        413 -> {
            val error = ErrorMessage(
                this.code().toString(),
                this.errorBody()?.string()
            )
            CallFailure(code(), error)
        }

        in 400 until 501 -> CallFailure(
            code(), service.getOriginalError(this) ?: ErrorMessage(
                this.code().toString(),
                "Unknown"
            )
        )

        else -> Unknown(this)
    }
}

/**
 * Helper function to handle Exceptions for Register Card
 */
private fun Exception.handleRegisterFailure(service: BaseService): Result<String> {
    printStackTrace()
    Log.w("BaseService", this.localizedMessage.orEmpty())
    // IOExceptions are only logged; all other exceptions are also recorded in Crashlytics.
    if (this !is IOException) Firebase.crashlytics.recordException(this)
    // When the exception has no message, the offline window title string is used instead.
    return NetworkError(this, this.localizedMessage ?: service.context.getString(R.string.offline_window_title))
}
