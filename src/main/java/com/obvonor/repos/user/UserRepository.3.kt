package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PeopleMet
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

class UserRepository(): BaseService() {
    suspend fun getPeopleMet(page: Int): Result<PeopleMet> {
       // With factor 0.0 the first retry waits 1000 ms and later retries wait 0 ms, so the three
       // attempts run at about 0 s, 1 s and 1 s.
       return getPeopleMetWithRetries(page, 1000, 3, 0.0)
    }


    private suspend fun getPeopleMetWithRetries(
        page: Int,
        initialDelay: Long,
        maxRetries: Int,
        factor: Double,
        currentAttempt: Int = 0,
        maxDelay: Long = 300000L // maximum delay in milliseconds
    ): Result<PeopleMet> = supervisorScope {

        suspend fun makeAttempt(): Result<PeopleMet> {
            return try {
                val response = userApi.getPeopleMet(page)
                // Specific codes must stay ahead of the 400-until-501 range below; codes from 501
                // up other than 503 fall through to Unknown.
                when (response.code()) {
                    200, 204 -> {
                        // A 200 or 204 with no body gives EmptySuccess, not an error.
                        response.body()?.let {
                            DataSuccess(it)
                        } ?: EmptySuccess
                    }

                    404 -> NotFound(
                        response.code(),
                        getError(response)!!
                    )

                    401 -> Unathorized(
                        response.code(),
                        getError(response)!!
                    )

                    400, 403 -> {
                        var error = getOriginalError(response)
                        // The force-update notice goes out before returning, and the caller still
                        // gets a CallFailure.
                        if(error?.code == "outdated_app_version")
                            ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)

                        CallFailure(
                            response.code(),
                            error!!
                        )
                    }

                    500 -> ServerError(
                        response.code(),
                        getError(response)!!
                    )

                    503 -> {
                        ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                        ServerError(
                            response.code(),
                            getError(response)!!
                        )
                    }

                    // This arm must stay above the range arm, which would otherwise take 413, and
                    // it keeps the raw error body as the message.
                    413 -> CallFailure(
                        response.code(),
                        ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    )

                    in 400 until 501 -> CallFailure(
                        response.code(),
                        getOriginalError(response) ?: ErrorMessage(
                            response.code().toString(),
                            "Unknown"
                        )
                    )

                    else -> Unknown(response)
                }
            } catch (e: IOException) {
                // currentAttempt starts at 0, so maxRetries is the total number of attempts, not
                // the retries after the first.
                if (currentAttempt < maxRetries - 1) {
                    Log.w("BaseService", e.localizedMessage ?: "")
                    val newDelay = (initialDelay * factor).toLong().coerceAtMost(maxDelay)
                    // Waits the current delay, while the grown delay (capped at maxDelay) applies
                    // only to the next attempt.
                    delay(initialDelay)
                    getPeopleMetWithRetries(
                        page,
                        newDelay,
                        maxRetries,
                        factor,
                        currentAttempt + 1,
                        maxDelay
                    )
                } else {
                    // Last attempt failed with a network error: give up without reporting to Crashlytics
                    e.printStackTrace()
                    Log.w("BaseService", e.localizedMessage ?: "")
                    NetworkError(
                        e,
                        e.localizedMessage ?: context.getString(R.string.offline_window_title)
                    )
                }
            } catch (e: Exception) {
                // A null error hit by a !! above arrives here as a NullPointerException, so it is
                // sent to Crashlytics and returned as a NetworkError.
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                if (e !is IOException)
                    Firebase.crashlytics.recordException(e)
                NetworkError(
                    e,
                    e.localizedMessage ?: context.getString(R.string.offline_window_title)
                )
            }
        }

        makeAttempt()
    }

}
