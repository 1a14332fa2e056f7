package com.obvonor.repos.user

import android.util.Log

import com.obvonor.R
import com.obvonor.model.host_stats.HostStateChange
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

class UserRepository : BaseService() {

    /**
     * Makes up to maxAttempts calls in total. If maxAttempts is 1 or less, only the final call
     * below runs.
     */
    suspend fun getStateUpdate(
        baseService: BaseService,
        initialDelay: Long,
        maxAttempts: Int,
        factor: Double,
        maxDelay: Long
    ): Result<HostStateChange> {
        return supervisorScope {
            var currentDelay = initialDelay
            repeat(maxAttempts - 1) {
                try {
                    val response = getUserApi().getStatsUpdate()
                    return@supervisorScope mapResponse(baseService, response)
                } catch (e: IOException) {
                    Log.w("BaseService", e.localizedMessage ?: "")
                } catch (e: Exception) {
                    return@supervisorScope networkError(baseService, e, true)
                }

                delay(currentDelay)
                // The wait grows geometrically up to maxDelay. With 100, factor 2.0 and max 1000,
                // the waits are 100, 200, 400, 800, 1000.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }
            try {
                // Final attempt
                val response = getUserApi().getStatsUpdate()
                return@supervisorScope mapResponse(baseService, response)
            } catch (e: Exception) {
                // Passing false keeps an I/O failure on the last try out of Crashlytics. Other
                // exceptions are still recorded.
                return@supervisorScope networkError(baseService, e, false)
            }
        }
    }

    private fun networkError(baseService: BaseService, e: Exception, isIncludingIOExeption: Boolean): Result<HostStateChange> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // If the flag is false, IOException is logged but not reported.
        if (isIncludingIOExeption || e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }

        return NetworkError(
            e,
            e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
        )
    }

    private fun mapResponse(baseService: BaseService, response: Response<HostStateChange>): Result<HostStateChange> {
        // Branch order matters. The specific 4xx and 500 codes must come before the 400..500
        // range, or they would get the generic CallFailure.
        return when (response.code()) {
            200, 204 -> {
                // A success with no body maps to EmptySuccess.
                response.body()?.let {
                    DataSuccess(it)
                } ?: EmptySuccess
            }

            404 ->
                baseService.getError(response)?.let {
                    NotFound(response.code(), it)
                }!!

            401 ->
                baseService.getError(response)?.let {
                    Unathorized(response.code(), it)
                }!!

            400, 403 ->
                baseService.getOriginalError(response)?.let {
                    // A forced-update notice is posted, yet the call still returns a CallFailure.
                    if (it.code == "outdated_app_version")
                        ObservableCenter.postNotification(
                            baseService.context,
                            NotificationType.forceUpdate,
                            null
                        )
                    CallFailure(response.code(), it)
                }!!

            500 ->
                baseService.getError(response)?.let {
                    ServerError(response.code(), it)
                }!!

            // Maintenance mode
            503 -> {
                // The maintenance notice is posted before the error body is parsed.
                ObservableCenter.postNotification(
                    baseService.context,
                    NotificationType.maintenanceMode,
                    null
                )
                baseService.getError(response)?.let {
                    ServerError(response.code(), it)
                }!!
            }

            413 ->
                CallFailure(
                    response.code(),
                    ErrorMessage(response.code().toString(), response.errorBody()?.string())
                )

            in 400..500 ->
                baseService.getOriginalError(response)?.let {
                    CallFailure(response.code(), it)
                } ?: CallFailure(
                    response.code(),
                    ErrorMessage(response.code().toString(), "Unknown")
                )

            else ->
                Unknown(response)

        }
    }

    fun getUserApi() = userApi
}
