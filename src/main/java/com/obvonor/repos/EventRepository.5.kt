package com.obvonor.repos

import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.model.AutoJoinResponse
import com.obvonor.model.BaseComehomer
import com.obvonor.model.CanJoinData
import com.obvonor.model.CanNotifyResponse
import com.obvonor.model.CanRefund
import com.obvonor.model.CancelResponse
import com.obvonor.model.CouponCheckResponse
import com.obvonor.model.Event
import com.obvonor.model.EventAvailabilityResponse
import com.obvonor.model.Invitation
import com.obvonor.model.InvitedFriend
import com.obvonor.model.JoinResponse
import com.obvonor.model.LastTransaction
import com.obvonor.model.Participant
import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.model.RefundResponse
import com.obvonor.model.ResponseBodyEventChatsWithGuest
import com.obvonor.model.ResponseBodyEventShareableLink
import com.obvonor.model.UserKpis
import com.obvonor.network.BaseService
import com.obvonor.network.DataSuccess
import com.obvonor.network.Result
import com.obvonor.network.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps EventApi calls in wrapApiCall and keeps an in-memory event cache that getItem, autoJoin
 * and the follow state changes read or update.
 */
class EventRepository(internal val api: EventApi): BaseService() {
    private val eventCache = TimedLruCache<String, Event>(50)

    /**
     * The flow is cold: nothing runs until it is collected, and each collection checks the cache
     * again.
     */
    fun getItem(id: String, fromCache: Boolean): Flow<Result<Event>> = flow {
        // Serve the cached event when allowed, otherwise load it and refresh the cache
        val cached = if (fromCache) eventCache.get(id) else null
        if (cached != null) {
            emit(DataSuccess(cached))
        } else {
            val result = wrapApiCall { api.getEvent(id) }
            // Only successful loads are cached; a failure is emitted and leaves any earlier entry
            // in place. When fromCache is false, a success still overwrites the cached entry.
            if (result is DataSuccess) eventCache.put(id, result.data)
            emit(result)
        }
    }

    private fun setFollowed(eventId: String, followed: Boolean) {
        // Only touches an event that is still in the cache and has attributes; otherwise nothing
        // happens. The cached object is changed in place, so no new entry is written.
        eventCache.get(eventId)?.attributes?.following = followed
    }

    suspend fun followEvent(id: String): Result<Any> {
        val result = wrapApiCall { api.followEvent(id) }
        // The cached flag changes only after the server confirms; on failure it keeps its old
        // value.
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
        val result = wrapApiCall { api.autoJoin(eventId, couponId, invitedFriends) }
        if (result is DataSuccess) {
            // Cached under the id carried in the response's event, not under the eventId argument.
            eventCache.put(result.data.event.id, result.data.event)
        }
        return result
    }

    suspend fun canReschedle(eventId: String): Result<String> {
        return when (val result = wrapApiCall { api.canReschedule(eventId) }) {
            is DataSuccess<*> -> {
                // The success body is read as a map of strings; only its "message" entry is
                // returned, and an empty string stands in when that key is absent.
                DataSuccess((result.data as Map<String, String>)["message"] ?: "")
            }
            else -> {
                // Any non-data result is passed on as it is; only its type parameter is relabelled
                // to match the return type.
                result as Result<String>
            }
        }
    }

    suspend fun sendOnDemandRequest(id: String): Result<Any> {
        val result = wrapApiCall { api.sendOnDemandRequest(id) }
        // A successful on-demand request clears the cached following flag, just as unfollowEvent
        // does.
        if (result is Success) setFollowed(id, false)
        return result
    }

    // Maps the localized reason text to the key the backend expects; unknown reasons are passed through
    private fun getCancellationRescheduleReasonKey(reason: String?): String? {
        // Matches against the strings of the current locale, so a reason only maps when it is the
        // exact text shown to the user. Null stays null.
        return if (reason == MyApplication.getString(R.string.event_reschedule_cancellation_reason_1)) {
            "weather"
        } else if (reason == MyApplication.getString(R.string.event_reschedule_cancellation_reason_2)) {
            "few-participants"
        } else if (reason == MyApplication.getString(R.string.event_reschedule_cancellation_reason_3)) {
            "unbalanced"
        } else if (reason == MyApplication.getString(R.string.event_reschedule_cancellation_reason_4)) {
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
        // Any result that is not data, including errors, becomes an empty list, so callers see a
        // failure the same way as an event with no followers.
        return (wrapApiCall { api.getFollowers(eventId, page, limit) } as? DataSuccess<List<BaseComehomer>>)
            ?.data
            ?: emptyList()
    }

    suspend fun getParticipants(id: String): Result<List<Participant>> {
        return wrapApiCall { api.getParticipants(id) }
    }

    suspend fun getFriendsParticipants(id: String): Result<List<BaseComehomer>> {
        return wrapApiCall { api.getFriendsParticipants(id) }
    }

    suspend fun getShareLink(id: String): Result<ResponseBodyEventShareableLink> {
        return wrapApiCall { api.getShareLink(id) }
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
                                              userId: String,
                                              invitationId: String,
                                              state: ParticipantPresenceStatus): Result<Unit> {
        return wrapApiCall { api.setParticipantPresenceAtEvent(eventId, userId, invitationId, state) }
    }

    suspend fun canBeRefunded(eventId: String): Result<CanRefund> {
        return wrapApiCall { api.canBeRefunded(eventId) }
    }

    suspend fun refund(eventId: String, passes: Int): Result<RefundResponse> {
        return wrapApiCall { api.refund(eventId, passes) }
    }

    suspend fun notGoing(eventId: String, passes: Int): Result<CancelResponse> {
        return wrapApiCall { api.notGoing(eventId, passes) }
    }

    suspend fun lastTransaction(eventId: String): Result<LastTransaction> {
        return wrapApiCall { api.lastTransaction(eventId) }
    }

    suspend fun acceptCohost(eventId: String, accept: Boolean): Result<LastTransaction> {
        return wrapApiCall { api.acceptCohost(eventId, accept) }
    }

    suspend fun join(eventId: String,
                     couponId: String?,
                     invitedFriends: List<InvitedFriend>): Result<JoinResponse> {
        return wrapApiCall { api.join(eventId, couponId, invitedFriends) }
    }

    suspend fun notifyEvent(eventId: String, target: String): Result<UserKpis> {
        return wrapApiCall { api.notifyEvent(eventId, target) }
    }

    suspend fun deleteEvent(eventId: String, reason: String): Result<Unit> {
        // The reason is sent as a backend key when it matches one of the known localized texts,
        // otherwise as the raw text.
        return wrapApiCall { api.deleteEvent(eventId, getCancellationRescheduleReasonKey(reason)) }
    }

    suspend fun reschedule(eventId: String,
                           date: String,
                           from: String,
                           to: String,
                           reason: String): Result<Unit> {
        return wrapApiCall { api.reschedule(eventId, date, from, to, getCancellationRescheduleReasonKey(reason)) }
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

    suspend fun canNotify(eventId: String,): Result<CanNotifyResponse> {
        return wrapApiCall { api.canNotify(eventId) }
    }

    suspend fun getGenderAvailabilityForEvent(eventId: String,
                                              includeLoggedUser: Boolean): Result<EventAvailabilityResponse> {
        return wrapApiCall { api.getGenderAvailabilityForEvent(eventId, includeLoggedUser) }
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
        return wrapApiCall { api.acceptInvitation(eventId, invitationId, email, changedDisplayName) }
    }
}
