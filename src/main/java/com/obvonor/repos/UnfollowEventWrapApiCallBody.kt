/*
 * Unfollows an event through the repository API and turns the HTTP response into a Result subtype.
 * Only an IOException is retried, with a delay that is multiplied each time and capped at
 * maxDelay. Status codes are tested in a fixed order, so each specific code is matched before the
 * 400..500 catch-all. Some codes also post app-wide notifications through ObservableCenter, using
 * the service's context. Any other exception ends the loop at once, is reported to Crashlytics and
 * becomes a NetworkError.
 */
package com.obvonor.repos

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
import kotlinx.coroutines.delay
import java.io.IOException

suspend fun unfollowEventWrapApiCallBody(
    initialDelay: Long, retries: Int, service: BaseService,
    factor: Double, maxDelay: Long,
    repository: EventRepository,
    id: String,
): Result<Any> {
    var delayTime = initialDelay
    var repeatIndex = 0
    while(true) {
        try {

            val response = repository.api.unfollowEvent(
                id
            )

            val idCode =  response.code()

            // Both 200 and 204 count as success, and a null body yields EmptySuccess rather than
            // DataSuccess.
            if (idCode == 200 || idCode == 204) {
                val body = response.body()
                if (body != null) {
                    return DataSuccess(body)
                } else {
                    return EmptySuccess
                }
            } else {

                if (idCode == 404) {
                    return NotFound(response.code(), service.getError(response)!!)
                } else if(idCode == 401) {
                    return Unathorized(response.code(), service.getError(response)!!
                    )
                } else if (idCode == 400 || idCode == 403) {
                    val error = service.getOriginalError(response)
                    // An outdated_app_version error code posts a forceUpdate notification, and the
                    // failure is still returned afterwards.
                    if(error?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                    }
                    return CallFailure(
                        response.code(), error!!
                    )
                } else if (idCode == 500) {
                    return ServerError(
                        response.code(), service.getError(response)!!
                    )
                } else if (idCode == 503) {
                    ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                    return ServerError(response.code(), service.getError(response)!!)
                } else if (idCode == 413) {
                    // For 413 the raw error body text is used instead of being parsed through the
                    // service.
                    val error = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    return CallFailure(
                        response.code(), error
                    )
                } else if(idCode in 400..500){
                    val error = service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                    return CallFailure(
                        response.code(), error
                    )
                }
                // Codes outside every branch, such as 3xx or 502, come back as Unknown with the
                // raw response.
                return Unknown(response)
            }
        } catch (e: IOException) {
            // Retry I/O failures with a growing delay, capped at maxDelay
            if(repeatIndex < (retries - 1)) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(delayTime)
                // With initialDelay 1000, factor 2.0 and maxDelay 5000, the waits run 1000, 2000,
                // 4000, then 5000.
                delayTime = (delayTime * factor).toLong()
                delayTime = if (delayTime > maxDelay) maxDelay else delayTime
                repeatIndex++
                continue
            }
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // Uses the offline window title string when the exception has no message.
            return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")

            // Unlike I/O failures, other exceptions are recorded in Crashlytics and never retried.
            Firebase.crashlytics.recordException(e)
            return NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
    }
}
