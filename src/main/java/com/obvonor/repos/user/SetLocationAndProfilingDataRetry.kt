/*
 * Sends the user's chosen location and survey preferences to the user API, retrying only network
 * I/O failures and waiting longer before each retry. Each attempt calls buildUser again to make a
 * PatchUser, and toResult turns the Retrofit response into a Result. Any other exception stops the
 * attempts at once and returns a NetworkError. toResult can also post force-update or maintenance
 * notifications through ObservableCenter.
 */
package com.obvonor.repos.user

import android.util.Log
import com.obvonor.R
import com.obvonor.model.PatchUser
import com.obvonor.model.PreferencesPatch
import com.obvonor.model.SurveyAnswer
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
import com.obvonor.repos.geolocation.GeocodeItem
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.geolocation.LocationsHeader
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kotlinx.coroutines.delay
import retrofit2.Response

suspend fun setLocationAndProfilingDataRetry(
    initialDelay: Long, // Delay inicial
    retries: Int, // Número de intentos
    service: BaseService,
    factor: Double, // Multiplicador de delay
    maxDelay: Long, // Delay máximo
    eventSizesPreferences: List<SurveyAnswer>,
    eventCategoriesPreferences: List<SurveyAnswer>,
    eventBusinessLinesPreferences: List<SurveyAnswer>,
    selectedLocation: GoogleResponseItem,
    repository: UserRepository,
): Result<*> {
    var currentDelay = initialDelay
    // The loop makes retries - 1 guarded attempts, and the last attempt runs after it. With
    // retries of 3, two attempts can be retried and one final attempt cannot. With retries of 0 or
    // 1 the loop is skipped, so only the final attempt runs.
    for (attempt in 0 until retries - 1) {
        try {
            return repository.userApi.update(
                buildUser(
                eventSizesPreferences,
                eventCategoriesPreferences,
                eventBusinessLinesPreferences,
                selectedLocation
            )).toResult(service)
        } catch (e: IOException) {
            // Log the exception and wait before retrying
           Log.w( "BaseService",e.localizedMessage.orEmpty())
            delay(currentDelay)
            // The wait grows by factor up to maxDelay. For example, initialDelay 1000, factor 2.0
            // and maxDelay 3000 give waits of 1000, then 2000, then 3000 instead of 4000.
            currentDelay =
                (currentDelay * factor).toLong().coerceAtMost(maxDelay) // Incrementa el delay
        } catch (e: Exception) {
            // Handle other exceptions immediately
            e.printStackTrace()
                        Log.w( "BaseService",e.localizedMessage.orEmpty())
            Firebase.crashlytics.recordException(e)
            // If the exception has no message, the offline window title string is used as the
            // error text.
            return NetworkError(e,e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
        }
    }

    // Last attempt, failures are not retried
    return try {
        repository.userApi.update(
            buildUser(
                eventSizesPreferences,
                eventCategoriesPreferences,
                eventBusinessLinesPreferences,
                selectedLocation
        )).toResult(service)
    } catch (e: Exception) {
        // Log the exception
        e.printStackTrace()
                    Log.w( "BaseService",e.localizedMessage.orEmpty())
        // IOExceptions are logged but not sent to Crashlytics, the same as in the loop, where they
        // are only logged before the wait.
        if (e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }
        NetworkError(e,e.localizedMessage ?: service.context.getString(R.string.offline_window_title))
    }
}

fun buildUser(eventSizesPreferences: List<SurveyAnswer>,
              eventCategoriesPreferences: List<SurveyAnswer>,
              eventBusinessLinesPreferences: List<SurveyAnswer>,
              selectedLocation: GoogleResponseItem): PatchUser{
    // Each preference list becomes a list of its answers' ids, and an empty list gives an empty id
    // list.
    val preferencesPatch= PreferencesPatch(eventSubjects = eventCategoriesPreferences.map { it.id },
        eventSizes = eventSizesPreferences.map { it.id }, eventLines = eventBusinessLinesPreferences.map { it.id })
    // A GeocodeItem sends its location, while an AutocompleteItem sends only its place id.
    return when (selectedLocation) {
        is GeocodeItem -> {
            PatchUser(
                location = selectedLocation.userLocation, preferences = preferencesPatch)
        }
        is AutocompleteItem -> {
            PatchUser(place_id = selectedLocation.place_id, preferences = preferencesPatch)
        }
        is LocationsHeader -> {
            // This is a plain Exception, not an IOException. The retry function therefore catches
            // it as a non-I/O failure and returns NetworkError without trying again.
            throw Exception("Error: Autocomplete header was selected!")
        }
    }
}

private fun Response<*>.toResult(service: BaseService ): Result<*> {
    return when (code()) {
        // A null body gives EmptySuccess; any other body is wrapped in DataSuccess.
        200, 204 -> body()?.let { DataSuccess(it) } ?: EmptySuccess
        404 -> NotFound(this.code(), service.getError(this)!!)

        401 -> Unathorized(this.code(), service.getError(this)!!)

        400, 403 -> {
            val originalError = service.getOriginalError(this)
            // The force-update notification is posted before the CallFailure is returned, so
            // observers hear about it even though the call is reported as failed.
            if(originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(this.code(), originalError!!)
        }

        500 -> ServerError(this.code(), service.getError(this)!!)

        503 -> {
            // Maintenance mode is announced first, and the 503 is then reported as a ServerError,
            // the same as a 500.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(this.code(), service.getError(this)!!)
        }
        // For a 413 the raw error body text is the message, not the parsed original error.
        413 -> CallFailure(
            this.code(),
            ErrorMessage(this.code().toString(), this.errorBody()?.string())
        )
        in 400..500 -> CallFailure(
            this.code(),
            service.getOriginalError(this)
                ?: ErrorMessage(this.code().toString(), "Unknown")
        )
        else -> Unknown(this)
    }
}
