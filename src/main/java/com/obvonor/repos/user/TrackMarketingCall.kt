/*
 * Sends a marketing tracking call carrying UTM source, medium, campaign and link through the user
 * API, and turns the HTTP reply into a Result. trackMarketingCall repeats the request after I/O
 * failures and passes each response it gets to handleTrackResponse. handleTrackResponse picks a
 * Result variant by status code and may post a force-update or maintenance notification. Other
 * exceptions end as NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.CampaignTrackBody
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

/**
 * Specific codes are matched before the range branch, because when takes the first matching
 * branch.
 */
private fun handleTrackResponse(service: BaseService, response: Response<Unit>): Result<Unit> {
  return when (response.code()) {
    // A 200 or 204 without a body yields EmptySuccess.
    HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
      response.body()
        ?.let { DataSuccess(it) } ?: EmptySuccess
    }
    HttpURLConnection.HTTP_NOT_FOUND -> {
      NotFound(response.code(), service.getError(response)!!)
    }
    HttpURLConnection.HTTP_UNAUTHORIZED -> {
      Unathorized(response.code(), service.getError(response)!!)
    }
    HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
      val originalError = service.getOriginalError(response)
      // A 400 or 403 with this code also posts forceUpdate before the failure is returned.
      if (originalError?.code == "outdated_app_version") {
        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
      }
      CallFailure(response.code(), originalError!!)
    }
    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
      ServerError(response.code(), service.getError(response)!!)
    }
    HttpURLConnection.HTTP_UNAVAILABLE -> {
      // A 503 posts maintenanceMode and still returns ServerError.
      ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
      ServerError(response.code(), service.getError(response)!!)
    }
    HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> {
      CallFailure(response.code(), ErrorMessage(response.code().toString(), response.errorBody()?.string()))
    }
    in HttpURLConnection.HTTP_BAD_REQUEST until 501 -> {
      CallFailure(response.code(), service.getOriginalError(response)
        ?: ErrorMessage(response.code().toString(), "Unknown"))
    }
    else -> {
      // Codes such as 302 or 502 land here.
      Unknown(response)
    }
  }
}

suspend fun UserRepository.trackMarketingCall(
  initialDelay: Long,
  retries: Int,
  service: BaseService,
  factor: Double,
  maxDelay: Long,
  utmSource: String,
  utmMedium: String,
  utmCampaign: String,
  link: String,
): Result<Unit> = supervisorScope {
  try {
    var currentDelay = initialDelay
    // I/O failures are retried with a growing, capped delay; the final attempt is not retried
    repeat(retries - 1) {
      try {
        // Any response returns at once, whatever its status.
        return@supervisorScope handleTrackResponse(service, userApi.trackMarketing(CampaignTrackBody(utmSource, utmMedium, utmCampaign, link)))
      } catch (e: IOException) {
        Log.w("BaseService", e.localizedMessage ?: "")
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
      }
    }
    return@supervisorScope handleTrackResponse(service, userApi.trackMarketing(CampaignTrackBody(utmSource, utmMedium, utmCampaign, link)))
  } catch (e: Exception) {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (e !is IOException) {
      Firebase.crashlytics.recordException(e)
    }
    // The offline string is used when the exception has no message.
    return@supervisorScope NetworkError(e, e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
  }
}
