/*
 * Follows an organizer by calling userApi.followOrganizer up to the given number of attempts and
 * turning each received response into a Result subtype through handleFollowResponse. Only a thrown
 * IOException leads to another attempt after a delay. Any other exception ends the call at once as
 * a NetworkError and is recorded in Crashlytics. Some statuses also post app-wide notifications
 * through ObservableCenter: a force-update notice for an outdated app version, and a maintenance
 * notice for 503.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.FollowResponse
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

// Follows an organizer, retrying with a growing delay while the call fails with an IOException.
suspend fun UserRepository.followUserWrapApiCall(initialDelay: Long, retries: Int, service: BaseService,
                                                 factor: Double,
                                                 maxDelay: Long,
                                                 id: String
): Result<FollowResponse> = supervisorScope {
    var currentDelay = initialDelay
    // The final attempt runs after the loop so that its exception becomes a NetworkError instead
    // of triggering another retry. With retries of 1 or less, the loop body never runs and only
    // that final attempt is made.
    repeat(retries - 1) {
        try {
            val response = userApi.followOrganizer(id)
            // Any response, even an error status, ends the retries; only thrown exceptions reach
            // the catch blocks.
            return@supervisorScope handleFollowResponse(service,response)
        } catch (e: IOException) {
            Log.w("BaseService",e.localizedMessage?:"")

        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService",e.localizedMessage?:"")
            Firebase.crashlytics.recordException(e)
            return@supervisorScope NetworkError(e, e.localizedMessage?:service.context.getString(R.string.offline_window_title))
        }

        delay(currentDelay)
        // With initialDelay 1000, factor 2.0 and maxDelay 3000, the waits between attempts are
        // 1000, 2000, 3000, 3000 milliseconds.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return@supervisorScope try {
        val response = userApi.followOrganizer(id)
        handleFollowResponse(service,response)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        Log.w("BaseService",e.localizedMessage?:"")
        // An IOException on the last attempt is logged but, as inside the loop, not sent to
        // Crashlytics.
        if (e !is IOException)
            Firebase.crashlytics.recordException(e)
        NetworkError(e, e.localizedMessage?:service.context.getString(R.string.offline_window_title))
    }
}


private fun handleFollowResponse(service: BaseService, response: Response<FollowResponse>
): Result<FollowResponse> {
    return when {

        // A 200 or 204 with a null body yields EmptySuccess rather than DataSuccess.
        response.code() == 200 || response.code() == 204 -> {
            response.body()?.let {
                return DataSuccess(it)
            }
            EmptySuccess
        }

        response.code() == 404 -> {
            return NotFound(response.code(), service.getError(response)!!)
        }

        response.code() == 401 -> {
            return Unathorized(response.code(), service.getError(response)!!)
        }

        // Checked before the general 400..500 range so these codes get the outdated_app_version
        // check.
        response.code() == 400 || response.code() == 403 -> {
            val error = service.getOriginalError(response)
            if (error?.code == "outdated_app_version")
              ObservableCenter.postNotification(service.context,NotificationType.forceUpdate,null)
            return CallFailure(response.code(), error!!)
        }

        response.code() == 500 -> {
            return ServerError(response.code(), service.getError(response)!!)
        }

        response.code() == 503 ->{
            ObservableCenter.postNotification(service.context,NotificationType.maintenanceMode,null)
            return ServerError(response.code(), service.getError(response)!!)
        }

        // Uses the raw error body text instead of a parsed error.
        response.code() == 413 -> {
            return CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )
        }

        // By this point 400, 401, 403, 404, 413 and 500 are already matched. Any other code, such
        // as 201, 302 or 502, falls through to Unknown.
        response.code() in 400..500 -> {
            return CallFailure(
                response.code(),
                service.getOriginalError(response) ?: ErrorMessage(
                    response.code().toString(),
                    "Unknown"
                )
            )
        }

        else ->
            Unknown(response)
    }
}
