/*
 * Fetches the friends taking part in the event given by id, retrying on I/O failures with growing
 * delays, and maps the HTTP reply to a Result. invoke makes each call through repository.api and
 * passes the Response to handleResponse, which picks a Result subtype by status code. Exceptions
 * never leave invoke: they become NetworkError, using a localized offline title when the exception
 * has no message. A 503 reply, and an outdated_app_version error code, also post app-wide
 * notifications through ObservableCenter.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.BaseComehomer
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

/**
 * retries counts every attempt, including the last one, so a value of 1 or less gives a single
 * attempt with no delay.
 */
class EventRepositoryFriendsParticipants(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor:Double,
    private val maxDelay: Long,
    private val repository: EventRepository,
    private val id: String
) {

    suspend operator fun invoke(): Result<List<BaseComehomer>> = supervisorScope {
        var currentDelay = initialDelay
        // retries - 1 attempts that back off on IOException, then one last attempt
        repeat(retries - 1) {
            try {
                return@supervisorScope handleResponse(repository.api.getEventFriendsParticipants(id))
            } catch (e: IOException) {
                // An IOException is only logged, so the loop goes on to wait and retry.
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)
                return@supervisorScope NetworkError(
                    e,
                    e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
                )
            }
            delay(currentDelay)
            // With initialDelay 100, factor 2.0 and maxDelay 300, the waits run 100, 200, 300,
            // 300.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        try {
            return@supervisorScope handleResponse(repository.api.getEventFriendsParticipants(id))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // The last attempt also turns an IOException into NetworkError, but leaves it out of
            // Crashlytics.
            if (e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }
            return@supervisorScope NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }
    }


    private fun <T : Any> handleResponse(response: Response<T>): Result<T> {
        // The first matching branch wins, so the codes listed on their own take priority over the
        // 400..500 range. Codes that no branch covers, such as 201 or 502, become Unknown.
        return when (response.code()) {
            // A missing body on 200 or 204 yields EmptySuccess.
            200, 204 -> response.body()?.let { DataSuccess<T>(it) } ?: EmptySuccess
            401 -> Unathorized(response.code(), service.getError(response)!!)
            404 -> NotFound(response.code(), service.getError(response)!!)
            500 -> ServerError(response.code(), service.getError(response)!!)
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                ServerError(response.code(), service.getError(response)!!)
            }
            413 -> {
                CallFailure(
                    response.code(),
                    ErrorMessage(response.code().toString(), response.errorBody()?.string())
                )
            }
            400, 403 -> {
                val errorMessage = service.getOriginalError(response)
                // Even after the force-update notice, the reply is still returned as a
                // CallFailure.
                if (errorMessage?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(response.code(), errorMessage!!)
            }
            in 400..500 -> CallFailure(
                response.code(),
                service.getOriginalError(response)
                    ?: ErrorMessage("${response.code()}", "Unknown")
            )

            else -> Unknown(response)
        }
    }
}
