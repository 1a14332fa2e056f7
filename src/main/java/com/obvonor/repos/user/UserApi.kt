/*
 * Declares the Retrofit endpoints for the signed-in user's account, profile, crews, notifications,
 * follows, reviews, host statistics, tips and photo gallery. Each one is a suspend function that
 * Retrofit turns into one HTTP call. Callers get a Response wrapper rather than a bare body, so an
 * error status arrives as an unsuccessful Response they must check; it is not thrown as an
 * exception, although transport failures still throw. Nothing here keeps state between calls.
 * Paths mix /v2, /v3 and /v4 prefixes, and several pairs share one path and differ only in HTTP
 * verb or body.
 */
package com.obvonor.repos.user

import com.obvonor.model.BillingData
import com.obvonor.model.CampaignTrackBody
import com.obvonor.model.ChatIdAndGroup
import com.obvonor.model.Comehomer
import com.obvonor.model.CreateCrewRequest
import com.obvonor.model.CreditLogItem
import com.obvonor.model.CrewActionRequest
import com.obvonor.model.CrewCategory
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewPreviewResponse
import com.obvonor.model.CrewResponse
import com.obvonor.model.EventTicket
import com.obvonor.model.Experience
import com.obvonor.model.FollowResponse
import com.obvonor.model.FullName
import com.obvonor.model.NotificationBody
import com.obvonor.model.PatchProfileGalleryRequest
import com.obvonor.model.PatchUser
import com.obvonor.model.PayoutData
import com.obvonor.model.PendingReviewsResponse
import com.obvonor.model.PeopleMet
import com.obvonor.model.PostProfileGalleryRequest
import com.obvonor.model.Profile
import com.obvonor.model.ProfileGalleryItem
import com.obvonor.model.ReportUserRequest
import com.obvonor.model.RequestBodyCrewUpdate
import com.obvonor.model.RequestBodyUserFreshchatUpdate
import com.obvonor.model.TipDescriptor
import com.obvonor.model.User
import com.obvonor.model.UserNotification
import com.obvonor.model.UserReferrals
import com.obvonor.model.UserReviews
import com.obvonor.model.host_stats.HostProgressBlock
import com.obvonor.model.host_stats.HostStateChange
import com.obvonor.model.switch_account.SwitchAccountRequest
import com.obvonor.model.switch_account.SwitchAccountResponse
import com.obvonor.repos.auth.CodeRequestResponse
import com.obvonor.repos.auth.VerifyCodeRequest
import com.obvonor.repos.auth.VerifyPhoneRequest

import java.util.Date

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
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment that base URL carries.
 */
interface UserApi {

    /**
     * Kotlin defaults are filled in at the call site, so credits() sends page=1. A null limit
     * leaves the limit parameter out of the query entirely.
     */
    @GET("/v2/users/me/credits")
    suspend fun credits(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int? = null,
    ): Response<List<CreditLogItem>>

    @GET("/v2/users/me/tickets")
    suspend fun getTickets(): Response<List<EventTicket>>

    @GET("/v2/users/me/profile")
    suspend fun getProfile(): Response<Profile>

    @GET("/v2/users/me/experiences")
    suspend fun getExperiences(@Query("page") pageNumber: Int = 1): Response<List<Experience>>

    /**
     * eventType has no default, so every call must name one, and it is sent verbatim as the type
     * query parameter.
     */
    @GET("/v2/users/me/organized")
    suspend fun getOrganized(@Query("page") pageNumber: Int = 1, @Query("type") eventType: String): Response<List<Experience>>

    @GET("/v2/users/me/favorites")
    suspend fun getFavorites(@Query("page") pageNumber: Int = 1): Response<List<Experience>>

    /**
     * The write goes to /v2/users/me and returns Profile, while get below reads /v3/users/me and
     * returns User, so the two calls do not share a response shape.
     */
    @PATCH("/v2/users/me")
    suspend fun update(@Body request: PatchUser?): Response<Profile>

    @GET("/v3/users/me")
    suspend fun get(): Response<User>

    /**
     * The body is an untyped string map, so the caller supplies the field name the server expects;
     * it is not fixed here.
     */
    @POST("/v2/users/me/email/code/send")
    suspend fun sendNewEmail(@Body request: Map<String, String>): Response<CodeRequestResponse>

    /**
     * The user comes back wrapped in a map rather than as a bare User, the same shape used by
     * verifyPersonalInformation and verifyPhoneCode.
     */
    @POST("/v3/users/me/email/code/verify")
    suspend fun verifyMailCode(@Body request: VerifyCodeRequest): Response<Map<String, User>>

    @POST("/v2/users/me/phone/code/send")
    suspend fun sendNewPhone(@Body request: Map<String, String>): Response<CodeRequestResponse>

    /**
     * Lives under /v3/auth rather than the users tree, exchanging a SwitchAccountRequest for a
     * SwitchAccountResponse.
     */
    @POST("/v3/auth/phone")
    suspend fun authenticationV3Phone(@Body request: SwitchAccountRequest): Response<SwitchAccountResponse>

    // CREATE
    @POST("/v2/crews")
    suspend fun createCrew(@Body crewRequest: CreateCrewRequest): Response<CrewResponse>

    // ACTION Request
    @POST("/v2/users/me/notifications")
    suspend fun notifications(@Body notificationBody: NotificationBody): Response<NotificationUnreaded>

    // DELETE
    @DELETE("/v2/crews/{id}/messages/{messageId}")
    @Suppress("unused")
    suspend fun deleteCrewMessage(@Path("id") crewId: String, @Path("messageId") messageId: String): Response<Unit>

    /**
     * Issues the same DELETE on the same members path as exitCrew and differs only in reply
     * typing: Unit here ignores any body.
     */
    @Deprecated("use exitCrew")
    @DELETE("/v2/crews/{id}/members")
    suspend fun deleteCrewMember(@Path("id") crewId: String): Response<Unit>

    /**
     * The reply is typed as Any, so the body is parsed without a specific model class and callers
     * must inspect it themselves.
     */
    @DELETE("/v2/crews/{id}/members")
    suspend fun exitCrew(@Path("id") crewId: String): Response<Any>

    /**
     * This GET and the POST in delete share one path, and both reply with a plain string map.
     */
    @GET("/v2/users/me/delete")
    suspend fun canDelete(): Response<Map<String, String>>

    @POST("/v2/users/me/delete")
    suspend fun delete(): Response<Map<String, String>>

    // GET
    @GET("/v2/users/me/notifications/unread")
    suspend fun getNotificationsCounter(): Response<NotificationUnreaded>

    /**
     * The argument order is limit then page, the reverse of credits, so named arguments avoid
     * swapping them. The POST notifications method writes to this same path.
     */
    @GET("/v2/users/me/notifications")
    suspend fun getNotifications(
        @Query("limit") limit: Int? = null,
        @Query("page") page: Int = 1,
    ): Response<List<UserNotification>>

    @GET("/v2/users/me/notifications/{id}")
    suspend fun getNotification(@Path("id") id: String): Response<UserNotification>

    /**
     * startChat POSTs to this same path, while this GET returns its data as a string map.
     */
    @GET("/v2/users/me/chat")
    suspend fun chatId(): Response<Map<String, String>>

    /**
     * No defaults here, so page, limit and owned must all be supplied on every call.
     */
    @GET("/v2/crews")
    suspend fun getCrews(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("owned") owned: Boolean,
    ): Response<List<CrewResponse>>

    @GET("/v2/crews/{id}")
    suspend fun getCrew(@Path("id") crewId: String): Response<CrewResponse>

    /**
     * Maps a chat id to a user id, which comes back inside a string map rather than as a typed
     * field.
     */
    @GET("/v2/chats/{id}/user-id")
    suspend fun getUserIdFromChat(@Path("id") chatId: String): Response<Map<String, String>>

    @GET("/v2/users/{id}")
    suspend fun getComehomer(@Path("id") userId: String): Response<Comehomer>

    @GET("/v3/users/me/pending-reviews")
    suspend fun getPendingReviews(): Response<PendingReviewsResponse>

    @GET("/v2/crews/categories")
    suspend fun getCrewCategories(): Response<List<CrewCategory>>

    @POST("/v2/gift-card/redeem")
    suspend fun redeemGiftCard(@Body code: Map<String,String>): Response<Map<String, String>>

    // USER REFERRALS
    @GET("/v2/users/me/referrals")
    suspend fun getReferrals(): Response<List<UserReferrals>>

    @GET("/v2/community/group")
    suspend fun getFbGroup() : Response<Map<String, String>>

    // PUT
    @PUT("/v2/crews/{id}/members")
    suspend fun joinCrew(@Path("id") crewId: String): Response<CrewResponse>

    /**
     * Targets one member inside one crew; the CrewActionRequest body carries the change, and the
     * updated member is returned.
     */
    @PUT("/v2/crews/{id}/members/{memberId}")
    suspend fun putCrewMemberState(
        @Path("id") crewId: String,
        @Path("memberId") memberId: String,
        @Body actions: CrewActionRequest,
    ): Response<CrewMemberResponse>

    /**
     * PUT replaces crew data with the RequestBodyCrewUpdate body and returns the resulting
     * CrewResponse.
     */
    @PUT("/v2/crews/{id}")
    suspend fun editCrew(
        @Path("id") crewId: String,
        @Body crewRequest: RequestBodyCrewUpdate,
    ): Response<CrewResponse>

    // GET
    @GET("/v2/crews/{id}/members")
    suspend fun getCrewMembers(
        @Path("id") crewId: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
        @Query("admins") admins: Boolean,
        @Query("term") query: String = "",
    ): Response<List<CrewMemberResponse>>


    /**
     * With both arguments omitted, this sends page=1 and limit=10, the same defaults
     * getCrewMembers uses.
     */
    @GET("/v2/crews/{id}/members/banned")
    suspend fun getBannedUsers(
        @Path("id") crewId: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
    ): Response<List<CrewMemberResponse>>

    @GET("/v2/crews/{id}/preview")
    suspend fun getCrewPreview(@Path("id") crewId: String): Response<CrewPreviewResponse>

    // POST
    @POST("/v2/users/{id}/report")
    suspend fun reportUser(
        @Path("id") id: String,
        @Body request: ReportUserRequest,
    ): Response<Map<String, String>>

    /** Block User by id */
    @POST("/v2/users/{id}/block")
    suspend fun blockUser(
        @Path("id") id: String,
        @Body request: RequestBodyUserBlock,
    ): Response<FollowResponse>

    /**
     * Same POST path as followOrganizerWithReason; this variant sends no request body at all.
     */
    @POST("/v2/users/{id}/follow")
    suspend fun followOrganizer(@Path("id") id: String): Response<FollowResponse>

    /**
     * Adds a string map body to the same follow endpoint, so the server sees either no body or
     * this map depending on which method is called.
     */
    @POST("/v2/users/{id}/follow")
    suspend fun followOrganizerWithReason(
        @Path("id") id: String,
        @Body request: Map<String,String>
    ): Response<FollowResponse>

    /**
     * The map allows null values, and how a null entry is written depends on the converter
     * Retrofit is configured with.
     */
    @POST("/v2/users/me/chat")
    suspend fun startChat(@Body request: Map<String, String?>): Response<ChatIdAndGroup>

    /**
     * Response<Unit> means any reply body is ignored, so callers can only act on the status.
     */
    @PATCH("/v3/users/me/freshchat")
    suspend fun freshChatId(@Body trackBody: RequestBodyUserFreshchatUpdate): Response<Unit>

    // DELETE
    /** Unblock User by id */
    @DELETE("/v2/users/{id}/block")
    suspend fun unlockUser(@Path("id") id: String): Response<FollowResponse>

    /**
     * The DELETE counterpart of the follow POSTs shares their path and their FollowResponse reply
     * type.
     */
    @DELETE("/v2/users/{id}/follow")
    suspend fun unfollowOrganizer(@Path("id") id: String): Response<FollowResponse>

    /**
     * A null rating leaves the rating parameter out of the query, and page defaults to 1.
     */
    @GET("/v2/organizers/{id}/reviews")
    suspend fun organizerReview(@Path("id") id: String, @Query("rating") rating: Int? = null, @Query("page") page: Int = 1): Response<UserReviews>

    @POST("/v2/events/{id}/skip-review")
    suspend fun skipReview(@Path("id") eventId: String): Response<Unit>

    /**
     * page defaults to 1, and the whole page comes back as one PeopleMet object rather than a
     * list.
     */
    @GET("/v3/users/me/people-met")
    suspend fun getPeopleMet(@Query("page") page:Int=1): Response<PeopleMet>

    // Host Stats
    @GET("/v2/users/me/host-panel")
    suspend fun getStats(): Response<HostProgressBlock>

    /**
     * A plain GET on the user's host status path, parsed into a HostStateChange.
     */
    @GET("/v2/users/me/host-status-update")
    suspend fun getStatsUpdate(): Response<HostStateChange>

    @POST("/v2/users/me/payout-data")
    suspend fun postPayoutData(@Body request: PayoutData): Response<Map<String, String>>

    /**
     * Unlike postPayoutData, which returns a string map, this call ignores any reply body through
     * Response<Unit>.
     */
    @POST("/v2/users/me/billing-data")
    suspend fun postBillingData(@Body request: BillingData): Response<Unit>

    @POST("/v3/users/me/personal-information/verify")
    suspend fun verifyPersonalInformation(@Body information:FullName): Response<Map<String, User>>

    /**
     * Every argument is required. radius is a String while the coordinates are Doubles, so the
     * caller formats the radius text, which goes into the query as-is.
     */
    @GET("/v4/tips/{id}")
    suspend fun getTip(@Path("id") tipId:String,@Query("latitude")latitude:Double,@Query("longitude")longitude:Double,@Query("radius")radius:String): Response<TipDescriptor>

    /**
     * Tracks user's acquisition.
     *
     * @param trackBody  The data sent in the request body.
     * @return A [Response] with no body content.
     */
    @POST("/v2/users/me/campaigns/track-acquisition")
    suspend fun trackAcquisition(@Body trackBody: CampaignTrackBody): Response<Unit>
    /**
     * Tracks user's marketing.
     *
     * @param trackBody  The data sent in the request body.
     * @return A [Response] with no body content.
     */
    @POST("/v2/users/me/campaigns/track-marketing")
    suspend fun trackMarketing(@Body trackBody: CampaignTrackBody): Response<Unit>

    /** Retrieves the profile gallery photos for the authenticated user. */
    @GET("/v3/users/me/gallery")
    suspend fun getProfileGallery(): Response<List<ProfileGalleryItem>>

    /** Adds a photo to the user's gallery. */
    @POST("/v3/users/me/gallery")
    suspend fun postProfileGallery(@Body request: PostProfileGalleryRequest): Response<ProfileGalleryItem>

    /** Updates an existing photo. */
    @PATCH("/v3/users/me/gallery")
    suspend fun patchProfileGallery(@Body request: PatchProfileGalleryRequest): Response<Unit>

    /** Deletes an existing photo. */
    @DELETE("/v3/users/me/gallery/{id}")
    suspend fun deleteProfileGalleryPhoto(@Path("id") photoID: String): Response<Unit>

    /**
     * Sits under /v3 while verifyPhoneCode is under /v4. The reply map's values are parsed as
     * Date, so the converter must be able to read the server's date format.
     */
    @POST("/v3/users/me/phone/code/send")
    suspend fun phoneSendCode(@Body phoneNumber:Map<String,String>): Response<Map<String,Date>>
    /** Verification of the SMS code */
    @POST("/v4/users/me/phone/code/verify")
    suspend fun verifyPhoneCode(@Body request: VerifyPhoneRequest?): Response<Map<String, User>>

}
