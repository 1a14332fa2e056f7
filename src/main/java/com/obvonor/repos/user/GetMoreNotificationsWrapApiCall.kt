/*
 * Requests ten user notifications for the page after repository.notificationsPage and turns the
 * HTTP status into a Result subtype. The first response, or any exception that is not an
 * IOException, ends the call through a return from supervisorScope. An IOException before the last
 * attempt instead waits and loops. Some statuses also post app-wide events through
 * ObservableCenter: forceUpdate for an outdated-version error and maintenanceMode for 503. The
 * page counter is only read here, never advanced.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserNotification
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
import java.io.IOException

    // Loads the next notifications page; IOExceptions are retried with a growing, capped delay
    // until the last attempt, which is always made at least once.
    suspend fun  getMoreNotificationsWrapApiCall(
        initialDelay: Long, retries: Int, service: BaseService, factor: Double,
        maxDelay: Long, repository: UserRepository
    ): Result<List<UserNotification>> = supervisorScope {
        var delayMilis = initialDelay

        // Because of coerceAtLeast(1), a retries value of zero or less still runs one attempt, and
        // that attempt counts as the last since 1 >= retries.
        for (attempt in 0 until retries.coerceAtLeast(1)){
            // With retries = 3, attempts 0 and 1 retry on IOException and attempt 2 returns
            // NetworkError.
            val isLastAttempt = attempt + 1 >= retries
            try {
                val response = repository
                    .userApi
                    .getNotifications(10, repository.notificationsPage + 1)

                // Branch order matters: 404, 401, 400/403, 500 and 413 are matched before the
                // 400..500 range, so the range only catches the other 4xx codes. Codes such as 302
                // or 502 fall to Unknown.
                when (response.code()) {
                    200, 204 -> {
                        // A null body, as with 204, gives EmptySuccess instead of DataSuccess.
                        return@supervisorScope response.body()?.let { DataSuccess(it) }
                            ?: EmptySuccess
                    }

                    404 -> {
                        // If getError returns null, the !! throws NullPointerException, and the
                        // generic Exception catch below turns it into NetworkError.
                        return@supervisorScope NotFound(
                            response.code(),
                            service.getError(response)!!
                        )
                    }

                    401 -> {
                        return@supervisorScope Unathorized(
                            response.code(),
                            service.getError(response)!!
                        )
                    }

                    400, 403 -> {
                        val error = service.getOriginalError(response)
                        // A null error or another code skips the forceUpdate post, but CallFailure
                        // is still returned.
                        if (error?.code == "outdated_app_version") {
                            ObservableCenter.postNotification(
                                service.context,
                                NotificationType.forceUpdate,
                                null
                            )
                        }
                        return@supervisorScope CallFailure(response.code(), error!!)
                    }

                    500 -> {
                        return@supervisorScope ServerError(
                            response.code(),
                            service.getError(response)!!
                        )
                    }

                    503 -> {
                        ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                        return@supervisorScope ServerError(response.code(),
                            service.getError(response)!!)
                    }
                    413-> {
                        // The message is built from the raw error body text, not from the service
                        // helpers, and may be null.
                        val error = ErrorMessage(
                            response.code().toString(),
                            response.errorBody()?.string()
                        )
                        return@supervisorScope CallFailure(response.code(), error)
                    }

                    in 400..500 -> {
                        return@supervisorScope CallFailure(
                            response.code(),
                            service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                        )
                    }
                    else -> {
                        return@supervisorScope Unknown(response)
                    }

                }
            } catch (e: IOException) {
                if (isLastAttempt) {
                    e.printStackTrace()
                    Log.w("BaseService", e.localizedMessage ?: "")

                    // If the exception has no localized message, the text comes from the
                    // offline_window_title string resource.
                    return@supervisorScope NetworkError(
                        e,
                        e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
                    )
                } else {
                    val logText = e.localizedMessage
                    Log.w("BaseService", logText ?: "")
                    // For example, initialDelay 500, factor 2.0 and maxDelay 1500 give waits of
                    // 500, 1000 and then 1500, because 2000 is capped.
                    delay(delayMilis)
                    // toLong truncates, so with a factor under 1 the delay shrinks toward zero.
                    delayMilis =
                        (delayMilis * factor).toLong().coerceAtMost(maxDelay)
                }
            } catch (e: Exception) {
                // Other exceptions are never retried; each one is reported to Crashlytics and
                // returned as NetworkError.
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)
                return@supervisorScope  NetworkError(
                    e,
                    e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
                )
            }
        }
        // not reached: the last attempt always returns
        throw IllegalStateException()
    }
