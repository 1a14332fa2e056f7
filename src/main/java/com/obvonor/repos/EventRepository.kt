package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CanNotifyResponse
import com.obvonor.network.BaseService
import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.EmptySuccess
import com.obvonor.network.ErrorMessage
import com.obvonor.network.NetworkError
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import com.obvonor.network.Success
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

class EventRepository(
    private val api: EventApi
) {

    suspend fun canNotify(
        eventId: String,
        initialDelay: Long = 1_000,
        retries: Int = 3,
        service: BaseService,
        factor: Double = 2.0,
        maxDelay: Long = 5_000
    ): Result<CanNotifyResponse> = supervisorScope {
        // 1) retry the call on I/O errors with exponential backoff
        var currentDelay = initialDelay
        // Runs retries - 1 attempts here, then one final attempt below, so retries of 1 or less
        // means a single call with no backoff.
        repeat(retries - 1) {
            try {
                val response = api.canNotify(eventId)
                return@supervisorScope mapResponse(response, service)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                // With the defaults the waits are 1000 ms, then 2000 ms. Growth is capped at
                // maxDelay, so the sequence 1000, 2000, 4000 stops at 5000.
                currentDelay = (currentDelay * factor)
                    .toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // Only I/O errors are retried; any other exception ends the call at once.
                return@supervisorScope networkError(e, service)
            }
        }

        // 2) last attempt
        try {
            val response = api.canNotify(eventId)
            mapResponse(response, service)
        } catch (e: Exception) {
            networkError(e, service)
        }
    }

    private fun mapResponse(
        response: Response<CanNotifyResponse>,
        service: BaseService
    ): Result<CanNotifyResponse> {
        val code = response.code()
        // Specific codes are matched before the 400..500 range, so 500 never reaches it. Other 5xx
        // codes except 503 fall through to Unknown.
        return when (code) {
            200, 204 -> {
                val body   = response.body()
                // A 204 or an empty body yields EmptySuccess rather than DataSuccess.
                if (body != null) DataSuccess(body)
                else             EmptySuccess as Success<CanNotifyResponse>
            }
            404 -> NotFound(code, service.getError(response)!!)
            401 -> Unathorized(code, service.getError(response)!!)
            400, 403 -> {
                val err = service.getOriginalError(response)
                // An outdated app version also triggers the force-update notification before the
                // failure is returned.
                if (err?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate, null
                    )
                }
                CallFailure(code, err!!)
            }
            500 -> ServerError(code, service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode, null
                )
                ServerError(code, service.getError(response)!!)
            }
            413 -> CallFailure(
                code,
                ErrorMessage(code.toString(), response.errorBody()?.string())
            )
            in 400..500 -> {
                CallFailure(
                    code,
                    service.getOriginalError(response)
                        ?: ErrorMessage(code.toString(), "Unknown")
                )
            }
            else -> Unknown(response)
        }
    }

    private fun networkError(
        e: Exception,
        service: BaseService
    ): Result<CanNotifyResponse> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // I/O errors are expected when offline, so they are not sent to Crashlytics.
        if (e !is IOException)
            Firebase.crashlytics.recordException(e)
        return NetworkError(
            e,
            e.localizedMessage
                ?: service.context.getString(R.string.offline_window_title)
        )
    }
}
