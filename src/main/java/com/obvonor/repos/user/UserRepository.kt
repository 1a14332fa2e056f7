/*
 * Caches the signed-in user and wraps the user-related endpoints of userApi so that each returns a
 * Result. The current user lives in a MutableStateFlow and is saved as JSON in SharedPreferences
 * by updateUser. Calls that return a profile or user go through onProfileUpdated or onUserUpdated:
 * success refreshes the cached state, while Unathorized or NotFound clears it. Notifications,
 * reviews, favorites and experiences share one pattern: an update call replaces page 1 and resets
 * a page counter, then a getMore call fetches the next page, appends it in place and returns how
 * many items came back. Most calls switch to Dispatchers.IO and use wrapApiCall from BaseService.
 * credits with backoff, getPeopleMet, the getStateUpdate overload and deleteChatMessageWithRetry
 * map HTTP codes themselves and retry on IOException with a growing delay.
 */
package com.obvonor.repos.user

import com.obvonor.model.OrganizerReview
import com.obvonor.model.RequestBodyUserFreshchatUpdate
import com.obvonor.model.PostProfileGalleryRequest
import com.obvonor.model.PatchProfileGalleryRequest
import com.obvonor.repos.auth.VerifyCodeRequest
import com.obvonor.repos.auth.VerifyPhoneRequest
import com.obvonor.model.FullName
import com.obvonor.model.ReportUserRequest
import com.obvonor.model.Policies
import com.obvonor.model.PreferencesPatch
import android.content.SharedPreferences
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.obvonor.R
import com.obvonor.model.BillingData
import com.obvonor.model.CampaignTrackBody
import com.obvonor.model.Comehomer
import com.obvonor.model.CreditLogItem
import com.obvonor.model.CrewResponse
import com.obvonor.model.EventTicket
import com.obvonor.model.EventsPrivacyOption
import com.obvonor.model.Experience
import com.obvonor.model.FollowResponse
import com.obvonor.model.LastReview
import com.obvonor.model.LastReviewJsonAdapter
import com.obvonor.model.NotificationBody
import com.obvonor.model.PatchUser
import com.obvonor.model.PayoutData
import com.obvonor.model.PendingReviewsResponse
import com.obvonor.model.PeopleMet
import com.obvonor.model.Profile
import com.obvonor.model.ProfileGalleryItem
import com.obvonor.model.SurveyAnswer
import com.obvonor.model.TipDescriptor
import com.obvonor.model.TipsData
import com.obvonor.model.User
import com.obvonor.model.UserJsonAdapter
import com.obvonor.model.UserNotification
import com.obvonor.model.UserReferrals
import com.obvonor.model.UserReviews
import com.obvonor.model.UserSuggestionPrivacyOption
import com.obvonor.model.host_stats.HostProgressBlock
import com.obvonor.model.host_stats.HostStateChange
import com.obvonor.model.switch_account.SwitchAccountRequest
import com.obvonor.model.switch_account.SwitchAccountResponse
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
import com.obvonor.repos.auth.CodeRequestResponse
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.accessToken
import com.obvonor.repos.lastReview
import com.obvonor.repos.user
import com.obvonor.repos.isUndefined
import com.obvonor.ui.mapResponse
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * SharedPreferences holds the access token, the user and the last review record; Moshi builds the
 * JSON adapters; userApi serves every endpoint. The context, getError and getOriginalError used
 * below come from BaseService.
 */
class UserRepository(
    private val pref: SharedPreferences,
    private val moshi: Moshi,
    val userApi: UserApi
) : BaseService() {
    // region USER
    private val userJsonAdapter by lazy { UserJsonAdapter(moshi) }
    /**
     * Both adapters are lazy, so they are built on first use. They are declared above the user and
     * lastReview initializers that decode preferences through them, and property initializers run
     * in declaration order.
     */
    private val lastReviewAdapter by lazy { LastReviewJsonAdapter(moshi) }

    /**
     * Holds no copy of its own: every read and write goes straight to the preferences extension,
     * so a token set by switchAccount is seen by the next read.
     */
    var accessToken: String
        get() = pref.accessToken
        set(value) {
            pref.accessToken = value
        }

    /**
     * Nothing in this class moves becomeHostViewVideoStatus past NeverStarted; it is only held
     * here for other code to read and set.
     */
    enum class BecomeHostViewVideoStatus {
        NeverStarted, Started, Done;

    }

    /**
     * Seeded at construction from the persisted JSON. It is null when isUndefined reports the
     * stored text as unset, and updateUser writes that same "undefined" text when the user is
     * cleared.
     */
    val user = MutableStateFlow(getUserFromPref())
    /**
     * Not persisted, so it is null after each construction until refreshProfile or a
     * profile-returning patch fills it.
     */
    val profile = MutableStateFlow<Profile?>(null)
    val becomeHostViewVideoStatus =
        MutableStateFlow(BecomeHostViewVideoStatus.NeverStarted)

    /**
     * Plain snapshot of the flow's current value, read by the follow, block and chat helpers.
     */
    val user_: User?
        get() = user.value

    /**
     * Goes through updateUser(null), so the persisted JSON, lastReview and profile are cleared as
     * well.
     */
    fun resetUser() {
        updateUser(null)
    }

    fun updateProfile(newProfile: Profile?) {
        profile.value = newProfile
    }

    /**
     * Single entry point for changing the cached user: it updates the flow, the preferences copy
     * and, on logout, the dependent state. Passing a value equal to the current one writes nothing
     * at all.
     */
    fun updateUser(newUser: User?) {
        if (user.value != newUser) {
            user.value = newUser
            // A null user skips encoding, and the elvis below stores the "undefined" text instead.
            val userString = newUser?.let { userJsonAdapter.nullSafe().toJson(newUser) }
            pref.user = userString ?: "undefined"
            // Clearing the user also drops the review record and profile, so data from one account
            // does not carry over to the next sign-in.
            if (newUser == null) {
                lastReview = null
                updateProfile(null)
            }
        }
    }

    /**
     * Reverse of the persistence in updateUser. fromJson can still yield null, which leaves the
     * flow empty.
     */
    private fun getUserFromPref() =
        pref.user.takeIf { !it.isUndefined() }?.let { userJsonAdapter.fromJson(it) }
    // endregion

    // region TIPS
    suspend fun getTip(id: String, map: Map<String, String>?): Result<TipDescriptor>? =
        TipsData.create(id, map, moshi)?.let { tipsData ->
            withContext(Dispatchers.IO) {
                // When TipsData.create returns null, the whole function returns null and no
                // request is made. A TipsData that is created but lacks id, latitude, longitude or
                // radius makes the !! throw a NullPointerException.
                wrapApiCall { userApi.getTip(tipsData.id!!, tipsData.latitude!!, tipsData.longitude!!, tipsData.radius!!) }
            }
        }
    // endregion TIPS

    // region PEOPLEMET
    var lastReview: LastReview? = getLastReviewFromPref()
        set(value) {
            // Every assignment, including a null one, is written through to preferences.
            field = value
            // JSON when set, the "undefined" text when cleared; getLastReviewFromPref reads it
            // back on the next construction.
            pref.lastReview = value?.let { lastReviewAdapter.toJson(it) } ?: "undefined"
        }

    /**
     * Starts a fresh record (now, event start, ignore count 0) only when no record exists or the
     * stored event date is on or before this event's start. A record for day 10 is therefore kept
     * when an event starting on day 5 is skipped, but replaced by one starting on day 12.
     */
    private fun updateLastReview(event: Experience) {
        val eventDate = lastReview?.eventDate
        if (eventDate == null || eventDate.before(event.dates.start) || eventDate == event.dates.start) {
            lastReview = LastReview(Date(), event.dates.start, 0)
        }
    }

    /**
     * refreshMe is launched on GlobalScope, so it is not cancelled with the caller and its result
     * is not awaited before the record below changes.
     */
    fun updateLastIgnore(event: Experience) {
        GlobalScope.launch {
            refreshMe()
        }

        // For the same event start the ignore count grows by one (2 becomes 3, with a new
        // timestamp); for any other event the record restarts at 1 for that event's start.
        lastReview = lastReview
            ?.takeIf { it.eventDate == event.dates.start }
            ?.let { LastReview(Date(), lastReview!!.eventDate, lastReview!!.ignoreNum + 1) }
            ?: LastReview(Date(), event.dates.start, 1)
    }

    /**
     * Counterpart of the lastReview setter; it runs once, as the initializer of lastReview.
     */
    private fun getLastReviewFromPref() =
        pref.lastReview.takeIf { !it.isUndefined() }?.let { lastReviewAdapter.fromJson(it) }

    // endregion PEOPLEMET

    // region AUTH
    suspend fun refreshProfile(): Result<Profile> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getProfile() } }
            .onProfileUpdated()

    /**
     * On success the returned user replaces the cache; Unathorized or NotFound signs the user out
     * locally through onUserUpdated.
     */
    suspend fun refreshMe(): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.get() } }
            .onUserUpdated()

    /**
     * The server answers with a full Profile, which onProfileUpdated stores both as the profile
     * and, converted with toUser, as the user.
     */
    suspend fun patchUser(patch: PatchUser): Result<Profile> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.update(patch) } }
            .onProfileUpdated()

    /**
     * The profile side effects run first; only then is a DataSuccess turned into DataSuccess of
     * the converted user. Any other result keeps its error data and is only recast.
     */
    suspend fun setNameAndSurname(name: String, surname: String, birthDate: Date): Result<User> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.update(PatchUser(first_name = name, last_name = surname, birthdate = birthDate)) }
        }
            .onProfileUpdated()
            .let { if (it is DataSuccess) DataSuccess(it.data.toUser()) else it as Result<User> }

    suspend fun setBirthdate(birthDate: Date): Result<Profile> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.update(PatchUser(birthdate = birthDate)) } }
            .onProfileUpdated()

    suspend fun setGender(gender: String): Result<Profile> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.update(PatchUser(gender = gender)) } }
            .onProfileUpdated()

    /**
     * The three survey answer lists and the chosen place are packed into a single patch, so one
     * request sets location and all profiling preferences together.
     */
    suspend fun setLocationAndProfilingData(
        selectedLocation: GoogleResponseItem,
        eventCategoriesPreferences: List<SurveyAnswer>,
        eventBusinessLinesPreferences: List<SurveyAnswer>,
        eventSizesPreferences: List<SurveyAnswer>
    ): Result<User> = withContext(Dispatchers.IO) {
        wrapApiCall {
            userApi.update(
                buildUser(
                    eventSizesPreferences,
                    eventCategoriesPreferences,
                    eventBusinessLinesPreferences,
                    selectedLocation
                )
            )
        }
    }
        .onProfileUpdated()
        .let { if (it is DataSuccess) DataSuccess(it.data.toUser()) else it as Result<User> }

    /**
     * On success this returns the cached user that onProfileUpdated has just stored, read through
     * user.value!!, rather than converting the response again.
     */
    suspend fun setPrivacyPolicies(
        profiling: Boolean,
        marketing: Boolean
    ): Result<User> = withContext(Dispatchers.IO) {
        wrapApiCall { userApi.update(PatchUser(preferences = PreferencesPatch(policies = Policies(profiling, marketing)))) }
    }
        .onProfileUpdated()
        .let { if (it is DataSuccess) DataSuccess(user.value!!) else it as Result<User> }

    suspend fun setNotificationList(notificationList: List<String>): Result<Profile> =
        withContext(Dispatchers.IO) {
            // Only the notification list inside preferences is sent; fields left out of the
            // PatchUser are not part of the request.
            wrapApiCall { userApi.update(PatchUser(preferences = PreferencesPatch(notification_list = notificationList))) }
        }
            .onProfileUpdated()

    suspend fun savePrivacyOptions(
        userSuggestions: UserSuggestionPrivacyOption,
        eventsPrivacy: EventsPrivacyOption
    ): Result<Profile> = withContext(Dispatchers.IO) {
        // Suggestion and events privacy go together in one PreferencesPatch, so one request
        // updates both.
        wrapApiCall { userApi.update(PatchUser(preferences = PreferencesPatch(suggestion = userSuggestions, eventsPrivacy = eventsPrivacy))) }
    }
        .onProfileUpdated()
    // endregion

    // region ACTIVITY
    suspend fun followUser(id: String, why: String? = null): Result<FollowResponse> =
        (if (why == null) withContext(Dispatchers.IO) { wrapApiCall { userApi.followOrganizer(id) } }
        else withContext(Dispatchers.IO) { wrapApiCall { userApi.followOrganizerWithReason(id, mapOf("why" to why)) } })
            .also {
                // Observers of NotificationType.follow receive the id with status true so that
                // follow buttons elsewhere can update without a refetch.
                if (it is DataSuccess) {
                    ObservableCenter.postNotificationWithBundle(context, NotificationType.follow, bundleOf("id" to id, "status" to true))
                    updateUser(user_)
                }
            }

    suspend fun unfollowUser(id: String): Result<FollowResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.unfollowOrganizer(id) } }
            .also {
                if (it is DataSuccess) {
                    // Same broadcast as followUser but with status false.
                    ObservableCenter.postNotificationWithBundle(context, NotificationType.follow, bundleOf("id" to id, "status" to false))
                    updateUser(user_)
                }
            }

    /**
     * blockPurchases travels in the request body alongside the blocked id.
     */
    suspend fun blockUser(id: String, blockPurchases: Boolean): Result<FollowResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.blockUser(id, RequestBodyUserBlock(blockPurchases)) } }
            .also { if (it is DataSuccess) updateUser(user_) }

    suspend fun unlockUser(id: String): Result<FollowResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.unlockUser(id) } }
            .also { if (it is DataSuccess) updateUser(user_) }

    /**
     * evenId is optional and goes into the report body. A success whose map has no "message" key
     * yields an empty string instead of failing.
     */
    suspend fun reportUser(id: String, reason: String, evenId: String? = null): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.reportUser(id, ReportUserRequest(reason, evenId)) } }
            .let { if (it is DataSuccess) DataSuccess(it.data["message"] ?: "") else it as Result<String> }
    // endregion

    // region CREDITS

    suspend fun credits(page: Int = 1, limit: Int? = null): Result<List<CreditLogItem>> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.credits(page, limit) } }
    // endregion CREDITS

    val pendingReviews = MutableStateFlow<PendingReviewsResponse?>(null)

    /**
     * Anything other than DataSuccess sets the flow to null, so a failed refresh clears previously
     * shown pending reviews.
     */
    suspend fun updatePendingReviews() {
        pendingReviews.value = (getPendingReviews() as? DataSuccess)?.data
    }

    /**
     * Single attempt without retry; the overload further down takes retry and backoff parameters.
     */
    suspend fun getStateUpdate(): HostStateChange? =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getStatsUpdate() } }.successValue

    /**
     * Runs the follow-ups only on Success. pendingReviews is refetched and awaited inside
     * coroutineScope before updateLastReview records the skipped event.
     */
    suspend fun skipReview(event: Experience): Result<Unit> =
        (withContext(Dispatchers.IO) { wrapApiCall { userApi.skipReview(event.id) } }).also {
            if (it is Success) {
                coroutineScope {
                    pendingReviews.value = (getPendingReviews() as? DataSuccess)?.data
                }
                updateLastReview(event)
            }
        }

    // region NOTIFICATIONS
    val notifications = MutableStateFlow<MutableList<UserNotification>>(ArrayList())
    /**
     * Index of the last notifications page merged into the list. updateNotifications resets it to
     * 1 and getMoreNotifications advances it.
     */
    internal var notificationsPage = 1

    /**
     * Returns the server's unread count after the acknowledgement, and 0 when the field is absent.
     */
    suspend fun ackNotification(body: NotificationBody): Result<Int> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.notifications(body) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.unread_notifications ?: 0) else it as Result<Int> }

    /**
     * Items are marked read in place. StateFlow drops a value equal to the current one, so
     * emitting the same list again would notify nobody; the empty list emitted first makes the
     * second emit a real change.
     */
    suspend fun setNotificationsArReaded() {
        val data = notifications.value
        data.forEach { it.read = true }
        notifications.emit(ArrayList())
        notifications.emit(data)
    }

    suspend fun unreadNotifications(): Result<Int> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getNotificationsCounter() } }
            .let { if (it is DataSuccess) DataSuccess(it.data.unread_notifications ?: 0) else it as Result<Int> }

    /**
     * LiveData so that it can be set with postValue from the IO-side code below.
     */
    val notificationLoading = MutableLiveData(false)
    /**
     * Reloads page 1 with 10 items. compareAndSet replaces the list only if no one swapped it
     * during the request. A failure installs an empty list, and the loading flag is true only when
     * the result is Loading.
     */
    suspend fun updateNotifications() {
        val oldValue = notifications.value
        val data = withContext(Dispatchers.IO) { wrapApiCall { userApi.getNotifications(10, 1) } }
        notificationLoading.postValue(data is Loading)
        notifications.compareAndSet(oldValue, (data as? DataSuccess)?.data?.toMutableList() ?: ArrayList())
        notificationsPage = 1
    }

    suspend fun getMoreNotifications(): Result<Int> =
        withContext(Dispatchers.IO) {
            // Asks for the page after notificationsPage. Example: the counter is 3 and the server
            // returns 10 items, so the counter becomes 4 and the result is DataSuccess(10); an
            // empty page leaves it at 3 and returns DataSuccess(0).
            wrapApiCall { userApi.getNotifications(10, notificationsPage + 1) }
        }
            .also {
                // New items are appended to the same list object, so the flow's value stays the
                // same object and emits nothing; callers learn about the new items from the
                // returned count.
                if (it is DataSuccess && it.data.isNotEmpty()) {
                    notificationsPage++
                    notifications.value.addAll(it.data)
                }
            }
            .let { if (it is DataSuccess) DataSuccess(it.data.size) else it as Result<Int> }
    // endregion NOTIFICATIONS

    //  region REVIEWS
    internal var organizerId: String? = null
    /**
     * organizerId and rating are remembered by updateReviews, so getMoreReviews pages through the
     * same organizer and star filter.
     */
    internal var rating: Int? = null
    val organizerReviews = MutableStateFlow<UserReviews?>(null)
    /**
     * Last review page merged, reset to 1 by updateReviews.
     */
    internal var reviewsPage = 1

    /**
     * Raw call with no dispatcher switch and no Result mapping; the caller handles the Response
     * and its HTTP codes.
     */
    suspend fun getReviews(hostId: String, rating: Int?, page: Int): Response<UserReviews> {
        return userApi.organizerReview(hostId, rating, page)
    }

    /**
     * Must run before getMoreReviews, because it is the only place that sets organizerId.
     */
    suspend fun updateReviews(organizerId: String, rating: Int? = null) {
        this.organizerId = organizerId
        this.rating = rating
        reviewsPage = 1
        val oldValue = organizerReviews.value
        val data = withContext(Dispatchers.IO) {
            wrapApiCall {
                userApi.organizerReview(organizerId, rating)
            }
        }
        // A failed request sets the reviews to null instead of an empty value, unless another
        // writer changed the flow meanwhile.
        organizerReviews.compareAndSet(oldValue, (data as? DataSuccess)?.data)
    }

    suspend fun getMoreReviews(): Result<Int> =
        withContext(Dispatchers.IO) {
            // organizerId!! throws when updateReviews has not run yet.
            wrapApiCall { userApi.organizerReview(organizerId!!, rating, reviewsPage + 1) }
        }
            .also {
                if (it is DataSuccess && it.data.reviews.isNotEmpty()) {
                    // The page counter advances on any non-empty page, but the items are appended
                    // only when the cached reviews list is actually a MutableList; otherwise the
                    // safe cast yields null and nothing is added.
                    reviewsPage++
                    (organizerReviews.value?.reviews as? MutableList<OrganizerReview>)?.addAll(it.data.reviews)
                }
            }
            .let { if (it is DataSuccess) DataSuccess(it.data.reviews.size) else it as Result<Int> }
    //  endregion REVIEWS

    // region FAVORITES
    val favorites = MutableStateFlow<MutableList<Experience>>(ArrayList())
    /**
     * Same paging contract as notificationsPage, applied to favorites.
     */
    internal var favoritesPage = 1

    suspend fun updateFavorites() {
        val oldValue = favorites.value
        val data = withContext(Dispatchers.IO) { wrapApiCall { userApi.getFavorites() } }
        // Failure installs an empty list, provided the flow still holds the list read before the
        // request.
        favorites.compareAndSet(oldValue, (data as? DataSuccess)?.data?.toMutableList() ?: ArrayList())
        favoritesPage = 1
    }

    suspend fun getMoreFavorites(): Result<Int> =
        withContext(Dispatchers.IO) {
            // Requests favoritesPage + 1 and advances the counter only when that page has items.
            wrapApiCall { userApi.getFavorites(favoritesPage + 1) }
        }
            .also {
                if (it is DataSuccess && it.data.isNotEmpty()) {
                    favoritesPage++
                    favorites.value.addAll(it.data)
                }
            }
            .let { if (it is DataSuccess) DataSuccess(it.data.size) else it as Result<Int> }
    // endregion FAVORITES

    // region EVENTS
    val experiences = MutableStateFlow<MutableList<Experience>>(ArrayList())
    /**
     * Same paging contract as notificationsPage, applied to the user's experiences.
     */
    internal var experiencePage = 1

    suspend fun updateExperiences() {
        val oldValue = experiences.value
        val data = withContext(Dispatchers.IO) { wrapApiCall { userApi.getExperiences() } }
        // Failure installs an empty list, provided the flow still holds the list read before the
        // request.
        experiences.compareAndSet(oldValue, (data as? DataSuccess)?.data?.toMutableList() ?: ArrayList())
        experiencePage = 1
    }

    suspend fun getMoreExperiences(): Result<Int> =
        withContext(Dispatchers.IO) {
            // Requests experiencePage + 1 and advances the counter only when that page has items.
            wrapApiCall { userApi.getExperiences(experiencePage + 1) }
        }
            .also {
                if (it is DataSuccess && it.data.isNotEmpty()) {
                    experiencePage++
                    experiences.value.addAll(it.data)
                }
            }
            .let { if (it is DataSuccess) DataSuccess(it.data.size) else it as Result<Int> }
    // endregion EVENTS

    // region TICKETS
    val tickets = MutableStateFlow<List<EventTicket>>(emptyList())
    /**
     * Tickets are loaded in a single request, so there is no page counter; failure leaves an empty
     * list if the flow was not changed meanwhile.
     */
    suspend fun updateTickets() {
        val oldValue = tickets.value
        val data = withContext(Dispatchers.IO) { wrapApiCall { userApi.getTickets() } }
        tickets.compareAndSet(oldValue, (data as? DataSuccess)?.data ?: emptyList())
    }
    // endregion TICKETS

    // region FACEBOOK GROUP
    suspend fun getFbGroup(): String? =
        (withContext(Dispatchers.IO) { wrapApiCall { userApi.getFbGroup() } } as? DataSuccess)?.data?.get("url")
    // endregion FACEBOOK_GROUP

    // region DELETE
    suspend fun delete(): Result<String> = withContext(Dispatchers.IO) { wrapApiCall { userApi.delete() } }
        .let {
            // error() throws IllegalStateException when a success body has no "message"; it is not
            // converted into a failed Result.
            if (it is DataSuccess) DataSuccess(it.data["message"] ?: error("wrong data format"))
            else it as Result<String>
        }
    // endregion DELETE

    // region CANDELETE
    suspend fun canDelete(): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.canDelete() } }
            .let {
                // Same contract as delete: a success without "message" throws instead of returning
                // a failure.
                if (it is DataSuccess) DataSuccess(it.data["message"] ?: error("wrong datra format"))
                else it as Result<String>
            }
    // endregion CANDELETE

    // region REDEEM GIFT CARD
    suspend fun redeemGiftCard(code: String): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.redeemGiftCard(mapOf("code" to code)) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("message")) else it as Result<String> }
    // endregion REDEEM GIFT CARD

    // region ACCOUNT VERIFICATION
    suspend fun verifyPersonalInfo(firstName: String, lastName: String): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.verifyPersonalInformation(FullName(firstName, lastName)) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("user")) else it as Result<User> }
            .onUserUpdated()

    /**
     * getValue throws NoSuchElementException when the success body lacks "expiring_date".
     */
    suspend fun phoneSendCode(phoneNumber: String): Result<Date> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.phoneSendCode(mapOf("phone_number" to phoneNumber)) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("expiring_date")) else it as Result<Date> }

    /**
     * The first request runs on the caller's dispatcher, and getOrThrow raises any failure to the
     * caller instead of returning a Result. The new token is stored before refreshMe and
     * refreshProfile run; only refreshProfile's result is returned.
     */
    suspend fun switchAccount(phoneNumber: String, code: String): Result<Profile> {
        val res = userApi.authenticationV3Phone(SwitchAccountRequest(phoneNumber, code))
        val switchAccountResponse: SwitchAccountResponse = res.mapResponse().getOrThrow()
        accessToken = switchAccountResponse.access_token
        refreshMe()

        return refreshProfile()
    }

    /**
     * Same request as verifyPhoneCode below, but without the follow-up profile refresh.
     */
    suspend fun phoneVerifyCode(phoneNumber: String, code: String): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.verifyPhoneCode(VerifyPhoneRequest(phoneNumber, code)) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("user")) else it as Result<User> }
            .onUserUpdated()
    // endregion ACCOUNT VERIFICATION

    // region CHAT
    suspend fun getChatId(): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.chatId() } }
            .let {
                // A copy is changed instead of the cached instance. The cached instance always
                // equals itself, so mutating it in place would make updateUser find no change and
                // skip saving.
                if (it is DataSuccess) DataSuccess(
                    user_?.cloned()?.apply {
                        // Sets the chat id on a copy of the cached user. This throws when no
                        // user is cached.
                        chat_id = it.data["chat_id"]
                    } ?: error("User is null when updating chat id")
                ) else it as Result<User>
            }
            .onUserUpdated()

    suspend fun startChat(userId: String): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.startChat(mapOf("user_id" to userId)) } }
            .let { res ->
                if (res is DataSuccess) {
                    // The user update happens inside this mapping, but the caller only receives
                    // the group id.
                    val chatIdAndGroup = res.data
                    // The chat id is written into a copy of the cached user before updateUser is
                    // called with that copy.
                    user_?.cloned().also { it?.chat_id = chatIdAndGroup.chat_id }.also { updateUser(it) }
                    DataSuccess(chatIdAndGroup.group_id)
                } else res as Result<String>
            }

    /**
     * The !! throws when a success body has no "user_id" entry.
     */
    suspend fun getUserIdFromChat(chatId: String): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getUserIdFromChat(chatId) } }
            .let { if (it is DataSuccess) DataSuccess(it.data["user_id"]!!) else it as Result<String> }
    // endregion CHAT

    // region BILLING DATA
    suspend fun postBillingData(billingData: BillingData): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.postBillingData(billingData) } }
            .also { if (it is Success) refreshMe() }
    // endregion BILLING DATA

    // region VERIFY CODE
    suspend fun verifyEmailCode(email: String, code: String): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.verifyMailCode(VerifyCodeRequest(email, code)) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("user")) else it as Result<User> }
            .onUserUpdated()
            .also { refreshProfile() }

    /**
     * refreshProfile runs after onUserUpdated whatever the outcome, even after a failed
     * verification, and its result is discarded.
     */
    suspend fun verifyPhoneCode(phoneNumber: String, code: String): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.verifyPhoneCode(VerifyPhoneRequest(phoneNumber, code)) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("user")) else it as Result<User> }
            .onUserUpdated()
            .also { refreshProfile() }
    // endregion VERIFY CODE

    // region HELPERS
    private fun User.cloned(): User =
        userJsonAdapter.fromJson(userJsonAdapter.toJson(this))!!

    /**
     * Shared by the user-returning calls: success stores the user, Unathorized or NotFound clears
     * it, and any other result leaves the cache alone. The same Result is returned unchanged.
     */
    private fun Result<User>.onUserUpdated(): Result<User> = also {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (it) {
            is DataSuccess -> updateUser(it.data)
            is Unathorized, is NotFound -> updateUser(null)
            else -> {}
        }
    }

    /**
     * Like onUserUpdated, but a success sets the profile first and then the user derived from it
     * with toUser.
     */
    private fun Result<Profile>.onProfileUpdated(): Result<Profile> = also {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (it) {
            is DataSuccess -> {
                updateProfile(it.data)
                updateUser(it.data.toUser())
            }
            is Unathorized, is NotFound -> updateUser(null)
            else -> {}
        }
    }
    // endregion HELPERS

    var pendingCampaing: PendingCampaignTrack? = null

    // region AV
    suspend fun saveProfileGalleryOrder(newOrderIds: List<String>): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.patchProfileGallery(PatchProfileGalleryRequest(newOrderIds)) } }
            .also { refreshProfile() }

    /**
     * Plain pass-through with no cached state.
     */
    suspend fun getStats(): Result<HostProgressBlock> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getStats() } }

    /**
     * type.value is the form of the event type sent to the server.
     */
    suspend fun getOrganized(page: Int, type: EventType): Result<List<Experience>> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getOrganized(page, type.value) } }

    suspend fun getReferrals(): Result<List<UserReferrals>> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getReferrals() } }

    /**
     * Private because its callers, updatePendingReviews and skipReview, store the outcome in
     * pendingReviews.
     */
    private suspend fun getPendingReviews(): Result<PendingReviewsResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getPendingReviews() } }

    /**
     * Unlike updateReviews, this neither touches organizerReviews nor the remembered filter and
     * page.
     */
    suspend fun getOrganizerReviews(id: String): Result<UserReviews> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.organizerReview(id) } }

    suspend fun getCrew(id: String): Result<CrewResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getCrew(id) } }

    suspend fun joinCrew(id: String): Result<CrewResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.joinCrew(id) } }

    /**
     * Typed Any, so callers only check the Result kind, not the payload.
     */
    suspend fun exitCrew(id: String): Result<Any> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.exitCrew(id) } }

    suspend fun getOtherUser(id: String): Result<Comehomer> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getComehomer(id) } }

    suspend fun getNotification(id: String): Result<UserNotification> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getNotification(id) } }

    /**
     * The id is sent as a RequestBodyUserFreshchatUpdate.
     */
    suspend fun setRestoreId(id: String): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.freshChatId(RequestBodyUserFreshchatUpdate(id)) } }

    /**
     * Single attempt; deleteChatMessageWithRetry below adds retries around the same endpoint.
     */
    suspend fun deleteChatMessage(chatId: String, messageId: String): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.deleteCrewMessage(chatId, messageId) } }

    /**
     * Returns the server's map as is, with no key lookup.
     */
    suspend fun postPayoutData(payoutData: PayoutData): Result<Map<String, String>> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.postPayoutData(payoutData) } }

    /**
     * Builds the CampaignTrackBody from the four parts and sends it like the overload below.
     */
    suspend fun trackAcquisition(utm_source: String, utm_medium: String, utm_campaign: String, link: String): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.trackAcquisition(CampaignTrackBody(utm_source, utm_medium, utm_campaign, link)) } }

    suspend fun trackAcquisition(trackBody: CampaignTrackBody): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.trackAcquisition(trackBody) } }

    /**
     * Same body type as trackAcquisition, sent to a different endpoint.
     */
    suspend fun trackMarketing(trackBody: CampaignTrackBody): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.trackMarketing(trackBody) } }

    suspend fun trackMarketing(utm_source: String, utm_medium: String, utm_campaign: String, link: String): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.trackMarketing(CampaignTrackBody(utm_source, utm_medium, utm_campaign, link)) } }

    /**
     * Starts an email change; the code sent out is later checked by verifyEmailCode.
     */
    suspend fun sendNewEmail(email: String): Result<CodeRequestResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.sendNewEmail(mapOf("email_address" to email)) } }

    /**
     * Starts a phone change; the code sent out is later checked by verifyPhoneCode.
     */
    suspend fun sendNewPhone(phoneNumber: String): Result<CodeRequestResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.sendNewPhone(mapOf("phone_number" to phoneNumber)) } }

    /**
     * Block form of onUserUpdated that also performs the call on Dispatchers.IO; the rules for
     * success, Unathorized and NotFound are the same.
     */
    private suspend fun wrapUserUpdate(call: suspend () -> Response<User>): Result<User> {
        val res = withContext(Dispatchers.IO) { wrapApiCall(call = call) }
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (res) {
            is DataSuccess -> updateUser(res.data)
            is Unathorized,
            is NotFound -> updateUser(null)
            else -> {}
        }
        return res
    }

    /**
     * Block form of onProfileUpdated: the call runs on Dispatchers.IO, then the same profile and
     * user updates apply.
     */
    private suspend fun wrapProfileUpdate(call: suspend () -> Response<Profile>): Result<Profile> {
        val res = withContext(Dispatchers.IO) { wrapApiCall(call = call) }
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (res) {
            is DataSuccess -> {
                updateProfile(res.data)
                updateUser(res.data.toUser())
            }
            is Unathorized,
            is NotFound -> updateUser(null)
            else -> {}
        }
        return res
    }

    suspend fun getProfileGallery(): Result<List<ProfileGalleryItem>> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.getProfileGallery() }
        }

    /**
     * The photo travels as a base64 string inside PostProfileGalleryRequest; the profile is not
     * refreshed afterwards.
     */
    suspend fun addProfileGalleryPhoto(photoBase64: String): Result<ProfileGalleryItem> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.postProfileGallery(PostProfileGalleryRequest(photoBase64)) }
        }

    /**
     * Deletes by id without refreshing the profile, unlike saveProfileGalleryOrder, which calls
     * refreshProfile.
     */
    suspend fun deleteProfileGalleryPhoto(photoId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.deleteProfileGalleryPhoto(photoId) }
        }

    /**
     * Kotlin prefers the candidate that needs no default arguments, so credits(page, limit)
     * resolves to the simple overload. This one is reached by passing a backoff argument.
     * maxRetries counts all attempts, including the final one.
     */
    suspend fun credits(
        page: Int,
        limit: Int?,
        initialDelayMillis: Long = 1000L,
        maxRetries: Int = 3,
        factor: Double = 2.0,
        maxDelayMillis: Long = 30_000L
    ): Result<List<CreditLogItem>> = supervisorScope {

        // Maps HTTP codes to Result types here instead of through wrapApiCall, so the retry loop
        // can catch exceptions from the raw call.
        fun handle(response: Response<List<CreditLogItem>>): Result<List<CreditLogItem>> {
            return when (response.code()) {
                200, 204 -> {
                    response.body()?.let { DataSuccess(it) } ?: EmptySuccess
                }
                404 -> {
                    // getError!! throws NullPointerException when the error body cannot be parsed;
                    // the 401, 500 and 503 branches share this rule.
                    val err = getError(response)!!
                    NotFound(response.code(), err)
                }
                401 -> {
                    val err = getError(response)!!
                    Unathorized(response.code(), err)
                }
                // An "outdated_app_version" code broadcasts forceUpdate before the failure is
                // returned; a missing error makes err!! throw.
                400, 403 -> {
                    val err = getOriginalError(response)
                    if (err?.code == "outdated_app_version") {
                        ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)
                    }
                    CallFailure(response.code(), err!!)
                }
                500 -> {
                    val err = getError(response)!!
                    ServerError(response.code(), err)
                }
                503 -> {
                    // Maintenance mode is broadcast before the ServerError is built.
                    ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                    val err = getError(response)!!
                    ServerError(response.code(), err)
                }
                413 -> {
                    // For 413 the raw error body text is used instead of a parsed error.
                    val e = ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    CallFailure(response.code(), e)
                }
                in 400..500 -> {
                    // Catches the 4xx codes not matched above, such as 429, with "Unknown" when no
                    // error can be parsed. Codes outside 400..500, such as 302 or 502, fall to
                    // Unknown.
                    val err = getOriginalError(response) ?: ErrorMessage(response.code().toString(), "Unknown")
                    CallFailure(response.code(), err)
                }
                else -> Unknown(response)
            }
        }

        // IOExceptions are logged but not sent to Crashlytics; a missing message falls back to the
        // offline window title string.
        fun networkError(e: Exception): Result<List<CreditLogItem>> {
            e.printStackTrace()
            Log.w("BaseService", e.localizedMessage ?: "")

            if (e !is IOException) {
                Firebase.crashlytics.recordException(e)
            }

            return NetworkError(e, e.localizedMessage ?: context.getString(R.string.offline_window_title))
        }

        // Retry on IOException with a growing delay, capped at maxDelayMillis
        var currentDelay = initialDelayMillis
        // Trace with 3 retries, 1000 ms start and factor 2: an IOException waits 1000 ms and
        // raises the delay to 2000; a second one waits 2000 ms; the third attempt below is final.
        // With maxRetries of 1 or less, only the final attempt runs.
        repeat(maxRetries - 1) {
            try {
                val response = userApi.credits(page, limit)
                return@supervisorScope handle(response)
            } catch (e: IOException) {
                Log.w("BaseService", e.localizedMessage ?: "")
                delay(currentDelay)
                // Growth is capped, so with factor 2 and a 30000 ms cap the waits go 1000, 2000,
                // 4000 … 16000, then stay at 30000.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
            } catch (e: Exception) {
                // Non-network exception
                return@supervisorScope networkError(e)
            }
        }

        // Final attempt: any exception ends the call
        return@supervisorScope try {
            val response = userApi.credits(page, limit)
            handle(response)
        } catch (e: Exception) {
            networkError(e)
        }
    }

    /**
     * With factor 0.0 the first retry waits 1000 ms and the next delay becomes 0, so the third
     * attempt follows the second without waiting.
     */
    suspend fun getPeopleMet(page: Int = 1): Result<PeopleMet> {
       return getPeopleMetWithRetries(page, 1000, 3, 0.0)
    }


    /**
     * Retries by recursion: each IOException calls this function again with currentAttempt + 1 and
     * a new initialDelay. No attempt follows number maxRetries - 1.
     */
    private suspend fun getPeopleMetWithRetries(
        page: Int,
        initialDelay: Long,
        maxRetries: Int,
        factor: Double,
        currentAttempt: Int = 0,
        maxDelay: Long = 300000L // maximum delay in milliseconds
    ): Result<PeopleMet> = supervisorScope {

        // Local so that it can read page and the retry parameters of the enclosing call.
        suspend fun makeAttempt(): Result<PeopleMet> {
            return try {
                val response = userApi.getPeopleMet(page)
                when (response.code()) {
                    200, 204 -> {
                        response.body()?.let {
                            DataSuccess(it)
                        } ?: EmptySuccess
                    }

                    404 -> NotFound(
                        response.code(),
                        getError(response)!!
                    )

                    401 -> Unathorized(
                        response.code(),
                        getError(response)!!
                    )

                    // The outdated-version broadcast happens before CallFailure; a null parsed
                    // error makes error!! throw.
                    400, 403 -> {
                        var error = getOriginalError(response)
                        if(error?.code == "outdated_app_version")
                            ObservableCenter.postNotification(context, NotificationType.forceUpdate, null)

                        CallFailure(
                            response.code(),
                            error!!
                        )
                    }

                    500 -> ServerError(
                        response.code(),
                        getError(response)!!
                    )

                    503 -> {
                        ObservableCenter.postNotification(context, NotificationType.maintenanceMode, null)
                        ServerError(
                            response.code(),
                            getError(response)!!
                        )
                    }

                    413 -> CallFailure(
                        response.code(),
                        ErrorMessage(response.code().toString(), response.errorBody()?.string())
                    )

                    in 400 until 501 -> CallFailure(
                        response.code(),
                        getOriginalError(response) ?: ErrorMessage(
                            response.code().toString(),
                            "Unknown"
                        )
                    )

                    else -> Unknown(response)
                }
            } catch (e: IOException) {
                // The wait uses the current initialDelay while the recursive call receives the
                // grown value. Example with 1000 ms and factor 2: waits 1000, then 2000, then
                // gives up.
                if (currentAttempt < maxRetries - 1) {
                    Log.w("BaseService", e.localizedMessage ?: "")
                    val newDelay = (initialDelay * factor).toLong().coerceAtMost(maxDelay)
                    delay(initialDelay)
                    getPeopleMetWithRetries(
                        page,
                        newDelay,
                        maxRetries,
                        factor,
                        currentAttempt + 1,
                        maxDelay
                    )
                } else {
                    // Last attempt failed with a network error: give up without reporting to Crashlytics
                    e.printStackTrace()
                    Log.w("BaseService", e.localizedMessage ?: "")
                    NetworkError(
                        e,
                        e.localizedMessage ?: context.getString(R.string.offline_window_title)
                    )
                }
            } catch (e: Exception) {
                // Exceptions other than IOException, including parsing failures in the mapping
                // above, end the call at once without a retry.
                e.printStackTrace()
                Log.w("BaseService", e.localizedMessage ?: "")
                if (e !is IOException)
                    Firebase.crashlytics.recordException(e)
                NetworkError(
                    e,
                    e.localizedMessage ?: context.getString(R.string.offline_window_title)
                )
            }
        }

        makeAttempt()
    }

    /**
     * Unlike the single-attempt overload, this returns the full Result. baseService supplies the
     * context and error parsing, so any BaseService can be passed.
     */
    suspend fun getStateUpdate(
        baseService: BaseService,
        initialDelay: Long,
        maxAttempts: Int,
        factor: Double,
        maxDelay: Long
    ): Result<HostStateChange> {
        return supervisorScope {
            var currentDelay = initialDelay
            repeat(maxAttempts - 1) {
                try {
                    val response = userApi.getStatsUpdate()
                    return@supervisorScope mapResponse(baseService, response)
                } catch (e: IOException) {
                    // An IOException on a non-final attempt is only logged, then the loop waits
                    // and tries again.
                    Log.w("BaseService", e.localizedMessage ?: "")
                } catch (e: Exception) {
                    // A non-IO failure ends the call at once and is reported to Crashlytics,
                    // because the flag is true.
                    return@supervisorScope networkError(baseService, e, true)
                }

                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }
            // With the flag false, an IOException on this attempt is not reported, but every other
            // exception still is.
            try {
                // Final attempt
                val response = userApi.getStatsUpdate()
                return@supervisorScope mapResponse(baseService, response)
            } catch (e: Exception) {
                return@supervisorScope networkError(baseService, e, false)
            }
        }
    }

    /**
     * isIncludingIOExeption true reports every exception to Crashlytics; false skips IOException
     * only.
     */
    private fun networkError(baseService: BaseService, e: Exception, isIncludingIOExeption: Boolean): Result<HostStateChange> {
        e.printStackTrace()
        Log.w("BaseService", e.localizedMessage ?: "")
        if (isIncludingIOExeption || e !is IOException) {
            Firebase.crashlytics.recordException(e)
        }

        return NetworkError(
            e,
            e.localizedMessage ?: baseService.context.getString(R.string.offline_window_title)
        )
    }

    /**
     * Same code table as handle in credits. Here a missing parsed error reaches the trailing !!
     * and throws NullPointerException for 404, 401, 400, 403, 500 and 503.
     */
    private fun mapResponse(baseService: BaseService, response: Response<HostStateChange>): Result<HostStateChange> {
        return when (response.code()) {
            200, 204 -> {
                response.body()?.let {
                    DataSuccess(it)
                } ?: EmptySuccess
            }

            // Covers the not-found code.
            404 ->
                baseService.getError(response)?.let {
                    NotFound(response.code(), it)
                }!!

            401 ->
                baseService.getError(response)?.let {
                    Unathorized(response.code(), it)
                }!!

            // The force-update broadcast only fires when the error parses; otherwise the !! throws
            // before any CallFailure is built.
            400, 403 ->
                baseService.getOriginalError(response)?.let {
                    if (it.code == "outdated_app_version")
                        ObservableCenter.postNotification(
                            baseService.context,
                            NotificationType.forceUpdate,
                            null
                        )
                    CallFailure(response.code(), it)
                }!!

            500 ->
                baseService.getError(response)?.let {
                    ServerError(response.code(), it)
                }!!

            // Maintenance mode
            503 -> {
                // The broadcast happens even if the error body then fails to parse.
                ObservableCenter.postNotification(
                    baseService.context,
                    NotificationType.maintenanceMode,
                    null
                )
                baseService.getError(response)?.let {
                    ServerError(response.code(), it)
                }!!
            }

            // Keeps the raw error body text for 413.
            413 ->
                CallFailure(
                    response.code(),
                    ErrorMessage(response.code().toString(), response.errorBody()?.string())
                )

            in 400..500 ->
                baseService.getOriginalError(response)?.let {
                    // Leftover 4xx codes, such as 429, always yield a CallFailure, with "Unknown"
                    // when parsing fails.
                    CallFailure(response.code(), it)
                } ?: CallFailure(
                    response.code(),
                    ErrorMessage(response.code().toString(), "Unknown")
                )

            else ->
                Unknown(response)

        }
    }
}

// Retries on IOException with a growing delay; the last attempt is made without retry.
suspend fun UserRepository.deleteChatMessageWithRetry(
    initialDelayMillis: Long,
    maxRetries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    chatId: String,
    messageId: String,
): Result<*> = supervisorScope {
    // Same backoff as the credits overload: wait, then multiply by factor, capped at maxDelay.
    var currentDelay = initialDelayMillis
    // maxRetries counts all attempts: this loop runs maxRetries - 1 of them and the try below
    // makes the last.
    repeat(maxRetries - 1) {
        try {
            val response = userApi.deleteCrewMessage(chatId, messageId)
            // Returns Result<*>, since toResult works for any response type.
            return@supervisorScope response.toResult(service)
        } catch (e: IOException) {
            Log.w("BaseService", e.localizedMessage ?: "")
        } catch (e: Exception) {
            // A non-IO failure stops the retries and is reported through the file-level
            // networkError.
            return@supervisorScope networkError(e, service)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    try {
        // On the final attempt an IOException also becomes a NetworkError, but without a
        // Crashlytics report.
        userApi.deleteCrewMessage(chatId, messageId).toResult(service)
    } catch (e: Exception) {
        networkError(e, service)
    }
}

/**
 * Generic mapping of any Response, using the same code table as the typed mappers inside
 * UserRepository.
 */
private fun Response<*>.toResult(service: BaseService): Result<*> {
    val code = code()
    return when (code) {
        200, 204 -> {
            val body = body()
            if (body != null) DataSuccess(body) else EmptySuccess
        }

        // getError!! throws when the error body does not parse; the 401, 500 and 503 branches
        // follow the same rule.
        404 -> NotFound(code(), service.getError(this)!!)
        401 -> Unathorized(code(), service.getError(this)!!)
        // A force-update broadcast goes out on "outdated_app_version"; a null parsed error makes
        // the !! below throw.
        400, 403 -> {
            val originalError = service.getOriginalError(this)
            if (originalError?.code == "outdated_app_version") {
                ObservableCenter.postNotification(service.context, NotificationType.forceUpdate, null)
            }
            CallFailure(code(), originalError!!)
        }

        500 -> ServerError(code(), service.getError(this)!!)
        503 -> {
            // Maintenance mode is broadcast before the ServerError is returned.
            ObservableCenter.postNotification(service.context, NotificationType.maintenanceMode, null)
            ServerError(code(), service.getError(this)!!)
        }

        413 -> {
            // For 413 the raw error body text is kept instead of a parsed error.
            val errorMessage = ErrorMessage(code().toString(), errorBody()?.string())
            CallFailure(code(), errorMessage)
        }

        in 400..500 -> {
            // Leftover 4xx codes fall back to an "Unknown" message when no error parses; codes
            // above 500, other than 503, reach Unknown.
            CallFailure(
                code(),
                service.getOriginalError(this) ?: ErrorMessage(code().toString(), "Unknown")
            )
        }

        else -> Unknown(this)
    }
}

/**
 * File-level counterpart of the class's private networkError. Here IOExceptions are never reported
 * to Crashlytics, and there is no flag to force it.
 */
private fun networkError(e: Exception, service: BaseService): Result<*> {
    e.printStackTrace()
    Log.w("BaseService", e.localizedMessage ?: "")
    if (e !is IOException) {
        Firebase.crashlytics.recordException(e)
    }
    return NetworkError(
        e,
        e.localizedMessage ?: service.context.getString(R.string.offline_window_title),
    )
}

private const val TAG = "UserRepository"
