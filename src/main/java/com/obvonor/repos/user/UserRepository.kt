package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CreditLogItem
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

    suspend fun credits(
        page: Int,
        limit: Int?,
        initialDelayMillis: Long = 1000L,
        maxRetries: Int = 3,
        factor: Double = 2.0,
        maxDelayMillis: Long = 30_000L
    ): Result<List<CreditLogItem>> = supervisorScope {

        fun handle(response: Response<List<CreditLogItem>>): Result<List<CreditLogItem>> {
            return when (response.code()) {
                200, 204 -> {
                    // A 200 or 204 with no body gives EmptySuccess.
                    response.body()?.let { DataSuccess(it) } ?: EmptySuccess
                }
                404 -> {
                    val err = getError(response)!!
                    NotFound(response.code(), err)
                }
                401 -> {
                    val err = getError(response)!!
                    Unathorized(response.code(), err)
                }
                400, 403 -> {
                    val err = getOriginalError(response)
                    if (err?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
                    }
                    CallFailure(response.code(), err!!)
                }
                500 -> {
                    val err = getError(response)!!
                    ServerError(response.code(), err)
                }
                503 -> {
                    ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                    val err = getError(response)!!
                    ServerError(response.code(), err)
                }
                413 -> {
                    val e = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    CallFailure(response.code(), e)
                }
                in 400..500 -> {
                    val err = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                    CallFailure(response.code(), err)
                }
                else -> Unknown(response)
            }
        }

        fun networkError(e: Exception): Result<List<CreditLogItem>> {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")

            // Only non-IO exceptions go to Crashlytics.
            if (e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }

            // Without a message, the offline window title is used.
            return NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
        }

        // Retry on IOException with a growing delay, capped at maxDelayMillis
        var currentDelay = initialDelayMillis
        // With the final attempt below, this makes maxRetries calls in total, and at least one.
        // With the defaults there are three calls, with waits of 1000 and 2000 ms between them.
        repeat(maxRetries - 1) {
            try {
                val response = userApi.credits(page, limit)
                // Any HTTP response ends the call, so error statuses are not retried. Only an
                // IOException leads to another attempt.
                return@supervisorScope handle(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                // The delay grows by factor and is capped. With the defaults it goes 1000, 2000,
                // 4000 ms, and never rises above 30000 ms.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
            } catch (e: Exception) {
                // Non-network exception
                return@supervisorScope networkError(e)
            }
        }

        // Final attempt: any exception ends the call
        return@supervisorScope try {
            val response = userApi.credits(page, limit)
            handle(response)
        } catch (e: Exception) {
            networkError(e)
        }
    }
}
