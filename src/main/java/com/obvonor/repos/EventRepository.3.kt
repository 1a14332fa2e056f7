package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.LastTransaction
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

class EventRepository(private val api: EventApi) {
    suspend fun lastTransaction(
        eventId: String,
        initialDelay: Long,
        retries: Int,
        service: BaseService,
        factor: Double,
        maxDelay: Long
    ): Result<LastTransaction> = supervisorScope {

        fun getResult(response: Response<LastTransaction>): Result<LastTransaction> {
            return when {
                // A 204, or a 200 with no body, yields EmptySuccess rather than DataSuccess.
                response.code() == 200 || response.code() == 204 -> {
                    response.body()?.let { DataSuccess(it) } ?: EmptySuccess
                }
                response.code() == 404 -> {
                    NotFound(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                response.code() == 401 -> {
                    Unathorized(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                response.code() == 400 || response.code() == 403 -> {
                    val error = service.getOriginalError(response)
                    // The force-update notification is posted before the failure is returned, so
                    // observers react even if the caller ignores the result.
                    if (error?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                    }
                    CallFailure(
                        response.code(),
                        error!!
                    )
                }
                response.code() == 500 -> {
                    ServerError(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                response.code() == 503 -> {
                    // Posting maintenance mode happens on every 503, once per attempt.
                    ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                    ServerError(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                response.code() == 413 -> {
                    CallFailure(
                        response.code(),
                        ErrorMessage(
                            response.code().toString(),
                            response.errorBody()?.string()
                        )
                    )
                }
                // Codes 400, 401, 403, 404, 413 and 500 are taken by earlier branches, so this
                // catches the remaining 4xx codes and uses a generic message when no error body
                // can be parsed.
                response.code() in 400..500 -> {
                    CallFailure(
                        response.code(),
                        service.getOriginalError(response) ?: ErrorMessage(
                            response.code().toString(),
                            "Unknown"
                        )
                    )
                }
                else -> {
                    Unknown(response)
                }
            }
        }

        fun getErrorResult(e: Exception, forceRecordError: Boolean): Result<LastTransaction> {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // IOExceptions count as expected connectivity failures, so they reach Crashlytics only
            // when forced.
            if (forceRecordError || e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }

            return NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }

        // IOExceptions are retried with a growing delay; the last attempt runs outside the loop.
        var currentDelay = initialDelay
        // repeat does nothing for a count of zero or less, so retries of 1 or fewer give a single
        // attempt below. With initialDelay 1000, factor 2.0 and maxDelay 5000, the waits are 1000,
        // 2000, 4000, 5000, 5000.
        repeat(retries - 1) {
            try {
                val response = api.lastTransaction(eventId)
                return@supervisorScope getResult(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                currentDelay =
                    (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // A non-IO exception ends retrying at once and is always sent to Crashlytics.
                return@supervisorScope getErrorResult(e, true)
            }
        }
        try {
            val response = api.lastTransaction(eventId)
            return@supervisorScope getResult(response)
        } catch (e: Exception) {
            // On the last attempt an IOException is only logged locally; other exceptions are
            // still recorded.
            return@supervisorScope getErrorResult(e, false)
        }
    }
}
