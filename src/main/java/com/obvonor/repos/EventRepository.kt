/*
 * Wraps the event endpoints of EventApi into Result values, mostly through the inherited
 * wrapApiCall, and keeps a TimedLruCache of Event objects keyed by event id. getItem and autoJoin
 * fill that cache, and follow, unfollow and on-demand requests change the cached event in place.
 * Cancel and reschedule calls first turn the localized reason text into a backend key. Three
 * retrying variants (canNotify, lastTransaction and BaseService.reschedule) call the api directly
 * with exponential backoff on IOException. They map HTTP status codes to Result subclasses
 * themselves, and some status codes post app-wide force-update or maintenance notifications.
 */
package com.obvonor.repos

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.obvonor.R
import com.obvonor.model.AcceptInvitationRequest
import com.obvonor.model.AutoJoinResponse
import com.obvonor.model.BaseComehomer
import com.obvonor.model.CanJoinData
import com.obvonor.model.CanNotifyResponse
import com.obvonor.model.CanRefund
import com.obvonor.model.CancelEventRequestBody
import com.obvonor.model.CancelResponse
import com.obvonor.model.CouponCheckResponse
import com.obvonor.model.Event
import com.obvonor.model.IdCohostBody
import com.obvonor.model.EventAvailabilityResponse
import com.obvonor.model.Invitation
import com.obvonor.model.InvitedFriend
import com.obvonor.model.JoinRequest
import com.obvonor.model.JoinResponse
import com.obvonor.model.LastTransaction
import com.obvonor.model.Participant
import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.model.RefundResponse
import com.obvonor.model.RescheduleEventBody
import com.obvonor.model.ResponseBodyEventChatsWithGuest
import com.obvonor.model.ResponseBodyEventShareableLink
import com.obvonor.model.UserKpis
import com.obvonor.network.BaseService
import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.EmptySuccess
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Loading
import com.obvonor.network.NetworkError
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import com.obvonor.network.Success
import com.obvonor.network.Unathorized
import com.obvonor.network.Unknown
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Extends BaseService, whose context is used here to read string resources and whose wrapApiCall
 * turns each api call into a Result.
 */
class EventRepository(internal val api: EventApi): BaseService() {
    /**
     * Shared by getItem, autoJoin and setFollowed; entries are keyed by event id, and only
     * successfully loaded events are ever put in.
     */
    private val eventCache = TimedLruCache<String, Event>(50)

    /**
     * Returns a cold flow, so the cache lookup or network call runs again each time the flow is
     * collected, and exactly one value is emitted per collection.
     */
    fun getItem(id: String, fromCache: Boolean): Flow<Result<Event>> = flow {
        // Serve the cached event when allowed, otherwise load it and refresh the cache
        val cached = if (fromCache) eventCache.get(id) else null
        if (cached != null) {
            emit(DataSuccess(cached))
        } else {
            val result = wrapApiCall { api.getEvent(id) }
            // Only DataSuccess results are stored, so after a failure the next call goes to the
            // network again instead of serving a stale or empty entry.
            if (result is DataSuccess) eventCache.put(id, result.data)
            emit(result)
        }
    }

    private fun setFollowed(eventId: String, followed: Boolean) {
        // Changes the cached Event object in place; if the event is not cached or has null
        // attributes, nothing happens and no error is raised.
        eventCache.get(eventId)?.attributes?.following = followed
    }

    suspend fun followEvent(id: String): Result<Any> {
        val result = wrapApiCall { api.followEvent(id) }
        // The cached flag is updated only after the server confirms, so a failed call leaves the
        // cached state as it was.
        if (result is Success) setFollowed(id, true)
        return result
    }

    suspend fun unfollowEvent(id: String): Result<Any> {
        val result = wrapApiCall { api.unfollowEvent(id) }
        if (result is Success) setFollowed(id, false)
        return result
    }

    suspend fun autoJoin(eventId: String,
              couponId: String?,
              invitedFriends: List<InvitedFriend>): Result<AutoJoinResponse> {
        // A JoinRequest carrying the coupon and invited friends is built for each call.
        val result = wrapApiCall { api.autoJoin(eventId, JoinRequest(couponId, invitedFriends)) }
        if (result is DataSuccess) {
            // The event returned by the server is cached under its own id, so a later getItem with
            // fromCache true serves the post-join state without a request.
            eventCache.put(result.data.event.id, result.data.event)
        }
        return result
    }

    suspend fun canReschedle(eventId: String): Result<String> {
        return when (val result = wrapApiCall { api.canReschedule(eventId) }) {
            is DataSuccess<*> -> {
                // The response is read as a string map and only its "message" value is kept; a
                // missing key yields an empty string.
                DataSuccess((result.data as Map<String, String>)["message"] ?: "")
            }
            else -> {
                // Every non-data result is passed on unchanged, with only its type parameter
                // recast to String.
                result as Result<String>
            }
        }
    }

    suspend fun sendOnDemandRequest(id: String): Result<Any> {
        val result = wrapApiCall { api.sendDemandRequest(id) }
        // On success, the cached event is marked as not followed, in the same way as
        // unfollowEvent.
        if (result is Success) setFollowed(id, false)
        return result
    }

    // Maps the localized reason text to the key the backend expects; unknown reasons are passed through
    internal fun getCancellationRescheduleReasonKey(reason: String): String {
        // Matches by exact string equality against the current locale's resource texts, so a
        // reason that differs in case or spacing falls through and is sent as typed.
        return if (reason == context.getString(R.string.event_reschedule_cancellation_reason_1)) {
            "weather"
        } else if (reason == context.getString(R.string.event_reschedule_cancellation_reason_2)) {
            "few-participants"
        } else if (reason == context.getString(R.string.event_reschedule_cancellation_reason_3)) {
            "unbalanced"
        } else if (reason == context.getString(R.string.event_reschedule_cancellation_reason_4)) {
            "personal"
        } else {
            reason
        }
    }

    suspend fun getFollowers(
        eventId: String,
        page: Int = 1,
        limit: Int = 10
    ): List<BaseComehomer> {
        // Failures and empty successes both become an empty list, so callers cannot tell an error
        // from an event with no followers; paging defaults to page 1 with 10 items.
        return (wrapApiCall { api.getFollowers(eventId, page, limit) } as? DataSuccess<List<BaseComehomer>>)
            ?.data
            ?: emptyList()
    }

    suspend fun getParticipants(id: String): Result<List<Participant>> {
        return wrapApiCall { api.getEventParticipants(id) }
    }

    suspend fun getFriendsParticipants(id: String): Result<List<BaseComehomer>> {
        return wrapApiCall { api.getEventFriendsParticipants(id) }
    }

    suspend fun getShareLink(id: String): Result<ResponseBodyEventShareableLink> {
        return wrapApiCall { api.getLink(id) }
    }

    suspend fun canJoin(id: String,
                        coupon: String?,
                        additionalTicketsForMale: Int = 0,
                        additionalTicketsForFemale: Int = 0): Result<CanJoinData> {
        return wrapApiCall { api.canJoin(id, coupon, additionalTicketsForMale, additionalTicketsForFemale) }
    }

    suspend fun checkCoupon(
        eventId: String,
        couponId: String
    ): Result<CouponCheckResponse> {
        return wrapApiCall { api.checkCoupon(eventId, couponId) }
    }

    suspend fun setParticipantPresenceAtEvent(eventId: String,
                                              userId: String?,
                                              invitationId: String?,
                                              state: ParticipantPresenceStatus): Result<Unit> {
        // Each presence state maps to its own endpoint, and all of them take the same ids, where
        // either userId or invitationId may be null.
        return wrapApiCall {
            when (state) {
                ParticipantPresenceStatus.ShowedUp -> api.setParticipantShowedUpAtEvent(eventId, userId, invitationId)
                ParticipantPresenceStatus.NotShowedUp -> api.setParticipantNotShowedUpAtEvent(eventId, userId, invitationId)
                ParticipantPresenceStatus.Unknown -> api.setParticipantAtEventUnknown(eventId, userId, invitationId)
            }
        }
    }

    suspend fun canBeRefunded(eventId: String): Result<CanRefund> {
        return wrapApiCall { api.canBeRefunded(eventId) }
    }

    suspend fun refund(eventId: String, passes: Int): Result<RefundResponse> {
        // The pass count is sent as a single-entry map keyed "passes"; notGoing below builds the
        // same body.
        return wrapApiCall { api.refund(eventId, mapOf("passes" to passes)) }
    }

    suspend fun notGoing(eventId: String, passes: Int): Result<CancelResponse> {
        return wrapApiCall { api.notGoing(eventId, mapOf("passes" to passes)) }
    }

    suspend fun lastTransaction(eventId: String): Result<LastTransaction> {
        return wrapApiCall { api.lastTransaction(eventId) }
    }

    suspend fun acceptCohost(eventId: String, accept: Boolean): Result<LastTransaction> {
        return wrapApiCall { api.acceptCohost(eventId, IdCohostBody(accept)) }
    }

    suspend fun join(eventId: String,
                     couponId: String?,
                     invitedFriends: List<InvitedFriend>): Result<JoinResponse> {
        return wrapApiCall { api.join(eventId, JoinRequest(couponId, invitedFriends)) }
    }

    suspend fun notifyEvent(eventId: String, target: String): Result<UserKpis> {
        // The target is sent under the key "list".
        return wrapApiCall { api.notifyEvent(eventId, mapOf("list" to target)) }
    }

    suspend fun deleteEvent(eventId: String, reason: String): Result<Unit> {
        // The reason is converted to its backend key before the body is built; reschedule below
        // does the same.
        return wrapApiCall { api.deleteEvent(eventId, CancelEventRequestBody(getCancellationRescheduleReasonKey(reason))) }
    }

    suspend fun reschedule(eventId: String,
                           date: String,
                           from: String,
                           to: String,
                           reason: String): Result<Unit> {
        return wrapApiCall { api.rescheduleEvent(eventId, RescheduleEventBody(date, from, to, getCancellationRescheduleReasonKey(reason))) }
    }

    suspend fun eventChat(eventId: String): Result<List<String>> {
        return wrapApiCall { api.eventChat(eventId) }
    }

    suspend fun chatWithHost(eventId: String): Result<List<String>> {
        return wrapApiCall { api.chatWithHost(eventId) }
    }

    suspend fun chatWithGuest(eventId: String,
                              userId: String): Result<ResponseBodyEventChatsWithGuest> {
        return wrapApiCall { api.chatWithGuest(eventId, userId) }
    }

    /**
     * This single-shot version is the one chosen by a call with only an event id, because the
     * retrying overload below has no default for service.
     */
    suspend fun canNotify(eventId: String,): Result<CanNotifyResponse> {
        return wrapApiCall { api.canNotify(eventId) }
    }

    suspend fun getGenderAvailabilityForEvent(eventId: String,
                                              includeLoggedUser: Boolean): Result<EventAvailabilityResponse> {
        return wrapApiCall { api.getAvailability(eventId, includeLoggedUser) }
    }

    suspend fun getInvitation(eventId: String,
                              invitationId: String ): Result<Invitation> {
        return wrapApiCall { api.getInvitation(eventId, invitationId) }
    }

    suspend fun rejectInvitation(eventId: String,
                                 invitationId: String ): Result<Unit> {
        return wrapApiCall { api.rejectInvitation(eventId, invitationId) }
    }

    suspend fun acceptInvitation(eventId: String,
                                 invitationId: String,
                                 email: String? = null,
                                 changedDisplayName: String? = null): Result<Invitation> {
        return wrapApiCall { api.acceptInvitation(eventId, invitationId, AcceptInvitationRequest(email, changedDisplayName)) }
    }

    /**
     * Retrying version. Only thrown exceptions count as failures; any HTTP response, including
     * error statuses, is mapped at once by mapResponse and ends the retries.
     */
    suspend fun canNotify(
        eventId: String,
        initialDelay: Long = 1_000,
        retries: Int = 3,
        service: BaseService,
        factor: Double = 2.0,
        maxDelay: Long = 5_000
    ): Result<CanNotifyResponse> = supervisorScope {
        // 1) retry the call on I/O errors with exponential backoff
        var currentDelay = initialDelay
        // The loop makes retries - 1 attempts, followed by one final attempt. With the defaults (3
        // retries, 1000 ms, factor 2.0, 5000 ms cap), it waits 1000 ms after the first IOException
        // and 2000 ms after the second, then tries a third time. With retries of 1 or less, the
        // loop is skipped and only the final attempt runs.
        repeat(retries - 1) {
            try {
                val response = api.canNotify(eventId)
                return@supervisorScope mapResponse(response, service)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                // The delay suspends, so cancelling the caller's coroutine stops the retries
                // during the wait.
                delay(currentDelay)
                currentDelay = (currentDelay * factor)
                    .toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // Any exception that is not an IOException ends the retries at once, without
                // trying again.
                return@supervisorScope networkError(e, service)
            }
        }

        // 2) last attempt
        try {
            // In the final attempt every exception, IOExceptions included, becomes a NetworkError.
            val response = api.canNotify(eventId)
            mapResponse(response, service)
        } catch (e: Exception) {
            networkError(e, service)
        }
    }

    /**
     * The when takes the first matching branch, so the specific codes must come before the
     * 400..500 range. Codes outside that range, such as 302 or 502, become Unknown.
     */
    private fun mapResponse(
        response: Response<CanNotifyResponse>,
        service: BaseService
    ): Result<CanNotifyResponse> {
        val code = response.code()
        return when (code) {
            200, 204 -> {
                val body   = response.body()
                // A 200 or 204 with no body yields EmptySuccess instead of DataSuccess.
                if (body != null) DataSuccess(body)
                else             EmptySuccess as Success<CanNotifyResponse>
            }
            404 -> NotFound(code, service.getError(response)!!)
            401 -> Unathorized(code, service.getError(response)!!)
            400, 403 -> {
                val err = service.getOriginalError(response)
                // When the server reports an outdated app version, a forceUpdate notification is
                // posted through ObservableCenter before the failure is returned.
                if (err?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        service.context,
                        NotificationType.forceUpdate, null
                    )
                }
                CallFailure(code, err!!)
            }
            500 -> ServerError(code, service.getError(response)!!)
            503 -> {
                // A 503 posts a maintenanceMode notification and is still returned as a
                // ServerError like a 500.
                ObservableCenter.postNotification(
                    service.context,
                    NotificationType.maintenanceMode, null
                )
                ServerError(code, service.getError(response)!!)
            }
            // For 413, the raw error body text is used as the message instead of a parsed server
            // error.
            413 -> CallFailure(
                code,
                ErrorMessage(code.toString(), response.errorBody()?.string())
            )
            in 400..500 -> {
                // This range only catches 4xx codes not handled above. For example, a 409 gives
                // CallFailure with the server's parsed error, or ErrorMessage("409", "Unknown")
                // when none can be parsed.
                CallFailure(
                    code,
                    service.getOriginalError(response)
                        ?: ErrorMessage(code.toString(), "Unknown")
                )
            }
            else -> Unknown(response)
        }
    }

    /**
     * Always logs the exception, but reports it to Crashlytics only when it is not an IOException.
     * When the exception has no localized message, the offline_window_title string is used
     * instead.
     */
    private fun networkError(
        e: Exception,
        service: BaseService
    ): Result<CanNotifyResponse> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (e !is IOException)
            Firebase.crashlytics.recordException(e)
        return NetworkError(
            e,
            e.localizedMessage
                ?: service.context.getString(R.string.offline_window_title)
        )
    }

    /**
     * Retrying counterpart of the one-argument lastTransaction, with every backoff parameter
     * required. It uses the same attempt count and delay schedule as the retrying canNotify.
     */
    suspend fun lastTransaction(
        eventId: String,
        initialDelay: Long,
        retries: Int,
        service: BaseService,
        factor: Double,
        maxDelay: Long
    ): Result<LastTransaction> = supervisorScope {

        // Maps status codes in the same order and to the same Result types as mapResponse,
        // including the forceUpdate and maintenanceMode notifications.
        fun getResult(response: Response<LastTransaction>): Result<LastTransaction> {
            return when {
                response.code() == 200 || response.code() == 204 -> {
                    response.body()?.let { DataSuccess(it) } ?: EmptySuccess
                }
                response.code() == 404 -> {
                    NotFound(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                response.code() == 401 -> {
                    Unathorized(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                response.code() == 400 || response.code() == 403 -> {
                    val error = service.getOriginalError(response)
                    if (error?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
                    }
                    CallFailure(
                        response.code(),
                        error!!
                    )
                }
                response.code() == 500 -> {
                    ServerError(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                response.code() == 503 -> {
                    ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
                    ServerError(
                        response.code(),
                        service.getError(response)!!
                    )
                }
                response.code() == 413 -> {
                    CallFailure(
                        response.code(),
                        ErrorMessage(
                            response.code().toString(),
                            response.errorBody()?.string()
                        )
                    )
                }
                response.code() in 400..500 -> {
                    CallFailure(
                        response.code(),
                        service.getOriginalError(response) ?: ErrorMessage(
                            response.code().toString(),
                            "Unknown"
                        )
                    )
                }
                else -> {
                    Unknown(response)
                }
            }
        }

        // forceRecordError sends the exception to Crashlytics even when it is an IOException;
        // otherwise only exceptions other than IOException are recorded.
        fun getErrorResult(e: Exception, forceRecordError: Boolean): Result<LastTransaction> {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")
            if (forceRecordError || e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }

            return NetworkError(
                e,
                e.localizedMessage ?: service.context.getString(R.string.offline_window_title)
            )
        }

        // IOExceptions are retried with a growing delay; the last attempt runs outside the loop.
        var currentDelay = initialDelay
        repeat(retries - 1) {
            try {
                val response = api.lastTransaction(eventId)
                return@supervisorScope getResult(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                currentDelay =
                    (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            } catch (e: Exception) {
                // Passes true, but since IOExceptions are caught by the branch above, the
                // exceptions reaching this point would be recorded anyway.
                return@supervisorScope getErrorResult(e, true)
            }
        }
        try {
            val response = api.lastTransaction(eventId)
            return@supervisorScope getResult(response)
        } catch (e: Exception) {
            // Passes false, so an IOException on the final attempt is logged but not reported to
            // Crashlytics.
            return@supervisorScope getErrorResult(e, false)
        }
    }

    /**
     * A member extension, callable only where an EventRepository is the dispatch receiver, for
     * example inside with(repository). In that scope, api and getCancellationRescheduleReasonKey
     * come from the repository, while context and handleResponse resolve to the BaseService
     * receiver.
     */
    @Suppress("ComplexMethod")
    suspend fun BaseService.reschedule(
        initialDelay: Long,
        retries: Int,
        factor: Double,
        maxDelay: Long,
        eventId: String,
        date: String,
        from: String,
        to: String,
        reason: String
    ): Result<Unit> = supervisorScope {
        // Retries on IOException with exponential backoff; the last attempt is made after the loop.
        var timeOut = initialDelay
        // Unlike the other retry loops, the wait happens after the try block. It is reached only
        // when an IOException was swallowed, because every other path returns.
        repeat(retries - 1) {
            try {
                // The reason key and request body are rebuilt on every attempt with the same
                // values.
                val response = api.rescheduleEvent(eventId, RescheduleEventBody(date, from, to, getCancellationRescheduleReasonKey(reason)))
                return@supervisorScope handleResponse(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
            } catch (exception: Exception) {
                exception.printStackTrace()
                Log.w("BaseService", exception.localizedMessage ?: "")
                // In the loop, every exception that is not an IOException is reported to
                // Crashlytics and ends the retries with a NetworkError.
                Firebase.crashlytics.recordException(exception)

                val message = exception.localizedMessage ?: context.getString(R.string.offline_window_title)
                return@supervisorScope NetworkError(exception, message)
            }
            delay(timeMillis = timeOut)
            // With initialDelay 500, factor 3.0 and maxDelay 4000, the waits run 500, 1500, then
            // 4000 instead of 4500, and stay at 4000 after that.
            timeOut = (timeOut * factor).toLong().coerceAtMost(maxDelay)
        }
        try {
            val response = api.rescheduleEvent(eventId, RescheduleEventBody(date, from, to, getCancellationRescheduleReasonKey(reason)))
            return@supervisorScope handleResponse(response)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.w("BaseService", exception.localizedMessage ?: "")
            // As in the other final attempts, an IOException here is logged and returned as a
            // NetworkError but not reported to Crashlytics.
            if (exception !is IOException) {
                Firebase.crashlytics.recordException(exception)
            }

            val message = exception.localizedMessage ?: context.getString(R.string.offline_window_title)
            return@supervisorScope NetworkError(exception, message)
        }
    }

    /**
     * Uses the receiver's getError, getOriginalError and context, and follows the same status-code
     * order as mapResponse.
     */
    private fun BaseService.handleResponse(response: Response<Unit>): Result<Unit> {
        return when (response.code()) {
            200, 204 -> {
                // The Unit endpoints usually come back with no body, which gives EmptySuccess.
                response.body()?.let { body -> DataSuccess(body) } ?: EmptySuccess
            }
            404 -> {
                val error = getError(response)!!
                NotFound(response.code(), error)
            }
            401 -> {
                val error = getError(response)!!
                Unathorized(response.code(), error)
            }

            400, 403 -> {
                val originalError = getOriginalError(response)
                if (originalError?.code == "outdated_app_version") {
                    ObservableCenter.postNotification(
                        context,
                        NotificationType.forceUpdate,
                        null
                    )
                }
                CallFailure(response.code(), originalError!!)
            }

            500 -> {
                val error = getError(response)!!
                ServerError(response.code(), error)
            }
            503 -> {
                ObservableCenter.postNotification(
                    context,
                    NotificationType.maintenanceMode,
                    null
                )
                val error = getError(response)!!
                ServerError(response.code(), error)
            }
            413 -> {
                CallFailure(
                    response.code(), ErrorMessage(
                        response.code().toString(),
                        response.errorBody()?.string()
                    )
                )
            }
            in 400..500 -> {
                // Falls back to an ErrorMessage carrying the code and "Unknown" when the error
                // body cannot be parsed.
                val originalError = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                CallFailure(response.code(), originalError)
            }
            else -> {
                Unknown(response)
            }
        }
    }
}
