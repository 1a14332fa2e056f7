/*
 * Declares the Retrofit suspend endpoints for a single event. They cover loading it, invitations,
 * joining, attendance marking, following, passes and refunds, rescheduling, co-hosting, chats,
 * share links and cancellation. Every route is keyed by the event id in its path, and the version
 * prefix is fixed per endpoint. Each call returns the raw Response, so HTTP error statuses reach
 * the caller to check rather than being thrown, while transport failures still throw.
 */
package com.obvonor.repos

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
import com.obvonor.model.EventAvailabilityResponse
import com.obvonor.model.IdCohostBody
import com.obvonor.model.Invitation
import com.obvonor.model.JoinRequest
import com.obvonor.model.JoinResponse
import com.obvonor.model.LastTransaction
import com.obvonor.model.Participant
import com.obvonor.model.RefundResponse
import com.obvonor.model.RescheduleEventBody
import com.obvonor.model.ResponseBodyEventChatsWithGuest
import com.obvonor.model.ResponseBodyEventShareableLink
import com.obvonor.model.UserKpis

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL carries.
 */
interface EventApi {

    @GET("/v6/events/{id}")
    suspend fun getEvent(@Path("id") id: String): Response<Event>

    @GET("/v5/events/{id}/invitations/{invitationId}")
    suspend fun getInvitation(@Path("id") eventId: String, @Path("invitationId") invitationId: String): Response<Invitation>

    /**
     * This uses the same route as getInvitation, and the HTTP verb picks the action: POST with a
     * body accepts, DELETE rejects.
     */
    @POST("/v5/events/{id}/invitations/{invitationId}")
    suspend fun acceptInvitation(@Path("id") eventId: String, @Path("invitationId") invitationId: String, @Body request: AcceptInvitationRequest): Response<Invitation>

    @DELETE("/v5/events/{id}/invitations/{invitationId}")
    suspend fun rejectInvitation(@Path("id") eventId: String, @Path("invitationId") invitationId: String): Response<Unit>

    @GET("/v4/events/{id}/participants")
    suspend fun getEventParticipants(@Path("id") id: String): Response<List<Participant>>

    @GET("/v3/events/{id}/friends")
    suspend fun getEventFriendsParticipants(@Path("id") id: String): Response<List<BaseComehomer>>

    /**
     * When coupon is left null, Retrofit omits that query parameter, while both ticket counts are
     * always sent, even when zero.
     */
    @GET("/v2/events/{id}/can-join")
    suspend fun canJoin(
        @Path("id") id: String,
        @Query("coupon") coupon: String? = null,
        @Query("additional_tickets_for_males") additionalTicketsForMales: Int,
        @Query("additional_tickets_for_females") additionalTicketsForFemales: Int,
    ): Response<CanJoinData>

    /**
     * join and autoJoin hit the identical PUT route with the same body type and differ only in the
     * model the response is decoded into.
     */
    @PUT("/v3/events/{id}/join")
    suspend fun join(@Path("id") eventId: String, @Body body: JoinRequest): Response<JoinResponse>

    @PUT("/v3/events/{id}/join")
    suspend fun autoJoin(@Path("id") eventId: String, @Body body: JoinRequest): Response<AutoJoinResponse>

    /**
     * The boolean is sent as the text true or false.
     */
    @GET("/v2/events/{id}/availability")
    suspend fun getAvailability(@Path("id") eventId: String, @Query("me_included") meIncluded: Boolean): Response<EventAvailabilityResponse>

    /**
     * All three presence calls share one route, and the verb sets the state: DELETE marks not
     * showed up, POST marks showed up, PATCH resets to unknown. A null user or invitation id is
     * left out of the query, and nothing here requires either one to be present.
     */
    @DELETE("/v4/events/{id}/participant-presence")
    suspend fun setParticipantNotShowedUpAtEvent(
        @Path("id") eventId: String,
        @Query("user_id") userId: String?,
        @Query("invitation_id") invitationId: String?,
    ): Response<Unit>

    @POST("/v4/events/{id}/participant-presence")
    suspend fun setParticipantShowedUpAtEvent(
        @Path("id") eventId: String,
        @Query("user_id") userId: String?,
        @Query("invitation_id") invitationId: String?,
    ): Response<Unit>

    @PATCH("/v4/events/{id}/participant-presence")
    suspend fun setParticipantAtEventUnknown(
        @Path("id") eventId: String,
        @Query("user_id") userId: String?,
        @Query("invitation_id") invitationId: String?,
    ): Response<Unit>

    @POST("/v2/events/{id}/follow")
    suspend fun followEvent(@Path("id") id: String): Response<Any>

    @DELETE("/v2/events/{id}/follow")
    suspend fun unfollowEvent(@Path("id") id: String): Response<Any>

    /**
     * The defaults request page 1 with 10 followers, but the paging source always passes its own
     * page number and size.
     */
    @GET("/v3/events/{id}/followers")
    suspend fun getFollowers(@Path("id") eventId: String, @Query("page") page: Int = 1, @Query("limit") limit: Int = 10): Response<List<BaseComehomer>>

    @GET("/v2/events/{id}/coupon-discount")
    suspend fun checkCoupon(@Path("id") eventId: String, @Query("coupon") couponId: String): Response<CouponCheckResponse>

    /**
     * The GET only asks whether a refund is possible, while the PUT on the same path below
     * performs it.
     */
    @GET("/v2/events/{id}/passes/refund")
    suspend fun canBeRefunded(@Path("id") eventId: String): Response<CanRefund>

    /**
     * Both pass endpoints take the same map of string keys to counts and differ in route and
     * response model.
     */
    @PUT("/v3/events/{id}/passes/not-going")
    suspend fun notGoing(@Path("id") eventId: String, @Body passes: Map<String, Int>): Response<CancelResponse>

    @PUT("/v3/events/{id}/passes/refund")
    suspend fun refund(@Path("id") eventId: String, @Body passes: Map<String, Int>): Response<RefundResponse>

    @POST("/v2/events/{id}/notify/pass-purchased")
    suspend fun notifyEvent(@Path("id") eventId: String, @Body notifyBody: Map<String, String >): Response<UserKpis>

    @GET("/v2/events/{id}/can-notify/pass-purchased")
    suspend fun canNotify(@Path("id") eventId: String): Response<CanNotifyResponse>

    /**
     * The GET only queries rescheduling, while the POST on the same path carries the new data and
     * returns no body.
     */
    @GET("/v2/events/{id}/reschedule")
    suspend fun canReschedule(@Path("id") eventId: String): Response<Map<String, String>>

    @POST("/v2/events/{id}/reschedule")
    suspend fun rescheduleEvent(@Path("id") eventId: String, @Body rescheduleData: RescheduleEventBody): Response<Unit>

    @POST("/v3/events/{id}/co-host")
    suspend fun acceptCohost(@Path("id") eventId: String, @Body acceptCohost: IdCohostBody): Response<LastTransaction>

    /**
     * The POST and the GET share this path, and both decode a list of strings.
     */
    @POST("/v2/events/{id}/chats")
    suspend fun chatWithHost(@Path("id") eventId: String): Response<List<String>>

    @GET("/v2/events/{id}/chats")
    suspend fun eventChat(@Path("id") eventId: String): Response<List<String>>

    @POST("/v2/events/{id}/chats/{guestId}")
    suspend fun chatWithGuest(@Path("id") eventId: String, @Path("guestId") guestId: String): Response<ResponseBodyEventChatsWithGuest>

    @POST("/v3/events/{id}/demand")
    suspend fun sendDemandRequest(@Path("id") id: String): Response<Any>

    @GET("/v2/events/{id}/link")
    suspend fun getLink(@Path("id") eventId: String): Response<ResponseBodyEventShareableLink>

    /**
     * Cancellation is a POST to the cancel route rather than an HTTP DELETE, which lets the
     * request carry a body.
     */
    @POST("/v4/events/{id}/cancel")
    suspend fun deleteEvent(@Path("id") eventId: String, @Body body: CancelEventRequestBody): Response<Unit>

    @GET("/v2/events/{id}/last-transaction")
    suspend fun lastTransaction(@Path("id") eventId: String): Response<LastTransaction>
}
