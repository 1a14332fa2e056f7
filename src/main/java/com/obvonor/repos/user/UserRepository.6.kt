package com.obvonor.repos.user

import android.content.SharedPreferences
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.obvonor.model.BillingData
import com.obvonor.model.CampaignTrackBody
import com.obvonor.model.ChatIdAndGroup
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
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.Success
import com.obvonor.network.Unathorized
import com.obvonor.repos.auth.CodeRequestResponse
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.getAccessToken
import com.obvonor.repos.getLastReview
import com.obvonor.repos.getUser
import com.obvonor.repos.isUndefined
import com.obvonor.repos.setAccessToken
import com.obvonor.repos.setLastReview
import com.obvonor.repos.setUser
import com.obvonor.ui.mapResponse
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Holds the cached user, profile and paged lists as StateFlows. The user and the last review are
 * persisted in preferences as JSON.
 */
class UserRepository(
    private val pref: SharedPreferences,
    private val moshi: Moshi,
    val userApi: UserApi
) : BaseService() {

    // region USER
    private val userJsonAdapter by lazy { UserJsonAdapter(moshi) }
    private val lastReviewAdapter by lazy { LastReviewJsonAdapter(moshi) }

    /**
     * Not cached: every read and write goes straight to preferences.
     */
    var accessToken: String
        get() = pref.getAccessToken()
        set(value) {
            pref.setAccessToken(value)
        }

    enum class BecomeHostViewVideoStatus {
        NeverStarted, Started, Done;

    }

    /**
     * Read once from preferences when the object is built. It starts as null when the stored value
     * is the "undefined" marker.
     */
    val user = MutableStateFlow(getUserFromPref())
    val profile = MutableStateFlow<Profile?>(null)
    val becomeHostViewVideoStatus =
        MutableStateFlow(BecomeHostViewVideoStatus.NeverStarted)

    val user_: User?
        get() = user.value

    fun resetUser() {
        updateUser(null)
    }

    fun updateProfile(newProfile: Profile?) {
        val new = newProfile
        profile.value = new
    }

    fun updateUser(newUser: User?) {
        // Equal users skip both the emit and the preference write. Passing the instance already
        // held changes nothing.
        if (user.value != newUser) {
            user.value = newUser
            val userString = newUser?.let { userJsonAdapter.nullSafe().toJson(newUser) }
            // Clearing stores the "undefined" marker rather than removing the key. getUserFromPref
            // treats that marker as no user.
            pref.setUser(userString ?: "undefined")
            // Dropping the user also clears the last review and the profile, so nothing from the
            // old session survives.
            if (newUser == null) {
                lastReview = null
                updateProfile(null)
            }
        }
    }

    private fun getUserFromPref() =
        pref.getUser().takeIf { !it.isUndefined() }?.let { userJsonAdapter.fromJson(it) }
    // endregion

    // region TIPS
    suspend fun getTip(id: String, map: Map<String, String>): Result<TipDescriptor>? =
        TipsData.create(id, map, moshi)?.let { tipsData ->
            withContext(Dispatchers.IO) {
                wrapApiCall { userApi.getTip(tipsData) }
            }
        }
    // endregion TIPS

    // region PEOPLEMET
    var lastReview: LastReview? = getLastReviewFromPref()
        set(value) {
            field = value
            pref.setLastReview(value?.let { lastReviewAdapter.toJson(it) } ?: "undefined")
        }

    private fun updateLastReview(event: Experience) {
        val eventDate = lastReview?.eventDate
        // Replaces the stored review only when there is none, or when its event date is not after
        // this event's start. The ignore count then restarts at 0. A stored later event is kept.
        if (eventDate == null || eventDate.before(event.dates.start) || eventDate == event.dates.start) {
            lastReview = LastReview(Date(), event.dates.start, 0)
        }
    }

    fun updateLastIgnore(event: Experience) {
        // The refresh runs in GlobalScope, so it is not cancelled with the caller. It finishes
        // after this method has already returned.
        GlobalScope.launch {
            refreshMe()
        }

        // Another ignore of the event whose start date is already stored adds one to the count,
        // for example 2 becomes 3. Any other event starts a new record with a count of 1. The time
        // is always reset to now.
        lastReview = lastReview
            ?.takeIf { it.eventDate == event.dates.start }
            ?.let { LastReview(Date(), lastReview!!.eventDate, lastReview!!.ignoreNum + 1) }
            ?: LastReview(Date(), event.dates.start, 1)
    }

    private fun getLastReviewFromPref() =
        pref.getLastReview().takeIf { !it.isUndefined() }?.let { lastReviewAdapter.fromJson(it) }

    suspend fun getPeopleMet(page: Int = 1): Result<PeopleMet> = withContext(Dispatchers.IO) {
        // The page goes to the API as a string.
        wrapApiCall { userApi.getPeopleMet(page.toString()) }
    }
    // endregion PEOPLEMET

    // region AUTH
    suspend fun refreshProfile(): Result<Profile> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.refreshProfile() } }
            .onProfileUpdated()

    suspend fun refreshMe(): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.refreshMe() } }
            .onUserUpdated()

    suspend fun patchUser(patch: PatchUser): Result<Profile> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.patchUser(patch) } }
            .onProfileUpdated()

    suspend fun setNameAndSurname(name: String, surname: String, birthDate: Date): Result<User> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.setNameAndSurname(name, surname, birthDate) }
        }
            .onProfileUpdated()
            .let { if (it is DataSuccess) DataSuccess(it.data.toUser()) else it as Result<User> }

    suspend fun setBirthdate(birthDate: Date): Result<Profile> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.setBirthdate(birthDate) } }
            .onProfileUpdated()

    suspend fun setGender(gender: String): Result<Profile> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.setGender(gender) } }
            .onProfileUpdated()

    suspend fun setLocationAndProfilingData(
        selectedLocation: GoogleResponseItem,
        eventCategoriesPreferences: List<SurveyAnswer>,
        eventBusinessLinesPreferences: List<SurveyAnswer>,
        eventSizesPreferences: List<SurveyAnswer>
    ): Result<User> = withContext(Dispatchers.IO) {
        wrapApiCall {
            userApi.setLocationAndProfilingData(
                ServerProfileSetup(
                    selectedLocation,
                    eventCategoriesPreferences,
                    eventBusinessLinesPreferences,
                    eventSizesPreferences
                )
            )
        }
    }
        .onProfileUpdated()
        .let { if (it is DataSuccess) DataSuccess(it.data.toUser()) else it as Result<User> }

    suspend fun setPrivacyPolicies(
        profiling: Boolean,
        marketing: Boolean
    ): Result<User> = withContext(Dispatchers.IO) {
        wrapApiCall { userApi.setPrivacyPolicies(profiling, marketing) }
    }
        .onProfileUpdated()
        .let { if (it is DataSuccess) DataSuccess(user.value!!) else it as Result<User> }

    suspend fun setNotificationList(notificationList: List<String>): Result<Profile> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.setNotificationList(notificationList) }
        }
            .onProfileUpdated()

    suspend fun savePrivacyOptions(
        userSuggestions: UserSuggestionPrivacyOption,
        eventsPrivacy: EventsPrivacyOption
    ): Result<Profile> = withContext(Dispatchers.IO) {
        wrapApiCall { userApi.savePrivacyOptions(userSuggestions, eventsPrivacy) }
    }
        .onProfileUpdated()
    // endregion

    // region ACTIVITY
    suspend fun followUser(id: String, why: String? = null): Result<FollowResponse> =
        (if (why == null) withContext(Dispatchers.IO) { wrapApiCall { userApi.followUser(id) } }
        else withContext(Dispatchers.IO) { wrapApiCall { userApi.followUser(id, why) } })
            .also {
                if (it is DataSuccess) {
                    // Listeners get the followed id with status true. Unfollow posts the same id
                    // with status false.
                    ObservableCenter.postNotificationWithBundle(context, NotificationType.follow, bundleOf("id" to id, "status" to true))
                    updateUser(user_)
                }
            }

    suspend fun unfollowUser(id: String): Result<FollowResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.unfollowUser(id) } }
            .also {
                if (it is DataSuccess) {
                    ObservableCenter.postNotificationWithBundle(context, NotificationType.follow, bundleOf("id" to id, "status" to false))
                    updateUser(user_)
                }
            }

    suspend fun blockUser(id: String, blockPurchases: Boolean): Result<FollowResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.blockUser(id, blockPurchases) } }
            .also { if (it is DataSuccess) updateUser(user_) }

    suspend fun unlockUser(id: String): Result<FollowResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.unlockUser(id) } }
            .also { if (it is DataSuccess) updateUser(user_) }

    suspend fun reportUser(id: String, reason: String, evenId: String? = null): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.reportUser(id, reason, evenId) } }
            .let { if (it is DataSuccess) DataSuccess(it.data["message"] ?: "") else it as Result<String> }
    // endregion

    // region CREDITS

    suspend fun credits(page: Int = 1, limit: Int? = null): Result<List<CreditLogItem>> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.credits(page, limit) } }
    // endregion CREDITS

    val pendingReviews = MutableStateFlow<PendingReviewsResponse?>(null)

    suspend fun updatePendingReviews() {
        // Any failure clears the pending reviews to null instead of keeping the old value.
        pendingReviews.value = (getPendingReviews() as? DataSuccess)?.data
    }

    suspend fun getStateUpdate(): HostStateChange? =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getStateUpdate() } }.successValue

    suspend fun skipReview(event: Experience): Result<Unit> =
        (withContext(Dispatchers.IO) { wrapApiCall { userApi.skipReview(event.id) } }).also {
            if (it is Success) {
                coroutineScope {
                    pendingReviews.value = (getPendingReviews() as? DataSuccess)?.data
                }
                // The last review is updated only after the server accepted the skip, and after
                // the pending list was reloaded.
                updateLastReview(event)
            }
        }

    // region NOTIFICATIONS
    val notifications = MutableStateFlow<MutableList<UserNotification>>(ArrayList())
    /**
     * Counts from 1 and names the last notifications page already loaded.
     */
    private var notificationsPage = 1

    suspend fun ackNotification(body: NotificationBody): Result<Int> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.ackNotification(body) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.unread_notifications ?: 0) else it as Result<Int> }

    suspend fun setNotificationsArReaded() {
        val data = notifications.value
        data.forEach { it.setRead(true) }
        // StateFlow drops a value equal to the current one, and the items were changed in place.
        // Emitting an empty list first makes collectors receive the same list again, now with its
        // items marked read.
        notifications.emit(ArrayList())
        notifications.emit(data)
    }

    suspend fun unreadNotifications(): Result<Int> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.unreadNotifications() } }
            .let { if (it is DataSuccess) DataSuccess(it.data.unread_notifications ?: 0) else it as Result<Int> }

    val notificationLoading = MutableLiveData(false)
    suspend fun updateNotifications() {
        val oldValue = notifications.value
        val data = withContext(Dispatchers.IO) { wrapApiCall { userApi.updateNotifications() } }
        // postValue lets this run off the main thread. The flag is true only when wrapApiCall
        // returned Loading.
        notificationLoading.postValue(data is Loading)
        // compareAndSet keeps any list another caller set during the request, and the fetched page
        // is then dropped. If nothing changed, a failed request replaces the list with an empty
        // one.
        notifications.compareAndSet(oldValue, (data as? DataSuccess)?.data ?: ArrayList())
        // Resets to 1 even when the request failed or the result was dropped by compareAndSet.
        notificationsPage = 1
    }

    suspend fun getMoreNotifications(): Result<Int> =
        withContext(Dispatchers.IO) {
            // Asks for the page after the last one loaded. Pages count from 1, so the first call
            // here fetches page 2.
            wrapApiCall { userApi.getMoreNotifications(notificationsPage + 1) }
        }
            .also {
                if (it is DataSuccess && it.data.isNotEmpty()) {
                    // The page counter moves on only after a non-empty page. A failed or empty
                    // request asks for the same page next time.
                    notificationsPage++
                    notifications.value.addAll(it.data)
                }
            }
            .let { if (it is DataSuccess) DataSuccess(it.data.size) else it as Result<Int> }
    // endregion NOTIFICATIONS

    //  region REVIEWS
    private var organizerId: String? = null
    private var rating: Int? = null
    val organizerReviews = MutableStateFlow<UserReviews?>(null)
    private var reviewsPage = 1

    /**
     * Returns the raw Retrofit response without wrapApiCall and without switching to the IO
     * dispatcher.
     */
    suspend fun getReviews(hostId: String, rating: Int?, page: Int): Response<UserReviews> {
        return userApi.organizerReview(hostId, rating, page)
    }

    suspend fun updateReviews(organizerId: String, rating: Int? = null) {
        // organizerId and rating are kept for getMoreReviews, which pages through the same filter.
        this.organizerId = organizerId
        this.rating = rating
        reviewsPage = 1
        val oldValue = organizerReviews.value
        val data = withContext(Dispatchers.IO) {
            wrapApiCall {
                userApi.organizerReview(organizerId, rating)
            }
        }
        // A failed request sets the reviews to null, unless another caller has changed them in the
        // meantime.
        organizerReviews.compareAndSet(oldValue, (data as? DataSuccess)?.data)
    }

    suspend fun getMoreReviews(): Result<Int> =
        withContext(Dispatchers.IO) {
            // Throws if updateReviews has not been called first, because organizerId is still
            // null.
            wrapApiCall { userApi.organizerReview(organizerId!!, rating, reviewsPage + 1) }
        }
            .also {
                if (it is DataSuccess && it.data.reviews.isNotEmpty()) {
                    reviewsPage++
                    organizerReviews.value?.reviews?.addAll(it.data.reviews)
                }
            }
            .let { if (it is DataSuccess) DataSuccess(it.data.reviews.size) else it as Result<Int> }
    //  endregion REVIEWS

    // region FAVORITES
    val favorites = MutableStateFlow<MutableList<Experience>>(ArrayList())
    private var favoritesPage = 1

    suspend fun updateFavorites() {
        val oldValue = favorites.value
        val data = withContext(Dispatchers.IO) { wrapApiCall { userApi.updateFavorites() } }
        favorites.compareAndSet(oldValue, (data as? DataSuccess)?.data ?: ArrayList())
        favoritesPage = 1
    }

    suspend fun getMoreFavorites(): Result<Int> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.getMoreFavorites(favoritesPage + 1) }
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
    private var experiencePage = 1

    suspend fun updateExperiences() {
        val oldValue = experiences.value
        val data = withContext(Dispatchers.IO) { wrapApiCall { userApi.updateExperiences() } }
        experiences.compareAndSet(oldValue, (data as? DataSuccess)?.data ?: ArrayList())
        experiencePage = 1
    }

    suspend fun getMoreExperiences(): Result<Int> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.getMoreExperiences(experiencePage + 1) }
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
    suspend fun updateTickets() {
        val oldValue = tickets.value
        val data = withContext(Dispatchers.IO) { wrapApiCall { userApi.updateTickets() } }
        tickets.compareAndSet(oldValue, (data as? DataSuccess)?.data ?: emptyList())
    }
    // endregion TICKETS

    // region FACEBOOK GROUP
    suspend fun getFbGroup(): String? =
        (withContext(Dispatchers.IO) { wrapApiCall { userApi.getFacebookGroup() } } as? DataSuccess)?.data?.get("url")
    // endregion FACEBOOK_GROUP

    // region DELETE
    suspend fun delete(): Result<String> = withContext(Dispatchers.IO) { wrapApiCall { userApi.delete() } }
        .let {
            // A response without "message" throws IllegalStateException instead of returning a
            // failure.
            if (it is DataSuccess) DataSuccess(it.data["message"] ?: error("wrong data format"))
            else it as Result<String>
        }
    // endregion DELETE

    // region CANDELETE
    suspend fun canDelete(): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.canDelete() } }
            .let {
                if (it is DataSuccess) DataSuccess(it.data["message"] ?: error("wrong datra format"))
                else it as Result<String>
            }
    // endregion CANDELETE

    // region REDEEM GIFT CARD
    suspend fun redeemGiftCard(code: String): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.redeemGiftCard(code) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("message")) else it as Result<String> }
    // endregion REDEEM GIFT CARD

    // region ACCOUNT VERIFICATION
    suspend fun verifyPersonalInfo(firstName: String, lastName: String): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.verifyPersonalInfo(firstName, lastName) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("user") as User) else it as Result<User> }
            .onUserUpdated()

    suspend fun phoneSendCode(phoneNumber: String): Result<Date> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.phoneSendCode(phoneNumber) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("expiring_date") as Date) else it as Result<Date> }

    /**
     * Runs on the caller's dispatcher. getOrThrow throws when the request fails, so the token is
     * replaced only on success. The result of refreshMe is ignored; only the profile result is
     * returned.
     */
    suspend fun switchAccount(phoneNumber: String, code: String): Result<Profile> {
        val res = userApi.authenticationV3Phone(SwitchAccountRequest(phoneNumber, code))
        val res1: SwitchAccountResponse = mapResponse(res).getOrThrow()
        // The token is stored before the two refresh calls that follow.
        accessToken = res1.access_token
        refreshMe()

        return refreshProfile()
    }

    suspend fun phoneVerifyCode(phoneNumber: String, code: String): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.phoneVerifyCode(phoneNumber, code) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("user") as User) else it as Result<User> }
            .onUserUpdated()
    // endregion ACCOUNT VERIFICATION

    // region CHAT
    suspend fun getChatId(): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getChatId() } }
            .let {
                if (it is DataSuccess) DataSuccess(
                    user_?.apply {
                        // Sets the chat id on the cached user object itself. This throws when no
                        // user is cached.
                        chat_id = it.data["chat_id"]
                    } ?: error("User is null when updating chat id")
                ) else it as Result<User>
            }
            .onUserUpdated()

    suspend fun startChat(userId: String): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.startChat(userId) } }
            .let { res ->
                if (res is DataSuccess) {
                    val g = res.data
                    // The chat id is written into the cached user in place before updateUser is
                    // called with that same instance.
                    user_.also { it?.chat_id = g.chat_id }.also { updateUser(it) }
                    DataSuccess(g.group_id)
                } else res as Result<String>
            }

    suspend fun getUserIdFromChat(chatId: String): Result<String> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getUserIdFromChat(chatId) } }
            .let { if (it is DataSuccess) DataSuccess(it.data["user_id"]!! as String) else it as Result<String> }
    // endregion CHAT

    // region BILLING DATA
    suspend fun postBillingData(billingData: BillingData): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.postBillingData(billingData) } }
            .also { if (it is Success) refreshMe() }
    // endregion BILLING DATA

    // region VERIFY CODE
    suspend fun verifyEmailCode(email: String, code: String): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.verifyEmailCode(email, code) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("user") as User) else it as Result<User> }
            .onUserUpdated()
            .also { refreshProfile() }

    suspend fun verifyPhoneCode(phoneNumber: String, code: String): Result<User> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.verifyPhoneCode(phoneNumber, code) } }
            .let { if (it is DataSuccess) DataSuccess(it.data.getValue("user") as User) else it as Result<User> }
            .onUserUpdated()
            .also { refreshProfile() }
    // endregion VERIFY CODE

    // region HELPERS
    private fun Result<User>.onUserUpdated(): Result<User> = also {
        // Results other than the ones listed, such as Loading, leave the cached user as it is.
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (it) {
            is DataSuccess -> updateUser(it.data)
            is Unathorized, is NotFound -> updateUser(null)
        }
    }

    private fun Result<Profile>.onProfileUpdated(): Result<Profile> = also {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (it) {
            is DataSuccess -> {
                // The profile is stored first, then the user derived from it, so both describe the
                // same response.
                updateProfile(it.data)
                updateUser(it.data.toUser())
            }
            is Unathorized, is NotFound -> updateUser(null)
        }
    }
    // endregion HELPERS

    var pendingCampaing: PendingCampaignTrack? = null

    // region AV
    suspend fun saveProfileGalleryOrder(newOrderIds: List<String>): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.updateProfileGalleryOrder(newOrderIds) } }
            .also { refreshProfile() }

    suspend fun getStats(): Result<HostProgressBlock> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getStats() } }

    suspend fun getOrganized(page: Int, type: EventType): Result<List<Experience>> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getOrganized(type.path, page) } }

    suspend fun getReferrals(): Result<List<UserReferrals>> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getReferrals() } }

    private suspend fun getPendingReviews(): Result<PendingReviewsResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getPendingReviews() } }

    suspend fun getOrganizerReviews(id: String): Result<UserReviews> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.organizerReview(id) } }

    suspend fun getCrew(id: String): Result<CrewResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getCrew(id) } }

    suspend fun joinCrew(id: String): Result<CrewResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.joinCrew(id) } }

    suspend fun exitCrew(id: String): Result<Any> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.exitCrew(id) } }

    suspend fun getOtherUser(id: String): Result<Comehomer> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getOtherUser(id) } }

    suspend fun getNotification(id: String): Result<UserNotification> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.getNotification(id) } }

    suspend fun setRestoreId(id: String): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.setRestoreId(ChatIdAndGroup(id)) } }

    suspend fun deleteChatMessage(chatId: String, messageId: String): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.deleteChatMessage(chatId, messageId) } }

    suspend fun postPayoutData(payoutData: PayoutData): Result<Map<String, String>> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.postPayoutData(payoutData) } }

    suspend fun trackAcquisition(utm_source: String, utm_medium: String, utm_campaign: String, link: String): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.trackAcquisition(utm_source, utm_medium, utm_campaign, link) } }

    suspend fun trackAcquisition(trackBody: CampaignTrackBody): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.trackAcquisition(trackBody) } }

    suspend fun trackMarketing(trackBody: CampaignTrackBody): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.trackMarketing(trackBody) } }

    suspend fun trackMarketing(utm_source: String, utm_medium: String, utm_campaign: String, link: String): Result<Unit> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.trackMarketing(utm_source, utm_medium, utm_campaign, link) } }

    suspend fun sendNewEmail(email: String): Result<CodeRequestResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.sendNewEmail(email) } }

    suspend fun sendNewPhone(phoneNumber: String): Result<CodeRequestResponse> =
        withContext(Dispatchers.IO) { wrapApiCall { userApi.sendNewPhone(phoneNumber) } }

    /**
     * Like onUserUpdated, but also makes the call on the IO dispatcher.
     */
    private suspend fun wrapUserUpdate(call: suspend () -> Response<User>): Result<User> {
        val res = withContext(Dispatchers.IO) { wrapApiCall(call) }
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (res) {
            is DataSuccess -> updateUser(res.data)
            is Unathorized,
            is NotFound -> updateUser(null)
        }
        return res
    }

    /**
     * Like onProfileUpdated: on success both profile and user are set, and unauthorized or not
     * found clears the user.
     */
    private suspend fun wrapProfileUpdate(call: suspend () -> Response<Profile>): Result<Profile> {
        val res = withContext(Dispatchers.IO) { wrapApiCall(call) }
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (res) {
            is DataSuccess -> {
                updateProfile(res.data)
                updateUser(res.data.toUser())
            }
            is Unathorized,
            is NotFound -> updateUser(null)
        }
        return res
    }

    suspend fun getProfileGallery(): Result<List<ProfileGalleryItem>> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.getProfileGallery() }
        }

    suspend fun addProfileGalleryPhoto(photoBase64: String): Result<ProfileGalleryItem> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.addProfileGalleryPhoto(PhotoPost(photoBase64)) }
        }

    suspend fun deleteProfileGalleryPhoto(photoId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            wrapApiCall { userApi.deleteProfileGalleryPhoto(photoId) }
        }
}
