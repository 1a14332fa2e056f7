/*
 * Sends a user preferences patch carrying two policy consent flags and maps the HTTP reply to a
 * Result. wrapPrivacyPoliciesUpdate builds a fresh patch through buildPrivacyPatch on each
 * attempt, calls the user API and hands each reply to handleResponse. Only I/O exceptions lead to
 * another attempt; any other exception ends the call at once as a NetworkError. handleResponse
 * picks a Result subtype by status code and, for some codes, posts an app-wide notification
 * through ObservableCenter using the service's context.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PatchUser
import com.obvonor.model.Policies
import com.obvonor.model.PreferencesPatch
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

class PrivacyPolicyUpdate {
    /**
     * The total number of attempts equals maxRetries: with maxRetries 3 the loop tries twice, then
     * one final try follows, while a value of 1 or less skips the loop and leaves only the final
     * try.
     */
    suspend fun wrapPrivacyPoliciesUpdate(
        repo: UserRepository, service: BaseService,
        initialDelay: Long, maxRetries: Int, factor: Double,
        maxDelayInMilliseconds: Long, profiling: Boolean, marketing: Boolean
    ): Result<Any?> = supervisorScope {
        var currentDelay = initialDelay
        // I/O failures are retried with exponential backoff; the last attempt is made outside the loop
        repeat(maxRetries - 1) {
            try {
                val response =
                    repo.userApi.update(buildPrivacyPatch(profiling, marketing));
                return@supervisorScope handleResponse(service, response)
            } catch (ex: IOException) {
                Log.w("BaseService", ex.localizedMessage ?: "")
                // With initialDelay 100, factor 2.0 and a cap of 1000, the waits after the first
                // two failures are 100 and 200 ms, and the value computed after the last looped
                // failure is never waited on.
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayInMilliseconds)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.w("BaseService", ex.localizedMessage ?: "")
                Firebase.crashlytics.recordException(ex)
                return@supervisorScope NetworkError(
                    ex,
                    ex.localizedMessage
                        ?: service.context.getString(R.string.offline_window_title)
                )
            }
        }

        // The final attempt catches every exception, and I/O failures here are only logged, not
        // reported to Crashlytics.
        try {
            val response = repo.userApi.update(buildPrivacyPatch(profiling, marketing));
            return@supervisorScope handleResponse(service, response)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.w("BaseService", ex.localizedMessage ?: "")
            if (ex !is IOException)
                Firebase.crashlytics.recordException(ex)
            return@supervisorScope NetworkError(
                ex,
                ex.localizedMessage
                    ?: service.context.getString(R.string.offline_window_title)
            )
        }
    }

    private fun buildPrivacyPatch(profiling: Boolean, marketing: Boolean) = PatchUser(
        preferences = PreferencesPatch(policies = Policies(profiling, marketing)),
    )

    private fun handleResponse(service: BaseService, response: Response<*>): Result<Any?> {
        // Codes 200 and 204 are handled alike: a null body yields EmptySuccess, otherwise the body
        // is wrapped in DataSuccess.
        if (response.code() == 200) {
            if (response.body() == null)
                return EmptySuccess
            return DataSuccess(response.body()!!)
        } else if (response.code() == 204) {
            if (response.body() == null)
                return EmptySuccess
            return DataSuccess(response.body()!!)
        } else if (response.code() == 404) {
            return NotFound(response.code(), service.getError(response)!!)
        } else if (response.code() == 401) {
            return Unathorized(response.code(), service.getError(response)!!)
        }
        else if (response.code() == 400 || response.code() == 403) {
            var it = service.getOriginalError(response)
            if (it?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            return CallFailure(response.code(), it!!)
        } else if (response.code() == 500) {
            return ServerError(response.code(), service.getError(response)!!)
        } else if (response.code() == 503) {
            // A 503 posts the maintenanceMode notification and is still returned as a ServerError.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            return ServerError(response.code(), service.getError(response)!!)
        } else if (response.code() == 413) {
            return CallFailure(
                response.code(), ErrorMessage(
                    response.code().toString(),
                    response.errorBody()?.string(),
                )
            )
        }
        else if (response.code() in 400..500) {
            return CallFailure(
                response.code(),
                service.getOriginalError(response) ?: ErrorMessage(
                    response.code().toString(),
                    "Unknown",
                )
            )
        }
        // Any other code, for example 201, 302 or 502, returns the raw response wrapped in
        // Unknown.
        return Unknown(response)
    }
}
