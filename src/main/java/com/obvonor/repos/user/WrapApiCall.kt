/*
 * Fetches one page of organizer reviews for a UserRepository and maps the outcome into a Result.
 * I/O failures are retried with a growing, capped delay. The call lambda reads the repository's
 * organizerId, rating and reviewsPage, requests page reviewsPage + 1, and hands the response to
 * handleResponse. Exceptions other than IOException go straight to handleException. Some status
 * codes also post app-wide notifications through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserReviews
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

private suspend fun wrapApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
): Result<UserReviews> = supervisorScope {
    fun handleResponse(
        response: Response<UserReviews>,
        service: BaseService
    ): Result<UserReviews> {
        // Branch order matters: 400, 403, 413 and 500 match before the 400..500 range, so only
        // codes such as 402 or 422 reach the generic branch.
        return when (response.code()) {
            200, 204 -> {
                val userReviews: UserReviews? = response.body()
                // A 200 or 204 with no body yields EmptySuccess rather than DataSuccess.
                userReviews?.let {
                    DataSuccess(userReviews)
                } ?: EmptySuccess
            }
            // A null from getError throws inside call, and the surrounding catch turns that into a
            // NetworkError via handleException.
            404 -> NotFound(response.code(), service.getError(response)!!)
            401 -> Unathorized(response.code(), service.getError(response)!!)
            400, 403 -> {
                val err = service.getOriginalError(response)
                err?.code?.let {
                    // Only the outdated_app_version code posts the force-update notification; the
                    // CallFailure is returned either way.
                    if (it == "outdated_app_version") ObservableCenter.postNotification(
                        service.context, NotificationType.forceUpdate, null
                    )
                }
                CallFailure(response.code(), err!!)
            }
            500 -> ServerError(response.code(), service.getError(response)!!)
            503 -> {
                // The maintenance notification is posted before the ServerError is returned.
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            413 -> CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
            in 400..500 -> {
                val errorMessage = service.getOriginalError(response) ?: ErrorMessage(
                    code = response.code().toString(), description = "Unknown"
                )
                CallFailure(response.code(), errorMessage)
            }
            else -> Unknown(response)
        }
    }

    fun handleException(e: Exception): Result<UserReviews> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")

        // IOExceptions count as connectivity problems and are kept out of Crashlytics.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }

        // The offline title string stands in when the exception has no localized message.
        return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }

    val call: suspend () -> Result<UserReviews> = {
        val response = repository.userApi.organizerReview(
            id = repository.organizerId!!,
            rating = repository.rating,
            page = (repository.reviewsPage + 1)
        )
        handleResponse(response, service)
    }

    // With initialDelay 100, factor 2 and maxDelay 300, the waits between attempts run 100, 200,
    // 300, 300.
    var currentDelay = initialDelay

    // I/O errors are retried with a growing delay; the last attempt below is not retried
    repeat(retries - 1) {
        // If retries is 1 or less, repeat runs zero times and only the final attempt below is
        // made.
        try {
            return@supervisorScope call()
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            return@supervisorScope handleException(e)
        }

        // Reached only after an IOException, since every other path returns.
        delay(currentDelay)
        val newDelay = (currentDelay * factor).toLong()
        // Apply delay constraints
        currentDelay = newDelay.coerceAtMost(maxDelay)
    }

    // Here an IOException is no longer retried and becomes a NetworkError.
    try {
        return@supervisorScope call()
    } catch (e: Exception) {
        return@supervisorScope handleException(e)
    }
}
