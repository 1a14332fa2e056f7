/*
 * Sends one accept-invitation request to the server and maps the HTTP outcome to a Result,
 * retrying only when the request throws an IOException. Up to maxRetries - 1 attempts run in a
 * loop with a growing, capped backoff between them, and then one final attempt runs outside the
 * loop. Any HTTP response, success or error, ends the call at once, so status codes never trigger
 * a retry. Some status codes also post app-wide notifications through ObservableCenter before the
 * result is returned.
 */
package com.obvonor.repos

import android.util.Log

import com.obvonor.R
import com.obvonor.model.AcceptInvitationRequest
import com.obvonor.model.Invitation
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

import retrofit2.Response

internal suspend inline fun EventRepository.acceptInvitationWithRetry(
	maxRetries: Int,
	initialDelay: Long,
	factor: Double,
	baseService: BaseService,
	maxDelay: Long,
	repository: EventRepository,
	eventId: String,
	invitationId: String,
	targetEmail: String,
	changedDisplayName: String
): Result<Invitation> {
	var currentDelay = initialDelay
	// With maxRetries = 3 this loop makes two attempts and the final block a third, three in
	// total; with maxRetries of 1 or less the loop is skipped and only the final attempt runs.
	for (i in 0 until maxRetries - 1) {
		try {
			val response: Response<Invitation> = repository.api.acceptInvitation(
				eventId, invitationId, AcceptInvitationRequest(targetEmail, changedDisplayName)
			)
			val code = response.code()
			if (code == 200 || code == 204) {
				val body = response.body()
				return if (body != null) DataSuccess(body) else EmptySuccess
			}
			if (code == 404) {
				return NotFound(response.code(), baseService.getError(response)!!)
			}
			if (code == 401) {
				return Unathorized(response.code(), baseService.getError(response)!!)
			}
			// For 400 or 403 the server's own error object is used, and an outdated_app_version
			// code also posts a forceUpdate notification.
			if (code == 400 || code == 403) {
				val originalError = baseService.getOriginalError(response)
				if (originalError?.code == "outdated_app_version") {
					ObservableCenter.postNotification(baseService.context, NotificationType.forceUpdate, null)
				}
				return CallFailure(response.code(), originalError!!)
			}
			if (code == 500) {
				return ServerError(response.code(), baseService.getError(response)!!)
			}
			if (code == 503) {
				ObservableCenter.postNotification(baseService.context, NotificationType.maintenanceMode, null)
				return ServerError(response.code(), baseService.getError(response)!!)
			}
			// 413 is matched before the 400..500 range, so its raw error body text is kept as the
			// message.
			if (code == 413) {
				return CallFailure(
					response.code(),
					ErrorMessage(response.code().toString(), response.errorBody()?.string())
				)
			}
			// 500 is already handled above, so this range in effect catches the remaining 4xx
			// codes; if the server sends no error object, the code and "Unknown" are used instead.
			if (code in 400..500) {
				val originalError = baseService.getOriginalError(response)
					?: ErrorMessage(response.code().toString(), "Unknown")
				return CallFailure(response.code(), originalError)
			}
			return Unknown(response)
		} catch (e: IOException) {
			Log.w("BaseService", e.localizedMessage ?: "")
		} catch (e: Exception) {
			e.printStackTrace()
			Log.w("BaseService", e.localizedMessage ?: "")
			Firebase.crashlytics.recordException(e)
			return NetworkError(
				e,
				e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
			)
		}
		
		// Wait before retrying
		delay(currentDelay)
		// With initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, then 300
		// instead of 400.
		currentDelay =
			(currentDelay * factor).toLong().coerceAtMost(maxDelay) // Grow the delay by the factor, but cap it
	}
	// Last attempt: exceptions are no longer retried
	try {
		val response: Response<Invitation> = repository.api.acceptInvitation(
			eventId, invitationId, AcceptInvitationRequest(targetEmail, changedDisplayName)
		)
		val code = response.code()
		if (code == 200 || code == 204) {
			val body = response.body()
			return if (body != null) DataSuccess(body) else EmptySuccess
		}
		if (code == 404) {
			return NotFound(response.code(), baseService.getError(response)!!)
		}
		if (code == 401) {
			return Unathorized(response.code(), baseService.getError(response)!!)
		}
		if (code == 400 || code == 403) {
			val originalError = baseService.getOriginalError(response)
			if (originalError?.code == "outdated_app_version") {
				ObservableCenter.postNotification(baseService.context, NotificationType.forceUpdate, null)
			}
			return CallFailure(response.code(), originalError!!)
		}
		if (code == 500) {
			return ServerError(response.code(), baseService.getError(response)!!)
		}
		if (code == 503) {
			ObservableCenter.postNotification(baseService.context, NotificationType.maintenanceMode, null)
			return ServerError(response.code(), baseService.getError(response)!!)
		}
		if (code == 413) {
			return CallFailure(
				response.code(),
				ErrorMessage(response.code().toString(), response.errorBody()?.string())
			)
		}
		if (code in 400..500) {
			val originalError = baseService.getOriginalError(response)
				?: ErrorMessage(response.code().toString(), "Unknown")
			return CallFailure(response.code(), originalError)
		}
		return Unknown(response)
	} catch (e: Exception) {
		e.printStackTrace()
		Log.w("BaseService", e.localizedMessage ?: "")
		// On this last attempt an IOException also becomes a NetworkError instead of being
		// retried, but only other exceptions go to Crashlytics.
		if (e !is IOException) {
			Firebase.crashlytics.recordException(e)
		}
		return NetworkError(
			e,
			e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
		)
	}
}
