/*
 * Saves billing data with retries on I/O failures and turns the HTTP response or thrown exception
 * into a Result. The request body is built from the name and address arguments and sent through
 * api.saveBillingData. The local mapper picks a Result subtype by status code and posts app-wide
 * notifications for an outdated app version or maintenance mode. Each IOException before the last
 * attempt waits, then grows the delay by factor up to maxDelay, and the final attempt reports any
 * exception as a NetworkError.
 */
package com.obvonor.repos.mangopay

import android.util.Log
import com.obvonor.R
import com.obvonor.model.MangopayBillingData
import com.obvonor.model.MangopayBillingDataAddress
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
import java.net.HttpURLConnection

suspend fun MangopayRepository.saveBillingDataWrapApiCall(
    initialDelay: Long, retries: Int, service: BaseService,
    factor: Double, maxDelay: Long,
    name: String,
    surname: String,
    address: String, city: String,
    zipCode: String,
    country: String,
): Result<Unit> = supervisorScope{
    // Checks run in order, so 400 and 403 and then 413 are handled before the generic 400..500
    // range.
    suspend fun mapResponse(response: Response<Unit>): Result<Unit> {
        val responseCode = response.code()
        if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
            val data = response.body()
            return if (data != null) DataSuccess(data) else EmptySuccess
        }

        if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            val error = service.getError(response)
            // If getError returns null, the !! throws, and because mapResponse runs inside the
            // callers' try blocks, that becomes a NetworkError.
            return NotFound(responseCode, error!!)
        }

        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {	//401
            val error = service.getError(response)
            return Unathorized(responseCode, error!!)
        }

        if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST || responseCode == HttpURLConnection.HTTP_FORBIDDEN) { //other possible founded errors
            val error = service.getOriginalError(response)
            // A null error makes code null, and the nullable equals then yields false, so no
            // notification is posted.
            if(error?.code.equals("outdated_app_version")){
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            return CallFailure(responseCode, error!!)
        }

        if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
            val error = service.getError(response)
            return ServerError(responseCode, error!!)
        }

        // The maintenance notification is posted before the error body is parsed, so it fires even
        // if parsing then throws.
        if (responseCode == 503) { //503 - maintenance mode
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            val error = service.getError(response)
            return ServerError(responseCode, error!!)
        }
        // The raw error body text becomes the message instead of a parsed error.
        if (responseCode==413) {

            return CallFailure(
                responseCode,
                ErrorMessage(
                    responseCode.toString(),
                    response.errorBody()?.string()
                )
            )
        }


        // By this point it only matches the remaining 4xx codes, such as 405 or 429, because 500
        // returned earlier.
        if (responseCode in 400..500) { //other possible family founded errors

            val error = service.getOriginalError(response)
            return CallFailure(
                responseCode,
                error
                    ?: ErrorMessage(
                        responseCode.toString(),
                        "Unknown"
                    )
        )
        }

        // Reached for other codes such as 201, 302, 501 or 502.
        return Unknown(response)
    }

    // Crashlytics recording is skipped when forceNotLog is true.
    fun networkFailure(e: Exception, forceNotLog: Boolean): NetworkError {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (!forceNotLog) {
            Firebase.crashlytics.recordException(e)
        }
        val finalMessage = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        return NetworkError(e, finalMessage)
    }


    // With initialDelay 100, factor 2.0 and maxDelay 300, successive waits are 100, 200, then 300.
    var currentDelay : Long = initialDelay

    // With retries 3 this gives two looped attempts plus the final one below, and with retries 1
    // or less the loop is skipped.
    repeat(retries - 1) { _ ->
        try {
            // Returning to the supervisorScope label exits the whole function from inside the
            // repeat lambda.
            return@supervisorScope mapResponse(api.saveBillingData(
                MangopayBillingData(
                    name,surname, MangopayBillingDataAddress(address,city,zipCode,country)
                )
            ))
        } catch (to: IOException) {
            Log.w("BaseService", to.localizedMessage ?: "")
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        } catch (e: Exception) {
            // Any non-I/O exception ends retrying at once and is recorded.
            return@supervisorScope networkFailure(e, false)
        }
    }


    try {
        return@supervisorScope mapResponse(api.saveBillingData(
            MangopayBillingData(
                name,surname, MangopayBillingDataAddress(address,city,zipCode,country)
            )
        ))
    } catch (e: Exception) {
        // A final IOException is not sent to Crashlytics, but other exceptions are.
        return@supervisorScope networkFailure(e, e is IOException)
    }
}
