/*
 * Fetches a string map from the user API with exponential-backoff retries and turns the HTTP
 * response into a Result variant. call() retries only on IOException, waiting between attempts
 * with a delay multiplied by factor and capped at maxDelay. Any other exception ends the call at
 * once through networkError. handleResponse maps status codes to success, not-found, unauthorized,
 * failure or server-error results, and may post a force-update or maintenance notification.
 */
package com.obvonor.repos.user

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
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class FbGroupApiCall (
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double ,
    private val maxDelay: Long,
    private val repository: UserRepository) {

    suspend fun call(): Result<Map<String, String>> = supervisorScope {
        var currentDelay = initialDelay

        // Retry with exponential backoff on I/O errors; the last attempt is made below
        var attempt = 0
        // With retries = 3 this loop makes up to two attempts and the last runs below; retries ≤ 1
        // skips it. Example: initialDelay 100, factor 2, maxDelay 150 gives waits of 100 then 150.
        while (attempt < retries - 1) {
            try {
                val response = repository.userApi.getFbGroup()
                return@supervisorScope handleResponse(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
                attempt++
            } catch (e: Exception) {
                return@supervisorScope networkError(e)
            }
        }

        // Here an IOException is caught as well, so it becomes a NetworkError instead of another
        // retry.
        return@supervisorScope try {
            val response = repository.userApi.getFbGroup()
            handleResponse(response)
        } catch (e: Exception) {
            networkError(e)
        }
    }

    private fun handleResponse(response :Response<Map<String,String>>): Result<Map<String,String>> {
        val code = response.code()
        // A 200 or 204 with a null body yields EmptySuccess.
        if (code == 200 || code == 204) {
            return if (response.body() != null) {
                DataSuccess( response.body()!! )
            } else {
                EmptySuccess
            }
        } else if (code == 404) {
            return NotFound( code, service.getError(response)!! )
        } else if (code == 401) {
            return Unathorized( code, service.getError(response)!! )
        } else if (code == 400 || code == 403) {
            val error = service.getOriginalError(response)
            // A parsed "outdated_app_version" code posts a force-update notification before the
            // failure is returned.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            return CallFailure( code, error!! )
        } else if (code == 500) {
            return ServerError( code, service.getError(response)!! )
        } else if (code == 503) {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            return ServerError( code, service.getError(response)!! )
        } else if (code == 413) {
            val error = ErrorMessage(
                response.code().toString(),
                response.errorBody()?.string()
            )
            return CallFailure( code, error )
        }else if (400 <= code && code < 501) {
            val err = service.getOriginalError(response) ?: ErrorMessage(
                code.toString(),
                "Unknown"
            )
            return CallFailure( code, err )
        } else {
            // Any other code, such as 3xx or 502, is wrapped with the raw response.
            return Unknown(response)
        }
    }

    private fun networkError(e: Exception): Result<Map<String,String>> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Only non-I/O exceptions go to Crashlytics. A null message falls back to the offline
        // window title string.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        return NetworkError( e, e.localizedMessage ?: service.context.getString( R.string.offline_window_title ) )
    }
}
