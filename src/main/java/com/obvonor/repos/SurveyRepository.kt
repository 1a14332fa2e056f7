/*
 * Fetches a survey and submits survey answers through SurveyApi, and turns each HTTP response or
 * thrown exception into a Result subtype. Both public calls run on Dispatchers.IO and retry only
 * on IOException, making up to five calls in total. mapResponse sorts the status code into
 * success, not-found, unauthorized, call-failure, server-error or unknown results. For some status
 * codes it also posts an app-wide notification through ObservableCenter. networkError handles any
 * other exception: it logs it and wraps it as a NetworkError.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.SendSurveyRequest
import com.obvonor.model.Survey
import com.obvonor.model.SurveyQuestionResponse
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

class SurveyRepository(val api: SurveyApi) : BaseService() {
    suspend fun getSurvey(): Result<Survey> =
        withContext(Dispatchers.IO) {
            supervisorScope {
                // Retry on I/O errors with exponential backoff, then make one final attempt
                var currentDelay = 100L
                // Each IOException in this loop waits 100, 200, 400 and then 800 ms, so the 1000
                // ms cap is never reached. That adds about 1.5 s before the fifth call.
                for (i in 1..4) {
                    try {
                        return@supervisorScope mapResponse(api.getSurvey())
                    } catch (e: IOException) {
                        Log.w("BaseService", e.localizedMessage ?: "")
                        delay(currentDelay)
                        currentDelay = (currentDelay * 2.0).toLong().coerceAtMost(1000)
                    } catch (e: Exception) {
                        return@supervisorScope networkError<Survey>(e)
                    }
                }

                // An IOException on this fifth call is not retried and becomes a NetworkError.
                try {
                    return@supervisorScope mapResponse(api.getSurvey())
                } catch (e: Exception) {
                    return@supervisorScope networkError<Survey>(e)
                }
            }
        }

    suspend fun sendAnswers(answers: Map<String, List<String>>): Result<Any> =
        withContext(Dispatchers.IO) {
            supervisorScope {
                // Retry on I/O errors with exponential backoff, then make one final attempt
                var currentDelay = 100L
                for (i in 1..4) {
                    try {
                        // The request is rebuilt from the same map on every attempt.
                        return@supervisorScope mapResponse(api.sendAnswers(buildRequest(answers)))
                    } catch (e: IOException) {
                        Log.w("BaseService", e.localizedMessage ?: "")
                        delay(currentDelay)
                        currentDelay = (currentDelay * 2.0).toLong().coerceAtMost(1000)
                    } catch (e: Exception) {
                        return@supervisorScope networkError<Any>(e)
                    }
                }

                try {
                    return@supervisorScope mapResponse(api.sendAnswers(buildRequest(answers)))
                } catch (e: Exception) {
                    return@supervisorScope networkError<Any>(e)
                }
            }
        }

    /**
     * Turns each map entry into one SurveyQuestionResponse of question key and answer list, in the
     * map's iteration order. An empty map gives a request with an empty list.
     */
    private fun buildRequest(
        answers: Map<String, List<String>>
    ) = SendSurveyRequest(answers.map { SurveyQuestionResponse(it.key, it.value) })

    /**
     * The specific codes are checked before the generic 400..500 range. Other 2xx codes such as
     * 201, and 5xx codes other than 500 and 503 such as 502, fall through to Unknown.
     */
    private fun <T> mapResponse(response: Response<T>): Result<T> {
        val code = response.code()
        if (code == 200 || code == 204) {
            val body = response.body()
            // A 200 or 204 with no body gives EmptySuccess rather than DataSuccess.
            if (body != null)
                return DataSuccess(body)
            return EmptySuccess
        } else if (code == 404) {
            return NotFound(code, getError(response)!!)
        } else if (code == 401) {
            return Unathorized(code, getError(response)!!)
        } else if (code == 400 || code == 403) {
            val error = getOriginalError(response)
            // Only 400 and 403 inspect the error code. A matching code posts forceUpdate before
            // the CallFailure is returned.
            if (error?.code == "outdated_app_version") {
                ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
            }
            return CallFailure(code, error!!)
        } else if (code == 500) {
            return ServerError(code, getError(response)!!)
        } else if (code == 503) {
            ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
            return ServerError(code, getError(response)!!)
        } else if (code == 413) {
            // A 413 keeps the raw error body text as the message and uses the status code as its
            // string code.
            return CallFailure(
                code,
                ErrorMessage(code.toString(), response.errorBody()?.string())
            )
        } else if (code in 400..500) {
            return CallFailure(
                code,
                getOriginalError(response)
                    ?: ErrorMessage(code.toString(), "Unknown")
            )
        }
        return Unknown(response)
    }

    private fun <T> networkError(e: Exception): Result<T> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        // Only non-I/O exceptions go to Crashlytics; connectivity failures are only logged.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        // When the exception has no message, the offline window title string is used instead.
        val msg = e.localizedMessage ?: context.getString(R.string.offline_window_title)
        return NetworkError(e, msg)
    }
}
