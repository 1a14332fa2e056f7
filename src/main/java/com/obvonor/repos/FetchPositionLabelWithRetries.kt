/*
 * Fetches the label for a chosen autocomplete place through the repository's api, retrying after
 * I/O failures with a growing delay, and turns the HTTP response into the app's Result types. The
 * local toResult maps status codes and, for some codes, posts force-update or maintenance
 * notifications. The loop makes retries - 1 attempts that swallow IOException, then one last
 * attempt whose failure becomes NetworkError.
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
import com.obvonor.repos.geolocation.AutocompleteItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.io.IOException

private suspend fun ProximityRepository.fetchPositionLabelWithRetries(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    position: GoogleResponseItem
): Result<UserPosition> = supervisorScope {
    // Branches are checked in order, so 400, 401, 403, 404 and 500 never reach the 400..500 range
    // branch, and 413 keeps the raw error body text as its message. A 200 or 204 with no body
    // gives EmptySuccess.
    fun Response<UserPosition>.toResult(): Result<UserPosition> = when (code()) {
        200, 204 -> {
            val data = body()
            if (data != null) DataSuccess(data) else EmptySuccess
        }
        404 -> NotFound(code(), service.getError(this)!!)
        401 -> Unathorized(code(), service.getError(this)!!)
        400, 403 -> {
            val original = service.getOriginalError(this)
            // An outdated_app_version error posts forceUpdate but still returns a CallFailure to
            // the caller.
            if (original?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code(), original!!)
        }
        500 -> ServerError(code(), service.getError(this)!!)
        503 -> {
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code(), service.getError(this)!!)
        }
        413 ->
            CallFailure(code(), ErrorMessage(code().toString(), errorBody()?.string()))
        in 400..500 -> CallFailure(code(), service.getOriginalError(this) ?: ErrorMessage(code().toString(), "Unknown"))
        else -> Unknown(this)
    }
    // Example: with initialDelay 100, factor 2.0 and maxDelay 300, the waits are 100, 200, 300,
    // 300.
    var currentDelay = initialDelay
    // Retries on IOException with a growing delay capped at maxDelay; the last attempt is made below
    repeat(retries - 1) {
        try {
            // A position that is not an AutocompleteItem throws ClassCastException here; the
            // Exception branch catches it and returns NetworkError with no retry.
            val response = api.fetchPositionLabel(place_id = (position as AutocompleteItem).place_id)
            return@supervisorScope response.toResult()
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            Firebase.crashlytics.recordException(e)
            // Uses the offline string as the message when the exception has none.
            val message = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            return@supervisorScope NetworkError(e, message)
        }
        delay(currentDelay)
        // The product is truncated by toLong before the cap is applied.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // When retries is 1 or less, repeat runs zero times and this is the only attempt.
    try {
        val response = api.fetchPositionLabel(place_id = (position as AutocompleteItem).place_id)
        response.toResult()
    }
    catch (e: Exception) {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")

        // An IOException is logged but not sent to Crashlytics, as in the loop.
        if(e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        val message = e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
        NetworkError(e, message)
    }
}
