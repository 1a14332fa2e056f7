/*
 * Requests the suggested radius values for a user's position and turns the outcome into a Result,
 * retrying a thrown IOException with a growing delay. execute runs the attempts, and each received
 * response goes to handleResponse, which maps its HTTP status to a DataSuccess, EmptySuccess or
 * failure subtype. Some statuses also post an app-wide notification through ObservableCenter
 * before returning.
 */
package com.obvonor.repos

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserPosition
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
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

class SuggestedRadiusCall(private val initialDelay: Long, private val retries: Int, private val service : BaseService,
                          private val factor: Double, private val maxDelay: Long, private val repository: ProximityRepository,
                          private val position: UserPosition) {

     suspend fun execute(): Result<Map<String,Int>> = supervisorScope {

        // IO errors are retried with a growing delay; the last attempt runs outside the loop
        var currentDelay = initialDelay
        // With retries at 1 or less this loop runs zero times and only the final attempt below is
        // made. With retries 3, initialDelay 100, factor 2 and maxDelay 150, the waits are 100 and
        // then 150 (200 capped) before the final attempt.
        repeat(retries - 1) {
            try {
                val response = repository.api.getSuggestedRadius(position.location.latitude,position.location.longitude)
                // Any received response ends the loop, even with an error status; only a thrown
                // IOException leads to another attempt. An exception from handleResponse is also
                // caught below.
                return@supervisorScope handleResponse(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")

            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                Firebase.crashlytics.recordException(e)

                // If the exception has no message, the offline window title string is used
                // instead.
                return@supervisorScope NetworkError(
                    e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
                )
            }

            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        return@supervisorScope try {

            val response = repository.api.getSuggestedRadius(position.location.latitude,position.location.longitude)
            handleResponse(response)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            // The last attempt catches every exception, but IOException is logged without being
            // reported to Crashlytics.
            if(e !is IOException){
                Firebase.crashlytics.recordException(e)
            }
            NetworkError(
                e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }



    }

    private fun handleResponse(response: Response<Map<String, Int>>): Result<Map<String, Int>> {
        // The when takes the first matching branch, so the specific codes shadow the 400..500
        // range. A 502 is outside both the listed codes and that range, so it falls to Unknown.
        when (response.code()) {
            HttpURLConnection.HTTP_OK,HttpURLConnection.HTTP_NO_CONTENT -> {
                val body = response.body()
                // A 200 or 204 without a body gives EmptySuccess instead of a DataSuccess.
                return if (body!=null)
                    DataSuccess(body)
                else
                    EmptySuccess
            }

            HttpURLConnection.HTTP_NOT_FOUND -> return NotFound(
                response.code(),
                service.getError(response)!!
            )
            HttpURLConnection.HTTP_UNAUTHORIZED -> return Unathorized(
                response.code(),
                service.getError(response)!!
            )
            HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
                val errorMessage = service.getOriginalError(response)
                // The error code is read before the failure is returned, so an outdated version
                // also triggers the force update notification.
                if (errorMessage?.code == "outdated_app_version")
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate,
                        null
                    )
                return CallFailure(response.code(), errorMessage!!)
            }

            HttpURLConnection.HTTP_INTERNAL_ERROR -> return ServerError(
                response.code(),
                service.getError(response)!!
            )
            // A 503 posts the maintenance notification before returning the same ServerError shape
            // as a 500.
            503 -> {
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode,
                    null
                )
                return ServerError(
                    response.code(),
                    service.getError(response)!!
                )
            }
            // For 413 the raw error body text is kept with the status code as its error code,
            // without going through the service's error parsing.
            HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> return CallFailure(
                response.code(),
                ErrorMessage(response.code().toString(), response.errorBody()?.string())
            )

            in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_INTERNAL_ERROR -> return CallFailure(
                response.code(),
                service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
            )

            else -> return Unknown(response)

        }
    }
}
