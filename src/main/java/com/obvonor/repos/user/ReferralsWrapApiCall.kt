/*
 * Fetches the user's referrals and turns the HTTP outcome into a Result subtype.
 * wrapReferralsApiCall makes the calls and retries only on IOException. Each response it gets goes
 * to toReferralsResult, which maps the status code and may post app-wide notifications through
 * ObservableCenter. Exceptions that end the call go to reportNetworkError, which wraps them in a
 * NetworkError.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.UserReferrals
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

// Retries on IOException with a growing delay, then makes one last attempt.
internal suspend fun wrapReferralsApiCall(
	service: BaseService,
	repository: UserRepository,
	initialDelay: Long,
	retries: Int,
	factor: Double,
	maxDelay: Long
): Result<List<UserReferrals>> =
	supervisorScope {
		var currentDelay = initialDelay
		repeat(retries - 1) {
			try {
				val response: Response<List<UserReferrals>> = repository.userApi.getReferrals()
				// The labelled return leaves the whole supervisorScope, not only the current
				// repeat pass.
				return@supervisorScope toReferralsResult(service, response)
			} catch (e: IOException) {
				Log.w("BaseService", e.localizedMessage ?: "")
				delay(currentDelay)
				currentDelay = minOf((currentDelay * factor).toLong(), maxDelay)
			} catch (e: Exception) {
				// Exceptions other than IOException end the call at once, with no retry.
				return@supervisorScope reportNetworkError(service, e)
			}
		}
		// Any exception on the last attempt, IOException included, becomes a NetworkError.
		try {
			val lastResponse = repository.userApi.getReferrals()
			toReferralsResult(service, lastResponse)
		} catch (e: Exception) {
			reportNetworkError(service, e)
		}
	}

private fun toReferralsResult(service: BaseService, response: Response<List<UserReferrals>>): Result<List<UserReferrals>> {
	val code = response.code()
	// A 200 or 204 with a null body gives EmptySuccess.
	if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_NO_CONTENT) {
		val body = response.body()
		return if (body != null) DataSuccess(body) else EmptySuccess
	}
	if (code == HttpURLConnection.HTTP_NOT_FOUND) {
		return NotFound(code, service.getError(response)!!)
	}
	if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
		return Unathorized(code, service.getError(response)!!)
	}
	if (code == HttpURLConnection.HTTP_BAD_REQUEST || code == HttpURLConnection.HTTP_FORBIDDEN) {
		val errorMessage = service.getOriginalError(response)
		// An outdated-version error code triggers a force-update notification before the failure
		// is returned.
		if (errorMessage?.code == "outdated_app_version") {
			ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
		}
		return CallFailure(code, errorMessage!!)
	}
	if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
		return ServerError(code, service.getError(response)!!)
	}
	if (code == 503) {
		ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
		return ServerError(code, service.getError(response)!!)
	}
	// For 413 the raw error body text is used instead of the service's parsed error.
	if (code == 413) {
		val message = ErrorMessage(response.code().toString(), response.errorBody()?.string())
		return CallFailure(code, message)
	}
	// This catches the 4xx codes not handled above. Codes such as 3xx or 502 reach Unknown
	// instead.
	if (code in 400..500) {
		return CallFailure(code, service.getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown"))
	}
	return Unknown(response)
}

private fun reportNetworkError(service: BaseService, e: Exception): NetworkError {
	e.printStackTrace()
	Log.w("BaseService", e.localizedMessage ?: "")
	// IOExceptions count as connectivity problems and are not sent to Crashlytics.
	if (e !is IOException) {
		Firebase.crashlytics.recordException(e)
	}
	val errorDescription = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
	return NetworkError(e, errorDescription)
}
