/*
 * Holds the state for one event's detail screen, identified by eventId. updateEvent loads the
 * event into a LiveData of results, and eventFlow and sections are built from the successful
 * results. User actions such as following, joining a crew, on-demand requests and share links run
 * through BaseViewModel's call helpers, and many of them then reload the event from the network.
 * One-shot results are sent through shared flows with no replay, and completed purchases are
 * logged to Firebase and Facebook. refreshCurrentEvent, eventSync and the defaults that use
 * eventSync!! only work after a successful load.
 */
package com.obvonor.ui.home.home.event

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.model.CanNotifyResponse
import com.obvonor.model.Category
import com.obvonor.model.Event
import com.obvonor.model.Experience
import com.obvonor.model.FollowResponse
import com.obvonor.model.ResponseBodyEventShareableLink
import com.obvonor.model.UserReviews
import com.obvonor.model.event.EventDetailSection
import com.obvonor.model.toFbProduct
import com.obvonor.model.toFirebaseBundle
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.network.Result
import com.obvonor.network.Success
import com.obvonor.network.notNull
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.DEFAULT_TIMEOUT
import com.obvonor.ui.commons.CountdownHelper
import com.obvonor.ui.extensions.filter
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.utils.services.RemoteConfigService
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EventDetailViewModel(
    private val eventRepository: EventRepository,
    private val configRepository: ConfigRepository,
    remoteConfigService: RemoteConfigService,
    val userRepository: UserRepository,
    private val comehomerRepository: ComehomerRepository,
    counterHolder: CounterHolder,
    val eventId: String,
) : BaseViewModel(), FollowUserInterface {

    /**
     * Emits null when joining is allowed, otherwise the message to show. With a replay of 0,
     * anything emitted while no one is collecting is lost.
     */
    private val _canJoin = MutableSharedFlow<String?>()
    val canJoin = _canJoin.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    @Deprecated("use flow")
    private val _event = MutableLiveData<Result<Event>>()

    @Deprecated("use flow")
    val event: LiveData<Result<Event>> = _event

    /**
     * Only DataSuccess results get through, so a later failure leaves the last loaded event in
     * place. The value stays null until the first successful load.
     */
    val eventFlow = _event.filter { it is DataSuccess }.map {
        (it as? DataSuccess)?.data
    }.asFlow().stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Events whose id differs from eventId are dropped, for example when updateEvent was called
     * with another id. Until a matching event arrives, the value is an empty list.
     */
    val sections = eventFlow.filterNotNull()
        .filter { it.id == eventId }
        .let { CountdownSectionsFlow(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    val user = userRepository.user.asLiveData().notNull()

    private val _secondaryLoading = MutableStateFlow(false)
    val secondaryLoading = _secondaryLoading.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * A value of 0 or less counts as started. For example, -5 makes ticketsStartedSelling true,
     * while remainingToTicketStart keeps its last non-negative value because of the filter below.
     */
    private val _remainingToTicketStart = MutableStateFlow(0L)
    private lateinit var ticketsTimer: CountdownHelper
    val remainingToTicketStart = _remainingToTicketStart.filter { it >= 0 }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
    val ticketsStartedSelling = _remainingToTicketStart.map { it <= 0 }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val _onDemandRequestCompleted = MutableSharedFlow<Unit>()
    val onDemandRequestCompleted =
        _onDemandRequestCompleted.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    private val _onShareLinkFetched = MutableSharedFlow<String>()
    val onShareLinkFetched =
        _onShareLinkFetched.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    val unreadEventChatCounts: LiveData<Map<String, Int>> =
        counterHolder.unreadEventChatCounts.asLiveData()

    val isBuyForFriendsGloballyEnabled = remoteConfigService.getBuyForFriendsEnabled()

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        MyApplication.defaultFirebaseAnalytics
    }

    /**
     * Gives an empty string when no user is loaded.
     */
    val userId get() = userRepository.user.value?.id.orEmpty()

    @Deprecated("use flow")
    val eventSync: Event? get() {
        return (_event.value as? DataSuccess)?.data
    }

    val categories: Map<Int, Category>? get() = configRepository.categories.value

    val userSync get() = userRepository.user.value

    /**
     * Does nothing until a DataSuccess has arrived. It reloads the loaded event's own id and skips
     * the cache.
     */
    fun refreshCurrentEvent() = (_event.value as? DataSuccess)?.let { updateEvent(it.data.id, false) }

    fun refreshConfig() = viewModelScope.launch {
        configRepository.refreshConfig()
    }

    /**
     * Each emission from the repository replaces the current result. Each call launches its own
     * collector, and this method does not cancel earlier ones.
     */
    fun updateEvent(
        id: String,
        fromCache: Boolean = true
    ) = viewModelScope.launch {
        eventRepository.getItem(id, fromCache).collect { result ->
            _event.value = result
        }
    }

    fun canJoin() =
        viewModelScope.launch {
            // Runs through doCallWithLoading with _secondaryLoading, the same flag that
            // fetchShareLink and sendOnDemandRequest use.
            val result = doCallWithLoading(_secondaryLoading) { eventRepository.canJoin(eventId, null) }
            // null when joining is allowed, otherwise the error to show
            val error = (result as? Failure)?.let {
                // Falls back to the generic message when the failure has no description.
                it.error.description ?: MyApplication.getString(R.string.generic_error_message)
            }
            _canJoin.emit(error)
        }

    fun fetchShareLink() =
        viewModelScope.launch {
            // A failed call or a missing link gives null, and in that case nothing is emitted.
            val link =
                (doCallWithLoading(_secondaryLoading) { eventRepository.getShareLink(eventId) } as? DataSuccess)?.successValue?.link
            if (link != null) {
                _onShareLinkFetched.emit(link)
            }
        }

    /**
     * The parameter shadows the property and defaults to it. The result of doCall is ignored, so
     * the event is reloaded whether or not following succeeded.
     */
    fun followEvent(eventId: String = this.eventId) = viewModelScope.launch {
        doCall { eventRepository.followEvent(eventId) }
        refreshCurrentEvent()
    }

    fun unfollowEvent(eventId: String = this.eventId) = viewModelScope.launch {
        doCall { eventRepository.unfollowEvent(eventId) }
        refreshCurrentEvent()
    }

    /**
     * Suspends for the repository call first, then wraps that single result in a one-element flow.
     * Unlike followEvent, it does not reload the current event.
     */
    suspend fun followSuggestedEvent(eventId: String) = flowOf(
        eventRepository.followEvent(
            eventId
        )
    )

    suspend fun unfollowSuggestedEvent(eventId: String) = flowOf(
        eventRepository.unfollowEvent(
            eventId
        )
    )

    /**
     * Only a Success result signals completion, so collectors hear nothing when the request fails.
     */
    fun sendOnDemandRequest() = viewModelScope.launch {
        val result = doCallWithLoading(_secondaryLoading) { eventRepository.sendOnDemandRequest(eventId) }
        if (result is Success) {
            _onDemandRequestCompleted.emit(Unit)
        }
    }

    /**
     * Like the other actions below, it reloads the event after the call so that follow and crew
     * state shown on the event is updated.
     */
    fun followUser(userId: String) = viewModelScope.launch {
        doCall { userRepository.followUser(userId) }
        refreshCurrentEvent()
    }

    fun unfollowUser(userId: String) = viewModelScope.launch {
        doCall { userRepository.unfollowUser(userId) }
        refreshCurrentEvent()
    }

    fun joinCrew(crewId: String) = viewModelScope.launch {
        doCall { userRepository.joinCrew(crewId) }
        refreshCurrentEvent()
    }

    fun exitCrew(crewId: String) = viewModelScope.launch {
        doCall { userRepository.exitCrew(crewId) }
        refreshCurrentEvent()
    }

    private fun refreshMe() = viewModelScope.launch {
        userRepository.refreshMe()
    }

    /**
     * Also refreshes when no user value is loaded yet, because the safe call then yields null.
     */
    fun refreshIfNeedChatId() {
        if (user.value?.chat_id == null) refreshMe()
    }

    /**
     * The default eventSync!! is evaluated on the caller's thread and throws if no event has
     * loaded. The logging itself runs on the IO dispatcher, and only when lastTransaction returns
     * DataSuccess.
     */
    fun firebaseNotifyPurchase(context: Context, event: Event = eventSync!!) =
        viewModelScope.launch(Dispatchers.IO) {
            (eventRepository.lastTransaction(event.id) as? DataSuccess)?.let { result ->
                val transaction = result.successValue!!
                AnalyticsService.logPurchase(transaction.id)
                if (transaction.is_first_purchase == true) {
                    val firebasePayload = Bundle()
                    firebasePayload.putParcelableArray(
                        "items",
                        arrayOf(event.toFirebaseBundle())
                    )
                    firebaseAnalytics.logEvent("first_purchase") {
                        param(FirebaseAnalytics.Param.TRANSACTION_ID, transaction.id)
                        // Revenue is divided by 100, so a revenue of 2599 is logged as 25.99.
                        param(FirebaseAnalytics.Param.VALUE, transaction.revenue / 100.0)
                        param(FirebaseAnalytics.Param.CURRENCY, event.currency.orEmpty())
                    }
                }


                val params = Bundle()
                val logger = AppEventsLogger.newLogger(context)
                params.putString(
                    "fb_content_type",
                    "product"
                )
                params.putString("fb_content_id", event.id)
                params.putString("fb_content", event.toFbProduct())
                // Uses float division turned into a string and then a BigDecimal. For example,
                // 2599 becomes "25.99".
                logger.logPurchase(
                    (transaction.revenue / 100f).toString().toBigDecimal(),
                    Currency.getInstance(event.currency),
                    params
                )
                // Adds to the same bundle already sent with the purchase, so first_purchase also
                // carries the content type, id and product fields.
                if (transaction.is_first_purchase == true) {
                    params.putString(
                        "fb_currency",
                        event.currency
                    )
                    params.putString(
                        "purchase",
                        (transaction.revenue / 100f).toString()
                    )
                    logger.logEvent("first_purchase", params)
                }
            }
        }

    private val appBarCollapsedMap = hashMapOf<String, Boolean>()

    /**
     * Returns false for any id that has no entry.
     */
    fun shouldCollapseAppBar(eventId: String): Boolean {
        return appBarCollapsedMap[eventId] ?: false
    }

    /**
     * Each call builds a fresh LiveData. Its block runs when first observed and is cancelled if it
     * stays without active observers longer than DEFAULT_TIMEOUT.
     */
    fun getReviews(organizerId: String): LiveData<Result<UserReviews>> = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(userRepository.getOrganizerReviews(organizerId))
    }

    fun share(): LiveData<Result<ResponseBodyEventShareableLink>> = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(eventRepository.getShareLink(eventId))
    }

    /**
     * Calls the same repository method as followUser, but returns the result directly instead of
     * reloading the event.
     */
    override fun followOrganizer(organizerId: String): LiveData<Result<FollowResponse>> = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(userRepository.followUser(organizerId))
    }

    override fun unfollowOrganizer(organizerId: String): LiveData<Result<FollowResponse>> = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(userRepository.unfollowUser(organizerId))
    }

    /**
     * The default organizer id comes from eventSync!!, so calling this without an argument before
     * the event loads throws.
     */
    fun getUpcomingEvents(organizerId: String = eventSync!!.organizer.id): LiveData<Result<List<Experience>>> =
        liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(comehomerRepository.getUpcomingEvents(organizerId))
        }

    /**
     * Every read of this property builds a new LiveData and a new request. When the event or its
     * crew is missing, an empty crew id is sent.
     */
    val crewEvents: LiveData<Result<List<Experience>>> get() = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(comehomerRepository.getCrewEvents(eventSync?.crew_details?.crew?.id.orEmpty(), eventId))
    }

    fun canReschedule(): LiveData<Result<String>> = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(eventRepository.canReschedle(eventId))
    }

    fun eventChat(): LiveData<Result<List<String>>> = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(eventRepository.eventChat(eventId))
    }

    /**
     * Like crewEvents, each read starts a separate request.
     */
    val hostChatChannelUrl: LiveData<Result<List<String>>> get() = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(eventRepository.chatWithHost(eventId))
    }

    /**
     * Takes its own event id instead of using eventId, so it can check events other than the one
     * on screen.
     */
    fun canNotify(eventId: String): LiveData<Result<CanNotifyResponse>> = liveData(
        timeoutInMs = DEFAULT_TIMEOUT
    ) {
        emit(eventRepository.canNotify(eventId))
    }
}
