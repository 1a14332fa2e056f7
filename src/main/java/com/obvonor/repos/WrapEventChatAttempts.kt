/*
 * Fetches an event's chat strings and maps the HTTP response to a Result subtype, retrying
 * IOExceptions with exponential backoff capped at maxDelay. The networkCall lambda maps status
 * codes to results, posting forceUpdate or maintenanceMode notifications for some errors. The
 * networkError lambda logs exceptions, may report them to Crashlytics, and wraps them. Up to
 * retries-1 attempts run in the loop, then one final attempt runs outside it.
 */
package com.obvonor.repos

import android.util.Log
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
import retrofit2.Response
import java.io.IOException

internal suspend  fun wrapEventChatAttempts(initialDelay: Long,
                                           retries: Int,
                                           service:BaseService,
                                           factor: Double,
                                           maxDelay: Long,
                                           repo: EventRepository,
                                           eventId: String): Result<List<String>> {
    val networkCall = { response:Response<List<String>> ->
        when (response.code()){
            // A null body, as a 204 usually has, gives EmptySuccess instead of DataSuccess.
            200, 204->{
                response.body().let {
                    val dataSuccess = it?.let { body -> DataSuccess(body) }
                    dataSuccess ?: EmptySuccess
                }
            }
            404->{
                NotFound(response.code(), service.getError(response)!!)
            }
            401->{
                Unathorized(response.code(), service.getError(response)!!)
            }
            // The forceUpdate notification is posted before the failure is returned.
            400,403->{
                val error = service.getOriginalError(response)
                if (error?.code == "outdated_app_version")
                    ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                CallFailure(response.code(), error!!)
            }
            500->{
                ServerError(response.code(), service.getError(response)!!)
            }
            503->{
                ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                ServerError(response.code(), service.getError(response)!!)
            }
            // Unlike the other branches, 413 wraps the raw error body text instead of a parsed
            // error.
            413->{
                val error = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                CallFailure(response.code(), error)
            }
            in 400..500->{
                val original  = service.getOriginalError(response)
                CallFailure(response.code(), original ?: ErrorMessage(response.code().toString(), "Unknown"))
            }
            else->{
                // This branch also covers 2xx codes other than 200 and 204, all 3xx codes, and 5xx
                // codes other than 500 and 503.
                Unknown(response)
            }
        }
    }

    val processResponse = { response:Response<List<String>> ->
        networkCall.invoke(response)
    }

    // The report flag decides Crashlytics recording. The message falls back to
    // offline_window_title when the exception has no localized message.
    val networkError = { e:Exception, report: Boolean ->
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage?:"")

        if (report) {
            Firebase.crashlytics.recordException(e)
        }

        NetworkError(e, e.localizedMessage?:service.context.getString(com.obvonor.R.string.offline_window_title))
    }

    // IOExceptions are retried with exponential backoff; the last attempt runs outside the loop
    var currentDelay = initialDelay
    // Take retries 3, initialDelay 100, factor 2 and maxDelay 150. After the first failure the
    // loop waits 100, and the next delay of 200 is capped to 150. After the second failure it
    // waits 150, and the third call runs below. With retries of 1 or less, the loop body runs zero
    // times.
    repeat(retries-1) {
        try {
            val response = repo.api.eventChat(eventId)
            return processResponse(response)
        }
        catch(e:IOException){
            Log.w("BaseService", e.localizedMessage?:"")
            delay(currentDelay)
            currentDelay = (currentDelay*factor).toLong().coerceAtMost(maxDelay)
        }
        catch(e:Exception){
            // Non-IO exceptions are not retried and are always reported.
            return networkError(e, true)
        }
    }

    return try {
        val response = repo.api.eventChat(eventId)
        return processResponse(response)
    } catch (e:Exception){
        // On this last attempt, an IOException is returned unreported, while other exceptions are
        // reported.
        networkError(e, e !is IOException)
    }
}
