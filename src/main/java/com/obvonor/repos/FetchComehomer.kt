/*
 * Fetches one user's comehomer profile through repository.api and maps the HTTP status onto a
 * Result subtype, retrying only when the call throws IOException. The first retries-1 attempts run
 * inside repeat, each sleeping and then growing a shared delay after an IOException. A final
 * attempt outside the loop uses the same status mapping and turns any exception into NetworkError.
 * Some statuses also post app-wide notifications through ObservableCenter before returning.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.comehomer_profile.ComehomerProfile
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
import kotlinx.coroutines.supervisorScope

/**
 * retries counts total attempts, so with retries of 1 or less the loop runs zero times and only
 * the final attempt happens; e.g. initialDelay 100, factor 2.0, maxDelay 300, retries 4 waits 100,
 * 200, then 300 before the 2nd, 3rd and 4th attempts.
 */
suspend fun fetchComehomer(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: ComehomerRepository,
    userId: String
): Result<ComehomerProfile> = supervisorScope {
    // Kept outside repeat so the grown delay carries over from one failed attempt to the next.
    var currentDelay = initialDelay
    // All attempts but the last retry on IOException with a growing delay
    repeat(retries - 1) {
        try {
            val response = repository.api.getComehomer(userId)

            when (response.code()) {
                // Both 200 and 204 are judged by body presence, so a null body yields EmptySuccess
                // rather than a failure.
                200, 204 -> return@supervisorScope if (response.body() != null) DataSuccess(
                    response.body()!!
                ) else EmptySuccess
                // A null from getError makes !! throw NullPointerException, which the generic
                // catch below turns into NetworkError.
                404 -> return@supervisorScope NotFound(response.code(), service.getError(response)!!)
                401 -> return@supervisorScope Unathorized(response.code(), service.getError(response)!!)
                // getOriginalError is used here so the server's error code string can be compared
                // before CallFailure is returned.
                400, 403 -> {
                    val errorMessage = service.getOriginalError(response)
                    if (errorMessage?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(
                            service.context,
                            NotificationType.forceUpdate,
                            null
                        )
                    }
                    return@supervisorScope CallFailure(
                        response.code(),
                        errorMessage!!
                    )
                } //CallFailure
                500 -> return@supervisorScope ServerError(response.code(), service.getError(response)!!)
                // 500 and 503 are matched before the in 400..500 range because when branches are
                // tried in order.
                503 -> {
                    //Maintenance mode, tell the user
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.maintenanceMode,
                        null
                    )
                    return@supervisorScope ServerError(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                // Must stay above the range branch, or 413 would match in 400..500; the message is
                // the raw error body, which may be null.
                413 -> return@supervisorScope CallFailure(
                    response.code(),
                    ErrorMessage(
                        response.code().toString(),
                        response.errorBody()?.string()
                    )
                ) //CallFailure
                in 400..500 -> return@supervisorScope CallFailure(
                    response.code(),
                    service.getOriginalError(response) ?: ErrorMessage(
                        response.code().toString(),
                        "Unknown"
                    )
                ) //CallFailure
                else -> return@supervisorScope Unknown(response)
            }
        } catch (e: IOException) {
            // Only IOException reaches here; after the wait the loop goes on to the next attempt.
            Log.w("BaseService", e.localizedMessage ?: "")
            delay(currentDelay)
            // toLong truncates and coerceAtMost caps, e.g. 150 * 1.5 = 225.0 becomes 225, or 200
            // if maxDelay is 200.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            // Any other exception ends the function at once, with no retry.
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            // When the exception has no message, the localized offline title string is used
            // instead.
            return@supervisorScope NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }
    }

    // The last attempt has no retry, so every exception it throws is returned as NetworkError.
    try {
        val response = repository.api.getComehomer(userId)

        when (response.code()) {
            200, 204 -> return@supervisorScope if (response.body() != null) DataSuccess(response.body()!!) else EmptySuccess
            404 -> return@supervisorScope NotFound(response.code(), service.getError(response)!!)
            401 -> return@supervisorScope Unathorized(response.code(), service.getError(response)!!)
            400, 403 -> {
                val errorMessage = service.getOriginalError(response)
                if (errorMessage?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                return@supervisorScope CallFailure(
                    response.code(),
                    errorMessage!!
                )
            } //CallFailure
            500 -> return@supervisorScope ServerError(response.code(), service.getError(response)!!)
            503 -> {
                //Maintenance mode, tell the user
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )

                return@supervisorScope ServerError(response.code(), service.getError(response)!!)
            }
            413 -> return@supervisorScope CallFailure(
                response.code(),
                ErrorMessage(
                    response.code().toString(),
                    response.errorBody()?.string()
                )
            ) //CallFailure
            in 400..500 -> return@supervisorScope CallFailure(
                response.code(),
                service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            ) //CallFailure
            else -> return@supervisorScope Unknown(response)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // IOExceptions are logged but not sent to Crashlytics, as in the loop.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return@supervisorScope NetworkError(
            e,
            e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
